/*
 * Declares the typed view handles for the fragment_on_charging_loading_view layout, together with
 * the static ways to get them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads that take no
 * component fill it in with DataBindingUtil.getDefaultComponent(). A subclass constructor fills
 * every field, including the included CommonInternetErrorBinding. No variables or setters are
 * declared at this level.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and set once in the constructor. Callers reach views through these fields
 * instead of findViewById.
 */
public abstract class FragmentOnChargingLoadingViewBinding extends ViewDataBinding {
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
   * _localFieldCount tells the superclass how many observed slots the subclass will use. The view
   * parameters are stored in the order given.
   */
  protected FragmentOnChargingLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStopChargingOnprogress, ConstraintLayout clTimerRunning,
      AppCompatImageView imEmergencyHelpOnCharging, AppCompatImageView imageHomeOnChargingView,
      LottieAnimationView ivInProgress, ConstraintLayout onChargingCslSubView,
      AppCompatTextView tvHour, AppCompatTextView tvHourLabel,
      CommonInternetErrorBinding tvIsNetWorkState, AppCompatTextView tvMinutes,
      AppCompatTextView tvMinutesLabel, AppCompatTextView tvOnChargingPowerConsumedSubTitle,
      AppCompatTextView tvOnChargingTitle, AppCompatTextView tvOnChargingUnitsFare,
      AppCompatTextView tvOnChargingUnitsSubTitle, MaterialTextView tvRunningInfo) {
    // The superclass is set up first, so its binding state exists before any field is assigned.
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

  @NonNull
  public static FragmentOnChargingLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies the layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} which defaults
   *   bindingComponent to the default as returned by {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static FragmentOnChargingLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding tied to it, with the type fixed
    // by the explicit type argument.
    return ViewDataBinding.<FragmentOnChargingLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_on_charging_loading_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentOnChargingLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the top view's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} which defaults
   *   bindingComponent to the default as returned by {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static FragmentOnChargingLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This is the same path as the parented overload, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentOnChargingLoadingViewBinding>inflateInternal(inflater, R.layout.fragment_on_charging_loading_view, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentOnChargingLoadingViewBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} which defaults
   *   bindingComponent to the default as returned by {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static FragmentOnChargingLoadingViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_on_charging_loading_view, since
    // that layout id is what is passed to bind.
    return (FragmentOnChargingLoadingViewBinding)bind(bindingComponent, view, R.layout.fragment_on_charging_loading_view);
  }
}
