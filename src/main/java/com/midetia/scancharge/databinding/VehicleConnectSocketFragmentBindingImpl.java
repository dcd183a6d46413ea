/*
 * Keeps the connect-socket screen's next button in step with the view model's network LiveData. A
 * 64-bit dirty mask records what changed: 0x1 when the observed LiveData reports a change, 0x2
 * when setViewModel runs, and 0x4 after invalidateAll. executeBindings takes and clears the mask
 * under the lock, reads the network value, and restyles the button whenever any of those three
 * bits is set. The LiveData is watched through observer slot 0, which is registered again on every
 * pass, so a new model or a new LiveData takes over the subscription.
 */
package com.midetia.scancharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;
import com.midetia.scancharge.view.ui.scan.vehicleConnectSocket.VehicleConnectSocketViewModel;

public class VehicleConnectSocketFragmentBindingImpl extends VehicleConnectSocketFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to positions in the bindings array for views found only by id; positions 0
    // (the root) and 1 (the button) are absent because those two views are found through their
    // layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvChargeTitle, 2);
    sViewsWithIds.put(R.id.ivConnectSocket, 3);
    sViewsWithIds.put(R.id.semiPrivateSocketConnectionView, 4);
    sViewsWithIds.put(R.id.imOne, 5);
    sViewsWithIds.put(R.id.levStepOne, 6);
    sViewsWithIds.put(R.id.tvLevStepOne, 7);
    sViewsWithIds.put(R.id.imTwo, 8);
    sViewsWithIds.put(R.id.levStepTwo, 9);
    sViewsWithIds.put(R.id.tvLevStepTwo, 10);
  }

  public VehicleConnectSocketFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven positions: one for each entry in the map above, plus the root and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private VehicleConnectSocketFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves a single observer slot, used for the network LiveData; each array index here
    // must match its position in sViewsWithIds.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[8]
        , (LottieAnimationView) bindings[3]
        , (LottieAnimationView) bindings[6]
        , (LottieAnimationView) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[10]
        );
    // The tags are needed only to find the bound views during mapping, so they are cleared once
    // the fields hold those views.
    this.btnNext.setTag(null);
    this.mainSocketConnectionView.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the button shows the initial network state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x4 on its own passes the 0x7 test in
        // executeBindings and everything is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first executeBindings clears the mask, and again
    // after any setter call or LiveData change.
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
    // Only viewModel belongs to this layout; a false return tells the caller the id matched no
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((VehicleConnectSocketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VehicleConnectSocketViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners on this binding see the new model first; requestRebind then schedules
    // executeBindings instead of running it at once.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the only slot in use; any other id yields false, so no rebind follows.
      case 0 :
        return onChangeViewModelNetwork((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNetwork(MutableLiveData<Boolean> ViewModelNetwork, int fieldId) {
    // Only a whole-value change (BR._all) is flagged; returning true makes the base class request
    // a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the mask is copied and cleared under the lock, a change arriving during this pass
      // sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean viewModelNetworkGetValue = null;
    MutableLiveData<Boolean> viewModelNetwork = null;
    boolean viewModelNetworkAvailable = false;
    VehicleConnectSocketViewModel viewModel = mViewModel;
    int btnNextTextColor = 0;
    int btnNextBackgroundTint = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.network
            viewModelNetwork = viewModel.getNetwork();
        }
        // Runs even when the view model is null, which detaches slot 0 from any earlier LiveData.
        updateLiveDataRegistration(0, viewModelNetwork);

        if (viewModelNetwork != null) {
            // read viewModel.network.getValue()
            viewModelNetworkGetValue = viewModelNetwork.getValue();
        }

        // safeUnbox turns a null model, a null LiveData or a null value into false, so the button
        // stays disabled until the network is reported as true.
        viewModelNetworkAvailable = ViewDataBinding.safeUnbox(viewModelNetworkGetValue);
        // Records which outcome was taken: 0x50 when the network is available, 0x28 when it is
        // not.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelNetworkAvailable) {
                    dirtyFlags |= 0x50L;
            }
            else {
                    dirtyFlags |= 0x28L;
            }
        }

        // Available gives white text on a black tint; unavailable gives the sign-up button text
        // colour on the stop-charging cancel colour.
        btnNextTextColor = getColorFromResource(btnNext, viewModelNetworkAvailable
                ? com.obbetia.lev.payment.R.color.white
                : com.midetia.sharedmodule.R.color.signUp_button_text_color_signUpScreen);
        btnNextBackgroundTint = getColorFromResource(btnNext, viewModelNetworkAvailable
                ? com.obbetia.lev.payment.R.color.black
                : com.midetia.sharedmodule.R.color.stop_charging_cancel_bg_color);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Background tint lists exist only from API 21, so older devices keep the default
        // background.
        if(getBuildSdkInt() >= 21) {
            this.btnNext.setBackgroundTintList(Converters.convertColorToColorStateList(btnNextBackgroundTint));
        }
        // Clickable and enabled both follow availability, so a disabled button ignores taps as
        // well as looking inactive.
        this.btnNext.setClickable(viewModelNetworkAvailable);
        this.btnNext.setEnabled(viewModelNetworkAvailable);
        this.btnNext.setTextColor(btnNextTextColor);
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the mask to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
