/*
 * Drives the vehicle selection screen from the adapter variable and three view-model observables.
 * Network availability is a LiveData in slot 0, the add-vehicle flag is a StateFlow in slot 1, and
 * the proceed flag is a StateFlow in slot 2. Setters and observable changes only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then reads the mask once, recomputes only the
 * values whose inputs changed, and pushes them to the proceed button, the add-vehicle label, the
 * add-vehicle row and the list. The input bits are 0x1 network, 0x2 add-vehicle, 0x4 proceed, 0x8
 * adapter, 0x10 view model and 0x20 full invalidation; higher bits mark branches taken within a
 * pass.
 */
package com.midetia.scancharge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionListAdapter;
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionViewModel;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.MutableStateFlow;

public class VehicleSelectionFragmentBindingImpl extends VehicleSelectionFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title is found by id, at position 5; positions 0 to 4 are found through layout
    // tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.tvTitleChargerSelection, 5);
  }
  /**
   * The root ConstraintLayout, held privately because no public field exposes it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public VehicleSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six positions: the root, four tagged views and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VehicleSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observer slots, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3
        , (AppCompatButton) bindings[4]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (MaterialTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        );
    this.btnProceed.setTag(null);
    this.llyAddNewVehicle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerViewChargersList.setTag(null);
    this.tvChargerSelectionAddNewVehicle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 falls inside every test mask in executeBindings (0x37, 0x35, 0x32 and 0x28), so a
        // full invalidation recomputes everything.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than these two variables.
    if (BR.vehicleSelectionListAdapter == variableId) {
      setVehicleSelectionListAdapter((VehicleSelectionListAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((VehicleSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVehicleSelectionListAdapter(@Nullable VehicleSelectionListAdapter VehicleSelectionListAdapter) {
    this.mVehicleSelectionListAdapter = VehicleSelectionListAdapter;
    synchronized(this) {
      // 0x8 feeds only the 0x28 test, so a new adapter resets the list without touching the button
      // or the row.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vehicleSelectionListAdapter);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable VehicleSelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 lies in the 0x37, 0x35 and 0x32 masks, so a new view model re-reads every observable
      // and registers the slots again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot maps to its own input bit; an unknown slot returns false and triggers nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsNetwork((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelShowAddVehicle((MutableStateFlow<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsProceedBtnEnabled((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsNetwork(MutableLiveData<Boolean> ViewModelIsNetwork, int fieldId) {
    // Only a whole-value change counts; returning true makes the base class request a rebind, and
    // the two handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowAddVehicle(MutableStateFlow<Boolean> ViewModelShowAddVehicle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsProceedBtnEnabled(MutableStateFlow<Boolean> ViewModelIsProceedBtnEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the mask is taken and cleared under the lock, a change landing mid-pass sets a new
      // bit and gets another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VehicleSelectionListAdapter vehicleSelectionListAdapter = mVehicleSelectionListAdapter;
    VehicleSelectionViewModel viewModel = mViewModel;
    boolean viewModelIsNetworkGetValue;
    int viewModelShowAddVehicleViewVISIBLEViewGONE;

    if ((dirtyFlags & 0x37L) != 0) {
        // The network is re-read when it, the proceed flag, the view model or everything changed,
        // because the proceed button's state combines the network and proceed values.
        if ((dirtyFlags & 0x35L) != 0) {
            MutableLiveData<Boolean> viewModelIsNetwork = null;
            if (viewModel != null) {
                // read viewModel.network
                viewModelIsNetwork = viewModel.isNetwork();
            }
            // Registering slot 0 again on each read moves the observer to the current LiveData, or
            // drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelIsNetwork);

            // read viewModel.network.getValue()
            viewModelIsNetworkGetValue = ViewDataBinding.safeUnbox(viewModelIsNetwork != null ? viewModelIsNetwork.getValue() : null);
            if ((dirtyFlags & 0x35L) != 0) {
                // 0xa800 sets 0x8000, 0x2000 and 0x800 for the available case, and 0x5400 sets
                // 0x4000, 0x1000 and 0x400 otherwise; the proceed-flag block below runs only when
                // a bit of 0xa800 is present.
                if (viewModelIsNetworkGetValue) {
                        dirtyFlags |= 0xa800L;
                }
                else {
                        dirtyFlags |= 0x5400L;
                }
            }
        }
        else {
            // Fallback for when the network inputs are unchanged; the 0x35 guards keep this value
            // away from the views.
            viewModelIsNetworkGetValue = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            MutableStateFlow<Boolean> viewModelShowAddVehicle = null;
            if (viewModel != null) {
                // read viewModel.showAddVehicle
                viewModelShowAddVehicle = viewModel.getShowAddVehicle();
            }
            // Slot 1 tracks the add-vehicle StateFlow; its value becomes VISIBLE when true and
            // GONE when false or missing.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowAddVehicle);

            boolean viewModelShowAddVehicleGetValue = ViewDataBinding.safeUnbox(viewModelShowAddVehicle != null ? viewModelShowAddVehicle.getValue() : null);
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelShowAddVehicleGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            viewModelShowAddVehicleViewVISIBLEViewGONE = viewModelShowAddVehicleGetValue ? View.VISIBLE : View.GONE;
        }
        else {
            // This default never reaches the row, because the visibility write at the end is
            // guarded by the same 0x32 test.
            viewModelShowAddVehicleViewVISIBLEViewGONE = 0;
        }
    }
    else {
        viewModelShowAddVehicleViewVISIBLEViewGONE = 0;
        viewModelIsNetworkGetValue = false;
    }

    Boolean viewModelIsProceedBtnEnabledGetValue;
    int btnProceedTextColor;
    int btnProceedBackgroundTint;
    // proceed-button colours only depend on isProceedBtnEnabled while the network is available
    if ((dirtyFlags & 0xa800L) != 0) {
        // Slot 2 is registered only on passes where the network is available, so the proceed flag
        // is read only in that case.
        MutableStateFlow<Boolean> viewModelIsProceedBtnEnabled = null;
        if (viewModel != null) {
            // read viewModel.isProceedBtnEnabled
            viewModelIsProceedBtnEnabled = viewModel.isProceedBtnEnabled();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsProceedBtnEnabled);
        if (viewModelIsProceedBtnEnabled != null) {
            viewModelIsProceedBtnEnabledGetValue = viewModelIsProceedBtnEnabled.getValue();
        }
        else {
            viewModelIsProceedBtnEnabledGetValue = null;
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            boolean viewModelIsProceedBtnEnabledBoolean = ViewDataBinding.safeUnbox(viewModelIsProceedBtnEnabledGetValue);
            if ((dirtyFlags & 0x2000L) != 0) {
                // 0x80 or 0x40 marks the text-colour choice, and 0x200 or 0x100 marks the tint
                // choice.
                dirtyFlags |= viewModelIsProceedBtnEnabledBoolean ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= viewModelIsProceedBtnEnabledBoolean ? 0x200L : 0x100L;
            }
            // With the network on, proceed true gives white text on the sign-up full-name colour,
            // while proceed false gives the sign-up button text colour on the cancel-button
            // colour.
            btnProceedTextColor = (dirtyFlags & 0x2000L) != 0
                    ? getColorFromResource(btnProceed, viewModelIsProceedBtnEnabledBoolean
                            ? com.obbetia.lev.payment.R.color.white
                            : com.midetia.sharedmodule.R.color.signUp_button_text_color_signUpScreen)
                    : 0;
            if ((dirtyFlags & 0x800L) != 0) {
                btnProceedBackgroundTint = getColorFromResource(btnProceed, viewModelIsProceedBtnEnabledBoolean
                        ? com.midetia.sharedmodule.R.color.signUp_full_name_text_color
                        : com.midetia.sharedmodule.R.color.cancelButtonBgColor);
            }
            else {
                btnProceedBackgroundTint = 0;
            }
        }
        else {
            btnProceedBackgroundTint = 0;
            btnProceedTextColor = 0;
        }
    }
    else {
        btnProceedBackgroundTint = 0;
        btnProceedTextColor = 0;
        viewModelIsProceedBtnEnabledGetValue = null;
    }

    boolean btnProceedEnabled;
    // With the network off, the colours from the block above are still 0, so they are replaced
    // here by the cancel-button tint and the sign-up button text colour; the button is enabled
    // only when the network is on and the proceed flag is true, so network off with proceed true
    // still disables it.
    if ((dirtyFlags & 0x35L) != 0) {
        if (!viewModelIsNetworkGetValue) {
            btnProceedBackgroundTint = getColorFromResource(btnProceed, com.midetia.sharedmodule.R.color.cancelButtonBgColor);
        }
        if (!viewModelIsNetworkGetValue) {
            btnProceedTextColor = getColorFromResource(btnProceed, com.midetia.sharedmodule.R.color.signUp_button_text_color_signUpScreen);
        }
        // read viewModel.network.getValue() ? viewModel.isProceedBtnEnabled.getValue() : false
        btnProceedEnabled = ViewDataBinding.safeUnbox(viewModelIsNetworkGetValue ? viewModelIsProceedBtnEnabledGetValue.booleanValue() : false);
    }
    else {
        btnProceedTextColor = 0;
        btnProceedEnabled = false;
        btnProceedBackgroundTint = 0;
    }

    if ((dirtyFlags & 0x35L) != 0) {
        // The add-vehicle label shares the button's enabled state, so both turn inactive together
        // when offline or when proceeding is not allowed.
        this.btnProceed.setEnabled(btnProceedEnabled);
        this.btnProceed.setTextColor(btnProceedTextColor);
        this.tvChargerSelectionAddNewVehicle.setEnabled(btnProceedEnabled);
        // Tint lists need API 21; below that the button keeps its default background.
        if(getBuildSdkInt() >= 21) {
            this.btnProceed.setBackgroundTintList(Converters.convertColorToColorStateList(btnProceedBackgroundTint));
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Recomputed only under 0x32, so a change to the network or the proceed flag leaves the
        // row's visibility as it is.
        this.llyAddNewVehicle.setVisibility(viewModelShowAddVehicleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // Runs for a new adapter or a full invalidation; a null adapter removes the list's current
        // one.
        this.recyclerViewChargersList.setAdapter(vehicleSelectionListAdapter);
    }
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows the mask to 0x20.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
