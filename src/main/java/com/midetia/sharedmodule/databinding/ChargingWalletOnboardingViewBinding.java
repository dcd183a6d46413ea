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
 * Binding for charging_wallet_onboarding_view.
 */
public abstract class ChargingWalletOnboardingViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNextOnBoardingLevHome;

  @NonNull
  public final android.widget.TextView tvDescriptionTitle;

  protected ChargingWalletOnboardingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNextOnBoardingLevHome, android.widget.TextView tvDescriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextOnBoardingLevHome = btnNextOnBoardingLevHome;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @NonNull
  public static ChargingWalletOnboardingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingWalletOnboardingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChargingWalletOnboardingViewBinding>inflateInternal(inflater, R.layout.charging_wallet_onboarding_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingWalletOnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingWalletOnboardingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChargingWalletOnboardingViewBinding>inflateInternal(inflater, R.layout.charging_wallet_onboarding_view, null, false, component);
  }

  public static ChargingWalletOnboardingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingWalletOnboardingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChargingWalletOnboardingViewBinding)bind(component, view, R.layout.charging_wallet_onboarding_view);
  }
}
