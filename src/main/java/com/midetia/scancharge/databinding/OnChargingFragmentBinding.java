/*
 * Declares the typed view references of the on_charging_fragment layout together with a bindable
 * OnChargingViewModel, and leaves setViewModel and the rebinding logic to a concrete subclass.
 * Every inflate and bind overload passes this layout id to ViewDataBinding's inflateInternal or
 * bind. Each one uses the default binding component unless a component is supplied, so the object
 * returned is whichever subclass the data binding runtime maps to the layout. Callers inflate or
 * bind first, then set a view model to drive the views.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class OnChargingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStopChargingOnprogress;

  @NonNull
  public final ConstraintLayout clTimerRunning;

  @NonNull
  public final AppCompatImageView imEmergencyHelpOnCharging;

  @NonNull
  public final AppCompatImageView imageHomeOnChargingView;

  @NonNull
  public final LottieAnimationView ivInProgress;

  @NonNull
  public final ConstraintLayout onChargingCslSubView;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourLabel;

  /**
   * Not a view but the binding of an included layout; that layout's own views are reached through
   * this object.
   */
  @NonNull
  public final CommonInternetErrorBinding tvIsNetWorkState;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMinutesLabel;

  @NonNull
  public final AppCompatTextView tvOnChargingPowerConsumedSubTitle;

  @NonNull
  public final AppCompatTextView tvOnChargingTitle;

  @NonNull
  public final AppCompatTextView tvOnChargingUnitsFare;

  @NonNull
  public final AppCompatTextView tvOnChargingUnitsSubTitle;

  @NonNull
  public final MaterialTextView tvRunningInfo;

  /**
   * Only setViewModel writes this field, and it stays null until then; getViewModel and the
   * subclass's binding and click code read it.
   */
  @Bindable
  protected OnChargingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views arrive
   * already found and cast, in the same order as the fields they fill.
   */
  protected OnChargingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStopChargingOnprogress, ConstraintLayout clTimerRunning,
      AppCompatImageView imEmergencyHelpOnCharging, AppCompatImageView imageHomeOnChargingView,
      LottieAnimationView ivInProgress, ConstraintLayout onChargingCslSubView,
      AppCompatTextView tvHour, AppCompatTextView tvHourLabel,
      CommonInternetErrorBinding tvIsNetWorkState, AppCompatTextView tvMinutes,
      AppCompatTextView tvMinutesLabel, AppCompatTextView tvOnChargingPowerConsumedSubTitle,
      AppCompatTextView tvOnChargingTitle, AppCompatTextView tvOnChargingUnitsFare,
      AppCompatTextView tvOnChargingUnitsSubTitle, MaterialTextView tvRunningInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopChargingOnprogress = btnStopChargingOnprogress;
    this.clTimerRunning = clTimerRunning;
    this.imEmergencyHelpOnCharging = imEmergencyHelpOnCharging;
    this.imageHomeOnChargingView = imageHomeOnChargingView;
    this.ivInProgress = ivInProgress;
    this.onChargingCslSubView = onChargingCslSubView;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvIsNetWorkState = tvIsNetWorkState;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvOnChargingPowerConsumedSubTitle = tvOnChargingPowerConsumedSubTitle;
    this.tvOnChargingTitle = tvOnChargingTitle;
    this.tvOnChargingUnitsFare = tvOnChargingUnitsFare;
    this.tvOnChargingUnitsSubTitle = tvOnChargingUnitsSubTitle;
    this.tvRunningInfo = tvRunningInfo;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind, so the
   * views pick up the new model's values; null is accepted and clears them to defaults.
   */
  public abstract void setViewModel(@Nullable OnChargingViewModel viewModel);

  @Nullable
  public OnChargingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has registered one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root and creation of the matching binding are all done by
    // inflateInternal for this layout id.
    return ViewDataBinding.<OnChargingFragmentBinding>inflateInternal(inflater, R.layout.on_charging_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnChargingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its root's layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnChargingFragmentBinding>inflateInternal(inflater, R.layout.on_charging_fragment, null, false, component);
  }

  public static OnChargingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnChargingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from on_charging_fragment for the runtime to find a binding for it; the
    // result is then cast to this type.
    return (OnChargingFragmentBinding)bind(component, view, R.layout.on_charging_fragment);
  }
}
