/*
 * Declares the view fields and factory methods for the shimmer list-row layout, leaving the
 * concrete binding to a subclass. The constructor receives thirteen already-located views and
 * keeps them in public final fields. Every inflate and bind variant resolves
 * R.layout.list_item_vehicle_service_station_shimmer and delegates to ViewDataBinding, differing
 * only in parent, attach flag and binding component. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClick;

public abstract class ListItemVehicleServiceStationShimmerBinding extends ViewDataBinding {


    /**
     * The views must be passed in exactly this order, which is alphabetical by field name. Two
     * views of the same type given in swapped order would still compile but would land in the
     * wrong fields.
     */
    protected ListItemVehicleServiceStationShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View borderView, android.widget.TextView
            serviceStationAddressTextView, androidx.constraintlayout.widget.ConstraintLayout
            serviceStationCallButtonLayout, androidx.appcompat.widget.AppCompatImageView
            serviceStationCallImageView, android.widget.TextView
            serviceStationCallTextView, androidx.constraintlayout.widget.ConstraintLayout
            serviceStationDirectionButtonLayout, androidx.appcompat.widget.AppCompatImageView
            serviceStationDirectionImageView, android.widget.TextView
            serviceStationDirectionTextView, android.widget.TextView
            serviceStationDistanceTextView, androidx.cardview.widget.CardView serviceStationListItem,
            android.widget.TextView serviceStationNameTextView,
            android.widget.TextView serviceStationStatusTextView, android.view.View timingsBorderView) {
        // _localFieldCount is handed to ViewDataBinding as the number of observable fields it
        // should track.
        super(_bindingComponent, _root, _localFieldCount);
        this.borderView = borderView;
        this.serviceStationAddressTextView = serviceStationAddressTextView;
        this.serviceStationCallButtonLayout = serviceStationCallButtonLayout;
        this.serviceStationCallImageView = serviceStationCallImageView;
        this.serviceStationCallTextView = serviceStationCallTextView;
        this.serviceStationDirectionButtonLayout = serviceStationDirectionButtonLayout;
        this.serviceStationDirectionImageView = serviceStationDirectionImageView;
        this.serviceStationDirectionTextView = serviceStationDirectionTextView;
        this.serviceStationDistanceTextView = serviceStationDistanceTextView;
        this.serviceStationListItem = serviceStationListItem;
        this.serviceStationNameTextView = serviceStationNameTextView;
        this.serviceStationStatusTextView = serviceStationStatusTextView;
        this.timingsBorderView = timingsBorderView;
    }

    public final android.view.View borderView;
    public final android.widget.TextView
            serviceStationAddressTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout
            serviceStationCallButtonLayout;
    public final androidx.appcompat.widget.AppCompatImageView
            serviceStationCallImageView;
    public final android.widget.TextView
            serviceStationCallTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout
            serviceStationDirectionButtonLayout;
    public final androidx.appcompat.widget.AppCompatImageView
            serviceStationDirectionImageView;
    public final android.widget.TextView
            serviceStationDirectionTextView;
    public final android.widget.TextView
            serviceStationDistanceTextView;
    public final androidx.cardview.widget.CardView serviceStationListItem;
    public final android.widget.TextView
            serviceStationNameTextView;
    public final android.widget.TextView
            serviceStationStatusTextView;
    public final android.view.View timingsBorderView;

    @Bindable
    protected OnClick mOnClick;

    /**
     * This is left abstract so the subclass decides whether storing a listener marks anything
     * dirty.
     */
    public abstract void setOnClick(@Nullable OnClick onClick);

    public OnClick getOnClick() {
        return mOnClick;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated row is added to
     * root.
     */
    @NonNull
    public static ListItemVehicleServiceStationShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the shimmer layout into root, following attachToRoot, and returns
     * the binding created for it with the given component.
     */
    @NonNull
    @Deprecated
    public static ListItemVehicleServiceStationShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemVehicleServiceStationShimmerBinding>inflateInternal(
                inflater, R.layout.list_item_vehicle_service_station_shimmer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, using the default binding component.
     */
    @NonNull
    public static ListItemVehicleServiceStationShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemVehicleServiceStationShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemVehicleServiceStationShimmerBinding>inflateInternal(
                inflater, R.layout.list_item_vehicle_service_station_shimmer, null, false, component);
    }

    /**
     * Binds an already-inflated view using the default component. The cast in the overload below
     * relies on the view having come from the shimmer layout.
     */
    public static ListItemVehicleServiceStationShimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemVehicleServiceStationShimmerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemVehicleServiceStationShimmerBinding) bind(component, view, R.layout.list_item_vehicle_service_station_shimmer);
    }
}
