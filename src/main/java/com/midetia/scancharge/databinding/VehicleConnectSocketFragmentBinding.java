/*
 * Declares the typed handle for the vehicle_connect_socket_fragment layout: public final fields
 * expose its views, and mViewModel holds the bound VehicleConnectSocketViewModel. Every inflate
 * overload ends in inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind, using the default binding component unless one is passed. Because
 * setViewModel is abstract, callers always receive a subclass that stores the model and schedules
 * a rebind. The view fields are set once in the constructor, and only the view model can be
 * swapped later.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.scan.vehicleConnectSocket.VehicleConnectSocketViewModel;

public abstract class VehicleConnectSocketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView imOne;

  @NonNull
  public final AppCompatImageView imTwo;

  @NonNull
  public final LottieAnimationView ivConnectSocket;

  @NonNull
  public final LottieAnimationView levStepOne;

  @NonNull
  public final LottieAnimationView levStepTwo;

  @NonNull
  public final ConstraintLayout mainSocketConnectionView;

  @Bindable
  protected VehicleConnectSocketViewModel mViewModel;

  @NonNull
  public final ConstraintLayout semiPrivateSocketConnectionView;

  @NonNull
  public final AppCompatTextView tvChargeTitle;

  @NonNull
  public final AppCompatTextView tvLevStepOne;

  @NonNull
  public final AppCompatTextView tvLevStepTwo;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve, and the subclass
   * passes 1; the view arguments arrive already located in the inflated tree and are stored as
   * they are.
   */
  protected VehicleConnectSocketFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, AppCompatImageView imOne,
      AppCompatImageView imTwo, LottieAnimationView ivConnectSocket, LottieAnimationView levStepOne,
      LottieAnimationView levStepTwo, ConstraintLayout mainSocketConnectionView,
      ConstraintLayout semiPrivateSocketConnectionView, AppCompatTextView tvChargeTitle,
      AppCompatTextView tvLevStepOne, AppCompatTextView tvLevStepTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imOne = imOne;
    this.imTwo = imTwo;
    this.ivConnectSocket = ivConnectSocket;
    this.levStepOne = levStepOne;
    this.levStepTwo = levStepTwo;
    this.mainSocketConnectionView = mainSocketConnectionView;
    this.semiPrivateSocketConnectionView = semiPrivateSocketConnectionView;
    this.tvChargeTitle = tvChargeTitle;
    this.tvLevStepOne = tvLevStepOne;
    this.tvLevStepTwo = tvLevStepTwo;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; passing null makes the
   * next button bind as though the network were unavailable.
   */
  public abstract void setViewModel(@Nullable VehicleConnectSocketViewModel viewModel);

  @Nullable
  public VehicleConnectSocketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root, while a
   * non-null root with false only supplies layout parameters.
   */
  @NonNull
  public static VehicleConnectSocketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleConnectSocketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleConnectSocketFragmentBinding>inflateInternal(inflater, R.layout.vehicle_connect_socket_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is attached nowhere and gets no parent layout
   * parameters.
   */
  @NonNull
  public static VehicleConnectSocketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleConnectSocketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleConnectSocketFragmentBinding>inflateInternal(inflater, R.layout.vehicle_connect_socket_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from vehicle_connect_socket_fragment; the cast assumes the view
   * came from that layout.
   */
  public static VehicleConnectSocketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleConnectSocketFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VehicleConnectSocketFragmentBinding)bind(component, view, R.layout.vehicle_connect_socket_fragment);
  }
}
