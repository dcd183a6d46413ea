/*
 * Declares the map screen's binding: the map container views, the recenter button, two nested
 * bindings for the bottom sheet and the service station card, and eight bindable values about the
 * selected service center and click handling. Callers set the values through the abstract setters,
 * which the concrete subclass implements by storing the field, marking its dirty bit and
 * requesting a rebind. The getters return the stored fields as they are. Static inflate and bind
 * methods create the binding for fragment_vehicle_service_map, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.common.datastore.models.ServiceCenterData;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClickView;

public abstract class FragmentVehicleServiceMapBinding extends ViewDataBinding {

    /**
     * Nested binding for the bottom sheet; the subclass creates it from the view found by id.
     */
    @NonNull
    public final BottomSheetVehicleServiceMapBinding bottomSheetLayout;

    @NonNull
    public final FrameLayout mapParentLayout;

    @NonNull
    public final LinearLayout mapViewContainer;

    @NonNull
    public final AppCompatImageView recenterImageView;

    /**
     * Nested binding for the station card; the subclass forwards the station values into it and
     * toggles its visibility.
     */
    @NonNull
    public final ListItemVehicleServiceStationBinding serviceLocationCard;

    /**
     * Each setter is implemented by the subclass with its own dirty bit; nullable values are
     * passed on to the station card unchanged.
     */
    public abstract void setListPosition(@Nullable Integer listPosition);

    public abstract void setNextOpeningTime(@Nullable String nextOpeningTime);

    public abstract void setOnClickView(@Nullable OnClickView onClickView);

    public abstract void setServiceCenterData(@Nullable ServiceCenterData serviceCenterData);

    /**
     * The subclass treats null as false when deciding whether the station card is visible.
     */
    public abstract void setShowGridCardView(@Nullable Boolean showGridCardView);

    public abstract void setStatus(@Nullable String status);

    public abstract void setSubStatus(@Nullable String subStatus);

    public abstract void setTimingSelectedPosition(@Nullable Integer timingSelectedPosition);

    @Nullable
    public OnClickView getOnClickView() {
        return this.mOnClickView;
    }

    @Nullable
    public String getStatus() {
        return this.mStatus;
    }

    @Nullable
    public String getSubStatus() {
        return this.mSubStatus;
    }

    @Nullable
    public String getNextOpeningTime() {
        return this.mNextOpeningTime;
    }

    @Nullable
    public Integer getListPosition() {
        return this.mListPosition;
    }

    @Nullable
    public Integer getTimingSelectedPosition() {
        return this.mTimingSelectedPosition;
    }

    @Nullable
    public Boolean getShowGridCardView() {
        return this.mShowGridCardView;
    }

    @Nullable
    public ServiceCenterData getServiceCenterData() {
        return this.mServiceCenterData;
    }

    /**
     * The subclass passes 1 for localFieldCount: the station card is the one tracked child whose
     * changes mark this binding dirty.
     */
    protected FragmentVehicleServiceMapBinding(Object bindingComponent, View root, int localFieldCount, BottomSheetVehicleServiceMapBinding bottomSheetLayout, FrameLayout mapParentLayout, LinearLayout mapViewContainer, AppCompatImageView recenterImageView, ListItemVehicleServiceStationBinding serviceLocationCard) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.mapParentLayout = mapParentLayout;
        this.mapViewContainer = mapViewContainer;
        this.recenterImageView = recenterImageView;
        this.serviceLocationCard = serviceLocationCard;
    }

    /**
     * Click handler shared with the station card, which receives it on the next rebind.
     */
    @Bindable
    @Nullable
    protected OnClickView mOnClickView;

    public static FragmentVehicleServiceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVehicleServiceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id belongs to this binding type.
        return (FragmentVehicleServiceMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_service_map, root, attachToRoot, component);
    }

    public static FragmentVehicleServiceMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVehicleServiceMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, so the caller adds the root view itself.
        return (FragmentVehicleServiceMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_service_map, null, false, component);
    }

    public static FragmentVehicleServiceMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVehicleServiceMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; it must come from fragment_vehicle_service_map for the
        // cast to hold.
        return (FragmentVehicleServiceMapBinding) bind(component, view, R.layout.fragment_vehicle_service_map);
    }

    /**
     * Drives both the station card's visibility and the recenter button's bottom margin.
     */
    @Bindable
    @Nullable
    protected Boolean mShowGridCardView;

    @Bindable
    @Nullable
    protected ServiceCenterData mServiceCenterData;

    /**
     * The two positions are forwarded to the station card as they are; this binding does not read
     * them itself.
     */
    @Bindable
    @Nullable
    protected Integer mTimingSelectedPosition;

    @Bindable
    @Nullable
    protected Integer mListPosition;

    @Bindable
    @Nullable
    protected String mSubStatus;

    @Bindable
    @Nullable
    protected String mNextOpeningTime;

    @Bindable
    @Nullable
    protected String mStatus;
}
