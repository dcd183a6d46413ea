/*
 * Binds one nullable Boolean to a pending-payment pager layout made of a ConstraintLayout root, a
 * ViewPager2 and a TabLayout. The setter and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, shows or hides the TabLayout, and
 * passes the same Boolean to BindingUtils.dynamicallySetHeight for the pager. Bit 0x1 means the
 * variable changed, 0x2 means a full rebind, and 0x4 or 0x8 records which branch of the visibility
 * choice was taken.
 */
package com.obbetia.lev.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.BR;

public class PaymentPendingViewPagerBindingImpl extends PaymentPendingViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentPendingViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the views' binding tags: slot 0 is the root
        // layout, slot 1 the pager and slot 2 the tab bar. No includes or id-only views are
        // declared, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentPendingViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only to find the views in mapBindings, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.tapLayout.setTag(null);
        this.vpPaymentPending.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies a state even though no variable has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because every check in executeBindings includes
                // 0x2, so any bit it replaces is still covered.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // An unknown id returns false, so a caller that sets variables generically learns the
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.isCarousalViewIndicatorVisible == variableId) {
            setIsCarousalViewIndicatorVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCarousalViewIndicatorVisible(@Nullable java.lang.Boolean IsCarousalViewIndicatorVisible) {
        this.mIsCarousalViewIndicatorVisible = IsCarousalViewIndicatorVisible;
        synchronized(this) {
            // 0x1 alone is enough for the next executeBindings pass to reread the Boolean and
            // reapply both outputs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCarousalViewIndicatorVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a setter that runs during the pass
            // marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCarousalViewIndicatorVisible = mIsCarousalViewIndicatorVisible;
        int isCarousalViewIndicatorVisibleTapLayoutAndroidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible = false;

        // Null unboxes to false, so with no value set the tab bar is GONE. Example: after
        // setIsCarousalViewIndicatorVisible(true) the flags are 0x1, the unboxed value is true,
        // bit 0x8 is added, and the tab bar becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCarousalViewIndicatorVisible)
                    androidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible = androidx.databinding.ViewDataBinding.safeUnbox(isCarousalViewIndicatorVisible);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCarousalViewIndicatorVisible) ? View.VISIBLE : View.GONE
                    isCarousalViewIndicatorVisibleTapLayoutAndroidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tapLayout.setVisibility(isCarousalViewIndicatorVisibleTapLayoutAndroidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible);
            // The pager receives the same unboxed Boolean that drives the tab bar, so both follow
            // one value.
            com.obbetia.lev.payment.bindingAdapter.BindingUtils.dynamicallySetHeight(this.vpPaymentPending, androidxDatabindingViewDataBindingSafeUnboxIsCarousalViewIndicatorVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
