/*
 * Keeps the charging-session feedback layout in step with a ChargingSessionFeedBackViewModel and
 * passes two clicks back to it. The constructor maps the inflated views into the superclass
 * fields, creates the click callbacks and calls invalidateAll. After that, a new view model, a
 * change in its isNetwork or paymentDetails LiveData, a change in its billDetailsObj StateFlow, or
 * a change in the included bill-details binding each sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits, reads only the values whose bits are set,
 * pushes them to the views, and runs the included binding last.
 */
package com.midetia.scancharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midetia.scancharge.BR;
import com.midetia.sharedmodule.R;

/**
 * Implementing Listener lets each OnClickListener created in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentChargingSessionFeedBackBindingImpl extends FragmentChargingSessionFeedBackBinding implements com.midetia.scancharge.generated.callback.OnClickListener.Listener {

    /**
     * The view at binding index 14 holds an included charging_bill_details layout, and that
     * layout's binding goes into index 19 of the 36-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no expression are mapped to array indexes 20 to 35, so
     * mapBindings can place them in the array as well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 36 must equal the count passed to mapBindings in the public constructor, because
        // every index used in the constructor casts must fit inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(14, 
            new String[] {"charging_bill_details"},
            new int[] {19},
            new int[] {com.midetia.sharedmodule.R.layout.charging_bill_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midetia.scancharge.R.id.scrollTop, 20);
        sViewsWithIds.put(com.midetia.scancharge.R.id.cslSuccessTitleTime, 21);
        sViewsWithIds.put(com.midetia.scancharge.R.id.ivChargingSessionSuccess, 22);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvChrgingSessionDes, 23);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvUnitConsumedLabel, 24);
        sViewsWithIds.put(com.midetia.scancharge.R.id.cslVehicleData, 25);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clSelectedVehicleDate, 26);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewBo, 27);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clLocationDetails, 28);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewBor, 29);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clSelectedVehicle, 30);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clEstimatedPrice, 31);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvEstimationLabel, 32);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvEstimationPrice, 33);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewLine, 34);
        sViewsWithIds.put(com.midetia.scancharge.R.id.cslReturnToHomeButton, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback3 answers to source id 1 and mCallback4 to source id 2. Both are built once, and
     * executeBindings attaches them only in a pass that has bit 0x20 set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and fills a 36-entry array, using sIncludes for the included
     * layout and sViewsWithIds for id-only views. The private constructor then reads views out of
     * that array.
     */
    public FragmentChargingSessionFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentChargingSessionFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, and it matches onFieldChange cases 0 to 3. Each
        // cast assumes its array slot holds that view type, so any change to the layout means
        // these indexes must change with it.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.IvInfo.setTag(null);
        this.btnReturnToHome.setTag(null);
        // Makes the included bill-details binding a child of this one. executeBindings later sets
        // its data model, sizes its root's visibility and runs it.
        setContainedBinding(this.clBillDetailsItem);
        this.clUnitConsumed.setTag(null);
        this.cslEstimatedData.setTag(null);
        this.ivChargingDate.setTag(null);
        this.ivChargingSessionCancel.setTag(null);
        this.ivLocation.setTag(null);
        this.ivVehicle.setTag(null);
        // Index 0 is the root ConstraintLayout, kept in this class because the superclass takes no
        // parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBillDescription.setTag(null);
        this.tvChargingDate.setTag(null);
        this.tvChargingSessionDuration.setTag(null);
        this.tvChrgingSession.setTag(null);
        this.tvEstimationZero.setTag(null);
        this.tvGoNative.setTag(null);
        this.tvHelpCustomerSupport.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvUnitConsumedPrice.setTag(null);
        this.tvVehicleNameFeedback.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.midetia.scancharge.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 choose the cases in _internalCallbackOnClick: 1 leads to
        // navigateToLevHome and 2 leads to navigateToPWA.
        mCallback3 = new com.midetia.scancharge.generated.callback.OnClickListener(this, 1);
        // This call must come after the callbacks exist, because the first pass that has bit 0x20
        // set is the one that attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is still enough to rerun every read, because each mask in
                // executeBindings (0x3e, 0x32, 0x30, 0x34, 0x38) contains 0x20. It also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so its own bindings rerun in the same pass.
        clBillDetailsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit left or the included binding still has
        // work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clBillDetailsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is taken here. Any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x30, 0x32, 0x34 and 0x38 masks, so a new view model
            // re-reads every property. Only the 0x20-only work (colour filters and click
            // listeners) is skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the child, so LiveData in both bindings is observed
        // against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        clBillDetailsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (1, 2) or
        // updateStateFlowRegistration (3), and 0 stands for the included binding. Returning true
        // asks for a rebind. For example, when isNetwork gets a new value, slot 1 sets 0x2, and
        // the 0x32 mask then recolours the return button.
        switch (localFieldId) {
            case 0 :
                return onChangeClBillDetailsItem((com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsNetwork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBillDetailsObj((kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClBillDetailsItem(com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding ClBillDetailsItem, int fieldId) {
        // Reacts only to a whole-object change (BR._all), and sets flag 0x1 for the included
        // binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNetwork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNetwork, int fieldId) {
        // Each of these handlers sets a single bit: 0x2 for isNetwork, 0x4 for paymentDetails and
        // 0x8 for billDetailsObj, matching the flag mapping at the end of the class.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillDetailsObj(kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel> ViewModelBillDetailsObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local. If it is null, every value below keeps its default
        // (null, false or 0).
        com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel viewModel = mViewModel;
        int viewModelPaymentDetailsViewVISIBLEViewGONE = 0;
        com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData viewModelChargingSessionData = null;
        com.midetia.sharedmodule.data.model.DurationModel viewModelSessionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetwork = null;
        java.lang.String viewModelChargerType = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel> viewModelBillDetailsObj = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPaymentDetails = null;
        java.lang.String viewModelChargingSessionDataPowerConsumed = null;
        java.lang.String viewModelSessionDataMinutes = null;
        java.lang.String viewModelSessionDataLocationName = null;
        java.lang.String viewModelSessionDataSelectedVehicle = null;
        java.lang.String viewModelSessionDataLocationAddress = null;
        java.lang.String viewModelSessionDataVehicleCategory = null;
        java.lang.String viewModelSessionDataSessionDate = null;
        java.lang.String viewModelSessionDataHours = null;
        boolean viewModelSessionDataSessionCompleted = false;
        java.lang.String viewModelSessionDataSessionCompletedString = null;
        java.lang.String viewModelChargingSessionDataPowerConsumedUnits = null;
        int viewModelIsNetworkBackgroundColor = 0;
        int viewModelIsNetworkTextColor = 0;
        boolean safeUnboxViewModelIsNetworkGetValue = false;
        java.lang.Boolean viewModelIsNetworkGetValue = null;
        java.lang.Boolean viewModelPaymentDetailsGetValue = null;
        boolean safeUnboxViewModelPaymentDetailsGetValue = false;
        com.midetia.sharedmodule.data.model.ChargingBillDataModel viewModelBillDetailsObjGetValue = null;


        // 0x3e covers bits 1 to 5, so any view-model change or a full invalidation enters here. A
        // change in the child alone (0x1) does not.
        if ((dirtyFlags & 0x3eL) != 0) {

                // The 0x32 mask means isNetwork changed (0x2), a new view model was set (0x10), or
                // everything was invalidated (0x20).
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.isNetwork
                                viewModelIsNetwork = viewModel.isNetwork();
                        }
                    // Moves slot 1's observer to the current LiveData. A null or replaced LiveData
                    // stops the old one from being observed, so this must run whenever the view
                    // model may have changed.
                    updateLiveDataRegistration(1, viewModelIsNetwork);


                        if (viewModelIsNetwork != null) {
                                // read viewModel.isNetwork.getValue()
                                viewModelIsNetworkGetValue = viewModelIsNetwork.getValue();
                        }


                        // safeUnbox turns a null Boolean into false, so an unset isNetwork gives
                        // the greyed, disabled look.
                        safeUnboxViewModelIsNetworkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNetworkGetValue);
                        // Records which colour branch was taken, as the bits listed in the flag
                        // mapping at the end of the class.
                        if((dirtyFlags & 0x32L) != 0) {
                            if(safeUnboxViewModelIsNetworkGetValue) {
                                    dirtyFlags |= 0x2080L;
                            }
                            else {
                                    dirtyFlags |= 0x1040L;
                            }
                        }


                        // read viewModel.isNetwork.getValue() ? @color/active_btn_color : @color/unselected_signup_button_color
                        viewModelIsNetworkBackgroundColor = safeUnboxViewModelIsNetworkGetValue ? getColorFromResource(btnReturnToHome, R.color.active_btn_color) : getColorFromResource(btnReturnToHome, R.color.unselected_signup_button_color);
                        // read viewModel.isNetwork.getValue() ? @color/white : @color/txt_grey
                        viewModelIsNetworkTextColor = safeUnboxViewModelIsNetworkGetValue ? getColorFromResource(btnReturnToHome, com.obbetia.lev.payment.R.color.white) : getColorFromResource(btnReturnToHome, R.color.txt_grey);
                }
                // chargerType, chargingSessionData and sessionData are plain getters with no
                // observer. A change inside the same view model shows only after setViewModel or
                // invalidateAll.
                if ((dirtyFlags & 0x30L) != 0) {


                        if (viewModel != null) {
                                // read viewModel.chargerType
                                viewModelChargerType = viewModel.getChargerType();
                                // read viewModel.chargingSessionData
                                viewModelChargingSessionData = viewModel.getChargingSessionData();
                                // read viewModel.sessionData
                                viewModelSessionData = viewModel.getSessionData();
                        }


                        // For example, a powerConsumed of "12.5" becomes "12.5 " followed by the
                        // _units string. A null value makes the text start with "null".
                        if (viewModelChargingSessionData != null) {
                                // read viewModel.chargingSessionData.powerConsumed
                                viewModelChargingSessionDataPowerConsumed = viewModelChargingSessionData.getPowerConsumed();
                        }

                        // If sessionData is null, its strings stay null and sessionCompleted stays
                        // false, so the title shows charging_session_ended.
                        if (viewModelSessionData != null) {
                                // read viewModel.sessionData.minutes
                                viewModelSessionDataMinutes = viewModelSessionData.getMinutes();
                                // read viewModel.sessionData.locationName
                                viewModelSessionDataLocationName = viewModelSessionData.getLocationName();
                                // read viewModel.sessionData.selectedVehicle
                                viewModelSessionDataSelectedVehicle = viewModelSessionData.getSelectedVehicle();
                                // read viewModel.sessionData.locationAddress
                                viewModelSessionDataLocationAddress = viewModelSessionData.getLocationAddress();
                                // read viewModel.sessionData.vehicleCategory
                                viewModelSessionDataVehicleCategory = viewModelSessionData.getVehicleCategory();
                                // read viewModel.sessionData.sessionDate
                                viewModelSessionDataSessionDate = viewModelSessionData.getSessionDate();
                                // read viewModel.sessionData.hours
                                viewModelSessionDataHours = viewModelSessionData.getHours();
                                // read viewModel.sessionData.sessionCompleted
                                viewModelSessionDataSessionCompleted = viewModelSessionData.isSessionCompleted();
                        }
                    // Marks the completed branch (0x200) or the ended branch (0x100) of the title
                    // string.
                    if((dirtyFlags & 0x30L) != 0) {
                            if(viewModelSessionDataSessionCompleted) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                    }


                        // read viewModel.sessionData.sessionCompleted ? @string/charging_session_completed : @string/charging_session_ended
                        viewModelSessionDataSessionCompletedString = viewModelSessionDataSessionCompleted ? tvChrgingSession.getResources().getString(com.midetia.scancharge.R.string.charging_session_completed) : tvChrgingSession.getResources().getString(com.midetia.scancharge.R.string.charging_session_ended);
                        // read @{viewModel.chargingSessionData.powerConsumed} @string/_units
                        viewModelChargingSessionDataPowerConsumedUnits = (viewModelChargingSessionDataPowerConsumed + " ") + tvUnitConsumedPrice.getResources().getString(com.midetia.scancharge.R.string._units);
                }
                // paymentDetails is observed in slot 2. A null LiveData or a null value unboxes to
                // false, which hides cslEstimatedData with GONE.
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                                // read viewModel.paymentDetails
                                viewModelPaymentDetails = viewModel.getPaymentDetails();
                        }
                    updateLiveDataRegistration(2, viewModelPaymentDetails);


                        if (viewModelPaymentDetails != null) {
                                // read viewModel.paymentDetails.getValue()
                                viewModelPaymentDetailsGetValue = viewModelPaymentDetails.getValue();
                        }


                        safeUnboxViewModelPaymentDetailsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentDetailsGetValue);
                        if((dirtyFlags & 0x34L) != 0) {
                            if(safeUnboxViewModelPaymentDetailsGetValue) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.paymentDetails.getValue() ? View.VISIBLE : View.GONE
                        viewModelPaymentDetailsViewVISIBLEViewGONE = safeUnboxViewModelPaymentDetailsGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // billDetailsObj is a StateFlow, observed in slot 3 through ViewDataBindingKtx.
                // Its current value is read with getValue, and a null flow leaves the model null.
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                                // read viewModel.billDetailsObj
                                viewModelBillDetailsObj = viewModel.getBillDetailsObj();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBillDetailsObj);


                        if (viewModelBillDetailsObj != null) {
                                // read viewModel.billDetailsObj.getValue()
                                viewModelBillDetailsObjGetValue = viewModelBillDetailsObj.getValue();
                        }
                }
        }
        // Several adapters take the whole viewModel, so they recompute only on these bits and
        // never on a LiveData update alone.
        if ((dirtyFlags & 0x30L) != 0) {

            com.midetia.scancharge.bindingAdapter.BindingUtils.changVisibility(this.IvInfo, viewModelChargerType);
            com.midetia.scancharge.bindingAdapter.BindingUtils.summaryText(this.btnReturnToHome, viewModel);
            com.midetia.scancharge.bindingAdapter.BindingUtils.billDetailsVisibility(this.clBillDetailsItem.getRoot(), viewModel);
            com.midetia.scancharge.bindingAdapter.BindingUtils.unitVisibility(this.clUnitConsumed, viewModel);
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setVehicleImage(this.ivVehicle, viewModelSessionDataVehicleCategory);
            com.midetia.scancharge.bindingAdapter.BindingUtils.changVisibility(this.tvBillDescription, viewModelChargerType);
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setStartTime(this.tvChargingDate, viewModelSessionDataSessionDate);
            com.midetia.scancharge.bindingAdapter.BindingUtils.SessionDurationText(this.tvChargingSessionDuration, viewModelSessionDataHours, viewModelSessionDataMinutes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChrgingSession, viewModelSessionDataSessionCompletedString);
            com.midetia.scancharge.bindingAdapter.BindingUtils.amountText(this.tvEstimationZero, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoNative, viewModelSessionDataLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, viewModelSessionDataLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnitConsumedPrice, viewModelChargingSessionDataPowerConsumedUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleNameFeedback, viewModelSessionDataSelectedVehicle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // isNetwork decides, all together, whether the return button is enabled, whether it is
            // clickable, its text colour and its tint.
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setButtonEnable(this.btnReturnToHome, safeUnboxViewModelIsNetworkGetValue);
            this.btnReturnToHome.setClickable(safeUnboxViewModelIsNetworkGetValue);
            this.btnReturnToHome.setTextColor(viewModelIsNetworkTextColor);
            // The tint is set only on API 21 and above, because setBackgroundTintList is not on
            // View before that level.
            if(getBuildSdkInt() >= 21) {
                this.btnReturnToHome.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsNetworkBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // Gives the bill model to the child, which applies it when executeBindingsOn runs
                // at the end of this method.
                this.clBillDetailsItem.setBillDataModel(viewModelBillDetailsObjGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.cslEstimatedData.setVisibility(viewModelPaymentDetailsViewVISIBLEViewGONE);
        }
        // Bit 0x20 comes only from invalidateAll, so the icon colour filters and the click
        // listeners are set once and not on every view-model change.
        if ((dirtyFlags & 0x20L) != 0) {

            if(getBuildSdkInt() >= 8) {
                this.ivChargingDate.setColorFilter(getColorFromResource(this.ivChargingDate, R.color.filter_vehicle_color));
                this.ivLocation.setColorFilter(getColorFromResource(this.ivLocation, R.color.filter_vehicle_color));
                this.ivVehicle.setColorFilter(getColorFromResource(this.ivVehicle, R.color.filter_vehicle_color));
            }
            this.ivChargingSessionCancel.setOnClickListener(mCallback3);
            this.tvHelpCustomerSupport.setOnClickListener(mCallback4);
        }
        // Runs after the child's model has been set above, so the child shows the values from this
        // pass.
        executeBindingsOn(clBillDetailsItem);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read when the click happens, not when the callback was made. A click with
        // no view model does nothing.
        switch(sourceId) {
            case 1: {
        // viewModel
        com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                // Source id 1 (ivChargingSessionCancel) calls navigateToLevHome and ignores the
                // clicked view.
                viewModel.navigateToLevHome();
        }
                break;
            }
            case 2: {
        // viewModel
        com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source id 2 (tvHelpCustomerSupport) passes the clicked view on to navigateToPWA.
            viewModel.navigateToPWA(callbackArg_0);
        }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clBillDetailsItem
        flag 1 (0x2L): viewModel.isNetwork
        flag 2 (0x4L): viewModel.paymentDetails
        flag 3 (0x8L): viewModel.billDetailsObj
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flags 6, 7, 12, 13 (0x40L, 0x80L, 0x1000L, 0x2000L): viewModel.isNetwork.getValue() button colors
        flags 8, 9 (0x100L, 0x200L): viewModel.sessionData.sessionCompleted ? @string/charging_session_completed : @string/charging_session_ended
        flags 10, 11 (0x400L, 0x800L): viewModel.paymentDetails.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
