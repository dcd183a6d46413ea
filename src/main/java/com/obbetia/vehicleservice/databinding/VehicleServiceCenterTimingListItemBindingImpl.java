/*
 * Implements the timing-row binding with one dirty bit per variable plus one bit for a full
 * refresh. setDayValue sets 0x1, setTimeValue sets 0x2 and invalidateAll sets 0x4, and each then
 * requests a rebind. executeBindings takes and clears the bits under the lock. It writes each
 * TextView only when that view's own bit or the full-refresh bit is set. The root layout sits in
 * slot 0 of the mapped bindings and the two TextViews sit in slots 1 and 2.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.BR;

public class VehicleServiceCenterTimingListItemBindingImpl extends VehicleServiceCenterTimingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills all three slots without id entries. The constructor
        // then resets their tags to null.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VehicleServiceCenterTimingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VehicleServiceCenterTimingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceCenterDayValueTextView.setTag(null);
        this.serviceCenterTimingValueTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass writes both texts, even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits rather than adding to them. 0x4 alone is
                // enough because both masks in executeBindings include it.
                mDirtyFlags = 0x4L;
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
        if (BR.dayValue == variableId) {
            setDayValue((java.lang.String) variable);
        }
        else if (BR.timeValue == variableId) {
            setTimeValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDayValue(@Nullable java.lang.String DayValue) {
        this.mDayValue = DayValue;
        synchronized(this) {
            // Bit 0x1 falls only inside the 0x5 mask, so a day change leaves the time view alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dayValue);
        super.requestRebind();
    }
    @Override
    public void setTimeValue(@Nullable java.lang.String TimeValue) {
        this.mTimeValue = TimeValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timeValue);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayValue = mDayValue;
        java.lang.String timeValue = mTimeValue;

        // Mask 0x5 is the day bit or the full-refresh bit. For example, after only setDayValue the
        // flags are 0x1: 0x1 & 0x5 writes the day, while 0x1 & 0x6 = 0 leaves the time text
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceCenterDayValueTextView, dayValue);
        }
        // Mask 0x6 is the time bit or the full-refresh bit. A null timeValue is passed through as
        // is to the text view.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceCenterTimingValueTextView, timeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
