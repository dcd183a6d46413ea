/*
 * Drives the payment failure screen from a PaymentStatusViewModel. Setting the model, or any
 * change in its failure flag, success flag, retry count or help details, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears those bits, re-registers the
 * observers and reads the current values. It updates only the views whose inputs changed. A retry
 * count of 3 or more, or a true failure flag, turns the pay-later button into a return-to-home
 * action and hides retry, while help details decide whether the support link shows. All flag
 * updates happen under the instance lock.
 */
package com.obbetia.lev.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.obbetia.lev.payment.BR;
import com.obbetia.lev.payment.R;
import com.obbetia.lev.payment.bindingAdapter.BindingUtils;
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel;
import com.midetia.sharedmodule.data.model.HelpDetails;

import kotlinx.coroutines.flow.MutableStateFlow;

public class PaymentFailureScreenBindingImpl extends PaymentFailureScreenBinding {

    /**
     * Both are null because the layout has no included layouts and no view is located through an
     * id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a seven-slot array. Slot 0 is the root
     * ConstraintLayout, and slots 1 to 6 are the views handed to the base constructor.
     */
    public PaymentFailureScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentFailureScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, and it matches the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnPayLater.setTag(null);
        this.btnRetry.setTag(null);
        this.ivError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHelpCustomerSupport.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get their default
        // state even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so all views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The -1 start value, and every setter or observer change, leave nonzero bits here
            // until executeBindings resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the model itself as changed. Every group in executeBindings tests it, so
            // swapping models re-registers all four observers and refreshes every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used when registering in executeBindings: 0 is the failure
        // flag, 1 the success flag, 2 the retry count and 3 the help details.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentSomethingWentWrong((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRetryCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelHelpDetails((kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.HelpDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentSomethingWentWrong(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentSomethingWentWrong, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPaymentSuccess, int fieldId) {
        // Same pattern as above, with bit 0x2 for the success flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRetryCount, int fieldId) {
        // Same pattern, with bit 0x4 for the retry count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpDetails(kotlinx.coroutines.flow.MutableStateFlow<com.midetia.sharedmodule.data.model.HelpDetails> ViewModelHelpDetails, int fieldId) {
        // Same pattern, with bit 0x8 for the help details flow.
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
        synchronized(this) {
            // Copies and clears the flags under the lock. A change arriving during this pass then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentStatusViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelPaymentSomethingWentWrongGetValue = null;
        boolean viewModelPaymentSuccessGetValue = false;
        int viewModelRetryCountGetValue = 0;
        boolean viewModelRetryCountGetValueGte3 = false;
        boolean viewModelPaymentSomethingWentWrongGetValueUnboxed = false;
        int viewModelHelpDetailsEnabledViewVISIBLEViewGONE = 0;
        boolean retryCountGte3OrSomethingWentWrong = true;
        java.lang.String payLaterText = null;
        int payLaterTextColor = 0;
        int payLaterBackgroundTint = 0;
        int retryVisibility = 0;

        // Bit legend: 0x1 failure flag, 0x2 success flag, 0x4 retry count, 0x8 help details, 0x10
        // view model, 0x20 full refresh. 0x3f means any of them.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x37 is every input except help details, because the three LiveData values feed the
            // image, the message, the title and the button state.
            if ((dirtyFlags & 0x37L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelPaymentSomethingWentWrong = null;
                MutableLiveData<java.lang.Boolean> viewModelPaymentSuccess = null;
                MutableLiveData<java.lang.Integer> viewModelRetryCount = null;

                // With no view model all three stay null, so the registrations below are made with
                // null and the values fall back to false and 0.
                if (viewModel != null) {
                    // read viewModel.paymentSomethingWentWrong
                    viewModelPaymentSomethingWentWrong = viewModel.getPaymentSomethingWentWrong();
                    // read viewModel.paymentSuccess
                    viewModelPaymentSuccess = viewModel.getPaymentSuccess();
                    // read viewModel.retryCount
                    viewModelRetryCount = viewModel.getRetryCount();
                }
                // Registering ties each LiveData to its onFieldChange slot. A later value change
                // sets the matching dirty bit and runs this method again.
                updateLiveDataRegistration(0, viewModelPaymentSomethingWentWrong);
                updateLiveDataRegistration(1, viewModelPaymentSuccess);
                updateLiveDataRegistration(2, viewModelRetryCount);

                if (viewModelPaymentSomethingWentWrong != null) {
                    // read viewModel.paymentSomethingWentWrong.getValue()
                    viewModelPaymentSomethingWentWrongGetValue = viewModelPaymentSomethingWentWrong.getValue();
                }
                java.lang.Boolean viewModelPaymentSuccessValue = viewModelPaymentSuccess != null ? viewModelPaymentSuccess.getValue() : null;
                java.lang.Integer viewModelRetryCountValue = viewModelRetryCount != null ? viewModelRetryCount.getValue() : null;

                // safeUnbox maps null to false or 0, so an unset success flag counts as false and
                // an unset retry count counts as 0.
                viewModelPaymentSuccessGetValue = ViewDataBinding.safeUnbox(viewModelPaymentSuccessValue);
                viewModelRetryCountGetValue = ViewDataBinding.safeUnbox(viewModelRetryCountValue);

                // 0x35 leaves out the success flag because the threshold test and the button state
                // depend only on the retry count and the failure flag.
                if ((dirtyFlags & 0x35L) != 0) {
                    // read viewModel.retryCount.getValue() >= 3
                    viewModelRetryCountGetValueGte3 = viewModelRetryCountGetValue >= 3;
                    if (viewModelRetryCountGetValueGte3) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x38 covers a change in help details, a new model or a full refresh.
            if ((dirtyFlags & 0x38L) != 0) {
                MutableStateFlow<HelpDetails> viewModelHelpDetails = null;
                HelpDetails viewModelHelpDetailsGetValue = null;
                boolean viewModelHelpDetailsGetValueGetEnabled = false;

                if (viewModel != null) {
                    // read viewModel.helpDetails
                    viewModelHelpDetails = viewModel.getHelpDetails();
                }
                // Slot 3 is registered as a StateFlow rather than LiveData. A null flow is
                // registered as null here.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelHelpDetails);

                if (viewModelHelpDetails != null) {
                    // read viewModel.helpDetails.getValue()
                    viewModelHelpDetailsGetValue = viewModelHelpDetails.getValue();
                }
                // A null flow or a null current value counts as disabled, so the help link ends up
                // GONE.
                if (viewModelHelpDetailsGetValue != null) {
                    // read viewModel.helpDetails.getValue().enabled
                    viewModelHelpDetailsGetValueGetEnabled = viewModelHelpDetailsGetValue.getEnabled();
                }
                if (viewModelHelpDetailsGetValueGetEnabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                viewModelHelpDetailsEnabledViewVISIBLEViewGONE = viewModelHelpDetailsGetValueGetEnabled ? View.VISIBLE : View.GONE;
            }
        }

        // Read only when the retry count is below 3. Otherwise the OR below is already decided and
        // the unboxed flag stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read viewModel.paymentSomethingWentWrong.getValue() == true
                viewModelPaymentSomethingWentWrongGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelPaymentSomethingWentWrongGetValue);
        }

        if ((dirtyFlags & 0x35L) != 0) {

                // (viewModel.retryCount.getValue() >= 3) || (viewModel.paymentSomethingWentWrong.getValue() == true)
                retryCountGte3OrSomethingWentWrong = viewModelRetryCountGetValueGte3 || viewModelPaymentSomethingWentWrongGetValueUnboxed;

            if (retryCountGte3OrSomethingWentWrong) {
                    dirtyFlags |= 0x20a80L;
            }
            else {
                    dirtyFlags |= 0x10540L;
            }

                // When true, the pay-later button shows the return-to-home string in white on a
                // black tint and retry is hidden. Otherwise it keeps the pay-later string and
                // colors and retry stays visible.
                payLaterTextColor = getColorFromResource(btnPayLater, retryCountGte3OrSomethingWentWrong ? R.color.white : com.midetia.sharedmodule.R.color.txt_black);
                payLaterBackgroundTint = getColorFromResource(btnPayLater, retryCountGte3OrSomethingWentWrong ? R.color.black : com.midetia.sharedmodule.R.color.filter_diver_color);
                retryVisibility = retryCountGte3OrSomethingWentWrong ? View.GONE : View.VISIBLE;
                payLaterText = btnPayLater.getResources().getString(retryCountGte3OrSomethingWentWrong ? R.string.return_to_home_screen : R.string.pay_later);
        }

        if ((dirtyFlags & 0x35L) != 0) {
                TextViewBindingAdapter.setText(this.btnPayLater, payLaterText);
                this.btnPayLater.setTextColor(payLaterTextColor);
                this.btnRetry.setVisibility(retryVisibility);
            // Background tint lists need API 21, so on older builds the button keeps the
            // background from the layout.
            if(getBuildSdkInt() >= 21) {

                    this.btnPayLater.setBackgroundTintList(Converters.convertColorToColorStateList(payLaterBackgroundTint));
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {
                // BindingUtils receives the raw failure flag, which may be null, alongside the
                // unboxed success flag and retry count.
                BindingUtils.paymentErrorImage(this.ivError, viewModelPaymentSuccessGetValue, viewModelPaymentSomethingWentWrongGetValue, viewModelRetryCountGetValue);
                BindingUtils.paymentErrorMessage(this.tvMessage, viewModelPaymentSuccessGetValue, viewModelPaymentSomethingWentWrongGetValue, viewModelRetryCountGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                this.tvHelpCustomerSupport.setVisibility(viewModelHelpDetailsEnabledViewVISIBLEViewGONE);
        }
        // 0x33 leaves out the retry count, which matches the title adapter taking only the two
        // flags.
        if ((dirtyFlags & 0x33L) != 0) {
                BindingUtils.paymentErrorTitle(this.tvTitle, viewModelPaymentSuccessGetValue, viewModelPaymentSomethingWentWrongGetValue);
        }
    }
}
