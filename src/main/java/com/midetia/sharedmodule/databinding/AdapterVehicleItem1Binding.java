/*
 * Abstract binding for the adapter_vehicle_item1 layout. It exposes the layout's image, radio
 * button and text views as fields, and holds two bindable variables: a Boolean selection flag and
 * a UserVehicleListClass record. The setters are abstract, so the implementing subclass decides
 * how a change reaches the views; the getters only return the stored field. The static inflate and
 * bind overloads go through the data binding library, either inflating the layout fresh or
 * attaching to a view that is already inflated.
 */
package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.R;
import com.midetia.sharedmodule.data.model.UserVehicleListClass;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class AdapterVehicleItem1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final MaterialRadioButton rabtnForSelection;

  @NonNull
  public final AppCompatTextView txtVehicleName;

  /**
   * Boxed Boolean, so it can be null; the getter returns it as stored, without unboxing.
   */
  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected UserVehicleListClass mUserVehiclesData;

  protected AdapterVehicleItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVehicle, MaterialRadioButton rabtnForSelection,
      AppCompatTextView txtVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVehicle = ivVehicle;
    this.rabtnForSelection = rabtnForSelection;
    this.txtVehicleName = txtVehicleName;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setUserVehiclesData(@Nullable UserVehicleListClass userVehiclesData);

  @Nullable
  public UserVehicleListClass getUserVehiclesData() {
    return mUserVehiclesData;
  }

  @NonNull
  public static AdapterVehicleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload, which does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVehicleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterVehicleItem1Binding)ViewDataBinding.<AdapterVehicleItem1Binding>inflateInternal(inflater, R.layout.adapter_vehicle_item1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVehicleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVehicleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // parent.
    return (AdapterVehicleItem1Binding)ViewDataBinding.<AdapterVehicleItem1Binding>inflateInternal(inflater, R.layout.adapter_vehicle_item1, null, false, component);
  }

  public static AdapterVehicleItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVehicleItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_vehicle_item1 layout, because the result is cast to
    // this binding type.
    return (AdapterVehicleItem1Binding)bind(component, view, R.layout.adapter_vehicle_item1);
  }
}
