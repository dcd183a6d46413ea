/*
 * Gives typed access to the views of the start_charging_fragment layout, a nested binding for its
 * header and one bindable StartChargingViewModel, and offers static factories that inflate or bind
 * that layout. Every factory passes R.layout.start_charging_fragment through ViewDataBinding. The
 * concrete binding that comes back fills the final fields through the protected constructor. The
 * view model is read through getViewModel and written through the abstract setViewModel.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel;
import com.midetia.sharedmodule.databinding.HeaderLayout1Binding;

/**
 * Abstract; callers obtain instances from the inflate and bind factories below and reach each view
 * by field instead of by findViewById.
 */
public abstract class StartChargingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStartCharging;

  /**
   * Each ConstraintLayout field is held as that type, so ConstraintLayout methods can be called
   * directly, and visibility changes apply to the container and everything inside it.
   */
  @NonNull
  public final ConstraintLayout clAddMinus;

  @NonNull
  public final ConstraintLayout clAmountPayable;

  @NonNull
  public final ConstraintLayout clBillDetails;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clElectricCity;

  @NonNull
  public final ConstraintLayout clEnterChargingLabel;

  @NonNull
  public final ConstraintLayout clEstimatedPrice;

  @NonNull
  public final ConstraintLayout clFareDetails;

  @NonNull
  public final ConstraintLayout clFullDetails;

  @NonNull
  public final ConstraintLayout clLocationDetails;

  @NonNull
  public final ConstraintLayout clSelectedVehicle;

  @NonNull
  public final ConstraintLayout clServiceCharge;

  @NonNull
  public final ConstraintLayout clTaxesCharge;

  @NonNull
  public final ConstraintLayout clUnitConsumed;

  /**
   * headerLayout is a binding object of type HeaderLayout1Binding rather than a View, so the
   * header's views are reached through that object's own fields and not through this class.
   */
  @NonNull
  public final HeaderLayout1Binding headerLayout;

  /**
   * The image fields are plain ImageView references, so an image or click listener set on them
   * affects only that single view.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAmountPayableInfo;

  @NonNull
  public final ImageView ivElectricInfo;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivServiceChargeInfo;

  @NonNull
  public final ImageView ivTaxesChargeInfo;

  @NonNull
  public final ImageView ivVehicle;

  /**
   * Held as NestedScrollView, so scrolling methods of that class can be called on this reference
   * without a cast.
   */
  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextView tvAmountPayableLabel;

  @NonNull
  public final TextView tvAmountPayablePrice;

  @NonNull
  public final TextView tvBillDescription;

  /**
   * Some text fields are AppCompatTextView and others plain TextView. The declared type is what
   * callers receive, so changing a view's class in the layout requires changing both this field
   * type and the matching constructor parameter.
   */
  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final TextView tvElectricCityLabel;

  @NonNull
  public final TextView tvElectricCityPrice;

  @NonNull
  public final TextView tvEstimationLabel;

  @NonNull
  public final TextView tvEstimationPrice;

  @NonNull
  public final TextView tvEstimationZero;

  @NonNull
  public final AppCompatTextView tvFareTaxLabel;

  @NonNull
  public final AppCompatTextView tvFareUnitLabel;

  @NonNull
  public final TextView tvGoNative;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourLabel;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMinutesLabel;

  @NonNull
  public final TextView tvServiceChargeLabel;

  @NonNull
  public final TextView tvServiceChargePrice;

  @NonNull
  public final TextView tvTaxesChargeLabel;

  @NonNull
  public final TextView tvTaxesChargePrice;

  @NonNull
  public final TextView tvUnitConsumedLabel;

  @NonNull
  public final TextView tvUnitConsumedPrice;

  @NonNull
  public final TextView tvVehicleChangeStartCharging;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvViewHideDetails;

  /**
   * The view fields at the end are plain View references with no narrower type, so only View
   * methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View viewBor;

  @NonNull
  public final View viewBorLine;

  @NonNull
  public final View viewDiv1;

  @NonNull
  public final View viewDiv2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBelowVehicle;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineDuration;

  /**
   * Bindable view model; it stays null until set and may be set back to null. Assigning the field
   * directly bypasses setViewModel and any rebind that setter requests.
   */
  @Bindable
  protected StartChargingViewModel mViewModel;

  /**
   * Arguments follow the field declaration order, which is alphabetical by name, and each one is
   * stored unchanged. Because many parameters share a type, swapping two of them compiles but puts
   * the wrong views into those fields.
   */
  protected StartChargingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnStartCharging, ConstraintLayout clAddMinus,
      ConstraintLayout clAmountPayable, ConstraintLayout clBillDetails, ConstraintLayout clDuration,
      ConstraintLayout clElectricCity, ConstraintLayout clEnterChargingLabel,
      ConstraintLayout clEstimatedPrice, ConstraintLayout clFareDetails,
      ConstraintLayout clFullDetails, ConstraintLayout clLocationDetails,
      ConstraintLayout clSelectedVehicle, ConstraintLayout clServiceCharge,
      ConstraintLayout clTaxesCharge, ConstraintLayout clUnitConsumed,
      HeaderLayout1Binding headerLayout, ImageView ivAdd, ImageView ivAmountPayableInfo,
      ImageView ivElectricInfo, ImageView ivLocation, ImageView ivMinus,
      ImageView ivServiceChargeInfo, ImageView ivTaxesChargeInfo, ImageView ivVehicle,
      NestedScrollView nestScroll, TextView tvAmountPayableLabel, TextView tvAmountPayablePrice,
      TextView tvBillDescription, AppCompatTextView tvDurationLabel, TextView tvElectricCityLabel,
      TextView tvElectricCityPrice, TextView tvEstimationLabel, TextView tvEstimationPrice,
      TextView tvEstimationZero, AppCompatTextView tvFareTaxLabel, AppCompatTextView tvFareUnitLabel,
      TextView tvGoNative, AppCompatTextView tvHour, AppCompatTextView tvHourLabel,
      TextView tvLocationName, AppCompatTextView tvMinutes, AppCompatTextView tvMinutesLabel,
      TextView tvServiceChargeLabel, TextView tvServiceChargePrice, TextView tvTaxesChargeLabel,
      TextView tvTaxesChargePrice, TextView tvUnitConsumedLabel, TextView tvUnitConsumedPrice,
      TextView tvVehicleChangeStartCharging, TextView tvVehicleName, TextView tvViewHideDetails,
      View viewBor, View viewBorLine, View viewDiv1, View viewDiv2, View viewLine,
      View viewLineBelowVehicle, View viewLineBottom, View viewLineDuration) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCharging = btnStartCharging;
    this.clAddMinus = clAddMinus;
    this.clAmountPayable = clAmountPayable;
    this.clBillDetails = clBillDetails;
    this.clDuration = clDuration;
    this.clElectricCity = clElectricCity;
    this.clEnterChargingLabel = clEnterChargingLabel;
    this.clEstimatedPrice = clEstimatedPrice;
    this.clFareDetails = clFareDetails;
    this.clFullDetails = clFullDetails;
    this.clLocationDetails = clLocationDetails;
    this.clSelectedVehicle = clSelectedVehicle;
    this.clServiceCharge = clServiceCharge;
    this.clTaxesCharge = clTaxesCharge;
    this.clUnitConsumed = clUnitConsumed;
    this.headerLayout = headerLayout;
    this.ivAdd = ivAdd;
    this.ivAmountPayableInfo = ivAmountPayableInfo;
    this.ivElectricInfo = ivElectricInfo;
    this.ivLocation = ivLocation;
    this.ivMinus = ivMinus;
    this.ivServiceChargeInfo = ivServiceChargeInfo;
    this.ivTaxesChargeInfo = ivTaxesChargeInfo;
    this.ivVehicle = ivVehicle;
    this.nestScroll = nestScroll;
    this.tvAmountPayableLabel = tvAmountPayableLabel;
    this.tvAmountPayablePrice = tvAmountPayablePrice;
    this.tvBillDescription = tvBillDescription;
    this.tvDurationLabel = tvDurationLabel;
    this.tvElectricCityLabel = tvElectricCityLabel;
    this.tvElectricCityPrice = tvElectricCityPrice;
    this.tvEstimationLabel = tvEstimationLabel;
    this.tvEstimationPrice = tvEstimationPrice;
    this.tvEstimationZero = tvEstimationZero;
    this.tvFareTaxLabel = tvFareTaxLabel;
    this.tvFareUnitLabel = tvFareUnitLabel;
    this.tvGoNative = tvGoNative;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvLocationName = tvLocationName;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvServiceChargeLabel = tvServiceChargeLabel;
    this.tvServiceChargePrice = tvServiceChargePrice;
    this.tvTaxesChargeLabel = tvTaxesChargeLabel;
    this.tvTaxesChargePrice = tvTaxesChargePrice;
    this.tvUnitConsumedLabel = tvUnitConsumedLabel;
    this.tvUnitConsumedPrice = tvUnitConsumedPrice;
    this.tvVehicleChangeStartCharging = tvVehicleChangeStartCharging;
    this.tvVehicleName = tvVehicleName;
    this.tvViewHideDetails = tvViewHideDetails;
    this.viewBor = viewBor;
    this.viewBorLine = viewBorLine;
    this.viewDiv1 = viewDiv1;
    this.viewDiv2 = viewDiv2;
    this.viewLine = viewLine;
    this.viewLineBelowVehicle = viewLineBelowVehicle;
    this.viewLineBottom = viewLineBottom;
    this.viewLineDuration = viewLineDuration;
  }

  /**
   * Accepts null; this is the supported way to replace the view model so that the change can reach
   * the views.
   */
  public abstract void setViewModel(@Nullable StartChargingViewModel viewModel);

  @Nullable
  public StartChargingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form that passes the default DataBindingComponent set through DataBindingUtil.
   */
  @NonNull
  public static StartChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root, and attachToRoot decides whether that
    // root is also added to root.
    return ViewDataBinding.<StartChargingFragmentBinding>inflateInternal(inflater, R.layout.start_charging_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StartChargingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root is detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<StartChargingFragmentBinding>inflateInternal(inflater, R.layout.start_charging_fragment, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from start_charging_fragment; the default component
   * is used.
   */
  public static StartChargingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartChargingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view, and the result is cast to
    // this type.
    return (StartChargingFragmentBinding)bind(component, view, R.layout.start_charging_fragment);
  }
}
