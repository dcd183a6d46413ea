/*
 * Concrete binding for the charging bill details layout. It copies five strings from one
 * ChargingBillDataModel into the two included item bindings, then runs their own binding passes. A
 * bit mask records what changed: the model setter and invalidateAll set bits, a full change in
 * either included binding sets that include's bit, and executeBindings consumes the mask.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach down into both included
 * bindings, so the child bindings move together with this one.
 */
package com.midetia.sharedmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.BR;
import com.midetia.sharedmodule.R;

public class ChargingBillDetailsBindingImpl extends ChargingBillDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 holds two includes of charging_bill_details_item, placed in binding
        // slots 1 and 2; these become the electric and tax charge bindings.
        sIncludes.setIncludes(0,
            new String[] {"charging_bill_details_item", "charging_bill_details_item"},
            new int[] {1, 2},
            new int[] {R.layout.charging_bill_details_item,
                R.layout.charging_bill_details_item});
        sViewsWithIds = null;
    }

    public ChargingBillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChargingBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slots for the two included bindings, which
        // onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBinding) bindings[1]
            , (com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBinding) bindings[2]
            );
        this.clFullDetails.setTag(null);
        // Marks this binding as the container of each included binding, so the includes are bound
        // from this binding's executeBindings.
        setContainedBinding(this.includeElectricCharge);
        setContainedBinding(this.includeTaxCharge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x8, which falls inside the 0xc test of
                // executeBindings, then invalidates both children so they also rebind fully.
                mDirtyFlags = 0x8L;
        }
        includeElectricCharge.invalidateAll();
        includeTaxCharge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (includeElectricCharge.hasPendingBindings()) {
            return true;
        }
        if (includeTaxCharge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.billDataModel == variableId) {
            setBillDataModel((com.midetia.sharedmodule.data.model.ChargingBillDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillDataModel(@Nullable com.midetia.sharedmodule.data.model.ChargingBillDataModel BillDataModel) {
        this.mBillDataModel = BillDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.billDataModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so their lifecycle-aware bindings follow the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeElectricCharge.setLifecycleOwner(lifecycleOwner);
        this.includeTaxCharge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeElectricCharge((com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTaxCharge((com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeElectricCharge(com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBinding IncludeElectricCharge, int fieldId) {
        // Only a change reported for all properties (BR._all) sets bit 0x1; a change to a single
        // property of the include returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTaxCharge(com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBinding IncludeTaxCharge, int fieldId) {
        // Same rule as for the electric row, but this sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.midetia.sharedmodule.data.model.ChargingBillDataModel billDataModel = mBillDataModel;
        java.lang.String billDataModelTaxChargeValue = null;
        java.lang.String billDataModelTaxChargeTextLabel = null;
        java.lang.String billDataModelElectricChargeTextLabel = null;
        java.lang.String billDataModelElectricChargeValue = null;
        java.lang.String billDataModelElectricChargeSubTextLabel = null;

        // Mask 0xc means the model bit 0x4 or invalidate-all 0x8. A null model leaves all five
        // strings null, and those nulls are still passed to the rows, setting their variables to
        // null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (billDataModel != null) {
                    // read billDataModel.taxChargeValue
                    billDataModelTaxChargeValue = billDataModel.getTaxChargeValue();
                    // read billDataModel.taxChargeTextLabel
                    billDataModelTaxChargeTextLabel = billDataModel.getTaxChargeTextLabel();
                    // read billDataModel.electricChargeTextLabel
                    billDataModelElectricChargeTextLabel = billDataModel.getElectricChargeTextLabel();
                    // read billDataModel.electricChargeValue
                    billDataModelElectricChargeValue = billDataModel.getElectricChargeValue();
                    // read billDataModel.electricChargeSubTextLabel
                    billDataModelElectricChargeSubTextLabel = billDataModel.getElectricChargeSubTextLabel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeElectricCharge.setSubTextTitle(billDataModelElectricChargeSubTextLabel);
            this.includeElectricCharge.setTextTitle(billDataModelElectricChargeTextLabel);
            this.includeElectricCharge.setUnitValue(billDataModelElectricChargeValue);
            // The tax row gets only a title and a value; this binding never sets its sub-text
            // variable.
            this.includeTaxCharge.setTextTitle(billDataModelTaxChargeTextLabel);
            this.includeTaxCharge.setUnitValue(billDataModelTaxChargeValue);
        }
        // The children run last, after their variables were set above, so the new values reach
        // their views in this same pass.
        executeBindingsOn(includeElectricCharge);
        executeBindingsOn(includeTaxCharge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeElectricCharge
        flag 1 (0x2L): includeTaxCharge
        flag 2 (0x4L): billDataModel
        flag 3 (0x8L): null
    flag mapping end*/
}
