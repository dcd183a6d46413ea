/*
 * Declares the typed binding for the payment failure layout. It holds references to the two
 * buttons, the error image and the three text views, plus the PaymentStatusViewModel that the
 * layout reads from. Callers get an instance through inflate or bind and then hand it a model.
 * PaymentFailureScreenBindingImpl turns that model into view state.
 */
package com.obbetia.lev.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel;

public abstract class PaymentFailureScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayLater;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvHelpCustomerSupport;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass reads this on each rebind. It stays null until setViewModel is called, so
   * getViewModel returns null before then.
   */
  @Bindable
  protected PaymentStatusViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy.
   * _localFieldCount is the number of observable slots the base class tracks for change callbacks.
   */
  protected PaymentFailureScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayLater, Button btnRetry, ImageView ivError, TextView tvHelpCustomerSupport,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayLater = btnPayLater;
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.tvHelpCustomerSupport = tvHelpCustomerSupport;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. A null model makes every
   * view fall back to its default state.
   */
  public abstract void setViewModel(@Nullable PaymentStatusViewModel viewModel);

  @Nullable
  public PaymentStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * parameters and the returned view stays detached.
   */
  @NonNull
  public static PaymentFailureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentFailureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentFailureScreenBinding>inflateInternal(inflater, R.layout.payment_failure_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout parameters and the caller
   * must attach it.
   */
  @NonNull
  public static PaymentFailureScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentFailureScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentFailureScreenBinding>inflateInternal(inflater, R.layout.payment_failure_screen, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from payment_failure_screen instead of inflating a new
   * one. The cast expects a view from that layout.
   */
  public static PaymentFailureScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentFailureScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentFailureScreenBinding)bind(component, view, R.layout.payment_failure_screen);
  }
}
