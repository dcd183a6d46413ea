/*
 * Abstract data-binding class for the emergency feature header layout. It keeps final references
 * to the header's container, toolbar, back button, icon, title and line view, and holds one
 * bindable listener that a subclass stores through the abstract setter. The inflate overloads
 * build the header from its layout resource through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.obbetia.emergencyfeatures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.emergencyfeatures.R;
import com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener;

public abstract class EmergencyFeatureHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerConstraint;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ConstraintLayout toolBarBackButton;

  @NonNull
  public final AppCompatImageView toolBarImage;

  @NonNull
  public final AppCompatTextView toolBarTitle;

  @NonNull
  public final View viewBorLine;

  /**
   * Listener slot shared with the subclass; the getter returns whatever the subclass setter last
   * stored here, and null until one is set.
   */
  @Bindable
  protected EmergencyFeatureListener mEmergecnyFeatureListner;

  /**
   * Only stores the view references handed in by a subclass, after the base class has taken the
   * binding component, the root view and the count of observed local fields.
   */
  protected EmergencyFeatureHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headerConstraint, ConstraintLayout toolBar,
      ConstraintLayout toolBarBackButton, AppCompatImageView toolBarImage,
      AppCompatTextView toolBarTitle, View viewBorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerConstraint = headerConstraint;
    this.toolBar = toolBar;
    this.toolBarBackButton = toolBarBackButton;
    this.toolBarImage = toolBarImage;
    this.toolBarTitle = toolBarTitle;
    this.viewBorLine = viewBorLine;
  }

  public abstract void setEmergecnyFeatureListner(@Nullable EmergencyFeatureListener value);

  @Nullable
  public EmergencyFeatureListener getEmergecnyFeatureListner() {
    return mEmergecnyFeatureListner;
  }

  @NonNull
  public static EmergencyFeatureHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true the inflated layout
    // is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmergencyFeatureHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmergencyFeatureHeaderLayoutBinding>inflateInternal(inflater, R.layout.emergency_feature_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmergencyFeatureHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmergencyFeatureHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<EmergencyFeatureHeaderLayoutBinding>inflateInternal(inflater, R.layout.emergency_feature_header_layout, null, false, component);
  }

  public static EmergencyFeatureHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmergencyFeatureHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the base lookup to yield a binding made for the header layout resource
    // named here.
    return (EmergencyFeatureHeaderLayoutBinding)bind(component, view, R.layout.emergency_feature_header_layout);
  }
}
