/*
 * Concrete binding for the shimmer placeholder screen: a static table maps layout ids and includes
 * to slots of a sixteen-entry array, mapBindings fills that array from the root view, and the
 * private constructor casts each slot into the base-class fields. It binds no expressions of its
 * own; its dirty flags only record whether the three included row bindings need work, and
 * executeBindings clears them and runs each child. Setters only store values, while invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to all three rows.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClick;

public class FragmentVehicleServiceShimmerBindingImpl extends FragmentVehicleServiceShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 its inner ConstraintLayout, 2 to 4 the included rows,
        // and 5 to 15 the views with ids; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The three list_item_vehicle_service_station_shimmer includes sit inside the view at slot
        // 1 and fill slots 2, 3 and 4, which become shimmerListItem1, 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_vehicle_service_station_shimmer", "list_item_vehicle_service_station_shimmer", "list_item_vehicle_service_station_shimmer"},
            new int[] {2, 3, 4},
            new int[] {R.layout.list_item_vehicle_service_station_shimmer,
                R.layout.list_item_vehicle_service_station_shimmer,
                R.layout.list_item_vehicle_service_station_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Each put links a view id to its slot; for example R.id.locationImageView maps to 14, so
        // bindings[14] is cast to AppCompatImageView in the constructor. Any new id here needs a
        // matching cast there.
        sViewsWithIds.put(R.id.shimmerLayout, 5);
        sViewsWithIds.put(R.id.vehicleServiceLocationViewShimmer, 6);
        sViewsWithIds.put(R.id.scooterDetailsLayoutShimmer, 7);
        sViewsWithIds.put(R.id.scooterTypeTextView, 8);
        sViewsWithIds.put(R.id.scooterRegNumberTextView, 9);
        sViewsWithIds.put(R.id.scooterOdoValueTextView, 10);
        sViewsWithIds.put(R.id.noNearbyServiceCenterLayout, 11);
        sViewsWithIds.put(R.id.serviceLocationNearPlaceText, 12);
        sViewsWithIds.put(R.id.locationLayout, 13);
        sViewsWithIds.put(R.id.locationImageView, 14);
        sViewsWithIds.put(R.id.selectedPlaceTextView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentVehicleServiceShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleServiceShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included row, matching localFieldId 0 to 2 in
        // onFieldChange; the slots passed here must follow the base constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding) bindings[2]
            , (com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding) bindings[3]
            , (com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The two unnamed layouts have no entry in sViewsWithIds, so mapping finds them by tag;
        // the tag is cleared once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each row as a contained binding, so a rebind the child requests is routed
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.shimmerListItem1);
        setContainedBinding(this.shimmerListItem2);
        setContainedBinding(this.shimmerListItem3);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the initial all-bits value and any row flags are
                // replaced by 0x80, which is still non-zero and so reads as pending in
                // hasPendingBindings.
                mDirtyFlags = 0x80L;
        }
        // Each row is invalidated too, so a full refresh reaches their views as well as this
        // binding.
        shimmerListItem1.invalidateAll();
        shimmerListItem2.invalidateAll();
        shimmerListItem3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the rows are then asked in order 1, 2,
            // 3, and the first true ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerListItem1.hasPendingBindings()) {
            return true;
        }
        if (shimmerListItem2.hasPendingBindings()) {
            return true;
        }
        if (shimmerListItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four bindable variables; a value of the wrong
        // type fails its cast with ClassCastException, while null passes every cast.
        boolean variableSet = true;
        if (BR.odoValue == variableId) {
            setOdoValue((java.lang.String) variable);
        }
        else if (BR.regNumber == variableId) {
            setRegNumber((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.obbetia.vehicleservice.utils.OnClick) variable);
        }
        else if (BR.bikeType == variableId) {
            setBikeType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOdoValue(@Nullable String OdoValue) {
        // Only stores the value: no dirty flag is set, no rebind is requested, and executeBindings
        // reads none of the four variables.
        this.mOdoValue = OdoValue;
    }
    @Override
    public void setRegNumber(@Nullable String RegNumber) {
        this.mRegNumber = RegNumber;
    }
    @Override
    public void setOnClick(@Nullable OnClick OnClick) {
        this.mOnClick = OnClick;
    }
    @Override
    public void setBikeType(@Nullable String BikeType) {
        this.mBikeType = BikeType;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the rows observe with the same owner as this binding.
        shimmerListItem1.setLifecycleOwner(lifecycleOwner);
        shimmerListItem2.setLifecycleOwner(lifecycleOwner);
        shimmerListItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow row order: 0 is row 2, 1 is row 3 and 2 is row 1; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerListItem2((com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding) object, fieldId);
            case 1 :
                return onChangeShimmerListItem3((com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding) object, fieldId);
            case 2 :
                return onChangeShimmerListItem1((com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerListItem2(com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding ShimmerListItem2, int fieldId) {
        // Only a whole-binding change (BR._all) marks the row dirty, here setting bit 0x1, and a
        // change to a single field of the row returns false. The other two handlers apply the same
        // rule with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerListItem3(com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding ShimmerListItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerListItem1(com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBinding ShimmerListItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the rows run, so a change that arrives while they execute
            // sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's pending bindings immediately, inside this pass.
        executeBindingsOn(shimmerListItem1);
        executeBindingsOn(shimmerListItem2);
        executeBindingsOn(shimmerListItem3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shimmerListItem2
        flag 1 (0x2L): shimmerListItem3
        flag 2 (0x4L): shimmerListItem1
    flag mapping end*/
}
