/*
 * Declares the typed view references for the charging session feedback layout together with a
 * ChargingSessionFeedBackViewModel slot. setViewModel and the binding work are left to a concrete
 * subclass. Views arrive once through the constructor and are kept in final fields, so they do not
 * change for the life of the binding. The included bill-details layout is held as its own
 * ChargingBillDetailsBinding. The static inflate and bind methods create or attach an instance for
 * R.layout.fragment_charging_session_feed_back, and the shorter overloads supply DataBindingUtil's
 * default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel;
import com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each public final field refers to one view in the layout, named after its id and annotated
 * non-null.
 */
public abstract class FragmentChargingSessionFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView IvInfo;

  @NonNull
  public final AppCompatButton btnReturnToHome;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, so its child views
   * are reached through it.
   */
  @NonNull
  public final ChargingBillDetailsBinding clBillDetailsItem;

  @NonNull
  public final ConstraintLayout clEstimatedPrice;

  @NonNull
  public final ConstraintLayout clLocationDetails;

  @NonNull
  public final ConstraintLayout clSelectedVehicle;

  @NonNull
  public final ConstraintLayout clSelectedVehicleDate;

  @NonNull
  public final ConstraintLayout clUnitConsumed;

  @NonNull
  public final ConstraintLayout cslEstimatedData;

  @NonNull
  public final ConstraintLayout cslReturnToHomeButton;

  @NonNull
  public final ConstraintLayout cslSuccessTitleTime;

  @NonNull
  public final ConstraintLayout cslVehicleData;

  @NonNull
  public final ImageView ivChargingDate;

  @NonNull
  public final AppCompatImageView ivChargingSessionCancel;

  @NonNull
  public final AppCompatImageView ivChargingSessionSuccess;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final NestedScrollView scrollTop;

  @NonNull
  public final TextView tvBillDescription;

  @NonNull
  public final TextView tvChargingDate;

  @NonNull
  public final MaterialTextView tvChargingSessionDuration;

  @NonNull
  public final MaterialTextView tvChrgingSession;

  @NonNull
  public final MaterialTextView tvChrgingSessionDes;

  @NonNull
  public final TextView tvEstimationLabel;

  @NonNull
  public final TextView tvEstimationPrice;

  @NonNull
  public final TextView tvEstimationZero;

  @NonNull
  public final TextView tvGoNative;

  @NonNull
  public final TextView tvHelpCustomerSupport;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvUnitConsumedLabel;

  @NonNull
  public final TextView tvUnitConsumedPrice;

  @NonNull
  public final TextView tvVehicleNameFeedback;

  @NonNull
  public final View viewBo;

  @NonNull
  public final View viewBor;

  @NonNull
  public final View viewLine;

  /**
   * Returned by getViewModel; the setter that writes it is the abstract setViewModel, which a
   * subclass implements.
   */
  @Bindable
  protected ChargingSessionFeedBackViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass watches; every other argument is stored unchanged in the field of the same name.
   */
  protected FragmentChargingSessionFeedBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView IvInfo, AppCompatButton btnReturnToHome,
      ChargingBillDetailsBinding clBillDetailsItem, ConstraintLayout clEstimatedPrice,
      ConstraintLayout clLocationDetails, ConstraintLayout clSelectedVehicle,
      ConstraintLayout clSelectedVehicleDate, ConstraintLayout clUnitConsumed,
      ConstraintLayout cslEstimatedData, ConstraintLayout cslReturnToHomeButton,
      ConstraintLayout cslSuccessTitleTime, ConstraintLayout cslVehicleData, ImageView ivChargingDate,
      AppCompatImageView ivChargingSessionCancel, AppCompatImageView ivChargingSessionSuccess,
      ImageView ivLocation, ImageView ivVehicle, NestedScrollView scrollTop, TextView tvBillDescription,
      TextView tvChargingDate, MaterialTextView tvChargingSessionDuration,
      MaterialTextView tvChrgingSession, MaterialTextView tvChrgingSessionDes,
      TextView tvEstimationLabel, TextView tvEstimationPrice, TextView tvEstimationZero,
      TextView tvGoNative, TextView tvHelpCustomerSupport, TextView tvLocationName,
      TextView tvUnitConsumedLabel, TextView tvUnitConsumedPrice, TextView tvVehicleNameFeedback,
      View viewBo, View viewBor, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IvInfo = IvInfo;
    this.btnReturnToHome = btnReturnToHome;
    this.clBillDetailsItem = clBillDetailsItem;
    this.clEstimatedPrice = clEstimatedPrice;
    this.clLocationDetails = clLocationDetails;
    this.clSelectedVehicle = clSelectedVehicle;
    this.clSelectedVehicleDate = clSelectedVehicleDate;
    this.clUnitConsumed = clUnitConsumed;
    this.cslEstimatedData = cslEstimatedData;
    this.cslReturnToHomeButton = cslReturnToHomeButton;
    this.cslSuccessTitleTime = cslSuccessTitleTime;
    this.cslVehicleData = cslVehicleData;
    this.ivChargingDate = ivChargingDate;
    this.ivChargingSessionCancel = ivChargingSessionCancel;
    this.ivChargingSessionSuccess = ivChargingSessionSuccess;
    this.ivLocation = ivLocation;
    this.ivVehicle = ivVehicle;
    this.scrollTop = scrollTop;
    this.tvBillDescription = tvBillDescription;
    this.tvChargingDate = tvChargingDate;
    this.tvChargingSessionDuration = tvChargingSessionDuration;
    this.tvChrgingSession = tvChrgingSession;
    this.tvChrgingSessionDes = tvChrgingSessionDes;
    this.tvEstimationLabel = tvEstimationLabel;
    this.tvEstimationPrice = tvEstimationPrice;
    this.tvEstimationZero = tvEstimationZero;
    this.tvGoNative = tvGoNative;
    this.tvHelpCustomerSupport = tvHelpCustomerSupport;
    this.tvLocationName = tvLocationName;
    this.tvUnitConsumedLabel = tvUnitConsumedLabel;
    this.tvUnitConsumedPrice = tvUnitConsumedPrice;
    this.tvVehicleNameFeedback = tvVehicleNameFeedback;
    this.viewBo = viewBo;
    this.viewBor = viewBor;
    this.viewLine = viewLine;
  }

  /**
   * Accepts null; how a new view model triggers rebinding is decided by the implementing subclass.
   */
  public abstract void setViewModel(@Nullable ChargingSessionFeedBackViewModel viewModel);

  @Nullable
  public ChargingSessionFeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChargingSessionFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingSessionFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingSessionFeedBackBinding>inflateInternal(inflater, R.layout.fragment_charging_session_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargingSessionFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingSessionFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingSessionFeedBackBinding>inflateInternal(inflater, R.layout.fragment_charging_session_feed_back, null, false, component);
  }

  @NonNull
  public static FragmentChargingSessionFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingSessionFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding looked up for the view is cast to this abstract type.
    return (FragmentChargingSessionFeedBackBinding)bind(component, view, R.layout.fragment_charging_session_feed_back);
  }
}
