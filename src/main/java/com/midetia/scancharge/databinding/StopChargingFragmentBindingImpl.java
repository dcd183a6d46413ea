/*
 * Concrete binding for stop_charging_fragment that ties the stop button to the view model's
 * isNetwork LiveData. setViewModel stores the model and sets a dirty bit. When the library runs
 * executeBindings, it reads isNetwork and registers it as observed field 0. From the Boolean value
 * it enables or disables btnStopCharging and picks the button's text and background colors. A
 * later change to that LiveData arrives through onFieldChange, sets another dirty bit and leads to
 * the same pass, so the button follows the current value.
 */
package com.midetia.scancharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;

public class StopChargingFragmentBindingImpl extends StopChargingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from the table: btnStopCharging carries binding expressions, so
        // mapBindings finds it by its binding tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSecondTitle, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StopChargingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, the tagged button in 1, and the three id'd views in 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StopChargingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot used for isNetwork; with 0,
        // registering index 0 would fall outside the array.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.btnStopCharging.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh, 0x2 for a new view model and 0x1 for an
                // isNetwork change; executeBindings treats all three alike through the mask 0x7.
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
        // Any id other than BR.viewModel returns false, so generic callers learn that the variable
        // was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.midetia.scancharge.view.ui.onCharging.stopChargingDialog.StopChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.midetia.scancharge.view.ui.onCharging.stopChargingDialog.StopChargingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners that viewModel changed; the new model's isNetwork is only
        // read on the next pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches the updateLiveDataRegistration(0, ...) call in executeBindings,
                // so only the isNetwork LiveData reaches this handler.
                return onChangeViewModelIsNetwork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNetwork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNetwork, int fieldId) {
        // BR._all is the id reported when the LiveData emits a new value; returning true makes the
        // library schedule a rebind.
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
        // Flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetwork = null;
        int viewModelIsNetworkViewModel0btnStopChargingNotViewModelIsNetworkViewModelIsNetworkBtnStopChargingAndroidColorWhiteViewModelIsNetworkBtnStopChargingAndroidColorSignUpButtonTextColorSignUpScreen = 0;
        com.midetia.scancharge.view.ui.onCharging.stopChargingDialog.StopChargingViewModel viewModel = mViewModel;
        boolean viewModelIsNetworkGetValue = false;
        java.lang.Boolean viewModelIsNetGetValue = null;
        int viewModelIsNetworkViewModel0btnStopChargingNotViewModelIsNetworkViewModelIsNetworkBtnStopChargingAndroidColorGray = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // Without a model, viewModelIsNetwork stays null and safeUnbox turns the missing
                // value into false, leaving the button disabled.
                if (viewModel != null) {
                    // read viewModel.isNetwork
                    viewModelIsNetwork = viewModel.isNetwork();
                }
                // Registering null drops any earlier observation; LiveData changes only reach this
                // binding after a LifecycleOwner has been set on it.
                updateLiveDataRegistration(0, viewModelIsNetwork);


                if (viewModelIsNetwork != null) {
                    // read viewModel.isNetwork.getValue()
                    viewModelIsNetGetValue = viewModelIsNetwork.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNetwork.getValue())
                viewModelIsNetworkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNetGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNetworkGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isNetwork()? @color/white:@color/signUp_button_text_color_signUpScreen
                viewModelIsNetworkViewModel0btnStopChargingNotViewModelIsNetworkViewModelIsNetworkBtnStopChargingAndroidColorGray = ((viewModelIsNetworkGetValue) ? (getColorFromResource(btnStopCharging, com.obbetia.lev.payment.R.color.white)) : (getColorFromResource(btnStopCharging, com.midetia.sharedmodule.R.color.signUp_button_text_color_signUpScreen)));
                // read viewModel.isNetwork()? @color/signUp_full_name_text_color:@color/cancelButtonBgColor
                viewModelIsNetworkViewModel0btnStopChargingNotViewModelIsNetworkViewModelIsNetworkBtnStopChargingAndroidColorWhiteViewModelIsNetworkBtnStopChargingAndroidColorSignUpButtonTextColorSignUpScreen = ((viewModelIsNetworkGetValue) ? (getColorFromResource(btnStopCharging, com.midetia.sharedmodule.R.color.signUp_full_name_text_color)) : (getColorFromResource(btnStopCharging, com.midetia.sharedmodule.R.color.cancelButtonBgColor)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, true enables the button, sets its text color to the white resource and
            // tints it with signUp_full_name_text_color. False or null disables it, with
            // signUp_button_text_color_signUpScreen text on a cancelButtonBgColor tint.
            this.btnStopCharging.setEnabled(viewModelIsNetworkGetValue);
            this.btnStopCharging.setTextColor(viewModelIsNetworkViewModel0btnStopChargingNotViewModelIsNetworkViewModelIsNetworkBtnStopChargingAndroidColorGray);
            // setBackgroundTintList exists only from API 21, so older devices keep the layout's
            // own background.
            if(getBuildSdkInt() >= 21) {
                this.btnStopCharging.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsNetworkViewModel0btnStopChargingNotViewModelIsNetworkViewModelIsNetworkBtnStopChargingAndroidColorWhiteViewModelIsNetworkBtnStopChargingAndroidColorSignUpButtonTextColorSignUpScreen));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
