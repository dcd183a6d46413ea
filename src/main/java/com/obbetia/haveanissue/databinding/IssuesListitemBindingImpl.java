/*
 * Binds one issue row. It maps the layout's views into the base-class fields, copies an Issues
 * record's name, description and image URL into those views, and forwards taps on the card to the
 * view model together with the row position. A long of dirty bits records what changed. Setters
 * set a bit and request a rebind, and executeBindings reads and clears the bits under the object's
 * lock before touching views. The click listener is attached only on the full-invalidate bit and
 * reads the current view model and position at tap time.
 */
package com.obbetia.haveanissue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;

public class IssuesListitemBindingImpl extends IssuesListitemBinding implements com.obbetia.haveanissue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // arrowImageView is found by its id and placed in slot 5; slots 0 to 4 are filled from
        // tags the layout puts on those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrowImageView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public IssuesListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the card, 2 the icon, 3 the type text, 4
        // the description and 5 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IssuesListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // Clears the tags the layout put on the bound views once lookup is done, leaving the tags
        // free.
        this.issueDescription.setTag(null);
        this.issueIcon.setTag(null);
        this.issueType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketConversationItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obbetia.haveanissue.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first pass fills the texts and attaches the card
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, including the all-ones starting
                // value. 0x8 alone makes executeBindings run both blocks, because 0x8 lies inside
                // both masks 0xa and 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even bits such as 0x1 that executeBindings never
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // A null value here fails when it is unboxed to int.
            setPosition((int) variable);
        }
        else if (BR.issueModel == variableId) {
            setIssueModel((com.obbetia.haveanissue.roomdb.entity.Issues) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so a new position changes no view; it only
     * affects what a later tap sends.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setIssueModel(@Nullable com.obbetia.haveanissue.roomdb.entity.Issues IssueModel) {
        this.mIssueModel = IssueModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.issueModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is also never tested when binding; the view model is read only when the card is
     * tapped.
     */
    public void setViewModel(@Nullable com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        java.lang.String issueModelDescription = null;
        java.lang.String issueModelImageUrl = null;
        com.obbetia.haveanissue.roomdb.entity.Issues issueModel = mIssueModel;
        java.lang.String issueModelName = null;
        com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel viewModel = mViewModel;

        // Mask 0xa covers issueModel (0x2) and full invalidate (0x8). For example, after
        // setIssueModel alone dirtyFlags is 0x2: 0x2 & 0xa = 0x2 refreshes the texts and icon,
        // while 0x2 & 0x8 = 0 leaves the listener untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null record leaves all three strings null, so both texts are set to null and the
            // image loader receives a null URL along with the placeholder drawable.
            if (issueModel != null) {
                issueModelImageUrl = issueModel.getImageUrl();
                issueModelDescription = issueModel.getDescription();
                issueModelName = issueModel.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDescription, issueModelDescription);
            com.obbetia.haveanissue.utils.BindUtils.loadGlideUrl(this.issueIcon, issueModelImageUrl, com.obbetia.haveanissue.R.drawable.ic_icon_place_holder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueType, issueModelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.ticketConversationItem.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel viewModel = mViewModel;
        int position = mPosition;

        // When no view model is set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.issueListItemClick(callbackArg_0, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): issueModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
