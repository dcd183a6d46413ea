/*
 * Declares the data-binding type for end_charging_fragment: five view fields set once by the
 * constructor, plus four bindable variables whose setters are left to the subclass. The variables
 * are minutes, hours, isSessionCompleted and a view model. The getters only return the last stored
 * value, and updating the views is the subclass's job. The static inflate and bind overloads pass
 * DataBindingUtil's default component to ViewDataBinding, which creates the binding for this
 * layout id.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.endCharging.EndChargingViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class EndChargingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEndCharging;

  @NonNull
  public final ConstraintLayout clLottieAniEndCharging;

  @NonNull
  public final LottieAnimationView ivEndProgress;

  @NonNull
  public final MaterialTextView tvDescriptionOfEndCharging;

  @NonNull
  public final MaterialTextView tvTitleOfEndCharging;

  /**
   * The bindable variables are boxed, so each may be null. Each stays null until its setter is
   * called.
   */
  @Bindable
  protected Integer mMinutes;

  @Bindable
  protected Integer mHours;

  @Bindable
  protected Boolean mIsSessionCompleted;

  @Bindable
  protected EndChargingViewModel mViewModel;

  protected EndChargingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEndCharging, ConstraintLayout clLottieAniEndCharging,
      LottieAnimationView ivEndProgress, MaterialTextView tvDescriptionOfEndCharging,
      MaterialTextView tvTitleOfEndCharging) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndCharging = btnEndCharging;
    this.clLottieAniEndCharging = clLottieAniEndCharging;
    this.ivEndProgress = ivEndProgress;
    this.tvDescriptionOfEndCharging = tvDescriptionOfEndCharging;
    this.tvTitleOfEndCharging = tvTitleOfEndCharging;
  }

  /**
   * The Impl stores the value, marks it dirty and requests a rebind; null is allowed.
   */
  public abstract void setMinutes(@Nullable Integer minutes);

  @Nullable
  public Integer getMinutes() {
    return mMinutes;
  }

  public abstract void setHours(@Nullable Integer hours);

  @Nullable
  public Integer getHours() {
    return mHours;
  }

  public abstract void setIsSessionCompleted(@Nullable Boolean isSessionCompleted);

  @Nullable
  public Boolean getIsSessionCompleted() {
    return mIsSessionCompleted;
  }

  /**
   * Unlike the other setters, the Impl only stores this value and triggers no rebind, since no
   * binding expression reads it.
   */
  public abstract void setViewModel(@Nullable EndChargingViewModel viewModel);

  @Nullable
  public EndChargingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params and, with attachToRoot true, also receives the inflated view.
   */
  @NonNull
  public static EndChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndChargingFragmentBinding>inflateInternal(inflater, R.layout.end_charging_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EndChargingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndChargingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached.
    return ViewDataBinding.<EndChargingFragmentBinding>inflateInternal(inflater, R.layout.end_charging_fragment, null, false, component);
  }

  public static EndChargingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndChargingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding created for this layout id.
    return (EndChargingFragmentBinding)bind(component, view, R.layout.end_charging_fragment);
  }
}
