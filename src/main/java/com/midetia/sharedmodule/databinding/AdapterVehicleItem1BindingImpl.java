/*
 * Concrete binding for the vehicle list item. It keeps a bit mask of which variables changed and
 * applies only those changes when executeBindings runs. Each setter stores its value, sets its
 * bit, notifies property observers and requests a rebind. The selection flag drives the image's
 * selection state, the radio button's checked state and the name's text color. The vehicle record
 * drives the image, through its category, and the name text. No observable fields are watched, so
 * only setter calls or invalidateAll cause updates.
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

public class AdapterVehicleItem1BindingImpl extends AdapterVehicleItem1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterVehicleItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from the layout into slots: 0 is the root layout, 1 the image, 2 the
        // name text and 3 the radio button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterVehicleItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivVehicle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rabtnForSelection.setTag(null);
        this.txtVehicleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Bit 0x4 is part of both the 0x5 and
                // 0x6 tests in executeBindings, so every view is rebound, including on the first
                // pass after construction, when both variables are still null.
                mDirtyFlags = 0x4L;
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
        if (BR.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (BR.userVehiclesData == variableId) {
            setUserVehiclesData((com.midetia.sharedmodule.data.model.UserVehicleListClass) variable);
        }
        else {
            // Returns false for any variable id this layout does not declare, so callers can tell
            // the variable was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setUserVehiclesData(@Nullable com.midetia.sharedmodule.data.model.UserVehicleListClass UserVehiclesData) {
        this.mUserVehiclesData = UserVehiclesData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userVehiclesData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs during binding sets its
        // bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChecked = mIsChecked;
        com.midetia.sharedmodule.data.model.UserVehicleListClass userVehiclesData = mUserVehiclesData;
        java.lang.String userVehiclesDataCategory = null;
        boolean isCheckedSafeUnboxCompat = false;
        int boolseint = 0;

        // Mask 0x5 means isChecked changed or everything was invalidated. safeUnbox turns a null
        // Boolean into false, so a null flag leaves the radio button unchecked and the name grey.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read ViewDataBinding.safeUnbox(isChecked)
                    isCheckedSafeUnboxCompat = ViewDataBinding.safeUnbox(isChecked);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isCheckedSafeUnboxCompat) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(isChecked) ? @color/txt_black : @color/txt_grey
                    boolseint = ((isCheckedSafeUnboxCompat) ? (getColorFromResource(txtVehicleName, R.color.txt_black)) : (getColorFromResource(txtVehicleName, R.color.txt_grey)));
            }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record the category stays null, and null is what reaches
                // setVehicleImage; the make-and-model adapter receives the record itself, null or
                // not.
                if (userVehiclesData != null) {
                    // read UserVehicleListClass.category
                    userVehiclesDataCategory = userVehiclesData.getCategory();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setVehicleImage(this.ivVehicle, userVehiclesDataCategory);
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setVehicleMakeAndModelText(this.txtVehicleName, userVehiclesData);
        }
        // When both blocks run, as after invalidateAll with mask 0x4, setVehicleSelectionImage is
        // called on the same image view after setVehicleImage.
        if ((dirtyFlags & 0x5L) != 0) {

            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setVehicleSelectionImage(this.ivVehicle, isCheckedSafeUnboxCompat);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rabtnForSelection, isCheckedSafeUnboxCompat);
            // Example: isChecked true yields the txt_black color, read through the name view's
            // resources; false or null yields txt_grey.
            this.txtVehicleName.setTextColor(boolseint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isChecked
        flag 1 (0x2L): userVehiclesData
        flag 2 (0x4L): null
        flag 3 (0x8L): isChecked ? @color/txt_black : @color/txt_grey == false
        flag 4 (0x10L): isChecked ? @color/txt_black : @color/txt_grey == true
    flag mapping end*/
}
