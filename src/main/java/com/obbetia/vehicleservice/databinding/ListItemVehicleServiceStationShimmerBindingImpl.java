/*
 * Concrete binding for the shimmer list row, which locates its views but binds no data to them.
 * The views are found once through sViewsWithIds and mapBindings and then handed to the parent
 * constructor. executeBindings only clears the dirty flags, so no pass changes any view, and
 * setOnClick only stores its argument.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;

public class ListItemVehicleServiceStationShimmerBindingImpl extends ListItemVehicleServiceStationShimmerBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are filled by view id, and slot 0 is left for the CardView that becomes
        // serviceStationListItem, giving the 13 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.serviceStationNameTextView, 1);
        sViewsWithIds.put(R.id.serviceStationDistanceTextView, 2);
        sViewsWithIds.put(R.id.serviceStationAddressTextView, 3);
        sViewsWithIds.put(R.id.borderView, 4);
        sViewsWithIds.put(R.id.serviceStationStatusTextView, 5);
        sViewsWithIds.put(R.id.timingsBorderView, 6);
        sViewsWithIds.put(R.id.serviceStationCallButtonLayout, 7);
        sViewsWithIds.put(R.id.serviceStationCallImageView, 8);
        sViewsWithIds.put(R.id.serviceStationCallTextView, 9);
        sViewsWithIds.put(R.id.serviceStationDirectionButtonLayout, 10);
        sViewsWithIds.put(R.id.serviceStationDirectionImageView, 11);
        sViewsWithIds.put(R.id.serviceStationDirectionTextView, 12);
    }

    public ListItemVehicleServiceStationShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemVehicleServiceStationShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's order. For example, slot 4 comes
        // first as borderView, and slot 0 is tenth as serviceStationListItem.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Only the card view had a tag set for lookup, so it is the only one whose tag is cleared.
        this.serviceStationListItem.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2 in place of the all-ones starting value, so
        // hasPendingBindings reports a pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only the onClick id. Any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((com.obbetia.vehicleservice.utils.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener only. It sets no dirty bit, sends no change notification and requests no
     * rebind.
     */
    @Override
    public void setOnClick(@Nullable com.obbetia.vehicleservice.utils.OnClick OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, the pass only zeroes the flags, which keeps hasPendingBindings
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
