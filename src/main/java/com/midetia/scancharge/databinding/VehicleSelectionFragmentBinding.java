/*
 * Declares the typed handle for vehicle_selection_fragment: final fields expose the proceed
 * button, the add-vehicle row and its label, the list and the title, and two @Bindable variables
 * hold the list adapter and the VehicleSelectionViewModel. The static inflate and bind overloads
 * all end in inflateInternal or ViewDataBinding.bind with that layout id, using the default
 * binding component unless one is passed. Both setters are abstract, so callers receive a subclass
 * that stores each variable and schedules a rebind.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionListAdapter;
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class VehicleSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayout llyAddNewVehicle;

  @NonNull
  public final RecyclerView recyclerViewChargersList;

  @NonNull
  public final MaterialTextView tvChargerSelectionAddNewVehicle;

  @NonNull
  public final AppCompatTextView tvTitleChargerSelection;

  /**
   * Read by the rebind that sets the list's adapter; it stays null until
   * setVehicleSelectionListAdapter is called.
   */
  @Bindable
  protected VehicleSelectionListAdapter mVehicleSelectionListAdapter;

  /**
   * Supplies the network, add-vehicle and proceed flags that drive the button, the label and the
   * row; it stays null until set.
   */
  @Bindable
  protected VehicleSelectionViewModel mViewModel;

  /**
   * _localFieldCount reserves observer slots; the subclass passes 3, one for each observable read
   * from the view model.
   */
  protected VehicleSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnProceed, LinearLayout llyAddNewVehicle,
      RecyclerView recyclerViewChargersList, MaterialTextView tvChargerSelectionAddNewVehicle,
      AppCompatTextView tvTitleChargerSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.llyAddNewVehicle = llyAddNewVehicle;
    this.recyclerViewChargersList = recyclerViewChargersList;
    this.tvChargerSelectionAddNewVehicle = tvChargerSelectionAddNewVehicle;
    this.tvTitleChargerSelection = tvTitleChargerSelection;
  }

  /**
   * Calling it again replaces the list's adapter at the next rebind.
   */
  public abstract void setVehicleSelectionListAdapter(
      @Nullable VehicleSelectionListAdapter vehicleSelectionListAdapter);

  @Nullable
  public VehicleSelectionListAdapter getVehicleSelectionListAdapter() {
    return mVehicleSelectionListAdapter;
  }

  public abstract void setViewModel(@Nullable VehicleSelectionViewModel viewModel);

  @Nullable
  public VehicleSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the tree is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static VehicleSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleSelectionFragmentBinding>inflateInternal(inflater, R.layout.vehicle_selection_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static VehicleSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleSelectionFragmentBinding>inflateInternal(inflater, R.layout.vehicle_selection_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from vehicle_selection_fragment; the cast assumes that layout.
   */
  public static VehicleSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VehicleSelectionFragmentBinding)bind(component, view, R.layout.vehicle_selection_fragment);
  }
}
