/*
 * Abstract binding for one row of the charging bill, the charging_bill_details_item layout. It has
 * a container layout and three text views: a label, a sub-text label and a price. It holds three
 * nullable String variables (title, sub-title and unit value), whose setters are abstract and left
 * to the implementing subclass; the parent bill binding sets them through these setters. The
 * static inflate and bind overloads reach the layout through the data binding library.
 */
package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.R;

public abstract class ChargingBillDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUnitConsumed;

  @NonNull
  public final TextView tvUnitConsumedLabel;

  @NonNull
  public final TextView tvUnitConsumedLabelSubText;

  @NonNull
  public final TextView tvUnitConsumedPrice;

  /**
   * The getters return the last value stored by the subclass setters, which may be null.
   */
  @Bindable
  protected String mTextTitle;

  @Bindable
  protected String mSubTextTitle;

  @Bindable
  protected String mUnitValue;

  protected ChargingBillDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUnitConsumed, TextView tvUnitConsumedLabel,
      TextView tvUnitConsumedLabelSubText, TextView tvUnitConsumedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnitConsumed = clUnitConsumed;
    this.tvUnitConsumedLabel = tvUnitConsumedLabel;
    this.tvUnitConsumedLabelSubText = tvUnitConsumedLabelSubText;
    this.tvUnitConsumedPrice = tvUnitConsumedPrice;
  }

  public abstract void setTextTitle(@Nullable String textTitle);

  @Nullable
  public String getTextTitle() {
    return mTextTitle;
  }

  /**
   * Only the electric charge row receives a sub-title from the bill binding; the tax row is left
   * without one.
   */
  public abstract void setSubTextTitle(@Nullable String subTextTitle);

  @Nullable
  public String getSubTextTitle() {
    return mSubTextTitle;
  }

  public abstract void setUnitValue(@Nullable String unitValue);

  @Nullable
  public String getUnitValue() {
    return mUnitValue;
  }

  @NonNull
  public static ChargingBillDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload using the default component; it delegates to the four-argument version, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingBillDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChargingBillDetailsItemBinding)ViewDataBinding.<ChargingBillDetailsItemBinding>inflateInternal(inflater, R.layout.charging_bill_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingBillDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingBillDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned detached for the caller
    // to place.
    return (ChargingBillDetailsItemBinding)ViewDataBinding.<ChargingBillDetailsItemBinding>inflateInternal(inflater, R.layout.charging_bill_details_item, null, false, component);
  }

  public static ChargingBillDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingBillDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a charging_bill_details_item layout for the cast to hold.
    return (ChargingBillDetailsItemBinding)bind(component, view, R.layout.charging_bill_details_item);
  }
}
