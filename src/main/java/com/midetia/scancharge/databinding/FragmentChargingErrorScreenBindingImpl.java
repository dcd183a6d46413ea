/*
 * Binds the charging error screen layout to a ChargingErrorScreenViewModel. A network flag sets
 * the button's enabled state and colours, and an error flag picks the title, description and
 * button text. Setters and observer callbacks only set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings then takes and clears those bits, reads only the
 * view-model values whose bits are set, re-registers observers on the LiveData and StateFlow it
 * reads, and writes the views. Field slot 0 is the isNetwork LiveData and slot 1 the isError
 * StateFlow, matching the slots passed to the registration calls and to onFieldChange.
 */
package com.midetia.scancharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;

public class FragmentChargingErrorScreenBindingImpl extends FragmentChargingErrorScreenBinding {

    /**
     * Null because the layout includes no sub-layouts; it is passed to mapBindings together with
     * the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: clErrorCharging goes to index 4 and ivErrorProgress to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clErrorCharging, 4);
        sViewsWithIds.put(R.id.ivErrorProgress, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Collects the layout's views into a 6-slot array (0 root, 1 title, 2 description, 3 button, 4
     * and 5 from sViewsWithIds) and hands it to the private constructor.
     */
    public FragmentChargingErrorScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChargingErrorScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches (isNetwork and isError);
        // the casts pick the typed views out of the slots filled by mapBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Tags used to locate bound views during mapping are cleared so they do not stay on the
        // views.
        this.btnErrorCharging.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescriptionOfErrorCharging.setTag(null);
        this.tvTitleOfErrorCharging.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd; 0x8 is included in both the 0xd and 0xe masks in
                // executeBindings, so both the network group and the error group are recomputed.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNetwork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsError((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNetwork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNetwork, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsError, int fieldId) {
        // Same rule as for isNetwork, but sets flag 0x2 so that only the error-driven texts are
        // rewritten.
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
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at neutral values; each is computed only when its group's mask matches and
        // is written to the views only under that same mask.
        int colorFromResourceColorStatebuttonColorFalseViewModelIsNetworkViewR_color_signUpButtonBg = 0;
        java.lang.String viewModelIsErrorBooleanFalseTvDescriptionOfErrorChargingAndroidStringOopsNotEndSessionMsgViewModelIsErrorBooleanTrueTvDescriptionOfErrorChargingAndroidStringChargingInterrupted = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsError = false;
        java.lang.Boolean viewModelIsErrorValue = null;
        java.lang.String viewModelIsErrorBooleanFalseBtnErrorChargingGetResourcesGetStringR_string_btn_return_to_exploreViewModelIsErrorBooleanTrueBtnErrorChargingGetResourcesGetStringR_string_btn_continue = null;
        int colorFromResourceColorStatebuttonTextColorFalseViewModelIsNetworkViewR_color_signUp_button_text_color_signUpScreen = 0;
        java.lang.String viewModelIsErrorBooleanTrueTvTitleOfErrorChargingAndroidStringOopsChargingInterrupted = null;
        java.lang.Boolean viewModelIsNetworkValue = null;
        com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetwork = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetwork = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = isNetwork (0x1) | viewModel (0x4) | all (0x8). Example: if only isError
            // changed, dirtyFlags is 0x2, 0x2 & 0xd is 0, and the button's colours and enabled
            // state are left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNetwork()
                        viewModelIsNetwork = viewModel.isNetwork();
                    }
                // Registration runs even when viewModelIsNetwork is null, which keeps slot 0 in
                // step with the current view model.
                updateLiveDataRegistration(0, viewModelIsNetwork);


                    if (viewModelIsNetwork != null) {
                        // read viewModel.isNetwork().getValue()
                        viewModelIsNetworkValue = viewModelIsNetwork.getValue();
                    }


                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // yet, the button is disabled and gets the false-branch colours.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetwork = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNetworkValue);
                // Records which branch was taken in bits above the four base flags: 0x2200 for
                // true, 0x1100 for false.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetwork) {
                        dirtyFlags |= 0x2200L;
                    }
                    else {
                        dirtyFlags |= 0x1100L;
                    }
                }
                // True gives white text on a signUp_full_name_text_color background; false gives
                // signUp_button_text_color_signUpScreen text on cancelButtonBgColor.
                colorFromResourceColorStatebuttonTextColorFalseViewModelIsNetworkViewR_color_signUp_button_text_color_signUpScreen = getColorFromResource(btnErrorCharging, androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetwork?com.obbetia.lev.payment.R.color.white:com.midetia.sharedmodule.R.color.signUp_button_text_color_signUpScreen);
                colorFromResourceColorStatebuttonColorFalseViewModelIsNetworkViewR_color_signUpButtonBg = getColorFromResource(btnErrorCharging, androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetwork?com.midetia.sharedmodule.R.color.signUp_full_name_text_color:com.midetia.sharedmodule.R.color.cancelButtonBgColor);
            }
            // 0xe = isError (0x2) | viewModel (0x4) | all (0x8); a change to isNetwork alone (0x1)
            // rewrites no text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isError()
                        viewModelIsError = viewModel.isError();
                    }
                // A StateFlow is registered through the Ktx helper in slot 1, which onFieldChange
                // maps back to onChangeViewModelIsError.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsError);


                    // read viewModel.isError() ? viewModel.isError().getValue() : null
                    viewModelIsErrorValue = ((viewModelIsError) != null) ? viewModelIsError.getValue() : null;


                // A missing view model or a null state is treated as no error.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsError) {
                        dirtyFlags |= 0x8a0L;
                    }
                    else {
                        dirtyFlags |= 0x450L;
                    }
                }
                // Error true gives the charging_interrupted message, the oops_charging_interrupted
                // title and a btn_continue label. False gives the oops_not_end_session title and
                // message and btn_return_to_explore.
                viewModelIsErrorBooleanFalseTvDescriptionOfErrorChargingAndroidStringOopsNotEndSessionMsgViewModelIsErrorBooleanTrueTvDescriptionOfErrorChargingAndroidStringChargingInterrupted = androidxDatabindingViewDataBindingSafeUnboxViewModelIsError ? tvDescriptionOfErrorCharging.getResources().getString(R.string.charging_interrupted) : tvDescriptionOfErrorCharging.getResources().getString(R.string.oops_not_end_session_msg);
                viewModelIsErrorBooleanTrueTvTitleOfErrorChargingAndroidStringOopsChargingInterrupted = androidxDatabindingViewDataBindingSafeUnboxViewModelIsError ? tvTitleOfErrorCharging.getResources().getString(R.string.oops_charging_interrupted) : tvTitleOfErrorCharging.getResources().getString(R.string.oops_not_end_session);
                viewModelIsErrorBooleanFalseBtnErrorChargingGetResourcesGetStringR_string_btn_return_to_exploreViewModelIsErrorBooleanTrueBtnErrorChargingGetResourcesGetStringR_string_btn_continue = androidxDatabindingViewDataBindingSafeUnboxViewModelIsError ? btnErrorCharging.getResources().getString(R.string.btn_continue) : btnErrorCharging.getResources().getString(R.string.btn_return_to_explore);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setBackgroundTintList exists from API 21, so on older devices only the enabled state
            // and text colour change.
            if (getBuildSdkInt() >= 21) {
                this.btnErrorCharging.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceColorStatebuttonColorFalseViewModelIsNetworkViewR_color_signUpButtonBg));
            }
            this.btnErrorCharging.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetwork);
            this.btnErrorCharging.setTextColor(colorFromResourceColorStatebuttonTextColorFalseViewModelIsNetworkViewR_color_signUp_button_text_color_signUpScreen);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All three texts come from one isError read, so the title, description and button
            // label always match each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnErrorCharging, viewModelIsErrorBooleanFalseBtnErrorChargingGetResourcesGetStringR_string_btn_return_to_exploreViewModelIsErrorBooleanTrueBtnErrorChargingGetResourcesGetStringR_string_btn_continue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionOfErrorCharging, viewModelIsErrorBooleanFalseTvDescriptionOfErrorChargingAndroidStringOopsNotEndSessionMsgViewModelIsErrorBooleanTrueTvDescriptionOfErrorChargingAndroidStringChargingInterrupted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleOfErrorCharging, viewModelIsErrorBooleanTrueTvTitleOfErrorChargingAndroidStringOopsChargingInterrupted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNetwork()
        flag 1 (0x2L): viewModel.isError()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        higher flags record which branch of each conditional expression was taken
    flag mapping end*/
}
