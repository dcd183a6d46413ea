/*
 * Abstract binding for the charging_bill_details layout. It exposes the root ConstraintLayout and
 * two nested bindings of the charging_bill_details_item layout, one for the electric charge row
 * and one for the tax row. It holds a single bindable ChargingBillDataModel, whose abstract setter
 * the implementing subclass uses to feed both rows. The static inflate and bind overloads reach
 * the layout through the data binding library.
 */
package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.R;
import com.midetia.sharedmodule.data.model.ChargingBillDataModel;

public abstract class ChargingBillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFullDetails;

  /**
   * The included rows are exposed as their own bindings rather than as plain views, so callers
   * reach their text views and variables through these objects.
   */
  @NonNull
  public final ChargingBillDetailsItemBinding includeElectricCharge;

  @NonNull
  public final ChargingBillDetailsItemBinding includeTaxCharge;

  @Bindable
  protected ChargingBillDataModel mBillDataModel;

  protected ChargingBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFullDetails, ChargingBillDetailsItemBinding includeElectricCharge,
      ChargingBillDetailsItemBinding includeTaxCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFullDetails = clFullDetails;
    this.includeElectricCharge = includeElectricCharge;
    this.includeTaxCharge = includeTaxCharge;
  }

  public abstract void setBillDataModel(@Nullable ChargingBillDataModel billDataModel);

  @Nullable
  public ChargingBillDataModel getBillDataModel() {
    return mBillDataModel;
  }

  @NonNull
  public static ChargingBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, with the default binding component, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChargingBillDetailsBinding)ViewDataBinding.<ChargingBillDetailsBinding>inflateInternal(inflater, R.layout.charging_bill_details, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return (ChargingBillDetailsBinding)ViewDataBinding.<ChargingBillDetailsBinding>inflateInternal(inflater, R.layout.charging_bill_details, null, false, component);
  }

  public static ChargingBillDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingBillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of a charging_bill_details layout.
    return (ChargingBillDetailsBinding)bind(component, view, R.layout.charging_bill_details);
  }
}
