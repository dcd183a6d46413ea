/*
 * Binds a PaymentStatusViewModel to the payment status layout. It chooses which of three screen
 * containers is visible and passes bill, charger, session and email-click data into the success
 * include, and the view model into the failure include. Setters and observer callbacks each set
 * one bit of mDirtyFlags and request a rebind. executeBindings rereads only the values whose masks
 * are hit, re-registers their observers and applies the results. Bits 0x1–0x100 are the nine
 * observed slots, 0x200 the view model and 0x400 a full rebind; higher bits record branches.
 */
package com.obbetia.lev.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obbetia.lev.payment.BR;
import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel;
import com.midetia.sharedmodule.data.model.ChargingBillDataModel;
import com.midetia.sharedmodule.data.model.DurationModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class PaymentStatusFragmentBindingImpl extends PaymentStatusFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine binding slots. Slot 3, the success post-screen container, holds the
    // payment_success_screen include at slot 5. Slot 4, the failed pre-screen container, holds
    // payment_failure_screen at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(3, new String[] {"payment_success_screen"}, new int[] {5}, new int[] {R.layout.payment_success_screen});
    sIncludes.setIncludes(4, new String[] {"payment_failure_screen"}, new int[] {6}, new int[] {R.layout.payment_failure_screen});
    // The image and the title are found by resource id into slots 7 and 8, not by binding tag. No
    // expression binds them, so their tags are never cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEndProgress, 7);
    sViewsWithIds.put(R.id.tvTitleOfEndCharging, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PaymentStatusFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot order is: 0 root, 1 success pre-screen, 2 description text, 3 success post-screen,
    // 4 failed pre-screen, 5 and 6 the includes, and 7 and 8 the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PaymentStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 9 local field ids, 0 to 8, match the cases handled in onFieldChange.
    super(bindingComponent, root, 9
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.obbetia.lev.payment.databinding.PaymentFailureScreenBinding) bindings[6]
        , (com.obbetia.lev.payment.databinding.PaymentSuccessScreenBinding) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        );
    this.cslPaymentFailedPreScreenView.setTag(null);
    this.cslPaymentSuccessPostScreenView.setTag(null);
    this.cslPaymentSuccessPreScreenView.setTag(null);
    // Links each include to this binding, so a rebind request from an include is carried out
    // through this one.
    setContainedBinding(this.includePaymentErrorView);
    setContainedBinding(this.includePaymentSuccessView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDescriptionOfEndCharging.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs because 0x400 is in every mask that executeBindings checks,
      // so it covers any bit it replaces.
      mDirtyFlags = 0x400L;
    }
    // The includes are invalidated too, so a full rebind also refreshes everything they show.
    includePaymentSuccessView.invalidateAll();
    includePaymentErrorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts, because executeBindings runs both includes at its
    // end.
    if (includePaymentSuccessView.hasPendingBindings()) {
      return true;
    }
    if (includePaymentErrorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PaymentStatusViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x200 is in every read mask, so a new view model causes every value to be reread and every
      // observer to move to the new model's LiveData and flows.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed down so the includes can observe their own LiveData and flows under the
    // same lifecycle.
    includePaymentSuccessView.setLifecycleOwner(lifecycleOwner);
    includePaymentErrorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0–8 map to dirty bits 0x1 through 0x100, one bit per id; for example, id 2
    // (paymentSuccess) sets 0x4. A true result makes the library schedule a rebind, and an unknown
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludePaymentErrorView((com.obbetia.lev.payment.databinding.PaymentFailureScreenBinding) object, fieldId);
      case 1 :
        return onChangeViewModelPaymentSomethingWentWrong((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelPaymentSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeIncludePaymentSuccessView((com.obbetia.lev.payment.databinding.PaymentSuccessScreenBinding) object, fieldId);
      case 4 :
        return onChangeViewModelPaidAmountWithText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelChargerType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelBillDetailsObj((kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel>) object, fieldId);
      case 7 :
        return onChangeViewModelPaymentSuccessTime((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 8 :
        return onChangeViewModelSessionData((androidx.lifecycle.MutableLiveData<com.midetia.sharedmodule.data.model.DurationModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludePaymentErrorView(
      com.obbetia.lev.payment.databinding.PaymentFailureScreenBinding IncludePaymentErrorView,
      int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) counts here and in each handler below; any other
      // field id returns false and marks nothing.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPaymentSomethingWentWrong(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentSomethingWentWrong,
      int fieldId) {
    switch (fieldId) {
      // 0x2 is in masks 0x686 and 0x606 but not in 0x684, so a change here recomputes the two
      // pre-screens and leaves the post-screen alone.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPaymentSuccess(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentSuccess, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        // 0x4 is in 0x686, 0x606 and 0x684, so a paymentSuccess change can update all three
        // containers.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludePaymentSuccessView(
      com.obbetia.lev.payment.databinding.PaymentSuccessScreenBinding IncludePaymentSuccessView,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPaidAmountWithText(
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPaidAmountWithText,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // 0x10 appears only in 0x610, so only the description text is refreshed.
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelChargerType(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChargerType, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // 0x20 reaches only the chargerType pass-through under 0x620.
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelBillDetailsObj(
      kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel> ViewModelBillDetailsObj,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // 0x40 reaches only the bill pass-through under 0x640.
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPaymentSuccessTime(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentSuccessTime,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // 0x80 is in 0x686 and 0x684 but not in 0x606, so only the post-screen visibility is
            // recomputed.
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelSessionData(
      androidx.lifecycle.MutableLiveData<com.midetia.sharedmodule.data.model.DurationModel> ViewModelSessionData,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // 0x100 reaches only the session pass-through under 0x700.
            mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock. Changes that arrive during the pass
      // set fresh bits for the next pass, and the branch bits added below exist only in this local
      // copy.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentStatusViewModel viewModel = mViewModel;
    Boolean viewModelPaymentSuccessGetValue = null;
    boolean viewModelPaymentSuccessIsNull = false;
    String viewModelPaidAmountWithTextGetValue = null;
    View.OnClickListener viewModelEmailClickEvent = null;
    String viewModelChargerTypeGetValue = null;
    ChargingBillDataModel viewModelBillDetailsObjGetValue = null;
    DurationModel viewModelSessionDataGetValue = null;

    // 0x7f6 covers every low bit except the include slots 0x1 and 0x8. Those need no reread here,
    // because executeBindingsOn handles the includes at the end.
    if ((dirtyFlags & 0x7f6L) != 0) {


      if ((dirtyFlags & 0x686L) != 0) {
        MutableLiveData<Boolean> viewModelPaymentSuccess = null;

        if (viewModel != null) {
          // read viewModel.getPaymentSuccess()
          viewModelPaymentSuccess = viewModel.getPaymentSuccess();
        }
        // Registration observes the current LiveData for slot 2 and drops any earlier one; a null
        // view model leaves the slot unregistered.
        updateLiveDataRegistration(2, viewModelPaymentSuccess);
        if (viewModelPaymentSuccess != null) {
          // read viewModel.getPaymentSuccess().getValue()
          viewModelPaymentSuccessGetValue = viewModelPaymentSuccess.getValue();
        }
        // the payment result is not known yet while the value is null
        viewModelPaymentSuccessIsNull = viewModelPaymentSuccessGetValue == null;
        // When the pre-screens are due (0x606), this records whether the result is unknown
        // (0x4040000) or known (0x2020000). Under 0x684 the post-screen path does the same with
        // 0x1000000 and 0x800000.
        if((dirtyFlags & 0x606L) != 0) {
          if(viewModelPaymentSuccessIsNull) {
                dirtyFlags |= 0x4040000L;
          }
          else {
                dirtyFlags |= 0x2020000L;
          }
        }
        if((dirtyFlags & 0x684L) != 0) {
          if(viewModelPaymentSuccessIsNull) {
                dirtyFlags |= 0x1000000L;
          }
          else {
                dirtyFlags |= 0x800000L;
          }
        }
      }
      if ((dirtyFlags & 0x610L) != 0) {
        MutableStateFlow<String> viewModelPaidAmountWithText = null;

        if (viewModel != null) {
          // read viewModel.getPaidAmountWithText()
          viewModelPaidAmountWithText = viewModel.getPaidAmountWithText();
        }
        // This is the StateFlow counterpart of the LiveData registration, using slot 4.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPaidAmountWithText);
        if (viewModelPaidAmountWithText != null) {
          // read viewModel.getPaidAmountWithText().getValue()
          viewModelPaidAmountWithTextGetValue = viewModelPaidAmountWithText.getValue();
        }
      }
      // The email click listener comes from a plain getter and is not observed, so it is read only
      // when the view model changes or a full rebind is pending.
      if ((dirtyFlags & 0x600L) != 0) {

        if (viewModel != null) {
          // read viewModel.getEmailClickEvent()
          viewModelEmailClickEvent = viewModel.getEmailClickEvent();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {
        MutableLiveData<String> viewModelChargerType = null;

        if (viewModel != null) {
          // read viewModel.getChargerType()
          viewModelChargerType = viewModel.getChargerType();
        }
        updateLiveDataRegistration(5, viewModelChargerType);
        if (viewModelChargerType != null) {
          // read viewModel.getChargerType().getValue()
          viewModelChargerTypeGetValue = viewModelChargerType.getValue();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {
        MutableStateFlow<ChargingBillDataModel> viewModelBillDetailsObj = null;

        if (viewModel != null) {
          // read viewModel.getBillDetailsObj()
          viewModelBillDetailsObj = viewModel.getBillDetailsObj();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelBillDetailsObj);
        if (viewModelBillDetailsObj != null) {
          // read viewModel.getBillDetailsObj().getValue()
          viewModelBillDetailsObjGetValue = viewModelBillDetailsObj.getValue();
        }
      }
      if ((dirtyFlags & 0x700L) != 0) {
        MutableLiveData<DurationModel> viewModelSessionData = null;

        if (viewModel != null) {
          // read viewModel.getSessionData()
          viewModelSessionData = viewModel.getSessionData();
        }
        updateLiveDataRegistration(8, viewModelSessionData);
        if (viewModelSessionData != null) {
          // read viewModel.getSessionData().getValue()
          viewModelSessionDataGetValue = viewModelSessionData.getValue();
        }
      }
    }
    boolean viewModelPaymentSuccessSafeUnbox = false;
    // Unboxing is needed only when the result is known for at least one screen, and a null value
    // would become false. Example: a true value sets 0x4000 to read the success time, and 0x400000
    // plus 0x10000000 to read the failure flag.
    if ((dirtyFlags & 0x2820000L) != 0) {

      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPaymentSuccess().getValue())
      viewModelPaymentSuccessSafeUnbox = ViewDataBinding.safeUnbox(viewModelPaymentSuccessGetValue);
      if((dirtyFlags & 0x800000L) != 0) {
        if(viewModelPaymentSuccessSafeUnbox) {
              dirtyFlags |= 0x4000L;
        }
        else {
              dirtyFlags |= 0x2000L;
        }
      }
      if((dirtyFlags & 0x2000000L) != 0) {
        if(viewModelPaymentSuccessSafeUnbox) {
              dirtyFlags |= 0x400000L;
        }
        else {
              dirtyFlags |= 0x200000L;
        }
      }
      if((dirtyFlags & 0x20000L) != 0) {
        if(viewModelPaymentSuccessSafeUnbox) {
              dirtyFlags |= 0x10000000L;
        }
        else {
              dirtyFlags |= 0x8000000L;
        }
      }
    }
    boolean viewModelPaymentSomethingWentWrongNotSet = false;
    int cslPaymentFailedPreScreenViewVisibility = 0;
    boolean viewModelPaymentSuccessTimeSafeUnbox = false;
    // The failure flag is read only when paymentSuccess is true. The success time is read only
    // when paymentSuccess is true on the post-screen path.
    if ((dirtyFlags & 0x10404000L) != 0) {

      if ((dirtyFlags & 0x10400000L) != 0) {
        MutableLiveData<Boolean> viewModelPaymentSomethingWentWrong = null;

        if (viewModel != null) {
          // read viewModel.getPaymentSomethingWentWrong()
          viewModelPaymentSomethingWentWrong = viewModel.getPaymentSomethingWentWrong();
        }
        // Slot 1 is re-registered here, so the failure flag is observed only while paymentSuccess
        // is true.
        updateLiveDataRegistration(1, viewModelPaymentSomethingWentWrong);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPaymentSomethingWentWrong().getValue())
        boolean viewModelPaymentSomethingWentWrongSafeUnbox = ViewDataBinding.safeUnbox(viewModelPaymentSomethingWentWrong != null
            ? viewModelPaymentSomethingWentWrong.getValue() : null);
        if((dirtyFlags & 0x400000L) != 0) {
          if(viewModelPaymentSomethingWentWrongSafeUnbox) {
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
          viewModelPaymentSomethingWentWrongNotSet = !viewModelPaymentSomethingWentWrongSafeUnbox;
        }
        if ((dirtyFlags & 0x400000L) != 0 && !viewModelPaymentSomethingWentWrongSafeUnbox) {
          cslPaymentFailedPreScreenViewVisibility = android.view.View.GONE;
        }
      }
      if ((dirtyFlags & 0x4000L) != 0) {
        MutableLiveData<Boolean> viewModelPaymentSuccessTime = null;

        if (viewModel != null) {
          // read viewModel.getPaymentSuccessTime()
          viewModelPaymentSuccessTime = viewModel.getPaymentSuccessTime();
        }
        // Slot 7 is registered only on the post-screen path with a true result.
        updateLiveDataRegistration(7, viewModelPaymentSuccessTime);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPaymentSuccessTime().getValue())
        viewModelPaymentSuccessTimeSafeUnbox = ViewDataBinding.safeUnbox(viewModelPaymentSuccessTime != null
            ? viewModelPaymentSuccessTime.getValue() : null);
      }
    }
    int cslPaymentSuccessPostScreenViewVisibility = 0;
    if ((dirtyFlags & 0x800000L) != 0) {
      // Example: paymentSuccess true and paymentSuccessTime false give false, so the post-screen
      // is GONE; when both are true it is VISIBLE.
      boolean showPaymentSuccessPostScreen = viewModelPaymentSuccessSafeUnbox && viewModelPaymentSuccessTimeSafeUnbox;
      if(showPaymentSuccessPostScreen) {
            dirtyFlags |= 0x1000L;
      }
      else {
            dirtyFlags |= 0x800L;
      }
      cslPaymentSuccessPostScreenViewVisibility = showPaymentSuccessPostScreen ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Example: with paymentSuccess false, nothing above set the failed pre-screen value, and here
    // it takes 0, which is View.VISIBLE. With paymentSuccess true and the failure flag false, it
    // keeps GONE from the step above. With a true failure flag it stays 0.
    if ((dirtyFlags & 0x2000000L) == 0 || !viewModelPaymentSuccessSafeUnbox) {
      cslPaymentFailedPreScreenViewVisibility = 0;
    }
    int cslPaymentSuccessPreScreenViewVisibility = 0;
    if ((dirtyFlags & 0x20000L) != 0) {
      // Example: paymentSuccess true with the failure flag false gives VISIBLE; a true failure
      // flag hides the success pre-screen.
      boolean showPaymentSuccessPreScreen = viewModelPaymentSuccessSafeUnbox && viewModelPaymentSomethingWentWrongNotSet;
      if(showPaymentSuccessPreScreen) {
            dirtyFlags |= 0x100000L;
      }
      else {
            dirtyFlags |= 0x80000L;
      }
      cslPaymentSuccessPreScreenViewVisibility = showPaymentSuccessPreScreen ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x606L) != 0) {
      // both pre screens stay hidden until the payment result is known
      if (viewModelPaymentSuccessIsNull) {
        cslPaymentSuccessPreScreenViewVisibility = android.view.View.GONE;
        cslPaymentFailedPreScreenViewVisibility = android.view.View.GONE;
      }
    } else {
      cslPaymentSuccessPreScreenViewVisibility = 0;
      cslPaymentFailedPreScreenViewVisibility = 0;
    }
    // An unknown result hides the post-screen; otherwise the value computed above is used.
    int cslPaymentSuccessPostScreenViewFinalVisibility = (dirtyFlags & 0x684L) != 0
        ? (viewModelPaymentSuccessIsNull ? android.view.View.GONE : cslPaymentSuccessPostScreenViewVisibility) : 0;
    if ((dirtyFlags & 0x606L) != 0) {

      this.cslPaymentFailedPreScreenView.setVisibility(cslPaymentFailedPreScreenViewVisibility);
      this.cslPaymentSuccessPreScreenView.setVisibility(cslPaymentSuccessPreScreenViewVisibility);
    }
    if ((dirtyFlags & 0x684L) != 0) {

      this.cslPaymentSuccessPostScreenView.setVisibility(cslPaymentSuccessPostScreenViewFinalVisibility);
    }
    if ((dirtyFlags & 0x600L) != 0) {

        // The failure include receives the whole view model, so it rebinds only when the model is
        // replaced or on a full rebind.
        this.includePaymentErrorView.setViewModel(viewModel);
      this.includePaymentSuccessView.setEmailInvoiceClickEvent(viewModelEmailClickEvent);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        // Null is passed when there is no view model or no flow, and the include receives that
        // null as its value.
        this.includePaymentSuccessView.setBillDataModel(viewModelBillDetailsObjGetValue);
    }
    if ((dirtyFlags & 0x620L) != 0) {

        this.includePaymentSuccessView.setChargerType(viewModelChargerTypeGetValue);
    }
    if ((dirtyFlags & 0x700L) != 0) {

        this.includePaymentSuccessView.setSessionVehicleData(viewModelSessionDataGetValue);
    }
    if ((dirtyFlags & 0x610L) != 0) {

      // The text is the flow's current value and is null when there is no view model.
      TextViewBindingAdapter.setText(this.tvDescriptionOfEndCharging, viewModelPaidAmountWithTextGetValue);
    }
    // The includes run their pending bindings after the new values were passed to them, so they
    // draw the same state in this pass.
    executeBindingsOn(includePaymentSuccessView);
    executeBindingsOn(includePaymentErrorView);
  }
}
