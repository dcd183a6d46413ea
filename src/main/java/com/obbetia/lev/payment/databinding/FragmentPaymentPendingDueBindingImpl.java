/*
 * Binds the payment-pending-due screen: it locates the layout's views by slot index, watches two
 * StateFlows on the view model, and writes their values into text views and an included
 * bill-details binding. Each change sets a bit in mDirtyFlags and requests a rebind. Those changes
 * come from setViewModel, from flow emissions through onFieldChange, or from invalidateAll.
 * executeBindings then takes and clears the bits and refreshes only the view groups those bits
 * select. Two click sources are routed by id to the view model, and invalidation, pending checks,
 * the lifecycle owner and execution are all forwarded to the included binding.
 */
package com.obbetia.lev.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.obbetia.lev.payment.BR;
import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.generated.callback.OnClickListener;
import com.midetia.cosmopolitan.gridcore.PodType;

public class FragmentPaymentPendingDueBindingImpl extends FragmentPaymentPendingDueBinding implements com.obbetia.lev.payment.generated.callback.OnClickListener.Listener {

    /**
     * Layout index 11 (cslEstimatedData) holds an include of charging_bill_details, whose binding
     * is placed in slot 14 of the 35-slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(35);
        sIncludes.setIncludes(11, 
            new String[] {"charging_bill_details"},
            new int[] {14},
            new int[] {com.midetia.sharedmodule.R.layout.charging_bill_details});
        // Views that have an id but no binding expression are mapped from resource id to slots 15
        // to 34; slots 0 to 13 are the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollTop, 15);
        sViewsWithIds.put(R.id.cslVehicleData, 16);
        sViewsWithIds.put(R.id.clPaymentDue, 17);
        sViewsWithIds.put(R.id.tvPaymentDueMsg, 18);
        sViewsWithIds.put(R.id.viewBorLine, 19);
        sViewsWithIds.put(R.id.clSelectedVehicleDate, 20);
        sViewsWithIds.put(R.id.viewBo, 21);
        sViewsWithIds.put(R.id.clLocationDetails, 22);
        sViewsWithIds.put(R.id.viewBor, 23);
        sViewsWithIds.put(R.id.clSelectedVehicle, 24);
        sViewsWithIds.put(R.id.viewBorLine1, 25);
        sViewsWithIds.put(R.id.cslSuccessTitleTime, 26);
        sViewsWithIds.put(R.id.tvChrgingSessionDes, 27);
        sViewsWithIds.put(R.id.botmBolt, 28);
        sViewsWithIds.put(R.id.clEstimatedPrice, 29);
        sViewsWithIds.put(R.id.tvEstimationLabel, 30);
        sViewsWithIds.put(R.id.viewLine, 31);
        sViewsWithIds.put(R.id.tvPaymentSuccessText, 32);
        sViewsWithIds.put(R.id.botmViewReceipt, 33);
        sViewsWithIds.put(R.id.cslReturnToHomeButton, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 goes on ivPaymentDueCancel and mCallback2 on btnReturnToHome; both are created
     * once in the constructor and attached during the invalidate-all pass of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPaymentPendingDueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 35-slot array shaped by sIncludes and
        // sViewsWithIds; the private constructor then picks each view out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentPendingDueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the included binding, 1 is
        // viewModel.sessionData and 2 is viewModel.billDetailsObj, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[31]
            );
        // Tags on the bound views were only needed to locate them while mapping, so they are
        // cleared here.
        this.btnReturnToHome.setTag(null);
        // Links the included binding to this one so its changes reach onFieldChange as local field
        // 0.
        setContainedBinding(this.clBillDetailsItem);
        this.cslEstimatedData.setTag(null);
        this.ivChargingDate.setTag(null);
        this.ivChargingSessionSuccess.setTag(null);
        this.ivLocation.setTag(null);
        this.ivPaymentDueCancel.setTag(null);
        this.ivVehicle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChargingDate.setTag(null);
        this.tvChargingSessionDuration.setTag(null);
        this.tvGoNative.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvTotalAmountPaid.setTag(null);
        this.tvVehicleNameFeedback.setTag(null);
        // Stores this binding on root, so a later bind or DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first pass attaches
        // the listeners and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 lies in both the 0x1a and 0x1c masks and alone
                // guards the listener block, so it selects every group.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its own views are also refreshed on the next
        // pass.
        clBillDetailsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or if the included binding has work of
            // its own.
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
        // Only BR.viewModel is recognised; any other id changes nothing and returns false, telling
        // the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueViewModel) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches both the 0x1a and 0x1c masks, so a new model refreshes the session
            // and bill views. It does not match 0x10, so the listeners are not reattached; they
            // read mViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        clBillDetailsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed local field reports a change; the index chooses which bit to
        // set, and true tells the base class that the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeClBillDetailsItem((com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSessionData((kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.DurationModel>) object, fieldId);
            case 2 :
                return onChangeViewModelBillDetailsObj((kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClBillDetailsItem(com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding ClBillDetailsItem, int fieldId) {
        // Only a whole-object change (BR._all) is acted on; a change to a single property of the
        // included binding returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSessionData(kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.DurationModel> ViewModelSessionData, int fieldId) {
        // A StateFlow emission arrives as BR._all and sets bit 0x2, which only the 0x1a mask
        // contains, so only the session texts are rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillDetailsObj(kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel> ViewModelBillDetailsObj, int fieldId) {
        // Bit 0x4 is only in the 0x1c mask, so a bill emission rewrites the total and the
        // bill-details model but leaves the session texts alone.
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
        // The bits are read and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.DurationModel> viewModelSessionData = null;
        com.midetia.sharedmodule.data.model.DurationModel viewModelSessionDataGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.ChargingBillDataModel> viewModelBillDetailsObj = null;
        com.midetia.sharedmodule.data.model.ChargingBillDataModel viewModelBillDetailsObjGetValue = null;
        java.lang.String durationText = null;
        java.lang.String totalAmountText = null;

        // 0x1a is invalidate-all, viewModel and sessionData combined. With no view model the flow
        // stays null and every session text below is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.sessionData
                    viewModelSessionData = viewModel.getSessionData();
                }
                // Points local field 1 at the current flow, or at null, so that onFieldChange case
                // 1 follows whichever flow the current model exposes.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSessionData);
                if (viewModelSessionData != null) {
                    viewModelSessionDataGetValue = viewModelSessionData.getValue();
                }
                // Example: hours 2 and minutes 15 give "2 hr 15 min"; a null flow value leaves
                // durationText null.
                if (viewModelSessionDataGetValue != null) {
                    // "<hours> hr <minutes> min"
                    durationText = viewModelSessionDataGetValue.getHours() + " hr " + viewModelSessionDataGetValue.getMinutes() + " min";
                }
        }
        // 0x1c is invalidate-all, viewModel and billDetailsObj combined; this block works like the
        // session block but on local field 2.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.billDetailsObj
                    viewModelBillDetailsObj = viewModel.getBillDetailsObj();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBillDetailsObj);
                if (viewModelBillDetailsObj != null) {
                    viewModelBillDetailsObjGetValue = viewModelBillDetailsObj.getValue();
                }
                if (viewModelBillDetailsObjGetValue != null) {
                    // The total is already a String and is shown without any formatting here.
                    totalAmountText = viewModelBillDetailsObjGetValue.getTotalAmount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on the invalidate-all pass, since they look up mViewModel
            // when clicked instead of capturing it.
            this.btnReturnToHome.setOnClickListener(mCallback2);
            this.ivPaymentDueCancel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null bill value is passed on as null, both to the included binding and to the
            // total text.
            this.clBillDetailsItem.setBillDataModel(viewModelBillDetailsObjGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmountPaid, totalAmountText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each session text falls back to null when the flow value is missing, clearing the
            // view instead of keeping the old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargingSessionDuration, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargingDate, viewModelSessionDataGetValue != null ? viewModelSessionDataGetValue.getSessionDate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, viewModelSessionDataGetValue != null ? viewModelSessionDataGetValue.getLocationName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoNative, viewModelSessionDataGetValue != null ? viewModelSessionDataGetValue.getLocationAddress() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleNameFeedback, viewModelSessionDataGetValue != null ? viewModelSessionDataGetValue.getSelectedVehicle() : null);
        }
        // Runs the included binding's pending work after setBillDataModel, so it shows the new
        // model in this same pass.
        executeBindingsOn(clBillDetailsItem);
    }

    /**
     * Source 1 is the cancel icon (back to the LEV home), source 2 the pay button.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click before any model is set is ignored.
        com.obbetia.lev.payment.ui.paymentPendingDue.PaymentPendingDueViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Id 1 comes from ivPaymentDueCancel and calls goBackToLevHome. Id 2 comes from
        // btnReturnToHome and calls navigateToPaymentScreen. Each call receives the clicked view.
        switch(sourceId) {
            case 1: {
                viewModel.goBackToLevHome(callbackArg_0);
                break;
            }
            case 2: {
                viewModel.navigateToPaymentScreen(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clBillDetailsItem
        flag 1 (0x2L): viewModel.sessionData
        flag 2 (0x4L): viewModel.billDetailsObj
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
