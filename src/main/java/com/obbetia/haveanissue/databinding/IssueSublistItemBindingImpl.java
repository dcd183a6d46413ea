/*
 * Binds one sub-issue row: the issue's question text, a border that is hidden for the row at
 * position 0, and a click listener that passes the tap, the parent position and the issue to the
 * view model. Setters set a dirty bit (0x1 position, 0x2 issue, 0x4 view model, 0x8 parent
 * position, with 0x10 meaning a full invalidation) and request a rebind. executeBindings then
 * updates only the views whose inputs changed. The view model and parent position are read only
 * when the row is tapped, so their bits drive no view update.
 */
package com.obbetia.haveanissue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbetia.common.datastore.models.SubIssuesData;
import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.generated.callback.OnClickListener;
import com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel;

public class IssueSublistItemBindingImpl extends IssueSublistItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 hold views found by id; slots 0 to 3 are the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.issueItemView, 4);
        sViewsWithIds.put(R.id.arrowImageView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;

    public IssueSublistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IssueSublistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: no variable here is LiveData or observable, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (CardView) bindings[2]
            );
        this.borderView.setTag(null);
        this.issueSublistDescription.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketConversationItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone enables every branch of executeBindings, because every mask tested
                // there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any BR id outside the four variables of this row.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.issue == variableId) {
            setIssue((SubIssuesData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((IssueSublistViewModel) variable);
        }
        else if (BR.parentPosition == variableId) {
            setParentPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 refreshes only the border's visibility.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes only the question text.
     */
    public void setIssue(@Nullable SubIssuesData Issue) {
        this.mIssue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.issue);
        super.requestRebind();
    }
    /**
     * The view model drives no view; it takes effect on the next tap, when the click handler reads
     * it.
     */
    public void setViewModel(@Nullable IssueSublistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Like the view model, the parent position is used only by the click handler.
     */
    public void setParentPosition(@Nullable Integer ParentPosition) {
        this.mParentPosition = ParentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.parentPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields, no change needs to be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so setters called meanwhile schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        SubIssuesData issue = mIssue;
        String issueQuestion = null;
        int positionEqualsZeroViewGONEViewVISIBLE = 0;
        boolean positionEqualsZero = false;

        // Example: a null position unboxes to 0 and is treated as the first row, so the border is
        // GONE; position 3 gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            // the first item of the list has no border above it
            positionEqualsZero = ViewDataBinding.safeUnbox(position) == 0;
            if(positionEqualsZero) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }

            positionEqualsZeroViewGONEViewVISIBLE = positionEqualsZero ? View.GONE : View.VISIBLE;
        }
        // A null issue leaves the question null, and that null is still passed to setText below.
        if ((dirtyFlags & 0x12L) != 0 && issue != null) {
            issueQuestion = issue.getQuestion();
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.borderView.setVisibility(positionEqualsZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.issueSublistDescription, issueQuestion);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ticketConversationItem.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are read at click time, so the tap reports the latest issue and parent position.
        // A null parentPosition unboxes to 0, and without a view model the tap is dropped.
        IssueSublistViewModel viewModel = mViewModel;
        SubIssuesData issue = mIssue;
        Integer parentPosition = mParentPosition;

        if (viewModel != null) {
            viewModel.listItemClick(callbackArg_0, ViewDataBinding.safeUnbox(parentPosition), issue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
