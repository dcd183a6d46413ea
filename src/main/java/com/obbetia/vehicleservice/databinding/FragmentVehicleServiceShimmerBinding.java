/*
 * Holds typed references to every view of the vehicle-service shimmer placeholder screen,
 * including three nested list-item placeholder bindings, plus four bindable variables: an odometer
 * string, a registration string, a click handler and a bike type. The static inflate and bind
 * methods resolve the layout through ViewDataBinding and cast the result to this type, while a
 * concrete subclass supplies the constructor arguments and implements the setters. Callers inflate
 * or bind once, then set variables and read the public view fields.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClick;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract so a subclass can implement the setters and the dirty-flag bookkeeping; every public
 * view field is final and assigned once in the constructor.
 */
public abstract class FragmentVehicleServiceShimmerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView locationImageView;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ConstraintLayout noNearbyServiceCenterLayout;

  @NonNull
  public final ConstraintLayout scooterDetailsLayoutShimmer;

  @NonNull
  public final TextView scooterOdoValueTextView;

  @NonNull
  public final TextView scooterRegNumberTextView;

  @NonNull
  public final TextView scooterTypeTextView;

  @NonNull
  public final TextView selectedPlaceTextView;

  @NonNull
  public final TextView serviceLocationNearPlaceText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Not a view but a child binding for one placeholder row; its views are reached through this
   * object, and shimmerListItem2 and shimmerListItem3 follow the same pattern.
   */
  @NonNull
  public final ListItemVehicleServiceStationShimmerBinding shimmerListItem1;

  @NonNull
  public final ListItemVehicleServiceStationShimmerBinding shimmerListItem2;

  @NonNull
  public final ListItemVehicleServiceStationShimmerBinding shimmerListItem3;

  @NonNull
  public final NestedScrollView vehicleServiceLocationViewShimmer;

  /**
   * Bindable variables are protected so subclass setters can write them directly; each stays null
   * until its setter runs, and the getters below return that value unchanged.
   */
  @Bindable
  protected String mOdoValue;

  @Bindable
  protected String mRegNumber;

  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected String mBikeType;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; the view
   * arguments are stored without any null or type check, so they must already be the matching
   * instances from the inflated layout.
   */
  protected FragmentVehicleServiceShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView locationImageView, ConstraintLayout locationLayout,
      ConstraintLayout noNearbyServiceCenterLayout, ConstraintLayout scooterDetailsLayoutShimmer,
      TextView scooterOdoValueTextView, TextView scooterRegNumberTextView,
      TextView scooterTypeTextView, TextView selectedPlaceTextView,
      TextView serviceLocationNearPlaceText, ShimmerFrameLayout shimmerLayout,
      ListItemVehicleServiceStationShimmerBinding shimmerListItem1,
      ListItemVehicleServiceStationShimmerBinding shimmerListItem2,
      ListItemVehicleServiceStationShimmerBinding shimmerListItem3,
      NestedScrollView vehicleServiceLocationViewShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationImageView = locationImageView;
    this.locationLayout = locationLayout;
    this.noNearbyServiceCenterLayout = noNearbyServiceCenterLayout;
    this.scooterDetailsLayoutShimmer = scooterDetailsLayoutShimmer;
    this.scooterOdoValueTextView = scooterOdoValueTextView;
    this.scooterRegNumberTextView = scooterRegNumberTextView;
    this.scooterTypeTextView = scooterTypeTextView;
    this.selectedPlaceTextView = selectedPlaceTextView;
    this.serviceLocationNearPlaceText = serviceLocationNearPlaceText;
    this.shimmerLayout = shimmerLayout;
    this.shimmerListItem1 = shimmerListItem1;
    this.shimmerListItem2 = shimmerListItem2;
    this.shimmerListItem3 = shimmerListItem3;
    this.vehicleServiceLocationViewShimmer = vehicleServiceLocationViewShimmer;
  }

  /**
   * Null is accepted by each setter and simply becomes the stored value.
   */
  public abstract void setOdoValue(@Nullable String OdoValue);

  public abstract void setRegNumber(@Nullable String RegNumber);

  public abstract void setOnClick(@Nullable OnClick OnClick);

  public abstract void setBikeType(@Nullable String BikeType);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  @Nullable
  public String getRegNumber() {
    return mRegNumber;
  }

  @Nullable
  public String getBikeType() {
    return mBikeType;
  }

  @Nullable
  public String getOdoValue() {
    return mOdoValue;
  }

  /**
   * Default-component overload: delegates using the component registered as default through
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentVehicleServiceShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleServiceShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal inflates R.layout.fragment_vehicle_service_shimmer,
    // whose binding class extends this one; with attachToRoot true the inflated tree is also added
    // to root.
    return (FragmentVehicleServiceShimmerBinding)inflateInternal(inflater, R.layout.fragment_vehicle_service_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleServiceShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleServiceShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attachToRoot false, so the caller must add getRoot()
    // to a parent itself.
    return (FragmentVehicleServiceShimmerBinding)inflateInternal(inflater, R.layout.fragment_vehicle_service_shimmer, null, false, component);
  }

  public static FragmentVehicleServiceShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleServiceShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the fragment_vehicle_service_shimmer layout; that
    // layout id is passed so the matching binding type is produced.
    return (FragmentVehicleServiceShimmerBinding)bind(component, view, R.layout.fragment_vehicle_service_shimmer);
  }
}
