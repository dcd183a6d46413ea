/*
 * Declares typed handles and bindable values for the vehicle-service fragment layout, plus the
 * static entry points that produce a binding for it. Callers get an instance through inflate or
 * bind, and both pass R.layout.fragment_vehicle_service to ViewDataBinding. The concrete subclass
 * hands the located views to the protected constructor, which stores each one in a public final
 * field. Values such as the registration number, pickup date parts and click handler go in through
 * abstract setters and come back out through getters over the protected @Bindable fields.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClick;
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract: executeBindings and every setter are left to a concrete subclass, so this type only
 * holds references and builds instances.
 */
public abstract class FragmentVehicleServiceBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view. The header's own views are reached through this object's
   * fields, not directly from this class.
   */
  @NonNull
  public final CustomHeaderLayoutBinding customHeaderLayout;

  @NonNull
  public final TextView eventNameText;

  /**
   * Also a nested binding object, so its views are reached one level down.
   */
  @NonNull
  public final BottomSheetVehicleServiceHeaderLocationBinding headerLayout;

  @NonNull
  public final ImageView ivMissedServiceIcon;

  @NonNull
  public final ImageView ivMissedServiceRightIcon;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView jobCardDescText;

  @NonNull
  public final TextView jobCardTextView;

  @NonNull
  public final TextView lastTextview;

  @NonNull
  public final ImageView latePickupInfoIcon;

  @NonNull
  public final ConstraintLayout latePickupInfoLayout;

  @NonNull
  public final TextView latePickupTextView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references. Toggling this
   * one, or upcomingSubStatusGroup, switches a whole block at once.
   */
  @NonNull
  public final Group normalSubStatusGroup;

  @NonNull
  public final ConstraintLayout scooterDetailsLayout;

  @NonNull
  public final TextView scooterOdoTextView;

  @NonNull
  public final TextView scooterOdoValueTextView;

  @NonNull
  public final TextView scooterRegNumberTextView;

  @NonNull
  public final CardView scooterServiceCardView;

  @NonNull
  public final TextView scooterTypeTextView;

  @NonNull
  public final ImageView serviceAddressIcon;

  @NonNull
  public final TextView serviceAddressText;

  @NonNull
  public final ConstraintLayout serviceCenterDetailsLayout;

  @NonNull
  public final RecyclerView serviceCentersRecyclerView;

  @NonNull
  public final View serviceFirstDivider;

  @NonNull
  public final ConstraintLayout serviceHistoryButtonsLayout;

  @NonNull
  public final CardView serviceHistoryCardView;

  @NonNull
  public final AppCompatImageView serviceHistoryImageView;

  @NonNull
  public final AppCompatImageView serviceHistoryRightImageView;

  @NonNull
  public final TextView serviceHistoryTextview;

  @NonNull
  public final TextView serviceLocationNoNearByCenterTextView;

  @NonNull
  public final View serviceSecondDivider;

  @NonNull
  public final TextView serviceSlotStartDay;

  @NonNull
  public final TextView serviceSlotStartMonth;

  @NonNull
  public final AppCompatImageView serviceStationViewAllImageView;

  @NonNull
  public final ImageView serviceStatusIcon;

  /**
   * shimmerLayout is the ShimmerFrameLayout view itself, while shimmerLayoutVehicleService is the
   * binding of a nested layout. They are different objects.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Its views are reached through this binding's own fields.
   */
  @NonNull
  public final FragmentVehicleServiceShimmerBinding shimmerLayoutVehicleService;

  @NonNull
  public final TextView upcomingDescText;

  @NonNull
  public final Group upcomingSubStatusGroup;

  @NonNull
  public final ConstraintLayout vehicleServiceLayout;

  @NonNull
  public final ConstraintLayout vehicleServiceLocationBottomSheetView;

  @NonNull
  public final CoordinatorLayout vehicleServiceLocationView;

  @NonNull
  public final NestedScrollView vehicleServiceNestedScrollView;

  @NonNull
  public final CardView viewAllCardView;

  @NonNull
  public final TextView viewAllTextView;

  @NonNull
  public final Button viewServiceDetailsButton;

  @NonNull
  public final Button viewServiceDirectionButton;

  @NonNull
  public final Button viewServiceRescheduleButton;

  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected String mRegNumber;

  @Bindable
  protected String mBikeType;

  @Bindable
  protected String mOdoValue;

  /**
   * Boxed Boolean, so this flag and mShowSuccessIcon can be null as well as true or false.
   * mIsUpcomingService is primitive and starts false.
   */
  @Bindable
  protected Boolean mShowViewAllButton;

  @Bindable
  protected Boolean mShowSuccessIcon;

  @Bindable
  protected String mLastServiceDone;

  /**
   * The only bindable value that is a whole response object rather than a string or flag.
   */
  @Bindable
  protected ServiceCardResponse mServiceCardResponse;

  @Bindable
  protected String mJobEventTag;

  @Bindable
  protected String mJobCardTitle;

  @Bindable
  protected String mJobCardDesc;

  /**
   * The pickup slot is split into separate day, month and time strings, each set on its own.
   */
  @Bindable
  protected String mPickupDay;

  @Bindable
  protected String mPickupMonth;

  @Bindable
  protected String mPickupTime;

  @Bindable
  protected String mAddress;

  @Bindable
  protected boolean mIsUpcomingService;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. Each view argument is stored unchanged in the field of the same name. Arguments are
   * positional, so swapping two of the same type compiles but binds the wrong views. The three
   * Button parameters are an example.
   */
  protected FragmentVehicleServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeaderLayoutBinding customHeaderLayout, TextView eventNameText,
      BottomSheetVehicleServiceHeaderLocationBinding headerLayout, ImageView ivMissedServiceIcon,
      ImageView ivMissedServiceRightIcon, ImageView ivServiceIcon, TextView jobCardDescText,
      TextView jobCardTextView, TextView lastTextview, ImageView latePickupInfoIcon,
      ConstraintLayout latePickupInfoLayout, TextView latePickupTextView,
      Group normalSubStatusGroup, ConstraintLayout scooterDetailsLayout,
      TextView scooterOdoTextView, TextView scooterOdoValueTextView,
      TextView scooterRegNumberTextView, CardView scooterServiceCardView,
      TextView scooterTypeTextView, ImageView serviceAddressIcon, TextView serviceAddressText,
      ConstraintLayout serviceCenterDetailsLayout, RecyclerView serviceCentersRecyclerView,
      View serviceFirstDivider, ConstraintLayout serviceHistoryButtonsLayout,
      CardView serviceHistoryCardView, AppCompatImageView serviceHistoryImageView,
      AppCompatImageView serviceHistoryRightImageView, TextView serviceHistoryTextview,
      TextView serviceLocationNoNearByCenterTextView, View serviceSecondDivider,
      TextView serviceSlotStartDay, TextView serviceSlotStartMonth,
      AppCompatImageView serviceStationViewAllImageView, ImageView serviceStatusIcon,
      ShimmerFrameLayout shimmerLayout,
      FragmentVehicleServiceShimmerBinding shimmerLayoutVehicleService, TextView upcomingDescText,
      Group upcomingSubStatusGroup, ConstraintLayout vehicleServiceLayout,
      ConstraintLayout vehicleServiceLocationBottomSheetView,
      CoordinatorLayout vehicleServiceLocationView,
      NestedScrollView vehicleServiceNestedScrollView, CardView viewAllCardView,
      TextView viewAllTextView, Button viewServiceDetailsButton,
      Button viewServiceDirectionButton, Button viewServiceRescheduleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customHeaderLayout = customHeaderLayout;
    this.eventNameText = eventNameText;
    this.headerLayout = headerLayout;
    this.ivMissedServiceIcon = ivMissedServiceIcon;
    this.ivMissedServiceRightIcon = ivMissedServiceRightIcon;
    this.ivServiceIcon = ivServiceIcon;
    this.jobCardDescText = jobCardDescText;
    this.jobCardTextView = jobCardTextView;
    this.lastTextview = lastTextview;
    this.latePickupInfoIcon = latePickupInfoIcon;
    this.latePickupInfoLayout = latePickupInfoLayout;
    this.latePickupTextView = latePickupTextView;
    this.normalSubStatusGroup = normalSubStatusGroup;
    this.scooterDetailsLayout = scooterDetailsLayout;
    this.scooterOdoTextView = scooterOdoTextView;
    this.scooterOdoValueTextView = scooterOdoValueTextView;
    this.scooterRegNumberTextView = scooterRegNumberTextView;
    this.scooterServiceCardView = scooterServiceCardView;
    this.scooterTypeTextView = scooterTypeTextView;
    this.serviceAddressIcon = serviceAddressIcon;
    this.serviceAddressText = serviceAddressText;
    this.serviceCenterDetailsLayout = serviceCenterDetailsLayout;
    this.serviceCentersRecyclerView = serviceCentersRecyclerView;
    this.serviceFirstDivider = serviceFirstDivider;
    this.serviceHistoryButtonsLayout = serviceHistoryButtonsLayout;
    this.serviceHistoryCardView = serviceHistoryCardView;
    this.serviceHistoryImageView = serviceHistoryImageView;
    this.serviceHistoryRightImageView = serviceHistoryRightImageView;
    this.serviceHistoryTextview = serviceHistoryTextview;
    this.serviceLocationNoNearByCenterTextView = serviceLocationNoNearByCenterTextView;
    this.serviceSecondDivider = serviceSecondDivider;
    this.serviceSlotStartDay = serviceSlotStartDay;
    this.serviceSlotStartMonth = serviceSlotStartMonth;
    this.serviceStationViewAllImageView = serviceStationViewAllImageView;
    this.serviceStatusIcon = serviceStatusIcon;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutVehicleService = shimmerLayoutVehicleService;
    this.upcomingDescText = upcomingDescText;
    this.upcomingSubStatusGroup = upcomingSubStatusGroup;
    this.vehicleServiceLayout = vehicleServiceLayout;
    this.vehicleServiceLocationBottomSheetView = vehicleServiceLocationBottomSheetView;
    this.vehicleServiceLocationView = vehicleServiceLocationView;
    this.vehicleServiceNestedScrollView = vehicleServiceNestedScrollView;
    this.viewAllCardView = viewAllCardView;
    this.viewAllTextView = viewAllTextView;
    this.viewServiceDetailsButton = viewServiceDetailsButton;
    this.viewServiceDirectionButton = viewServiceDirectionButton;
    this.viewServiceRescheduleButton = viewServiceRescheduleButton;
  }

  /**
   * Abstract: how a new handler reaches the views depends on the subclass, and the getter only
   * returns mOnClick.
   */
  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    // Returns the field as is, which is null by Java default until something assigns it.
    return mOnClick;
  }

  public abstract void setRegNumber(@Nullable String regNumber);

  @Nullable
  public String getRegNumber() {
    return mRegNumber;
  }

  public abstract void setBikeType(@Nullable String bikeType);

  @Nullable
  public String getBikeType() {
    return mBikeType;
  }

  public abstract void setOdoValue(@Nullable String odoValue);

  @Nullable
  public String getOdoValue() {
    return mOdoValue;
  }

  public abstract void setShowViewAllButton(@Nullable Boolean showViewAllButton);

  @Nullable
  public Boolean getShowViewAllButton() {
    return mShowViewAllButton;
  }

  public abstract void setShowSuccessIcon(@Nullable Boolean showSuccessIcon);

  @Nullable
  public Boolean getShowSuccessIcon() {
    return mShowSuccessIcon;
  }

  public abstract void setLastServiceDone(@Nullable String lastServiceDone);

  @Nullable
  public String getLastServiceDone() {
    return mLastServiceDone;
  }

  public abstract void setServiceCardResponse(@Nullable ServiceCardResponse serviceCardResponse);

  @Nullable
  public ServiceCardResponse getServiceCardResponse() {
    return mServiceCardResponse;
  }

  public abstract void setJobEventTag(@Nullable String jobEventTag);

  @Nullable
  public String getJobEventTag() {
    return mJobEventTag;
  }

  public abstract void setJobCardTitle(@Nullable String jobCardTitle);

  @Nullable
  public String getJobCardTitle() {
    return mJobCardTitle;
  }

  public abstract void setJobCardDesc(@Nullable String jobCardDesc);

  @Nullable
  public String getJobCardDesc() {
    return mJobCardDesc;
  }

  public abstract void setPickupDay(@Nullable String pickupDay);

  @Nullable
  public String getPickupDay() {
    return mPickupDay;
  }

  public abstract void setPickupMonth(@Nullable String pickupMonth);

  @Nullable
  public String getPickupMonth() {
    return mPickupMonth;
  }

  public abstract void setPickupTime(@Nullable String pickupTime);

  @Nullable
  public String getPickupTime() {
    return mPickupTime;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  public abstract void setIsUpcomingService(boolean isUpcomingService);

  /**
   * Primitive, so unlike the Boolean getters it never returns null.
   */
  public boolean getIsUpcomingService() {
    return mIsUpcomingService;
  }

  /**
   * Fetches the default component from DataBindingUtil and delegates to the four-argument
   * overload. root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVehicleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding typed as this class. The
    // component arrives as a plain Object and is passed through unchanged.
    return ViewDataBinding.<FragmentVehicleServiceBinding>inflateInternal(inflater, R.layout.fragment_vehicle_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is detached and takes no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentVehicleServiceBinding>inflateInternal(inflater, R.layout.fragment_vehicle_service, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_vehicle_service, using the default component.
   */
  public static FragmentVehicleServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id. The cast only succeeds when the
    // view really came from that layout.
    return (FragmentVehicleServiceBinding)bind(component, view, R.layout.fragment_vehicle_service);
  }
}
