/*
 * Gives typed access to the five views of the post_paid_charging_on_boarding layout: a button, a
 * container, an image and two text views. No bindable variables are declared, so callers set text,
 * images and listeners on these fields directly. Instances come from inflate, which builds the
 * layout, or from bind on a view that is already the root of that layout. In both cases the
 * library returns its concrete subclass.
 */
package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.R;

public abstract class PostPaidChargingOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDoneOnBoardingLevHome;

  @NonNull
  public final ConstraintLayout cslLeftParentView;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  /**
   * The subclass passes the views in this parameter order, taking each one from its mapped slot.
   */
  protected PostPaidChargingOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDoneOnBoardingLevHome,
      ConstraintLayout cslLeftParentView, AppCompatImageView imageIcon, AppCompatTextView tvCount,
      AppCompatTextView tvDescriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoneOnBoardingLevHome = btnDoneOnBoardingLevHome;
    this.cslLeftParentView = cslLeftParentView;
    this.imageIcon = imageIcon;
    this.tvCount = tvCount;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @NonNull
  public static PostPaidChargingOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostPaidChargingOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostPaidChargingOnBoardingBinding>inflateInternal(inflater, R.layout.post_paid_charging_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static PostPaidChargingOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not resolved until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostPaidChargingOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostPaidChargingOnBoardingBinding>inflateInternal(inflater, R.layout.post_paid_charging_on_boarding, null, false, component);
  }

  public static PostPaidChargingOnBoardingBinding bind(@NonNull View view) {
    // This is meant for a view already inflated from this layout, and the layout id selects the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostPaidChargingOnBoardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is to the abstract type, while the object returned is the library's subclass
    // instance.
    return (PostPaidChargingOnBoardingBinding)bind(component, view, R.layout.post_paid_charging_on_boarding);
  }
}
