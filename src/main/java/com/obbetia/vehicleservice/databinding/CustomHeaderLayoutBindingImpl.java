/*
 * Implements the custom header binding. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind; executeBindings later updates only the view properties whose bits are
 * set. The bound outputs are the title and subtitle texts, the visibility of toolBarSubTitle and
 * viewBorLine1, and the back button's click listener. mCallback9, built with this binding as its
 * listener, is attached to the back button, and _internalCallbackOnClick forwards a fixed string
 * to the current OnClick. Setters and the binding pass change mDirtyFlags only under the instance
 * lock.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;

public class CustomHeaderLayoutBindingImpl extends CustomHeaderLayoutBinding implements com.obbetia.vehicleservice.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound attributes get fixed slots in the bindings array: toolBar at
        // 5 and viewBorLine at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.viewBorLine, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public CustomHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base constructor as toolBar 5, toolBarBackButton 1, toolBarSubTitle 3,
        // toolBarTitle 2, viewBorLine 6 and viewBorLine1 4; slot 0 is the root, kept in
        // mboundView0. The 0 is the count of observed local fields, which fits onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBarBackButton.setTag(null);
        this.toolBarSubTitle.setTag(null);
        this.toolBarTitle.setTag(null);
        this.viewBorLine1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x10 alone passes every mask tested in
                // executeBindings (0x11, 0x10, 0x18, 0x12), so it forces a full rebind whatever
                // else was pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // sIncludes is null, so there are no nested bindings; pending work means exactly a
            // nonzero mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            // The cast unboxes the argument, so a null value for isVisible throws
            // NullPointerException instead of being stored.
            setIsVisible((boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.obbetia.vehicleservice.utils.OnClick) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x1 is matched only by the 0x11 checks, so changing isVisible reapplies both
            // visibilities without touching either text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is matched only by the 0x12 mask, so setTitle updates just toolBarTitle's
            // text on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.obbetia.vehicleservice.utils.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: all four variables are plain fields, so changes arrive only through the
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter called during this pass
            // then raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        java.lang.String title = mTitle;
        com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;
        java.lang.String subtitle = mSubtitle;
        int androidxDatabindingViewDataBindingSafeUnboxIsVisibleViewGONEViewVISIBLE = 0;
        int ifTitleIsEmptyToolBarSubTitleSetVisibilityViewGONEToolBarSubTitleSetVisibilityViewVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both expressions give the same result, VISIBLE when isVisible is true and GONE
            // otherwise, so toolBarSubTitle and viewBorLine1 always show or hide together.
            androidxDatabindingViewDataBindingSafeUnboxIsVisibleViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            ifTitleIsEmptyToolBarSubTitleSetVisibilityViewGONEToolBarSubTitleSetVisibilityViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolBarBackButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.toolBarSubTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsVisibleViewGONEViewVISIBLE);
            this.viewBorLine1.setVisibility(ifTitleIsEmptyToolBarSubTitleSetVisibilityViewGONEToolBarSubTitleSetVisibilityViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs for 0x8 from setSubtitle or 0x10 from a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarSubTitle, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolBarTitle, title);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClick
        com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;

        // mOnClick is read at click time, so the most recently set handler is used; with none set,
        // nothing happens.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {
            // sourceId and the clicked view are not consulted, so every click that reaches here
            // sends the same SERVICE_CARD_BACK_CLICK value.
            onClick.onClickView("SERVICE_CARD_BACK_CLICK");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): title
        flag 2 (0x4L): onClick
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isVisible) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isVisible) ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
