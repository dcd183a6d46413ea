/*
 * Declares the data-binding holder for the vehicle_service_center_timing_list_item layout: two
 * TextViews for a day and a time, and two bindable String variables behind them. The setters are
 * abstract, so a subclass decides how a new value reaches the views, while the getters return the
 * stored fields. Inflate and bind overloads without a component forward to the deprecated ones
 * with DataBindingUtil's default component, and those load the layout through ViewDataBinding.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.R;

public abstract class VehicleServiceCenterTimingListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView serviceCenterDayValueTextView;

  @NonNull
  public final TextView serviceCenterTimingValueTextView;

  /**
   * Returned by getDayValue. It is null until a setter stores a value.
   */
  @Bindable
  protected String mDayValue;

  /**
   * Returned by getTimeValue. Like mDayValue, it starts as null.
   */
  @Bindable
  protected String mTimeValue;

  protected VehicleServiceCenterTimingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView serviceCenterDayValueTextView,
      TextView serviceCenterTimingValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceCenterDayValueTextView = serviceCenterDayValueTextView;
    this.serviceCenterTimingValueTextView = serviceCenterTimingValueTextView;
  }

  public abstract void setDayValue(@Nullable String dayValue);

  @Nullable
  public String getDayValue() {
    return mDayValue;
  }

  public abstract void setTimeValue(@Nullable String timeValue);

  @Nullable
  public String getTimeValue() {
    return mTimeValue;
  }

  @NonNull
  public static VehicleServiceCenterTimingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have no component of their own get
    // DataBindingUtil's current one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleServiceCenterTimingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleServiceCenterTimingListItemBinding>inflateInternal(inflater, R.layout.vehicle_service_center_timing_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleServiceCenterTimingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleServiceCenterTimingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<VehicleServiceCenterTimingListItemBinding>inflateInternal(inflater, R.layout.vehicle_service_center_timing_list_item, null, false, component);
  }

  public static VehicleServiceCenterTimingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleServiceCenterTimingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the result is cast to this
    // type.
    return (VehicleServiceCenterTimingListItemBinding)bind(component, view, R.layout.vehicle_service_center_timing_list_item);
  }
}
