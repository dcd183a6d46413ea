/*
 * Binds the thumbs-down feedback popup layout to a SubIssueViewModel and an OnClick handler. The
 * constructor maps the 15 views of the layout, wires seven callbacks and calls invalidateAll, so
 * the first executeBindings pass installs all listeners. Setters and the five observed LiveData
 * flags set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, re-reads only the affected LiveData values, and updates the four option buttons'
 * backgrounds and the submit button's enabled state and tint. Clicks and text edits come back
 * through the two _internalCallback methods, which forward a fixed string key to OnClick or the
 * typed text to the view model.
 */
package com.obbetia.haveanissue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.generated.callback.OnClickListener;
import com.obbetia.haveanissue.generated.callback.OnTextChanged;

public class SelfServFeedbackThumbsDownPopupBindingImpl extends SelfServFeedbackThumbsDownPopupBinding implements com.obbetia.haveanissue.generated.callback.OnClickListener.Listener, com.obbetia.haveanissue.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 14 in the bindings
        // array, after the tagged views in slots 0 to 7; the constructor hands them to the base
        // class by these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbsDownCardView, 8);
        sViewsWithIds.put(R.id.issueNotListedPopupLayout, 9);
        sViewsWithIds.put(R.id.thumbsDownPopUpTitle, 10);
        sViewsWithIds.put(R.id.thumbsDownPopUpSubTitle, 11);
        sViewsWithIds.put(R.id.otherButtonLayout, 12);
        sViewsWithIds.put(R.id.borderView, 13);
        sViewsWithIds.put(R.id.feedbackInfo, 14);
    }
    /**
     * One bit per source of change: 0x1 to 0x10 for the five observed LiveData fields, in the
     * order of onFieldChange slots 0 to 4, then 0x20 for onClick, 0x40 for viewModel and 0x80 for
     * a full invalidate. It starts as all ones, but the constructor's invalidateAll replaces that
     * with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array: the tagged views land in
     * slots 0 to 7 and the id-only views from sViewsWithIds in 8 to 14.
     */
    public SelfServFeedbackThumbsDownPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SelfServFeedbackThumbsDownPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching onFieldChange
        // cases 0 to 4. The casts must follow the base class constructor's parameter order, which
        // is not the slot order; for example closeImageView is slot 1 and feedbackSubmitButton is
        // slot 7.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the mapping tags that mapBindings used to find these views.
        this.closeImageView.setTag(null);
        this.feedbackSubmitButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherFeedbackEditTextView.setTag(null);
        this.thumbsDownPopUpHardTOUnderstand.setTag(null);
        this.thumbsDownPopUpInstructionDidntWork.setTag(null);
        this.thumbsDownPopUpMyIssueDifferent.setTag(null);
        this.thumbsDownPopUpOthers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 5);
        // Source ids used by the callback switches: 1 close, 2 my issue is different, 3
        // instruction didn't work, 4 hard to understand, 5 others (mCallback8 above), 6 text
        // change, 7 submit. The field numbers do not match these ids.
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 7);
        mCallback9 = new OnTextChanged(this, 6);
        mCallback7 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the dirty bits rather than ORing into them. Every group mask in
                // executeBindings contains 0x80, so the next pass redoes all reads, listener setup
                // and view updates.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is set, including the onClick bit 0x20, which on its own
            // causes no view update.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was ignored; a value of the wrong type for onClick or viewModel fails in the cast.
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((com.obbetia.haveanissue.utils.OnClick) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.obbetia.haveanissue.utils.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x20 is left out of the 0xdf mask in executeBindings, so a new handler triggers
            // no view work; the click callbacks read mOnClick when the click happens instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every LiveData group mask, so a new view model, or null, makes the
            // next pass re-read and re-register all five LiveData fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each slot maps to its own dirty bit, slot 0 to 0x1 through slot 4 to 0x10. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackThumbsDownOthers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedbackThumbsDownHardToUnderStand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackThumbsDownInstructionNotWork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackThumbsDownDifferentIssue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEnableSubmitButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackThumbsDownOthers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeedbackThumbsDownOthers, int fieldId) {
        // Only BR._all marks the bit and returns true, which asks for a rebind; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackThumbsDownHardToUnderStand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeedbackThumbsDownHardToUnderStand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackThumbsDownInstructionNotWork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeedbackThumbsDownInstructionNotWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackThumbsDownDifferentIssue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeedbackThumbsDownDifferentIssue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableSubmitButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableSubmitButton, int fieldId) {
        // Bit 0x10 drives both the enabled state and the tint of the submit button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the dirty bits and clears them under the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFeedbackThumbsDownOthersGetValue = null;
        java.lang.Boolean viewModelEnableSubmitButtonGetValue = null;
        boolean safeUnboxViewModelEnableSubmitButtonGetValue = false;
        java.lang.Boolean viewModelFeedbackThumbsDownInstructionNotWorkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableSubmitButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeedbackThumbsDownOthers = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeedbackThumbsDownHardToUnderStand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeedbackThumbsDownInstructionNotWork = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeedbackThumbsDownDifferentIssue = null;
        java.lang.Boolean viewModelFeedbackThumbsDownHardToUnderStandGetValue = null;
        int feedbackSubmitButtonColorVal = 0;
        com.obbetia.haveanissue.utils.OnClick OnClick = mOnClick;
        com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelFeedbackThumbsDownDifferentIssueGetValue = null;

        // 0xdf is every bit except onClick's 0x20, so reads are needed only when the view model, a
        // LiveData value or a full invalidate changed. Each inner mask pairs one LiveData bit with
        // 0x40 and 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x1 for the others flag.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.feedbackThumbsDownOthers
                        viewModelFeedbackThumbsDownOthers = ViewModel.getFeedbackThumbsDownOthers();
                    }
                    // Called even when the LiveData is null, which drops the observer from
                    // whatever slot 0 held before, such as a LiveData from a replaced view model.
                    updateLiveDataRegistration(0, viewModelFeedbackThumbsDownOthers);


                    if (viewModelFeedbackThumbsDownOthers != null) {
                        // read ViewModel.feedbackThumbsDownOthers.getValue()
                        viewModelFeedbackThumbsDownOthersGetValue = viewModelFeedbackThumbsDownOthers.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.feedbackThumbsDownHardToUnderStand
                        viewModelFeedbackThumbsDownHardToUnderStand = ViewModel.getFeedbackThumbsDownHardToUnderStand();
                    }
                    updateLiveDataRegistration(1, viewModelFeedbackThumbsDownHardToUnderStand);


                    if (viewModelFeedbackThumbsDownHardToUnderStand != null) {
                        // read ViewModel.feedbackThumbsDownHardToUnderStand.getValue()
                        viewModelFeedbackThumbsDownHardToUnderStandGetValue = viewModelFeedbackThumbsDownHardToUnderStand.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.feedbackThumbsDownInstructionNotWork
                        viewModelFeedbackThumbsDownInstructionNotWork = ViewModel.getFeedbackThumbsDownInstructionNotWork();
                    }
                    updateLiveDataRegistration(2, viewModelFeedbackThumbsDownInstructionNotWork);


                    if (viewModelFeedbackThumbsDownInstructionNotWork != null) {
                        // read ViewModel.feedbackThumbsDownInstructionNotWork.getValue()
                        viewModelFeedbackThumbsDownInstructionNotWorkGetValue = viewModelFeedbackThumbsDownInstructionNotWork.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.feedbackThumbsDownDifferentIssue
                        viewModelFeedbackThumbsDownDifferentIssue = ViewModel.getFeedbackThumbsDownDifferentIssue();
                    }
                    updateLiveDataRegistration(3, viewModelFeedbackThumbsDownDifferentIssue);


                    if (viewModelFeedbackThumbsDownDifferentIssue != null) {
                        // read ViewModel.feedbackThumbsDownDifferentIssue.getValue()
                        viewModelFeedbackThumbsDownDifferentIssueGetValue = viewModelFeedbackThumbsDownDifferentIssue.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. With no view model the value stays null
            // and the submit button ends up disabled and tinted support_file_txt_color; a true
            // value enables it with forest_green.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.enableSubmitButton
                        viewModelEnableSubmitButton = ViewModel.getEnableSubmitButton();
                    }
                    updateLiveDataRegistration(4, viewModelEnableSubmitButton);


                    if (viewModelEnableSubmitButton != null) {
                        // read ViewModel.enableSubmitButton.getValue()
                        viewModelEnableSubmitButtonGetValue = viewModelEnableSubmitButton.getValue();
                    }


                    // read safeUnbox(ViewModel.enableSubmitButton.getValue())
                    safeUnboxViewModelEnableSubmitButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSubmitButtonGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(safeUnboxViewModelEnableSubmitButtonGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.enableSubmitButton.getValue() ? @color/forest_green : @color/support_file_txt_color
                    feedbackSubmitButtonColorVal = safeUnboxViewModelEnableSubmitButtonGetValue ? getColorFromResource(feedbackSubmitButton, R.color.forest_green) : getColorFromResource(feedbackSubmitButton, R.color.support_file_txt_color);
            }
        }
        // Only a full invalidate attaches listeners. They are set once and look up mOnClick and
        // mViewModel when an event fires, so swapping either variable needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeImageView.setOnClickListener(mCallback4);
            this.feedbackSubmitButton.setOnClickListener(mCallback10);
            // Only the on-text-changed hook is set; the before, after and inverse-binding slots
            // are null, so typed text flows one way, into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otherFeedbackEditTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback9, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.thumbsDownPopUpHardTOUnderstand.setOnClickListener(mCallback7);
            this.thumbsDownPopUpInstructionDidntWork.setOnClickListener(mCallback6);
            this.thumbsDownPopUpMyIssueDifferent.setOnClickListener(mCallback5);
            this.thumbsDownPopUpOthers.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setBackgroundTintList exists on View only from API 21, so older devices keep the
            // default background and get only the enabled state.
            if (getBuildSdkInt() >= 21) {
                this.feedbackSubmitButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(feedbackSubmitButtonColorVal));
            }
            this.feedbackSubmitButton.setEnabled(safeUnboxViewModelEnableSubmitButtonGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The Boolean is passed as read and is null when the view model or its LiveData is
            // missing; BindUtils decides how null is drawn.
            com.obbetia.haveanissue.utils.BindUtils.setThumbsDownPopButtonBackgrounds(this.thumbsDownPopUpHardTOUnderstand, viewModelFeedbackThumbsDownHardToUnderStandGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.obbetia.haveanissue.utils.BindUtils.setThumbsDownPopButtonBackgrounds(this.thumbsDownPopUpInstructionDidntWork, viewModelFeedbackThumbsDownInstructionNotWorkGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.obbetia.haveanissue.utils.BindUtils.setThumbsDownPopButtonBackgrounds(this.thumbsDownPopUpMyIssueDifferent, viewModelFeedbackThumbsDownDifferentIssueGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obbetia.haveanissue.utils.BindUtils.setThumbsDownPopButtonBackgrounds(this.thumbsDownPopUpOthers, viewModelFeedbackThumbsDownOthersGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        com.obbetia.haveanissue.utils.OnClick OnClick = mOnClick;



        // Maps each source id to a fixed key string for the shared OnClick handler. Id 6 belongs
        // to the text watcher and has no case here, and a null handler makes every click a no-op.
        switch(sourceId) {
            case 5: {
                if (OnClick != null) {
                    OnClick.onClickView("thumbs_down_others");
                }
                break;
            }
            case 7: {
                if (OnClick != null) {
                    OnClick.onClickView("thumbs_down_submit_feedback");
                }
                break;
            }
            case 3: {
                if (OnClick != null) {
                    OnClick.onClickView("thumbs_down_instruction_did_not_workt");
                }
                break;
            }
            case 1: {
                if (OnClick != null) {
                    OnClick.onClickView("thumbs_down_popup_closw");
                }
                break;
            }
            case 4: {
                if (OnClick != null) {
                    OnClick.onClickView("thumbs_down_hard_to_understand");
                }
                break;
            }
            case 2: {
                if (OnClick != null) {
                    OnClick.onClickView("thumbs_down_issue_different");
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {




            // Only the new text reaches otherTextWatcher; the start, before and count arguments
            // are dropped, and edits made while no view model is set are ignored.
            viewModel.otherTextWatcher(callbackArg_0);
        }
    }
}
