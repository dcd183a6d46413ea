/*
 * Typed view holder for the stop_charging_fragment layout. It exposes two buttons and two titles
 * as final fields and holds one bindable StopChargingViewModel. Instances come from the static
 * inflate and bind factories, which resolve the layout through the data binding library to a
 * concrete subclass. That subclass implements setViewModel and updates the views from the model.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.onCharging.stopChargingDialog.StopChargingViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class StopChargingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnStopCharging;

  @NonNull
  public final MaterialTextView tvSecondTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected StopChargingViewModel mViewModel;

  protected StopChargingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnStopCharging, MaterialTextView tvSecondTitle,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnStopCharging = btnStopCharging;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can also mark itself dirty and schedule a rebind whenever the
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable StopChargingViewModel viewModel);

  @Nullable
  public StopChargingViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  /**
   * Inflates under the given parent with the default DataBindingComponent.
   */
  @NonNull
  public static StopChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other inflate method that receives DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static StopChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StopChargingFragmentBinding>inflateInternal(inflater, R.layout.stop_charging_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StopChargingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other inflate method that receives DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static StopChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<StopChargingFragmentBinding>inflateInternal(inflater, R.layout.stop_charging_fragment, null, false, component);
  }

  public static StopChargingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other bind method that receives DataBindingComponent instead.
   */
  @Deprecated
  public static StopChargingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from stop_charging_fragment.
    return (StopChargingFragmentBinding)bind(component, view, R.layout.stop_charging_fragment);
  }
}
