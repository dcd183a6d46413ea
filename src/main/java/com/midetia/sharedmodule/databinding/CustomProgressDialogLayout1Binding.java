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
 * Binding for custom_progress_dialog_layout1.
 */
public abstract class CustomProgressDialogLayout1Binding extends ViewDataBinding {
  protected CustomProgressDialogLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomProgressDialogLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressDialogLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomProgressDialogLayout1Binding>inflateInternal(inflater, R.layout.custom_progress_dialog_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProgressDialogLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressDialogLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomProgressDialogLayout1Binding>inflateInternal(inflater, R.layout.custom_progress_dialog_layout1, null, false, component);
  }

  public static CustomProgressDialogLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProgressDialogLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    return (CustomProgressDialogLayout1Binding)bind(component, view, R.layout.custom_progress_dialog_layout1);
  }
}
