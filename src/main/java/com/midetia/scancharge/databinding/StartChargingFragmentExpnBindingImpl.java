/*
 * Concrete binding for start_charging_fragment_expn that locates the root and all 48 id'd views in
 * one pass and then does no data work. A static table maps each view id to a slot in a 49-element
 * array. The public constructor has mapBindings fill that array from the inflated tree, and the
 * private constructor casts each slot to the matching field of the abstract parent. Because the
 * layout has no variables or expressions, the dirty-flag cycle only sets one bit on invalidation
 * and clears it when bindings execute.
 */
package com.midetia.scancharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.R;

public class StartChargingFragmentExpnBindingImpl extends StartChargingFragmentExpnBinding {

    /**
     * No included layouts, so mapBindings has no include tags to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout. For example,
        // R.id.btnStartCharging is stored under 48, so mapBindings puts that button in
        // bindings[48], which the private constructor casts to MaterialButton for
        // btnStartCharging.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIsNetWorkState, 1);
        sViewsWithIds.put(R.id.clToolBar, 2);
        sViewsWithIds.put(R.id.ivBackIconCharging, 3);
        sViewsWithIds.put(R.id.tvTitleCharging, 4);
        sViewsWithIds.put(R.id.viewBorLine, 5);
        sViewsWithIds.put(R.id.nestScroll, 6);
        sViewsWithIds.put(R.id.ivLocation, 7);
        sViewsWithIds.put(R.id.tvGoNative, 8);
        sViewsWithIds.put(R.id.tvLocationName, 9);
        sViewsWithIds.put(R.id.viewBor, 10);
        sViewsWithIds.put(R.id.ivVehicle, 11);
        sViewsWithIds.put(R.id.tvVehicleName, 12);
        sViewsWithIds.put(R.id.tvVehicleChangeStartChargingExp, 13);
        sViewsWithIds.put(R.id.tvDurationLabel, 14);
        sViewsWithIds.put(R.id.tvHour, 15);
        sViewsWithIds.put(R.id.tvHourLabel, 16);
        sViewsWithIds.put(R.id.tvMinutes, 17);
        sViewsWithIds.put(R.id.tvMinutesLabel, 18);
        sViewsWithIds.put(R.id.ivMinus, 19);
        sViewsWithIds.put(R.id.ivAdd, 20);
        sViewsWithIds.put(R.id.tvEstimationLabel, 21);
        sViewsWithIds.put(R.id.tvEstimationPrice, 22);
        sViewsWithIds.put(R.id.clBillDetails, 23);
        sViewsWithIds.put(R.id.tvViewHideDetails, 24);
        sViewsWithIds.put(R.id.clFullDetails, 25);
        sViewsWithIds.put(R.id.clUnitConsumed, 26);
        sViewsWithIds.put(R.id.tvUnitConsumedLabel, 27);
        sViewsWithIds.put(R.id.tvUnitConsumedPrice, 28);
        sViewsWithIds.put(R.id.clElectricCity, 29);
        sViewsWithIds.put(R.id.tvElectricCityLabel, 30);
        sViewsWithIds.put(R.id.ivElectricInfo, 31);
        sViewsWithIds.put(R.id.tvElectricCityPrice, 32);
        sViewsWithIds.put(R.id.clServiceCharge, 33);
        sViewsWithIds.put(R.id.tvServiceChargeLabel, 34);
        sViewsWithIds.put(R.id.ivServiceChargeInfo, 35);
        sViewsWithIds.put(R.id.tvServiceChargePrice, 36);
        sViewsWithIds.put(R.id.viewDiv1, 37);
        sViewsWithIds.put(R.id.clTaxesCharge, 38);
        sViewsWithIds.put(R.id.tvTaxesChargeLabel, 39);
        sViewsWithIds.put(R.id.ivTaxesChargeInfo, 40);
        sViewsWithIds.put(R.id.tvTaxesChargePrice, 41);
        sViewsWithIds.put(R.id.viewDiv2, 42);
        sViewsWithIds.put(R.id.clAmountPayable, 43);
        sViewsWithIds.put(R.id.tvAmountPayableLabel, 44);
        sViewsWithIds.put(R.id.ivAmountPayableInfo, 45);
        sViewsWithIds.put(R.id.tvAmountPayablePrice, 46);
        sViewsWithIds.put(R.id.tvBillDescription, 47);
        sViewsWithIds.put(R.id.btnStartCharging, 48);
    }
    /**
     * The layout's root has no entry in the id table; mapBindings places it in slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StartChargingFragmentExpnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the array size: the root plus the 48 ids in sViewsWithIds. It has to grow when a
        // view id is added to the table, or the new slot index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private StartChargingFragmentExpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed. Each cast must agree with the view's
        // class in the layout, otherwise construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[42]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that let the root be found during mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; it replaces the starting value of -1,
                // which has every bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, since this layout has no
        // variable to receive it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: there are no expressions to evaluate, so each rebind just ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
