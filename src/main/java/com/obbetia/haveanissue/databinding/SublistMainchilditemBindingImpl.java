/*
 * Binds one expandable sub-category row: a card whose header shows a category name and a plus or
 * minus icon, and whose nested list is shown or hidden. Setters store the position, selected
 * position, category name and view model, set a bit in a shared dirty mask and request a rebind.
 * executeBindings later reads and clears that mask and updates only the views whose inputs
 * changed. A click on the header goes through one callback to the view model with this row's
 * position. The mask is guarded by the object's monitor, since the setters and the rebind both
 * touch it.
 */
package com.obbetia.haveanissue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;

public class SublistMainchilditemBindingImpl extends SublistMainchilditemBinding implements com.obbetia.haveanissue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SublistMainchilditemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are collected from the inflated layout, indexed 0 to 4, with the card
        // itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SublistMainchilditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Tags read while mapping the views are cleared once the views are captured.
        this.issueSublistImageview.setTag(null);
        this.subCategoryView.setTag(null);
        this.subIssueRecyclerViewList.setTag(null);
        this.textAtherapp.setTag(null);
        this.ticketConversationItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obbetia.haveanissue.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind fills every view, including the click
        // listener, which is only attached on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit 0x10; every mask tested in
                // executeBindings includes 0x10, so all views are rewritten.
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

    /**
     * Returns false for an unknown id so the caller can tell the variable does not belong to this
     * layout; a value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.selectedPosition == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        }
        else if (BR.categoryName == variableId) {
            setCategoryName((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own bit (position 0x1, selected position 0x2, name
     * 0x4, view model 0x8) and leaves the view work to executeBindings through requestRebind.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setSelectedPosition(@Nullable java.lang.Integer SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }
    public void setCategoryName(@Nullable java.lang.String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.categoryName);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads the view model while binding; it is only read when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter called during this pass sets
        // its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.Integer selectedPosition = mSelectedPosition;
        java.lang.String categoryName = mCategoryName;
        com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedPositionPositionBooleanTrueBooleanFalse = false;
        android.graphics.drawable.Drawable issueSublistImageviewAndroidDrawableIcPlusCircleIssueSublistImageviewAndroidDrawableIcMinusCircle = null;

        // 0x13 covers position, selected position and full refresh. For example, position 2 with
        // selected position 2 gives not collapsed and the minus icon, while position 2 with
        // selected position 3 gives the plus icon. Two nulls count as equal, so the row is treated
        // as selected.
        if ((dirtyFlags & 0x13L) != 0) {

                // collapsed when this item is not the selected one
                androidxDatabindingViewDataBindingSafeUnboxSelectedPositionPositionBooleanTrueBooleanFalse = !java.util.Objects.equals(position, selectedPosition);
            if((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelectedPositionPositionBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                issueSublistImageviewAndroidDrawableIcPlusCircleIssueSublistImageviewAndroidDrawableIcMinusCircle = androidxDatabindingViewDataBindingSafeUnboxSelectedPositionPositionBooleanTrueBooleanFalse ? AppCompatResources.getDrawable(issueSublistImageview.getContext(), R.drawable.ic_plus_circle) : AppCompatResources.getDrawable(issueSublistImageview.getContext(), R.drawable.ic_minus_circle);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.issueSublistImageview, issueSublistImageviewAndroidDrawableIcPlusCircleIssueSublistImageviewAndroidDrawableIcMinusCircle);
            // The same flag drives the nested list's visibility, so the icon and the list change
            // together.
            com.obbetia.haveanissue.utils.BindUtils.setViewVisibility(this.subIssueRecyclerViewList, androidxDatabindingViewDataBindingSafeUnboxSelectedPositionPositionBooleanTrueBooleanFalse);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.subCategoryView.setOnClickListener(mCallback1);
        }
        // 0x14 reacts to a new category name or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAtherapp, categoryName);
        }
    }

    /**
     * The source id is not checked because this binding has a single callback, created with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        java.lang.Integer position = mPosition;

        // Clicks are dropped while no view model or position is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && position != null) {

            // The position is read at click time, so a row rebound to a new position reports the
            // new one.
            viewModel.listItemClick(callbackArg_0, position.intValue());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
