/*
 * Declares the binding for the payment status layout. It holds public final references to three
 * screen containers, two included screen bindings, an image, two text views and the bindable view
 * model. The static inflate and bind methods create or attach an instance for
 * R.layout.payment_status_fragment through ViewDataBinding, while PaymentStatusFragmentBindingImpl
 * supplies setViewModel and the binding logic.
 */
package com.obbetia.lev.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentStatusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslPaymentFailedPreScreenView;

  @NonNull
  public final ConstraintLayout cslPaymentSuccessPostScreenView;

  @NonNull
  public final ConstraintLayout cslPaymentSuccessPreScreenView;

  /**
   * The included screens are exposed as their own bindings rather than as views, so their
   * variables are set through these objects.
   */
  @NonNull
  public final PaymentFailureScreenBinding includePaymentErrorView;

  @NonNull
  public final PaymentSuccessScreenBinding includePaymentSuccessView;

  @NonNull
  public final AppCompatImageView ivEndProgress;

  @NonNull
  public final MaterialTextView tvDescriptionOfEndCharging;

  @NonNull
  public final MaterialTextView tvTitleOfEndCharging;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set or when null is
   * passed.
   */
  @Bindable
  protected PaymentStatusViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * PaymentStatusFragmentBindingImpl passes 9.
   */
  protected PaymentStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslPaymentFailedPreScreenView,
      ConstraintLayout cslPaymentSuccessPostScreenView,
      ConstraintLayout cslPaymentSuccessPreScreenView,
      PaymentFailureScreenBinding includePaymentErrorView,
      PaymentSuccessScreenBinding includePaymentSuccessView, AppCompatImageView ivEndProgress,
      MaterialTextView tvDescriptionOfEndCharging, MaterialTextView tvTitleOfEndCharging) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslPaymentFailedPreScreenView = cslPaymentFailedPreScreenView;
    this.cslPaymentSuccessPostScreenView = cslPaymentSuccessPostScreenView;
    this.cslPaymentSuccessPreScreenView = cslPaymentSuccessPreScreenView;
    this.includePaymentErrorView = includePaymentErrorView;
    this.includePaymentSuccessView = includePaymentSuccessView;
    this.ivEndProgress = ivEndProgress;
    this.tvDescriptionOfEndCharging = tvDescriptionOfEndCharging;
    this.tvTitleOfEndCharging = tvTitleOfEndCharging;
  }

  public abstract void setViewModel(@Nullable PaymentStatusViewModel viewModel);

  @Nullable
  public PaymentStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overload below takes a component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<PaymentStatusFragmentBinding>inflateInternal(inflater, R.layout.payment_status_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated without a parent's layout parameters and is
    // not attached.
    return ViewDataBinding.<PaymentStatusFragmentBinding>inflateInternal(inflater, R.layout.payment_status_fragment, null, false, component);
  }

  @NonNull
  public static PaymentStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentStatusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from payment_status_fragment; the cast
    // relies on the view coming from that layout.
    return (PaymentStatusFragmentBinding)bind(component, view, R.layout.payment_status_fragment);
  }
}
