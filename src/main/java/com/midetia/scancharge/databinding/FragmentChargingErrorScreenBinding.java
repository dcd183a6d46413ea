/*
 * Declares the data-binding type for fragment_charging_error_screen. The constructor fixes five
 * view fields: a button, a container, an image and two texts. There is also one bindable
 * view-model variable, whose setter the subclass supplies. The static inflate and bind overloads
 * pass DataBindingUtil's default component to ViewDataBinding, which inflates or wraps the view
 * and returns the binding for this layout id.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentChargingErrorScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnErrorCharging;

  @NonNull
  public final ConstraintLayout clErrorCharging;

  @NonNull
  public final AppCompatImageView ivErrorProgress;

  @NonNull
  public final MaterialTextView tvDescriptionOfErrorCharging;

  @NonNull
  public final MaterialTextView tvTitleOfErrorCharging;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected ChargingErrorScreenViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch. The
   * views arrive already resolved, in this parameter order.
   */
  protected FragmentChargingErrorScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnErrorCharging, ConstraintLayout clErrorCharging,
      AppCompatImageView ivErrorProgress, MaterialTextView tvDescriptionOfErrorCharging,
      MaterialTextView tvTitleOfErrorCharging) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnErrorCharging = btnErrorCharging;
    this.clErrorCharging = clErrorCharging;
    this.ivErrorProgress = ivErrorProgress;
    this.tvDescriptionOfErrorCharging = tvDescriptionOfErrorCharging;
    this.tvTitleOfErrorCharging = tvTitleOfErrorCharging;
  }

  /**
   * Abstract, so how a new view model reaches the views depends on the subclass.
   */
  public abstract void setViewModel(@Nullable ChargingErrorScreenViewModel viewModel);

  @Nullable
  public ChargingErrorScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChargingErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingErrorScreenBinding>inflateInternal(inflater, R.layout.fragment_charging_error_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargingErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached.
    return ViewDataBinding.<FragmentChargingErrorScreenBinding>inflateInternal(inflater, R.layout.fragment_charging_error_screen, null, false, component);
  }

  public static FragmentChargingErrorScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingErrorScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind creates the binding mapped to this layout id for the given
    // view.
    return (FragmentChargingErrorScreenBinding)bind(component, view, R.layout.fragment_charging_error_screen);
  }
}
