/*
 * Provides a typed holder for the views of the fragment_payment_pending_due layout: each public
 * final field is one view from that layout, set once by a subclass constructor and never
 * reassigned. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The short forms fill in DataBindingUtil's default component and pass through to the deprecated
 * forms that take one explicitly. The current PaymentPendingDueViewModel is kept in mViewModel,
 * but storing it and pushing it into the views is left to a subclass.
 */
package com.obbetia.lev.payment.databinding;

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

import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueViewModel;
import com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses supply the concrete views and the binding logic; callers reach an instance through
 * the static factories below, all of which use R.layout.fragment_payment_pending_due.
 */
public abstract class FragmentPaymentPendingDueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView botmBolt;

  @NonNull
  public final View botmViewReceipt;

  @NonNull
  public final AppCompatButton btnReturnToHome;

  /**
   * clBillDetailsItem is a nested binding for an included layout, not a View, so the views inside
   * that layout are reached through it.
   */
  @NonNull
  public final ChargingBillDetailsBinding clBillDetailsItem;

  @NonNull
  public final ConstraintLayout clEstimatedPrice;

  @NonNull
  public final ConstraintLayout clLocationDetails;

  @NonNull
  public final ConstraintLayout clPaymentDue;

  @NonNull
  public final ConstraintLayout clSelectedVehicle;

  @NonNull
  public final ConstraintLayout clSelectedVehicleDate;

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
  public final AppCompatImageView ivChargingSessionSuccess;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPaymentDueCancel;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final NestedScrollView scrollTop;

  @NonNull
  public final TextView tvChargingDate;

  @NonNull
  public final MaterialTextView tvChargingSessionDuration;

  @NonNull
  public final MaterialTextView tvChrgingSessionDes;

  @NonNull
  public final TextView tvEstimationLabel;

  @NonNull
  public final TextView tvGoNative;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPaymentDueMsg;

  @NonNull
  public final TextView tvPaymentSuccessText;

  @NonNull
  public final TextView tvTotalAmountPaid;

  @NonNull
  public final TextView tvVehicleNameFeedback;

  @NonNull
  public final View viewBo;

  @NonNull
  public final View viewBor;

  @NonNull
  public final View viewBorLine;

  @NonNull
  public final View viewBorLine1;

  @NonNull
  public final View viewLine;

  @Bindable
  protected PaymentPendingDueViewModel mViewModel;

  /**
   * Only stores view references after the base class has recorded the component, root and local
   * field count. Argument order must match the field list exactly, because several fields share a
   * type (eleven ConstraintLayouts, many TextViews), so swapping two arguments still compiles and
   * binds the wrong view.
   */
  protected FragmentPaymentPendingDueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView botmBolt, View botmViewReceipt,
      AppCompatButton btnReturnToHome, ChargingBillDetailsBinding clBillDetailsItem,
      ConstraintLayout clEstimatedPrice, ConstraintLayout clLocationDetails,
      ConstraintLayout clPaymentDue, ConstraintLayout clSelectedVehicle,
      ConstraintLayout clSelectedVehicleDate, ConstraintLayout cslEstimatedData,
      ConstraintLayout cslReturnToHomeButton, ConstraintLayout cslSuccessTitleTime,
      ConstraintLayout cslVehicleData, ImageView ivChargingDate,
      AppCompatImageView ivChargingSessionSuccess, ImageView ivLocation, ImageView ivPaymentDueCancel,
      ImageView ivVehicle, NestedScrollView scrollTop, TextView tvChargingDate,
      MaterialTextView tvChargingSessionDuration, MaterialTextView tvChrgingSessionDes,
      TextView tvEstimationLabel, TextView tvGoNative, TextView tvLocationName,
      TextView tvPaymentDueMsg, TextView tvPaymentSuccessText, TextView tvTotalAmountPaid,
      TextView tvVehicleNameFeedback, View viewBo, View viewBor, View viewBorLine, View viewBorLine1,
      View viewLine) {
    // super must run first; _localFieldCount tells the base class how many observed local fields a
    // subclass will address by index, from 0 up to the count minus one.
    super(_bindingComponent, _root, _localFieldCount);
    this.botmBolt = botmBolt;
    this.botmViewReceipt = botmViewReceipt;
    this.btnReturnToHome = btnReturnToHome;
    this.clBillDetailsItem = clBillDetailsItem;
    this.clEstimatedPrice = clEstimatedPrice;
    this.clLocationDetails = clLocationDetails;
    this.clPaymentDue = clPaymentDue;
    this.clSelectedVehicle = clSelectedVehicle;
    this.clSelectedVehicleDate = clSelectedVehicleDate;
    this.cslEstimatedData = cslEstimatedData;
    this.cslReturnToHomeButton = cslReturnToHomeButton;
    this.cslSuccessTitleTime = cslSuccessTitleTime;
    this.cslVehicleData = cslVehicleData;
    this.ivChargingDate = ivChargingDate;
    this.ivChargingSessionSuccess = ivChargingSessionSuccess;
    this.ivLocation = ivLocation;
    this.ivPaymentDueCancel = ivPaymentDueCancel;
    this.ivVehicle = ivVehicle;
    this.scrollTop = scrollTop;
    this.tvChargingDate = tvChargingDate;
    this.tvChargingSessionDuration = tvChargingSessionDuration;
    this.tvChrgingSessionDes = tvChrgingSessionDes;
    this.tvEstimationLabel = tvEstimationLabel;
    this.tvGoNative = tvGoNative;
    this.tvLocationName = tvLocationName;
    this.tvPaymentDueMsg = tvPaymentDueMsg;
    this.tvPaymentSuccessText = tvPaymentSuccessText;
    this.tvTotalAmountPaid = tvTotalAmountPaid;
    this.tvVehicleNameFeedback = tvVehicleNameFeedback;
    this.viewBo = viewBo;
    this.viewBor = viewBor;
    this.viewBorLine = viewBorLine;
    this.viewBorLine1 = viewBorLine1;
    this.viewLine = viewLine;
  }

  /**
   * Abstract so the subclass can store the model and schedule a rebind; null is accepted and
   * clears the model.
   */
  public abstract void setViewModel(@Nullable PaymentPendingDueViewModel viewModel);

  @Nullable
  public PaymentPendingDueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params for the new hierarchy, and with attachToRoot true the hierarchy is
   * also added to root.
   */
  @NonNull
  public static FragmentPaymentPendingDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; every inflate overload ends in inflateInternal with the same layout
   * id.
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentPendingDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentPendingDueBinding>inflateInternal(inflater, R.layout.fragment_payment_pending_due, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentPaymentPendingDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentPendingDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentPendingDueBinding>inflateInternal(inflater, R.layout.fragment_payment_pending_due, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_payment_pending_due, using the default component.
   */
  public static FragmentPaymentPendingDueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentPendingDueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this type.
    return (FragmentPaymentPendingDueBinding)bind(component, view, R.layout.fragment_payment_pending_due);
  }
}
