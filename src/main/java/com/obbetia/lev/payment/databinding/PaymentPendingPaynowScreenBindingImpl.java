/*
 * Applies the click listener and the payment text to the pending-payment card. Each setter records
 * a bit in mDirtyFlags (0x1 for the listener, 0x2 for the payment) and requests a rebind.
 * executeBindings copies and clears the bits under the lock and touches only the view whose input
 * changed, while 0x4 from invalidateAll refreshes both. No observables are registered, so field
 * changes never cause work.
 */
package com.obbetia.lev.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.BR;
import com.obbetia.lev.payment.R;

public class PaymentPendingPaynowScreenBindingImpl extends PaymentPendingPaynowScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivPaymentDue has no bound value, so it is found by id into slot 3 instead of through a
        // tag. Its tag is therefore not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPaymentDue, 3);
    }

    // variables
    private long mDirtyFlags = -1L;

    public PaymentPendingPaynowScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root card, 1 the description text, 2 the pay-now text and 3 the due
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentPendingPaynowScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnDesPayNow.setTag(null);
        this.cslPaymentPendingAddNow.setTag(null);
        this.tvDesPaymentDue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks in executeBindings, so a full refresh reapplies both
                // the listener and the text.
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
        // Unknown ids fall through and return false, so the caller knows the variable is not part
        // of this layout.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.payment == variableId) {
            setPayment((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPayment(@Nullable java.lang.String Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String payment = mPayment;

        // 0x5 means the listener changed or a full refresh is due. For example, setPayment alone
        // leaves 0x2 and skips this step.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnDesPayNow.setOnClickListener(clickListener);
        }
        // 0x6 means the payment changed or a full refresh is due. A null payment is passed to the
        // text adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesPaymentDue, payment);
        }
    }
}
