/*
 * Declares the data-binding type for charging_connection_info_fragment, whose constructor fills
 * six view fields once from a subclass. The static factories either inflate the layout or wrap an
 * existing view. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which does the real work in
 * ViewDataBinding. No bindable variables are declared, so the type only exposes views.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;

public abstract class ChargingConnectionInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final LottieAnimationView scanInstructionAnimationView;

  @NonNull
  public final AppCompatTextView tvConnectionChargerPoint;

  @NonNull
  public final TextView tvInstructionInfo;

  @NonNull
  public final TextView tvInstructionNote;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Subclasses pass the
   * views already resolved from the layout, in this parameter order.
   */
  protected ChargingConnectionInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, ImageView ivBackIcon,
      LottieAnimationView scanInstructionAnimationView,
      AppCompatTextView tvConnectionChargerPoint, TextView tvInstructionInfo,
      TextView tvInstructionNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBackIcon = ivBackIcon;
    this.scanInstructionAnimationView = scanInstructionAnimationView;
    this.tvConnectionChargerPoint = tvConnectionChargerPoint;
    this.tvInstructionInfo = tvInstructionInfo;
    this.tvInstructionNote = tvInstructionNote;
  }

  @NonNull
  public static ChargingConnectionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingConnectionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its id. With
    // attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<ChargingConnectionInfoFragmentBinding>inflateInternal(inflater, R.layout.charging_connection_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingConnectionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingConnectionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent, so the view comes back detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ChargingConnectionInfoFragmentBinding>inflateInternal(inflater, R.layout.charging_connection_info_fragment, null, false, component);
  }

  public static ChargingConnectionInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingConnectionInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind creating the binding that matches this layout id.
    return (ChargingConnectionInfoFragmentBinding)bind(component, view, R.layout.charging_connection_info_fragment);
  }
}
