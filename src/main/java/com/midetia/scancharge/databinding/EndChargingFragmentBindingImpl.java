/*
 * Concrete binding for end_charging_fragment that keeps the two text views in step with three
 * variables. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * bits are set. invalidateAll sets a separate bit that both checks match, so the first pass fills
 * both views.
 */
package com.midetia.scancharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;

public class EndChargingFragmentBindingImpl extends EndChargingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are mapped by id. Slots 1 and 2, the title and
        // description, are found through their layout tags.
        sViewsWithIds.put(R.id.clLottieAniEndCharging, 3);
        sViewsWithIds.put(R.id.ivEndProgress, 4);
        sViewsWithIds.put(R.id.btnEndCharging, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EndChargingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EndChargingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that marked the two expression views during mapping are cleared once the views
        // have been found.
        this.tvDescriptionOfEndCharging.setTag(null);
        this.tvTitleOfEndCharging.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit of its own that both masks in executeBindings include, so a full
                // pass rewrites both text views.
                mDirtyFlags = 0x10L;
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
        // Unknown ids leave variableSet false, telling the caller the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException on the cast.
        if (BR.minutes == variableId) {
            setMinutes((Integer) variable);
        }
        else if (BR.hours == variableId) {
            setHours((Integer) variable);
        }
        else if (BR.isSessionCompleted == variableId) {
            setIsSessionCompleted((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.midetia.scancharge.view.ui.endCharging.EndChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMinutes(@Nullable Integer Minutes) {
        this.mMinutes = Minutes;
        synchronized(this) {
            // Bits are 0x1 minutes, 0x2 hours and 0x4 isSessionCompleted. They are set under the
            // lock because executeBindings swaps the flags out under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.minutes);
        super.requestRebind();
    }
    @Override
    public void setHours(@Nullable Integer Hours) {
        this.mHours = Hours;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hours);
        super.requestRebind();
    }
    @Override
    public void setIsSessionCompleted(@Nullable Boolean IsSessionCompleted) {
        this.mIsSessionCompleted = IsSessionCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSessionCompleted);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.midetia.scancharge.view.ui.endCharging.EndChargingViewModel ViewModel) {
        // No dirty bit and no rebind, because no expression in executeBindings reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setter called during the pass marks a
            // new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer minutes = mMinutes;
        java.lang.Integer hours = mHours;
        java.lang.Boolean isSessionCompleted = mIsSessionCompleted;
        // 0x13 covers minutes, hours or a full pass. After only setHours(2), for example, the
        // flags are 0x2, so the duration text is rewritten but the title check below fails.
        // safeUnbox turns a null hour or minute into 0.
        if ((dirtyFlags & 0x13L) != 0) {
            com.midetia.scancharge.bindingAdapter.BindingUtils.durationText(this.tvDescriptionOfEndCharging, androidx.databinding.ViewDataBinding.safeUnbox(hours), androidx.databinding.ViewDataBinding.safeUnbox(minutes));
        }
        // 0x14 covers isSessionCompleted or a full pass. A null value unboxes to false and selects
        // the after-confirmation string.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleOfEndCharging, androidx.databinding.ViewDataBinding.safeUnbox(isSessionCompleted) ? tvTitleOfEndCharging.getResources().getString(R.string.session_completed_successfully) : tvTitleOfEndCharging.getResources().getString(R.string.after_confirmation_session_end));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
