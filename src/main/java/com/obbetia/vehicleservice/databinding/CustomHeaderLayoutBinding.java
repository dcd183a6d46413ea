/*
 * Abstract data binding for custom_header_layout that holds the header's views and four bindable
 * variables: a click handler, a title, a subtitle and a visibility switch. The setters are
 * abstract; CustomHeaderLayoutBindingImpl implements them by storing the value in the protected
 * field, marking it dirty and requesting a rebind. The getters here just return that field. Every
 * static inflate and bind overload routes to ViewDataBinding with the custom_header_layout id,
 * using DataBindingUtil's default component when none is passed.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClick;

public abstract class CustomHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ConstraintLayout toolBarBackButton;

  @NonNull
  public final AppCompatTextView toolBarSubTitle;

  @NonNull
  public final AppCompatTextView toolBarTitle;

  @NonNull
  public final View viewBorLine;

  @NonNull
  public final View viewBorLine1;

  /**
   * These protected fields are written by the subclass setters and read when bindings execute;
   * until a setter runs they hold null, or false for mIsVisible.
   */
  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected boolean mIsVisible;

  /**
   * The subclass must pass the views in exactly this order. toolBarSubTitle and toolBarTitle share
   * a type, as do viewBorLine and viewBorLine1, so swapping either pair compiles but binds the
   * wrong views.
   */
  protected CustomHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolBar, ConstraintLayout toolBarBackButton,
      AppCompatTextView toolBarSubTitle, AppCompatTextView toolBarTitle, View viewBorLine,
      View viewBorLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.toolBarBackButton = toolBarBackButton;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarTitle = toolBarTitle;
    this.viewBorLine = viewBorLine;
    this.viewBorLine1 = viewBorLine1;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static CustomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomHeaderLayoutBinding>inflateInternal(inflater, R.layout.custom_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back unattached.
    return ViewDataBinding.<CustomHeaderLayoutBinding>inflateInternal(inflater, R.layout.custom_header_layout, null, false, component);
  }

  @NonNull
  public static CustomHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the view is bound as custom_header_layout, then casts the result
    // back to this abstract type.
    return (CustomHeaderLayoutBinding)bind(component, view, R.layout.custom_header_layout);
  }
}
