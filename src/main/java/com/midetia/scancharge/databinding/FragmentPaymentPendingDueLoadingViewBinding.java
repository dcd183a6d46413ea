package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.midetia.scancharge.R;

/**
 * Binding for fragment_payment_pending_due_loading_view.
 */
public abstract class FragmentPaymentPendingDueLoadingViewBinding extends ViewDataBinding {
  protected FragmentPaymentPendingDueLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPaymentPendingDueLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentPendingDueLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentPendingDueLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_payment_pending_due_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentPendingDueLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentPendingDueLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentPendingDueLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_payment_pending_due_loading_view, null, false, component);
  }

  public static FragmentPaymentPendingDueLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentPendingDueLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentPendingDueLoadingViewBinding)bind(component, view, R.layout.fragment_payment_pending_due_loading_view);
  }
}
