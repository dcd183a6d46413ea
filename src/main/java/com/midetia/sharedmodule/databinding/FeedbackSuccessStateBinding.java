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
 * Binding for feedback_success_state.
 */
public abstract class FeedbackSuccessStateBinding extends ViewDataBinding {
  protected FeedbackSuccessStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeedbackSuccessStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackSuccessStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackSuccessStateBinding>inflateInternal(inflater, R.layout.feedback_success_state, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackSuccessStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackSuccessStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackSuccessStateBinding>inflateInternal(inflater, R.layout.feedback_success_state, null, false, component);
  }

  public static FeedbackSuccessStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackSuccessStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackSuccessStateBinding)bind(component, view, R.layout.feedback_success_state);
  }
}
