/*
 * Pushes the map screen's bindable values into the nested station-card binding and adjusts the
 * recenter button, redoing only the parts whose values changed. Each setter ORs its own bit into
 * mDirtyFlags, from 2 to 256, and bit 512 means invalidate everything, so executeBindings tests
 * each value against its bit plus 512. The station card is tracked as local field 0; a
 * whole-object change in it sets bit 1. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into the card, and executeBindings ends by running the card's own pending bindings.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbetia.common.datastore.models.ServiceCenterData;
import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.BindUtils;
import com.obbetia.vehicleservice.utils.OnClickView;

public class FragmentVehicleServiceMapBindingImpl extends FragmentVehicleServiceMapBinding {

    /**
     * Sized 7 to match the bindings array; only the ConstraintLayout in slot 1 declares an
     * include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root CoordinatorLayout in slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * ConstraintLayout in slot 1 that hosts the station card include.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Bits: 1 card changed, 2 showGridCardView, 4 status, 8 serviceCenterData, 16
     * timingSelectedPosition, 32 listPosition, 64 subStatus, 128 nextOpeningTime, 256 onClickView,
     * 512 invalidate all.
     */
    private long mDirtyFlags;

    static {
        // The station card include fills slot 4 from list_item_vehicle_service_station, which lets
        // the constructor cast bindings[4] straight to ListItemVehicleServiceStationBinding.
        int[] includeIndexes = {4};
        int[] includeLayoutIds = {R.layout.list_item_vehicle_service_station};
        sIncludes.setIncludes(1, new String[]{"list_item_vehicle_service_station"}, includeIndexes, includeLayoutIds);
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The bottom sheet is found by id only, so slot 3 holds a plain View that the constructor
        // wraps with BottomSheetVehicleServiceMapBinding.bind.
        viewsWithIds.put(R.id.bottomSheetLayout, 3);
        sViewsWithIds.put(R.id.mapParentLayout, 5);
        sViewsWithIds.put(R.id.mapViewContainer, 6);
    }

    public FragmentVehicleServiceMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleServiceMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount for the station card; slot 2 is the tagged recenter image
        // and a missing slot 3 gives a null bottom sheet binding.
        super(bindingComponent, root, 1, bindings[3] != null ? BottomSheetVehicleServiceMapBinding.bind((View) bindings[3]) : null, (FrameLayout) bindings[5], (LinearLayout) bindings[6], (AppCompatImageView) bindings[2], (ListItemVehicleServiceStationBinding) bindings[4]);
        // -1 sets every bit until invalidateAll narrows the flags to 512.
        this.mDirtyFlags = -1;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        recenterImageView.setTag(null);
        // Makes this binding the card's container, so the card's rebind requests go through this
        // binding.
        setContainedBinding(serviceLocationCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only 512 is needed because every check in executeBindings also accepts that bit.
            this.mDirtyFlags = 512;
        }
        // Also invalidates the card so its views are rebuilt when executeBindingsOn runs it.
        serviceLocationCard.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The card's pending work counts as well, since executeBindings runs the card at the end.
        if (serviceLocationCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is cast to its setter's type, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false.
        if (BR.showGridCardView == variableId) {
            setShowGridCardView((Boolean) variable);
        } else if (BR.status == variableId) {
            setStatus((String) variable);
        } else if (BR.serviceCenterData == variableId) {
            setServiceCenterData((ServiceCenterData) variable);
        } else if (BR.timingSelectedPosition == variableId) {
            setTimingSelectedPosition((Integer) variable);
        } else if (BR.listPosition == variableId) {
            setListPosition((Integer) variable);
        } else if (BR.subStatus == variableId) {
            setSubStatus((String) variable);
        } else if (BR.nextOpeningTime == variableId) {
            setNextOpeningTime((String) variable);
        } else if (BR.onClickView != variableId) {
            return false;
        } else {
            setOnClickView((OnClickView) variable);
        }
        return true;
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setShowGridCardView(@Nullable Boolean showGridCardView) {
        this.mShowGridCardView = showGridCardView;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.showGridCardView);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setStatus(@Nullable String status) {
        this.mStatus = status;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setServiceCenterData(@Nullable ServiceCenterData serviceCenterData) {
        this.mServiceCenterData = serviceCenterData;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.serviceCenterData);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setTimingSelectedPosition(@Nullable Integer timingSelectedPosition) {
        this.mTimingSelectedPosition = timingSelectedPosition;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.timingSelectedPosition);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setListPosition(@Nullable Integer listPosition) {
        this.mListPosition = listPosition;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.listPosition);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setSubStatus(@Nullable String subStatus) {
        this.mSubStatus = subStatus;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.subStatus);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setNextOpeningTime(@Nullable String nextOpeningTime) {
        this.mNextOpeningTime = nextOpeningTime;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.nextOpeningTime);
        super.requestRebind();
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBinding
    public void setOnClickView(@Nullable OnClickView onClickView) {
        this.mOnClickView = onClickView;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.onClickView);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the station card so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        serviceLocationCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the station card; no other field is tracked.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeServiceLocationCard((ListItemVehicleServiceStationBinding) object, fieldId);
    }

    private boolean onChangeServiceLocationCard(ListItemVehicleServiceStationBinding ServiceLocationCard, int fieldId) {
        // Only a whole-object change (BR._all) of the card sets bit 1; notifications about a
        // single property are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; setters that run during this pass set new bits
            // and schedule another pass.
            this.mDirtyFlags = 0;
        }
        Boolean showGridCardView = this.mShowGridCardView;
        String status = this.mStatus;
        ServiceCenterData serviceCenterData = this.mServiceCenterData;
        Integer timingSelectedPosition = this.mTimingSelectedPosition;
        Integer listPosition = this.mListPosition;
        String subStatus = this.mSubStatus;
        String nextOpeningTime = this.mNextOpeningTime;
        OnClickView onClickView = this.mOnClickView;
        boolean showGridCardViewUnboxed = false;
        // 514 is 512 plus 2. Example: after only setStatus the flags are 4, so 4 & 514 is 0 and
        // visibility is left alone, while 4 & 516 is nonzero and the status is pushed.
        long showGridCardViewDirty = dirtyFlags & 514;
        if (showGridCardViewDirty != 0) {
            // safeUnbox turns a null Boolean into false, which hides the card.
            showGridCardViewUnboxed = ViewDataBinding.safeUnbox(showGridCardView);
        }
        long statusDirty = dirtyFlags & 516;
        long serviceCenterDataDirty = dirtyFlags & 520;
        long timingSelectedPositionDirty = dirtyFlags & 528;
        long listPositionDirty = dirtyFlags & 544;
        long subStatusDirty = dirtyFlags & 576;
        long nextOpeningTimeDirty = dirtyFlags & 640;
        long onClickViewDirty = dirtyFlags & 768;
        if (showGridCardViewDirty != 0) {
            // The boxed value is passed on, so the helper receives a null as it is.
            BindUtils.setRecenterBottomMargin(recenterImageView, showGridCardView);
            BindUtils.visibleOrGone(serviceLocationCard.getRoot(), showGridCardViewUnboxed);
        }
        if (listPositionDirty != 0) {
            serviceLocationCard.setListPosition(listPosition);
        }
        if (nextOpeningTimeDirty != 0) {
            serviceLocationCard.setNextOpeningTime(nextOpeningTime);
        }
        if (onClickViewDirty != 0) {
            serviceLocationCard.setOnClickView(onClickView);
        }
        // Values whose bits are clear are not set on the card again, which avoids extra rebind
        // requests in the child.
        if (serviceCenterDataDirty != 0) {
            serviceLocationCard.setServiceCenterData(serviceCenterData);
        }
        if (statusDirty != 0) {
            serviceLocationCard.setStatus(status);
        }
        if (subStatusDirty != 0) {
            serviceLocationCard.setSubStatus(subStatus);
        }
        if (timingSelectedPositionDirty != 0) {
            serviceLocationCard.setTimingSelectedPosition(timingSelectedPosition);
        }
        // Runs the card's pending bindings now so the values set above reach its views in this
        // same pass.
        executeBindingsOn(serviceLocationCard);
    }
}
