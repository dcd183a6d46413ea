/*
 * Declares the typed binding for the pending-payment card. It exposes the pay-now text view, the
 * card container, the due icon and the description text, and it holds two bound variables: a click
 * listener and a payment string. Callers inflate or bind it, then set the variables.
 * PaymentPendingPaynowScreenBindingImpl applies them to the views.
 */
package com.obbetia.lev.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.R;

public abstract class PaymentPendingPaynowScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDesPayNow;

  @NonNull
  public final ConstraintLayout cslPaymentPendingAddNow;

  @NonNull
  public final ImageView ivPaymentDue;

  @NonNull
  public final AppCompatTextView tvDesPaymentDue;

  /**
   * The subclass applies this to btnDesPayNow. Setting null passes null to setOnClickListener,
   * which clears any listener.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Text shown in tvDesPaymentDue. It stays null until setPayment is called.
   */
  @Bindable
  protected String mPayment;

  /**
   * Only stores view references. The subclass resolves them from the inflated hierarchy before
   * calling this.
   */
  protected PaymentPendingPaynowScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDesPayNow, ConstraintLayout cslPaymentPendingAddNow,
      ImageView ivPaymentDue, AppCompatTextView tvDesPaymentDue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDesPayNow = btnDesPayNow;
    this.cslPaymentPendingAddNow = cslPaymentPendingAddNow;
    this.ivPaymentDue = ivPaymentDue;
    this.tvDesPaymentDue = tvDesPaymentDue;
  }

  /**
   * Implementations store the listener, set its dirty bit and request a rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the string, set its dirty bit and request a rebind.
   */
  public abstract void setPayment(@Nullable String payment);

  @Nullable
  public String getPayment() {
    return mPayment;
  }

  /**
   * Uses the default binding component and the payment_pending_paynow_screen layout.
   */
  @NonNull
  public static PaymentPendingPaynowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentPendingPaynowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentPendingPaynowScreenBinding>inflateInternal(inflater, R.layout.payment_pending_paynow_screen, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentPendingPaynowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentPendingPaynowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentPendingPaynowScreenBinding>inflateInternal(inflater, R.layout.payment_pending_paynow_screen, null, false, component);
  }

  /**
   * Wraps an existing view inflated from payment_pending_paynow_screen instead of inflating a new
   * one. The cast expects that layout.
   */
  public static PaymentPendingPaynowScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentPendingPaynowScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentPendingPaynowScreenBinding)bind(component, view, R.layout.payment_pending_paynow_screen);
  }
}
