package com.obbetia.emergencyfeatures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.emergencyfeatures.BR;
import com.obbetia.emergencyfeatures.R;

/**
 * Concrete guideline binding: the support call button reports SUPPORT_CALL to the listener; the
 * included header keeps its own listener.
 */
public class EmergencyGuidelineFragmentBindingImpl extends EmergencyGuidelineFragmentBinding implements com.obbetia.emergencyfeatures.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0,
            new String[] {"emergency_feature_header_layout"},
            new int[] {1},
            new int[] {R.layout.emergency_feature_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callEmergencySupportButtonImage, 3);
        sViewsWithIds.put(R.id.callEmergencySupportButtonText, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.dividerViewButton, 6);
        sViewsWithIds.put(R.id.dividerViewOne, 7);
        sViewsWithIds.put(R.id.dividerViewStepOne, 8);
        sViewsWithIds.put(R.id.dividerViewStepThree, 9);
        sViewsWithIds.put(R.id.dividerViewStepTwo, 10);
        sViewsWithIds.put(R.id.emergencyNoteOne, 11);
        sViewsWithIds.put(R.id.emergencyNoteTwo, 12);
        sViewsWithIds.put(R.id.imEmergencyAnt, 13);
        sViewsWithIds.put(R.id.im_fire_clues, 14);
        sViewsWithIds.put(R.id.imInsStepThree, 15);
        sViewsWithIds.put(R.id.imStepFour, 16);
        sViewsWithIds.put(R.id.imStepOne, 17);
        sViewsWithIds.put(R.id.imStepThree, 18);
        sViewsWithIds.put(R.id.imStepTwo, 19);
        sViewsWithIds.put(R.id.ivNoteOne, 20);
        sViewsWithIds.put(R.id.ivNoteTwo, 21);
        sViewsWithIds.put(R.id.ivStepOne, 22);
        sViewsWithIds.put(R.id.ivStepTwo, 23);
        sViewsWithIds.put(R.id.nestScrollSafetyGuideLines, 24);
        sViewsWithIds.put(R.id.stepsLayout, 25);
        sViewsWithIds.put(R.id.tvEmergencyAnswerOne, 26);
        sViewsWithIds.put(R.id.tvEmergencyAnswerTwo, 27);
        sViewsWithIds.put(R.id.tvEmergencyQuestionOne, 28);
        sViewsWithIds.put(R.id.tvEmergencyQuestionTwo, 29);
        sViewsWithIds.put(R.id.tvNoteOne, 30);
        sViewsWithIds.put(R.id.tvNoteTwo, 31);
        sViewsWithIds.put(R.id.tvStepFour, 32);
        sViewsWithIds.put(R.id.tvStepOne, 33);
        sViewsWithIds.put(R.id.tvStepThree, 34);
        sViewsWithIds.put(R.id.tvStepTwo, 35);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public EmergencyGuidelineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private EmergencyGuidelineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (EmergencyFeatureHeaderLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            );
        this.callEmergencySupportButton.setTag(null);
        this.contentParam.setTag(null);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obbetia.emergencyfeatures.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.emergecnyFeatureListner == variableId) {
            setEmergecnyFeatureListner((com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEmergecnyFeatureListner(@Nullable com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener EmergecnyFeatureListner) {
        this.mEmergecnyFeatureListner = EmergecnyFeatureListner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emergecnyFeatureListner);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((com.obbetia.emergencyfeatures.databinding.EmergencyFeatureHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.obbetia.emergencyfeatures.databinding.EmergencyFeatureHeaderLayoutBinding HeaderLayout, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.callEmergencySupportButton.setOnClickListener(mCallback2);
        }
        executeBindingsOn(headerLayout);
    }

    /**
     * Source 2 is the support call button; it does nothing while no listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener emergecnyFeatureListner = mEmergecnyFeatureListner;
        if (emergecnyFeatureListner != null) {
            emergecnyFeatureListner.onClick(callbackArg_0, com.obbetia.emergencyfeatures.utils.EmergencyFeatureEnum.SUPPORT_CALL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
