/*
 * Declares the typed view holder for the start_charging_fragment_expn layout, built on the data
 * binding library's ViewDataBinding. The static inflate and bind factories resolve that layout id
 * through the library, which creates a concrete subclass. That subclass pulls each view out of the
 * inflated hierarchy and passes them, in a fixed order, to the protected constructor here. Callers
 * then reach the widgets directly through the public final fields, which do not change after
 * construction. No bindable variables are declared, so the binding only locates views and carries
 * no data of its own.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, with a protected constructor, so instances come from the inflate and bind factories
 * below rather than from callers.
 */
public abstract class StartChargingFragmentExpnBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStartCharging;

  @NonNull
  public final ConstraintLayout clAmountPayable;

  @NonNull
  public final ConstraintLayout clBillDetails;

  @NonNull
  public final ConstraintLayout clElectricCity;

  @NonNull
  public final ConstraintLayout clFullDetails;

  @NonNull
  public final ConstraintLayout clServiceCharge;

  @NonNull
  public final ConstraintLayout clTaxesCharge;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ConstraintLayout clUnitConsumed;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAmountPayableInfo;

  @NonNull
  public final AppCompatImageView ivBackIconCharging;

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

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final TextView tvAmountPayableLabel;

  @NonNull
  public final TextView tvAmountPayablePrice;

  @NonNull
  public final TextView tvBillDescription;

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
  public final TextView tvGoNative;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourLabel;

  @NonNull
  public final MaterialTextView tvIsNetWorkState;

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
  public final AppCompatTextView tvTitleCharging;

  @NonNull
  public final TextView tvUnitConsumedLabel;

  @NonNull
  public final TextView tvUnitConsumedPrice;

  @NonNull
  public final TextView tvVehicleChangeStartChargingExp;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvViewHideDetails;

  @NonNull
  public final View viewBor;

  @NonNull
  public final View viewBorLine;

  @NonNull
  public final View viewDiv1;

  @NonNull
  public final View viewDiv2;

  /**
   * Parameters are positional and must match the argument order of the subclass call. Several
   * neighbours share a type, so swapping tvHour with tvMinutes, both AppCompatTextView, would
   * still compile and would silently point each field at the other view.
   */
  protected StartChargingFragmentExpnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnStartCharging, ConstraintLayout clAmountPayable,
      ConstraintLayout clBillDetails, ConstraintLayout clElectricCity,
      ConstraintLayout clFullDetails, ConstraintLayout clServiceCharge,
      ConstraintLayout clTaxesCharge, ConstraintLayout clToolBar,
      ConstraintLayout clUnitConsumed, ImageView ivAdd, ImageView ivAmountPayableInfo,
      AppCompatImageView ivBackIconCharging, ImageView ivElectricInfo, ImageView ivLocation,
      ImageView ivMinus, ImageView ivServiceChargeInfo, ImageView ivTaxesChargeInfo,
      ImageView ivVehicle, NestedScrollView nestScroll, TextView tvAmountPayableLabel,
      TextView tvAmountPayablePrice, TextView tvBillDescription, AppCompatTextView tvDurationLabel,
      TextView tvElectricCityLabel, TextView tvElectricCityPrice, TextView tvEstimationLabel,
      TextView tvEstimationPrice, TextView tvGoNative, AppCompatTextView tvHour,
      AppCompatTextView tvHourLabel, MaterialTextView tvIsNetWorkState, TextView tvLocationName,
      AppCompatTextView tvMinutes, AppCompatTextView tvMinutesLabel, TextView tvServiceChargeLabel,
      TextView tvServiceChargePrice, TextView tvTaxesChargeLabel, TextView tvTaxesChargePrice,
      AppCompatTextView tvTitleCharging, TextView tvUnitConsumedLabel, TextView tvUnitConsumedPrice,
      TextView tvVehicleChangeStartChargingExp, TextView tvVehicleName, TextView tvViewHideDetails,
      View viewBor, View viewBorLine, View viewDiv1, View viewDiv2) {
    // The superclass records the root view and sizes its table of observed fields by
    // _localFieldCount; the concrete subclass passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCharging = btnStartCharging;
    this.clAmountPayable = clAmountPayable;
    this.clBillDetails = clBillDetails;
    this.clElectricCity = clElectricCity;
    this.clFullDetails = clFullDetails;
    this.clServiceCharge = clServiceCharge;
    this.clTaxesCharge = clTaxesCharge;
    this.clToolBar = clToolBar;
    this.clUnitConsumed = clUnitConsumed;
    this.ivAdd = ivAdd;
    this.ivAmountPayableInfo = ivAmountPayableInfo;
    this.ivBackIconCharging = ivBackIconCharging;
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
    this.tvGoNative = tvGoNative;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvIsNetWorkState = tvIsNetWorkState;
    this.tvLocationName = tvLocationName;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvServiceChargeLabel = tvServiceChargeLabel;
    this.tvServiceChargePrice = tvServiceChargePrice;
    this.tvTaxesChargeLabel = tvTaxesChargeLabel;
    this.tvTaxesChargePrice = tvTaxesChargePrice;
    this.tvTitleCharging = tvTitleCharging;
    this.tvUnitConsumedLabel = tvUnitConsumedLabel;
    this.tvUnitConsumedPrice = tvUnitConsumedPrice;
    this.tvVehicleChangeStartChargingExp = tvVehicleChangeStartChargingExp;
    this.tvVehicleName = tvVehicleName;
    this.tvViewHideDetails = tvViewHideDetails;
    this.viewBor = viewBor;
    this.viewBorLine = viewBorLine;
    this.viewDiv1 = viewDiv1;
    this.viewDiv2 = viewDiv2;
  }

  /**
   * Inflates under the given parent using the app-wide default DataBindingComponent from
   * DataBindingUtil, which may be null.
   */
  @NonNull
  public static StartChargingFragmentExpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other inflate method that receives DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static StartChargingFragmentExpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.start_charging_fragment_expn and lets DataBindingUtil pick
    // the concrete binding for that layout id; when attachToRoot is false the parent only supplies
    // layout params.
    return ViewDataBinding.<StartChargingFragmentExpnBinding>inflateInternal(inflater, R.layout.start_charging_fragment_expn, root, attachToRoot, component);
  }

  /**
   * For content views that have no parent yet; forwards to the overload below, which passes a null
   * parent and attachToRoot false.
   */
  @NonNull
  public static StartChargingFragmentExpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other inflate method that receives DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static StartChargingFragmentExpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<StartChargingFragmentExpnBinding>inflateInternal(inflater, R.layout.start_charging_fragment_expn, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, again using the default component.
   */
  public static StartChargingFragmentExpnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other bind method that receives DataBindingComponent instead.
   */
  @Deprecated
  public static StartChargingFragmentExpnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the concrete binding for this layout id and builds it over the
    // given view; the cast relies on that view having been inflated from
    // start_charging_fragment_expn.
    return (StartChargingFragmentExpnBinding)bind(component, view, R.layout.start_charging_fragment_expn);
  }
}
