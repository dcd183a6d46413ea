/*
 * Declares typed references to the nineteen views of one vehicle service station list row, plus
 * eight bindable variables: a list position, status and sub-status strings, a next opening time, a
 * selected timing position, a label flag, a click handler and the service center data. A concrete
 * subclass implements the setters and passes the views through the constructor. The static inflate
 * and bind methods resolve the row layout through ViewDataBinding and cast the result to this
 * type.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.common.datastore.models.ServiceCenterData;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClickView;

public abstract class ListItemVehicleServiceStationBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast; callBorderView and timingsBorderView are the same.
   */
  @NonNull
  public final View addressBorderView;

  @NonNull
  public final TextView btnDirection;

  @NonNull
  public final View callBorderView;

  @NonNull
  public final TextView serviceStationAddressTextView;

  @NonNull
  public final TextView serviceStationBookView;

  @NonNull
  public final ConstraintLayout serviceStationCallButtonLayout;

  @NonNull
  public final AppCompatImageView serviceStationCallImageView;

  @NonNull
  public final TextView serviceStationCallTextView;

  @NonNull
  public final TextView serviceStationDistanceTextView;

  @NonNull
  public final CardView serviceStationListItem;

  @NonNull
  public final ImageView serviceStationMapImage;

  @NonNull
  public final TextView serviceStationNameTextView;

  @NonNull
  public final TextView serviceStationOrderTextView;

  @NonNull
  public final TextView serviceStationStatusTextView;

  @NonNull
  public final AppCompatImageView serviceStationTimingExpandImageView;

  @NonNull
  public final ConstraintLayout serviceStationTimingLayout;

  @NonNull
  public final TextView serviceStationTimingTextView;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView timingDetailsRecyclerView;

  @NonNull
  public final View timingsBorderView;

  /**
   * Boxed Integer, so null means not yet set and must be checked before unboxing;
   * mTimingSelectedPosition follows the same rule.
   */
  @Bindable
  protected Integer mListPosition;

  @Bindable
  protected String mStatus;

  @Bindable
  protected String mSubStatus;

  @Bindable
  protected String mNextOpeningTime;

  @Bindable
  protected Integer mTimingSelectedPosition;

  /**
   * Boxed Boolean with three states, null being distinct from false, so code reading
   * getHideLabel() must handle null before using it as a condition.
   */
  @Bindable
  protected Boolean mHideLabel;

  @Bindable
  protected OnClickView mOnClickView;

  /**
   * Held by reference; the getter returns the same instance that was set.
   */
  @Bindable
  protected ServiceCenterData mServiceCenterData;

  /**
   * Each view argument is stored as given, with no null or type check, and _localFieldCount goes
   * to ViewDataBinding to size its observed-field table.
   */
  protected ListItemVehicleServiceStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addressBorderView, TextView btnDirection, View callBorderView,
      TextView serviceStationAddressTextView, TextView serviceStationBookView,
      ConstraintLayout serviceStationCallButtonLayout,
      AppCompatImageView serviceStationCallImageView, TextView serviceStationCallTextView,
      TextView serviceStationDistanceTextView, CardView serviceStationListItem,
      ImageView serviceStationMapImage, TextView serviceStationNameTextView,
      TextView serviceStationOrderTextView, TextView serviceStationStatusTextView,
      AppCompatImageView serviceStationTimingExpandImageView,
      ConstraintLayout serviceStationTimingLayout, TextView serviceStationTimingTextView,
      RecyclerView timingDetailsRecyclerView, View timingsBorderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBorderView = addressBorderView;
    this.btnDirection = btnDirection;
    this.callBorderView = callBorderView;
    this.serviceStationAddressTextView = serviceStationAddressTextView;
    this.serviceStationBookView = serviceStationBookView;
    this.serviceStationCallButtonLayout = serviceStationCallButtonLayout;
    this.serviceStationCallImageView = serviceStationCallImageView;
    this.serviceStationCallTextView = serviceStationCallTextView;
    this.serviceStationDistanceTextView = serviceStationDistanceTextView;
    this.serviceStationListItem = serviceStationListItem;
    this.serviceStationMapImage = serviceStationMapImage;
    this.serviceStationNameTextView = serviceStationNameTextView;
    this.serviceStationOrderTextView = serviceStationOrderTextView;
    this.serviceStationStatusTextView = serviceStationStatusTextView;
    this.serviceStationTimingExpandImageView = serviceStationTimingExpandImageView;
    this.serviceStationTimingLayout = serviceStationTimingLayout;
    this.serviceStationTimingTextView = serviceStationTimingTextView;
    this.timingDetailsRecyclerView = timingDetailsRecyclerView;
    this.timingsBorderView = timingsBorderView;
  }

  /**
   * All eight setters are abstract and take nullable values; whether a change schedules a rebind
   * is decided by the subclass.
   */
  public abstract void setListPosition(@Nullable Integer ListPosition);

  public abstract void setStatus(@Nullable String Status);

  public abstract void setSubStatus(@Nullable String SubStatus);

  public abstract void setNextOpeningTime(@Nullable String NextOpeningTime);

  public abstract void setTimingSelectedPosition(@Nullable Integer TimingSelectedPosition);

  public abstract void setHideLabel(@Nullable Boolean HideLabel);

  public abstract void setOnClickView(@Nullable OnClickView OnClickView);

  public abstract void setServiceCenterData(@Nullable ServiceCenterData ServiceCenterData);

  /**
   * Each getter returns its protected field directly, so it gives null until the matching setter
   * has run.
   */
  @Nullable
  public Integer getListPosition() {
    return mListPosition;
  }

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  @Nullable
  public String getSubStatus() {
    return mSubStatus;
  }

  @Nullable
  public String getNextOpeningTime() {
    return mNextOpeningTime;
  }

  @Nullable
  public Integer getTimingSelectedPosition() {
    return mTimingSelectedPosition;
  }

  @Nullable
  public Boolean getHideLabel() {
    return mHideLabel;
  }

  @Nullable
  public OnClickView getOnClickView() {
    return mOnClickView;
  }

  @Nullable
  public ServiceCenterData getServiceCenterData() {
    return mServiceCenterData;
  }

  /**
   * For RecyclerView rows, pass the parent with attachToRoot false, because the RecyclerView adds
   * item views itself.
   */
  @NonNull
  public static ListItemVehicleServiceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVehicleServiceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal resolves the binding for
    // R.layout.list_item_vehicle_service_station, which extends this class.
    return (ListItemVehicleServiceStationBinding)inflateInternal(inflater, R.layout.list_item_vehicle_service_station, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVehicleServiceStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVehicleServiceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the inflated root receives no layout parameters from a
    // parent, so its root-level layout attributes are not applied until it is added to one.
    return (ListItemVehicleServiceStationBinding)inflateInternal(inflater, R.layout.list_item_vehicle_service_station, null, false, component);
  }

  public static ListItemVehicleServiceStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVehicleServiceStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of list_item_vehicle_service_station; that layout id is
    // passed so the matching binding type is produced.
    return (ListItemVehicleServiceStationBinding)bind(component, view, R.layout.list_item_vehicle_service_station);
  }
}
