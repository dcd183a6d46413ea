/*
 * Implements the payment success binding by mapping the layout's views into a fixed array and
 * copying model values into them through dirty bits. Each setter stores its value, ORs its own bit
 * into the flags under the instance lock, and requests a rebind. executeBindings later snapshots
 * and clears those bits, then updates only the views whose masks match. Bit 0x20 comes from
 * invalidateAll and makes every block run once. The included bill details binding gets the bill
 * model and invalidation from this class and is flushed at the end of each pass.
 */
package com.obbetia.lev.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.lev.payment.BR;
import com.midetia.sharedmodule.R;

public class PaymentSuccessScreenBindingImpl extends PaymentSuccessScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 34 view slots. Slot 1 holds an included charging_bill_details layout
        // whose binding is stored in slot 14, and the constructor casts slot 14 to the nested
        // binding type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"charging_bill_details"},
            new int[] {14},
            new int[] {com.midetia.sharedmodule.R.layout.charging_bill_details});
        // Views with an id but no bound expression are found by id and stored in slots 15 to 33.
        // Slots 0 to 13 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.scrollTop, 15);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.clEstimatedPrice, 16);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.tvTotalAmountPaid, 17);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.tvPaymentTranId, 18);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.tvPaidVia, 19);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.viwDivPaymnetLine, 20);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.viewLine, 21);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.ivPamSuccess, 22);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.tvPaymentSuccessText, 23);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.cslVehicleData, 24);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.tvSessionDetailsPamSuccess, 25);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.ViewDivLine, 26);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.clSelectedVehicleDate, 27);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.viewBo, 28);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.clLocationDetails, 29);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.viewBor, 30);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.clSelectedVehicle, 31);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.cslReturnToHomeButton, 32);
        sViewsWithIds.put(com.obbetia.lev.payment.R.id.btnReturnToHome, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentSuccessScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // unpacks. The count of 34 must match the slot count used for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private PaymentSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed child, clBillDetailsItem, which appears as local field
        // 0 in onFieldChange. The array indices below must line up with the superclass parameter
        // order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            );
        // Registering the included binding routes its change notifications into onFieldChange.
        setContainedBinding(this.clBillDetailsItem);
        // The tags served only to locate these views during mapping, so they are reset to null
        // once the views are captured.
        this.cslEstimatedData.setTag(null);
        this.ivChargingDate.setTag(null);
        this.ivLocation.setTag(null);
        this.ivSemiPrivateIconPamSuccess.setTag(null);
        this.ivVehicle.setTag(null);
        // Slot 0 is the root ConstraintLayout. No public field exposes it, so it is kept privately
        // and its tag is cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChargingDate.setTag(null);
        this.tvEmailInvoice.setTag(null);
        this.tvGoNative.setTag(null);
        this.tvPaymentSuccessSubText.setTag(null);
        this.tvSessionDetailsSubTextPamSuccess.setTag(null);
        this.tvSessionDetailsTextPamSuccess.setTag(null);
        this.tvTotalAmountPaidValue.setTag(null);
        this.tvVehicleNameFeedback.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        // invalidateAll then forces the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with just 0x20.
                // Every mask in executeBindings includes 0x20, so one pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
        clBillDetailsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if the included bill details
            // binding still has bindings to run.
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
        // Dispatches by BR id to the typed setter. An unknown id returns false, and a value of the
        // wrong type fails with ClassCastException at the cast.
        if (BR.chargerType == variableId) {
            setChargerType((java.lang.String) variable);
        }
        else if (BR.sessionVehicleData == variableId) {
            setSessionVehicleData((com.midetia.sharedmodule.data.model.DurationModel) variable);
        }
        else if (BR.billDataModel == variableId) {
            setBillDataModel((com.midetia.sharedmodule.data.model.ChargingBillDataModel) variable);
        }
        else if (BR.emailInvoiceClickEvent == variableId) {
            setEmailInvoiceClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChargerType(@Nullable java.lang.String ChargerType) {
        this.mChargerType = ChargerType;
        // The lock guards only the flag word. The field write above it, and the notify and rebind
        // request below it, happen outside the lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chargerType);
        super.requestRebind();
    }
    public void setSessionVehicleData(@Nullable com.midetia.sharedmodule.data.model.DurationModel SessionVehicleData) {
        this.mSessionVehicleData = SessionVehicleData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sessionVehicleData);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches mask 0x28, so a new bill model refreshes the nested bill details, the
     * invoice visibility, the paid date and the total. It does not touch the session views.
     */
    public void setBillDataModel(@Nullable com.midetia.sharedmodule.data.model.ChargingBillDataModel BillDataModel) {
        this.mBillDataModel = BillDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.billDataModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is matched only by mask 0x30, so changing the listener rebinds nothing but the
     * invoice text's click handler.
     */
    public void setEmailInvoiceClickEvent(@Nullable android.view.View.OnClickListener EmailInvoiceClickEvent) {
        this.mEmailInvoiceClickEvent = EmailInvoiceClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.emailInvoiceClickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clBillDetailsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bill details binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClBillDetailsItem((com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClBillDetailsItem(com.midetia.sharedmodule.databinding.ChargingBillDetailsBinding ClBillDetailsItem, int fieldId) {
        // Only a whole-binding change in the child sets bit 0x1; a change to a single field
        // returns false. Bit 0x1 is in no mask below, so it only keeps hasPendingBindings true
        // until the next pass.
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
        // The bits are copied and reset under the lock. A setter that runs mid-pass therefore sets
        // bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so each block works on one consistent snapshot
        // even if a setter changes them meanwhile.
        java.lang.String chargerType = mChargerType;
        com.midetia.sharedmodule.data.model.DurationModel sessionVehicleData = mSessionVehicleData;
        com.midetia.sharedmodule.data.model.ChargingBillDataModel billDataModel = mBillDataModel;
        android.view.View.OnClickListener emailInvoiceClickEvent = mEmailInvoiceClickEvent;
        android.graphics.drawable.Drawable chargerTypeIconDrawable = null;
        java.lang.String sessionVehicleDataMinutes = null;
        java.lang.String sessionVehicleDataSelectedVehicle = null;
        java.lang.String sessionVehicleDataSessionDate = null;
        java.lang.String sessionVehicleDataLocationAddress = null;
        java.lang.String sessionVehicleDataHours = null;
        java.lang.String sessionVehicleDataVehicleCategory = null;
        java.lang.String sessionVehicleDataLocationName = null;
        java.lang.String billDataModelTotalAmount = null;
        boolean billDataModelIsEmailValue = false;
        java.lang.String billDataModelPaymentPaidDate = null;
        int emailInvoiceVisibility = 0;
        java.lang.String totalAmountPaidText = null;

        // Mask 0x22 runs on a charger type change or a full invalidate. The equals check is
        // case-sensitive: "PUBLIC" matches PodType.PUBLIC.name(), while null or "public" does not.
        if ((dirtyFlags & 0x22L) != 0) {
                // public chargers get the active icon, all others the community icon
                boolean chargerTypeIsPublic = com.midetia.cosmopolitan.gridcore.PodType.PUBLIC.name().equals(chargerType);
                if (chargerTypeIsPublic) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                chargerTypeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSemiPrivateIconPamSuccess.getContext(),
                        chargerTypeIsPublic ? R.drawable.lev_ic_active_charger_type : R.drawable.lev_ic_community_charger_type);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // With a null session model every local stays null, so the session views below are
                // still bound, with null values, rather than skipped.
                if (sessionVehicleData != null) {
                    sessionVehicleDataMinutes = sessionVehicleData.getMinutes();
                    sessionVehicleDataSelectedVehicle = sessionVehicleData.getSelectedVehicle();
                    sessionVehicleDataSessionDate = sessionVehicleData.getSessionDate();
                    sessionVehicleDataLocationAddress = sessionVehicleData.getLocationAddress();
                    sessionVehicleDataHours = sessionVehicleData.getHours();
                    sessionVehicleDataVehicleCategory = sessionVehicleData.getVehicleCategory();
                    sessionVehicleDataLocationName = sessionVehicleData.getLocationName();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // A null bill model leaves isEmailValue false, so the invoice text becomes GONE. A
                // model whose isEmailValue is true makes it VISIBLE.
                if (billDataModel != null) {
                    billDataModelTotalAmount = billDataModel.getTotalAmount();
                    billDataModelIsEmailValue = billDataModel.isEmailValue();
                    billDataModelPaymentPaidDate = billDataModel.getPaymentPaidDate();
                }
                if (billDataModelIsEmailValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                emailInvoiceVisibility = billDataModelIsEmailValue ? View.VISIBLE : View.GONE;
                // The total is built as the indian_rupees string, one space, then the model's
                // amount. For an amount of "250.00" the text is that currency string followed by "
                // 250.00".
                totalAmountPaidText = tvTotalAmountPaidValue.getResources().getString(com.obbetia.lev.payment.R.string.indian_rupees) + " " + billDataModelTotalAmount;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // The nested binding only receives the model here. It applies the model when
            // executeBindingsOn runs at the end of this pass.
            this.clBillDetailsItem.setBillDataModel(billDataModel);
            this.tvEmailInvoice.setVisibility(emailInvoiceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentSuccessSubText, billDataModelPaymentPaidDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmountPaidValue, totalAmountPaidText);
        }
        // Only the full-invalidate bit applies the color filters, because they depend on a
        // resource color and on no bound input.
        if ((dirtyFlags & 0x20L) != 0) {
            if (getBuildSdkInt() >= 8) {
                this.ivChargingDate.setColorFilter(getColorFromResource(this.ivChargingDate, R.color.filter_vehicle_color));
                this.ivLocation.setColorFilter(getColorFromResource(this.ivLocation, R.color.filter_vehicle_color));
                this.ivVehicle.setColorFilter(getColorFromResource(this.ivVehicle, R.color.filter_vehicle_color));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The drawable was resolved above through AppCompatResources, using the image view's
            // own context.
            com.obbetia.lev.payment.bindingAdapter.BindingUtils.seImage(this.ivSemiPrivateIconPamSuccess, chargerTypeIconDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The shared module adapters receive the vehicle category, the session date, and hours
            // with minutes. The plain text views take the location name, address and vehicle name
            // as they are.
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setVehicleImage(this.ivVehicle, sessionVehicleDataVehicleCategory);
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setStartTime(this.tvChargingDate, sessionVehicleDataSessionDate);
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.sessionDurationText(this.tvGoNative, sessionVehicleDataHours, sessionVehicleDataMinutes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionDetailsSubTextPamSuccess, sessionVehicleDataLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionDetailsTextPamSuccess, sessionVehicleDataLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleNameFeedback, sessionVehicleDataSelectedVehicle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passing a null listener removes any click handler from the invoice text.
            this.tvEmailInvoice.setOnClickListener(emailInvoiceClickEvent);
        }
        // The included binding's pending work runs on every pass, whichever bits were set here.
        executeBindingsOn(clBillDetailsItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clBillDetailsItem
        flag 1 (0x2L): chargerType
        flag 2 (0x4L): sessionVehicleData
        flag 3 (0x8L): billDataModel
        flag 4 (0x10L): emailInvoiceClickEvent
        flag 5 (0x20L): null
        flag 6 (0x40L): billDataModel.isEmailValue false
        flag 7 (0x80L): billDataModel.isEmailValue true
        flag 8 (0x100L): chargerType is not public
        flag 9 (0x200L): chargerType is public
    flag mapping end*/
}
