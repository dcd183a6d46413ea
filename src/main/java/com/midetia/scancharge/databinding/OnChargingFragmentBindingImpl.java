/*
 * Keeps the on-charging screen in step with an OnChargingViewModel. It captures the screen's
 * views, subscribes to six observable values of the view model, and on each rebind pushes their
 * current values into the stop button, the emergency and home images and two text views. A long of
 * dirty bits records what changed: bits 0x1 to 0x20 come from the observed values through
 * onFieldChange, 0x40 from setViewModel and 0x80 from invalidateAll. executeBindings takes and
 * clears these bits to decide which parts to recompute. Clicks on the emergency and home images go
 * through two numbered listeners back into _internalCallbackOnClick, which forwards them to the
 * view model.
 */
package com.midetia.scancharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;

/**
 * Implements the listener callback interface so the two click listeners created in the constructor
 * can route clicks back into this object by number.
 */
public class OnChargingFragmentBindingImpl extends OnChargingFragmentBinding implements com.midetia.scancharge.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered; the network-state include is found through its id at
        // slot 6 and wrapped in its own binding by the constructor.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 5 are absent because
        // those views are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvIsNetWorkState, 6);
        sViewsWithIds.put(R.id.onChargingCslSubView, 7);
        sViewsWithIds.put(R.id.tvOnChargingTitle, 8);
        sViewsWithIds.put(R.id.tvOnChargingPowerConsumedSubTitle, 9);
        sViewsWithIds.put(R.id.ivInProgress, 10);
        sViewsWithIds.put(R.id.clTimerRunning, 11);
        sViewsWithIds.put(R.id.tvHour, 12);
        sViewsWithIds.put(R.id.tvHourLabel, 13);
        sViewsWithIds.put(R.id.tvMinutes, 14);
        sViewsWithIds.put(R.id.tvMinutesLabel, 15);
        sViewsWithIds.put(R.id.tvRunningInfo, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Listener number 1, set on the home image; mCallback6 is number 2, set on the emergency
     * image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnChargingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 17 slots, 0 to 16, which matches the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OnChargingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves six observable slots, 0 to 5; these are the slot numbers used by the
        // registration calls in executeBindings and switched on in onFieldChange. The include at
        // slot 6 is wrapped only when a view was found there.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (bindings[6] != null) ? com.midetia.scancharge.databinding.CommonInternetErrorBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        // Clears the tags of the tag-located views once they are captured, removing the markers
        // used to find them.
        this.btnStopChargingOnprogress.setTag(null);
        this.imEmergencyHelpOnCharging.setTag(null);
        this.imageHomeOnChargingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOnChargingUnitsFare.setTag(null);
        this.tvOnChargingUnitsSubTitle.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback6 = new com.midetia.scancharge.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.midetia.scancharge.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass recomputes every part after all views and listeners exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x80, which falls inside every
                // mask tested in executeBindings, so the next pass recomputes everything and
                // reattaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel ViewModel) {
        // The field is written before the bit is set and the rebind is requested, so the next
        // executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 lies in every recompute mask, so a new model, or null, causes all six observed
            // values to be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the emergency-sheet flag, 1 the
        // finished-time flag, 2 the network flag, 3 the charger type, 4 the fare details and 5 the
        // power consumed; each handler sets the matching bit from 0x1 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmergencySheetOpen((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFinishedTime((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNetwork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChargerType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFareDetails((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPowerConsumed((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows from it.
        return false;
    }
    private boolean onChangeViewModelIsEmergencySheetOpen(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsEmergencySheetOpen, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and returns true; any other field id
        // is ignored. The five handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFinishedTime(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsFinishedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNetwork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNetwork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargerType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChargerType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFareDetails(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelFareDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerConsumed(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPowerConsumed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the shared flags under the lock, so a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at false, null or 0, and the views receive these defaults
        // when the model or an observed value is null, because safeUnbox turns a null Boolean into
        // false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue = false;
        com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmergencySheetOpenKotlinxCoroutinesFlowValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChargerType = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsEmergencySheetOpen = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelChargerTypeAndroidxLiveDataValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelFareDetailsKotlinxCoroutinesFlowValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsFinishedTime = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPowerConsumed = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetwork = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFareDetails = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPowerConsumedKotlinxCoroutinesFlowValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkBooleanViewColorStopChargingCancelColorViewColorStopChargingCancelBgColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkBooleanViewColorWhiteViewColorSignUpButtonTextColorSignUpScreen = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue = false;

        // 0xff covers every bit that setters and observers can set; the higher bits are only set
        // inside this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the emergency-sheet bit plus a new model or a full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmergencySheetOpen()
                        viewModelIsEmergencySheetOpen = viewModel.isEmergencySheetOpen();
                    }
                    // Registering the flow in slot 0 makes its later emissions arrive at
                    // onFieldChange with localFieldId 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsEmergencySheetOpen);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmergencySheetOpen().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmergencySheetOpenKotlinxCoroutinesFlowValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmergencySheetOpen != null ? viewModelIsEmergencySheetOpen.getValue() : null);
            }
            // 0xc6 also includes the finished-time bit 0x2, because the button state depends on
            // both the network value and the finished-time value.
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNetwork()
                        viewModelIsNetwork = viewModel.isNetwork();
                    }
                    updateLiveDataRegistration(2, viewModelIsNetwork);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNetwork().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNetwork != null ? viewModelIsNetwork.getValue() : null);
            // Records which way the network value went: 0x800 when it is true, 0x400 otherwise;
            // the 0x800 bit decides below whether finished time is read.
            if((dirtyFlags & 0xc6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
            // Charger type and fare details share the mask 0xd8 because the fare text is computed
            // from both, so a change in either one re-reads both.
            if ((dirtyFlags & 0xd8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChargerType()
                        viewModelChargerType = viewModel.getChargerType();
                        // read viewModel.getFareDetails()
                        viewModelFareDetails = viewModel.getFareDetails();
                    }
                    updateLiveDataRegistration(3, viewModelChargerType);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelFareDetails);


                    if (viewModelChargerType != null) {
                        // read viewModel.getChargerType().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelChargerTypeAndroidxLiveDataValue = viewModelChargerType.getValue();
                    }

                    if (viewModelFareDetails != null) {
                        // read viewModel.getFareDetails().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFareDetailsKotlinxCoroutinesFlowValue = viewModelFareDetails.getValue();
                    }
            }
            // 0xe0 is the power-consumed bit plus a new model or a full invalidate.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPowerConsumed()
                        viewModelPowerConsumed = viewModel.getPowerConsumed();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelPowerConsumed);


                    if (viewModelPowerConsumed != null) {
                        // read viewModel.getPowerConsumed().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPowerConsumedKotlinxCoroutinesFlowValue = viewModelPowerConsumed.getValue();
                    }
            }
        }
        // only read while the network is available
        if ((dirtyFlags & 0x800L) != 0) {

                // When the network value is false this block is skipped, so the finished-time
                // value stays false and the button state computed below is false whatever the flow
                // holds.
                if (viewModel != null) {
                    // read viewModel.isFinishedTime()
                    viewModelIsFinishedTime = viewModel.isFinishedTime();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsFinishedTime);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFinishedTime().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFinishedTime != null ? viewModelIsFinishedTime.getValue() : null);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFinishedTime().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue;
        }

        if ((dirtyFlags & 0xc6L) != 0) {

                // The finished-time value was negated above, so this is network && !finishedTime.
                // Example: network true with finished false gives true and enables the button;
                // network false gives false without reading finished time.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue =
                        (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue) && (androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue);
            if((dirtyFlags & 0xc6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue) {
                        dirtyFlags |= 0x2200L;
                }
                else {
                        dirtyFlags |= 0x1100L;
                }
            }

                // The enabled state picks the stopChargingCancelColor tint and white text; the
                // disabled state picks stop_charging_cancel_bg_color and
                // signUp_button_text_color_signUpScreen. Both colors are resolved through the
                // button's resources.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkBooleanViewColorStopChargingCancelColorViewColorStopChargingCancelBgColor =
                        (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue) ? (getColorFromResource(btnStopChargingOnprogress, com.midetia.sharedmodule.R.color.stopChargingCancelColor)) : (getColorFromResource(btnStopChargingOnprogress, com.midetia.sharedmodule.R.color.stop_charging_cancel_bg_color));
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkBooleanViewColorWhiteViewColorSignUpButtonTextColorSignUpScreen = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue) ? (getColorFromResource(btnStopChargingOnprogress, com.obbetia.lev.payment.R.color.white)) : (getColorFromResource(btnStopChargingOnprogress, com.midetia.sharedmodule.R.color.signUp_button_text_color_signUpScreen));
        }

        if ((dirtyFlags & 0xc6L) != 0) {

                // api target 21

                if (getBuildSdkInt() >= 21) {

                    // Background tint lists need API 21, so older devices skip the tint but still
                    // get the other button updates below.
                    this.btnStopChargingOnprogress.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkBooleanViewColorStopChargingCancelColorViewColorStopChargingCancelBgColor));
                }
                // One combined flag drives enabled, clickable and focusable together, so a
                // disconnected or finished session leaves the stop button inert.
                this.btnStopChargingOnprogress.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue);
                this.btnStopChargingOnprogress.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkBooleanViewColorWhiteViewColorSignUpButtonTextColorSignUpScreen);
                this.btnStopChargingOnprogress.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue);
                this.btnStopChargingOnprogress.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetworkAndroidxLiveDataValue_androidxDatabindingViewDataBindingSafeUnboxViewModelIsFinishedTimeKotlinxCoroutinesFlowValue);
        }
        // The emergency image is enabled only while the emergency-sheet flag is true; a null model
        // or a null value gives false.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.imEmergencyHelpOnCharging.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmergencySheetOpenKotlinxCoroutinesFlowValue);
        }
        // Listeners are attached only on a full invalidate (0x80), not when the model changes,
        // because the handlers read the current model at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.imEmergencyHelpOnCharging.setOnClickListener(mCallback6);
            this.imageHomeOnChargingView.setOnClickListener(mCallback5);
        }
        // changVisibilityFareText receives the fare string first and the charger type second;
        // either one may be null.
        if ((dirtyFlags & 0xd8L) != 0) {
            // api target 1

            com.midetia.scancharge.bindingAdapter.BindingUtils.changVisibilityFareText(this.tvOnChargingUnitsFare, androidxDatabindingViewDataBindingSafeUnboxViewModelFareDetailsKotlinxCoroutinesFlowValue, androidxDatabindingViewDataBindingSafeUnboxViewModelChargerTypeAndroidxLiveDataValue);
        }
        // The power-consumed string goes straight to the units subtitle; with no model it receives
        // null.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnChargingUnitsSubTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelPowerConsumedKotlinxCoroutinesFlowValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model at click time, the emergency click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.emergencyHelp(callbackArg_0);
        }
    }
    /**
     * Reads the model through getViewModel, which returns the same field the emergency handler
     * reads directly.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // this.getViewModel()
        com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel viewModelGetViewModel = getViewModel();
        // this.getViewModel() != null
        boolean viewModelGetViewModelJavaLangObjectNull = false;



        viewModelGetViewModelJavaLangObjectNull = (viewModelGetViewModel) != (null);
        // With no model at click time, the home click does nothing.
        if (viewModelGetViewModelJavaLangObjectNull) {




            viewModelGetViewModel.onHomeClick(callbackArg_0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor: 2 for the emergency
        // image and 1 for the home image; any other number is ignored.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
