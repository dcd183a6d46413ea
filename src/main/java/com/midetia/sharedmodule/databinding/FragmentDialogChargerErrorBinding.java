package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.midetia.sharedmodule.R;

/**
 * Binding for fragment_dialog_charger_error.
 */
public abstract class FragmentDialogChargerErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOkay;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivError;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected FragmentDialogChargerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnOkay, android.widget.ImageView ivClose, android.widget.ImageView ivError, android.widget.TextView tvMessage, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDialogChargerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogChargerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogChargerErrorBinding>inflateInternal(inflater, R.layout.fragment_dialog_charger_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogChargerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogChargerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogChargerErrorBinding>inflateInternal(inflater, R.layout.fragment_dialog_charger_error, null, false, component);
  }

  public static FragmentDialogChargerErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogChargerErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogChargerErrorBinding)bind(component, view, R.layout.fragment_dialog_charger_error);
  }
}
