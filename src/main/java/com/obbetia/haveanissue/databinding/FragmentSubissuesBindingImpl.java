/*
 * Binds a SubIssues record and a SubIssueViewModel to the sub-issue screen's views, tracking
 * changes in a dirty-bit mask so each rebind touches only the affected views. Setters and observed
 * LiveData changes set bits and request a rebind; executeBindings then takes and clears the mask,
 * reads the record's strings and the view model's flags, and pushes text, HTML, an image and
 * visibility into the views. Four click listeners are attached on a full invalidation and route
 * taps back into the view model through _internalCallbackOnClick with source ids 1 to 4. Bits 0x1,
 * 0x2 and 0x4 follow the three observed LiveData fields, 0x8 the record, 0x10 the view model and
 * 0x20 a full invalidation.
 */
package com.obbetia.haveanissue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.generated.callback.OnClickListener;
import com.obbetia.haveanissue.roomdb.entity.SubIssues;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel;
import com.obbetia.haveanissue.utils.BindUtils;
import com.obbetia.haveanissue.utils.CommonUtilsKt;

public class FragmentSubissuesBindingImpl extends FragmentSubissuesBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of four views to slots 14 to 17 of the bindings array, so the
        // constructor can pass them to the superclass alongside the bound views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subIssuesRecyclerView, 14);
        sViewsWithIds.put(R.id.feedbackLayout, 15);
        sViewsWithIds.put(R.id.feedback_success_image, 16);
        sViewsWithIds.put(R.id.feedback_success_textview, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback19;
    /**
     * Each of the four listener fields carries a source id that _internalCallbackOnClick switches
     * on (mCallback16 is 1, 17 is 2, 18 is 3, 19 is 4). They are created once in the constructor
     * and never replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;

    public FragmentSubissuesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 18 view slots of the inflated root once, then hands the array to the
        // private constructor, which casts each slot to the type its superclass field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSubissuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching the LiveData registrations indexed 0, 1
        // and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (View) bindings[12]
            , (ConstraintLayout) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (CardView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[14]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[10]
            );
        // Clearing the tags removes the markers the layout used to locate bound views.
        this.borderView.setTag(null);
        this.helpfulTextview.setTag(null);
        this.issueSublistSubTitle.setTag(null);
        this.issueSublistTitle.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.notResolvedTextview.setTag(null);
        this.scheduleImageview.setTag(null);
        this.scheduleInfo.setTag(null);
        this.scheduleInfoView.setTag(null);
        this.scheduleServiceButton.setTag(null);
        this.scheduleServiceCtaButton.setTag(null);
        this.subIssuesConstraintLayout.setTag(null);
        this.thumbsDownImageview.setTag(null);
        this.thumbsUpImageview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone selects every branch of executeBindings,
                // because every mask tested there includes that bit.
                mDirtyFlags = 0x20L;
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
        // Lets generic code set a variable by its BR id. It returns false for an id this layout
        // does not declare, so the caller can tell the value was not taken.
        boolean variableSet = true;
        if (BR.subIssues == variableId) {
            setSubIssues((SubIssues) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SubIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubIssues(@Nullable SubIssues subIssues) {
        this.mSubIssues = subIssues;
        // Bit 0x8 refreshes the record's text, icon and info views and the schedule buttons'
        // visibility. The views change only when the requested rebind runs, not inside this
        // setter.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subIssues);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SubIssueViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x10 makes executeBindings fetch and re-register all three LiveData fields from the
        // new view model and recompute the schedule buttons' visibility.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the index given to
        // updateLiveDataRegistration, so 0, 1 and 2 map to the feedback, border and
        // success-feedback flags. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFeedbackView((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBorderView((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSuccessFeedback((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackView(MutableLiveData<Boolean> ViewModelShowFeedbackView, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Any other field id returns false, so
        // no rebind follows; the two handlers below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBorderView(MutableLiveData<Boolean> ViewModelShowBorderView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSuccessFeedback(MutableLiveData<Boolean> ViewModelShowSuccessFeedback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits and schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubIssues subIssues = mSubIssues;
        SubIssueViewModel viewModel = mViewModel;
        String subIssuesScheduleServiceType = null;
        String subIssuesScheduleLinkLabel = null;
        String subIssuesAdditionalDirectionsInfo = null;
        String subIssuesQuestion = null;
        String subIssuesSolutionIntroduction = null;
        String subIssuesFeedbackLabel = null;
        String subIssuesScheduleServiceIcon = null;
        String subIssuesScheduleServiceInfo = null;
        int notResolvedVisibility = 0;
        int scheduleInfoViewVisibility = 0;
        boolean scheduleImageVisible = false;
        int borderViewVisibility = 0;
        boolean viewModelShowFeedbackViewValue = false;
        boolean viewModelShowSuccessFeedbackValue = false;
        boolean scheduleButtonVisible = false;
        boolean scheduleCtaButtonVisible = false;

        // 0x38 covers the record, the view model and a full invalidation. The service type is read
        // under this wider mask because the schedule-button check also reruns when only the view
        // model changes.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                // With a null record, every string stays null and is passed on as null to the
                // emptiness checks and the setters below.
                if (subIssues != null) {
                    subIssuesScheduleLinkLabel = subIssues.getScheduleServiceLinkLabel();
                    subIssuesAdditionalDirectionsInfo = subIssues.getAdditionalDirectionsInfo();
                    subIssuesQuestion = subIssues.getQuestion();
                    subIssuesSolutionIntroduction = subIssues.getSolutionIntroduction();
                    subIssuesFeedbackLabel = subIssues.getFeedbackCollectionLabel();
                    subIssuesScheduleServiceIcon = subIssues.getScheduleServiceIcon();
                    subIssuesScheduleServiceInfo = subIssues.getScheduleServiceInfo();
                }

                boolean additionalInfoEmpty = CommonUtilsKt.isEmptyString(subIssuesAdditionalDirectionsInfo);
                boolean scheduleIconEmpty = CommonUtilsKt.isEmptyString(subIssuesScheduleServiceIcon);
                boolean scheduleInfoEmpty = CommonUtilsKt.isEmptyString(subIssuesScheduleServiceInfo);
                if(additionalInfoEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(scheduleInfoEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // Example: additional-directions info that isEmptyString reports as empty gives
                // GONE for the not-resolved text, and anything else gives VISIBLE. The same rule
                // on the schedule info string drives the schedule info view.
                notResolvedVisibility = additionalInfoEmpty ? View.GONE : View.VISIBLE;
                scheduleImageVisible = !scheduleIconEmpty;
                scheduleInfoViewVisibility = scheduleInfoEmpty ? View.GONE : View.VISIBLE;
            }
            if (subIssues != null) {
                subIssuesScheduleServiceType = subIssues.getScheduleServiceType();
            }
        }
        // The placeholder is resolved only under 0x28, the same mask under which the image load
        // runs; otherwise it stays 0 and is not used.
        int placeHolder = (dirtyFlags & 0x28L) != 0 ? R.drawable.ic_icon_place_holder : 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Boolean> viewModelShowFeedbackView = null;
                if(viewModel != null) {
                    viewModelShowFeedbackView = viewModel.getShowFeedbackView();
                }
                // Registering index 0 with the current LiveData, or with null, replaces the
                // observed object. A new view model's LiveData is then watched, and the old one no
                // longer reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelShowFeedbackView);
                // safeUnbox turns a missing view model, a missing LiveData or an unset value into
                // false.
                viewModelShowFeedbackViewValue = ViewDataBinding.safeUnbox(viewModelShowFeedbackView != null ? viewModelShowFeedbackView.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<Boolean> viewModelShowBorderView = null;
                if(viewModel != null) {
                    viewModelShowBorderView = viewModel.getShowBorderView();
                }
                updateLiveDataRegistration(1, viewModelShowBorderView);
                boolean viewModelShowBorderViewValue = ViewDataBinding.safeUnbox(viewModelShowBorderView != null ? viewModelShowBorderView.getValue() : null);
                if(viewModelShowBorderViewValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Example: showBorderView holding true gives VISIBLE. False, null or no view model
                // gives INVISIBLE, which still keeps the border's space in the layout.
                borderViewVisibility = viewModelShowBorderViewValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0 && viewModel != null) {
                // Both buttons use the same service type and differ only in the boolean passed, so
                // the view model decides which of them shows. With no view model, both stay false.
                scheduleButtonVisible = viewModel.checkScheduleServiceType(subIssuesScheduleServiceType, false);
                scheduleCtaButtonVisible = viewModel.checkScheduleServiceType(subIssuesScheduleServiceType, true);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<Boolean> viewModelShowSuccessFeedback = null;
                if(viewModel != null) {
                    viewModelShowSuccessFeedback = viewModel.getShowSuccessFeedback();
                }
                updateLiveDataRegistration(2, viewModelShowSuccessFeedback);
                viewModelShowSuccessFeedbackValue = ViewDataBinding.safeUnbox(viewModelShowSuccessFeedback != null ? viewModelShowSuccessFeedback.getValue() : null);
            }
        }
        // Each group of views is written only when one of its inputs changed: 0x31 for the
        // feedback flag, 0x32 for the border, 0x34 for the success feedback and 0x28 for the
        // record's content.
        if ((dirtyFlags & 0x31L) != 0) {
            BindUtils.setVisibility(this.helpfulTextview, viewModelShowFeedbackViewValue);
            BindUtils.setVisibility(this.thumbsDownImageview, viewModelShowFeedbackViewValue);
            BindUtils.setVisibility(this.thumbsUpImageview, viewModelShowFeedbackViewValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.borderView.setVisibility(borderViewVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindUtils.setVisibility(this.mboundView8, viewModelShowSuccessFeedbackValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.helpfulTextview, subIssuesFeedbackLabel);
            BindUtils.setHtmlText(this.issueSublistSubTitle, subIssuesSolutionIntroduction);
            TextViewBindingAdapter.setText(this.issueSublistTitle, subIssuesQuestion);
            // Visibility and the HTML text of the not-resolved view both come from the same
            // additional-directions value.
            this.notResolvedTextview.setVisibility(notResolvedVisibility);
            BindUtils.setHtmlText(this.notResolvedTextview, subIssuesAdditionalDirectionsInfo);
            BindUtils.setVisibility(this.scheduleImageview, scheduleImageVisible);
            BindUtils.loadGlideUrl(this.scheduleImageview, subIssuesScheduleServiceIcon, Integer.valueOf(placeHolder));
            BindUtils.setHtmlText(this.scheduleInfo, subIssuesScheduleServiceInfo);
            this.scheduleInfoView.setVisibility(scheduleInfoViewVisibility);
            // Both schedule buttons show the same link label; only their visibility, set at the
            // end, differs.
            TextViewBindingAdapter.setText(this.scheduleServiceButton, subIssuesScheduleLinkLabel);
            TextViewBindingAdapter.setText(this.scheduleServiceCtaButton, subIssuesScheduleLinkLabel);
        }
        // The listeners never change, so they are attached only on a full invalidation, which the
        // constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {
            this.scheduleServiceButton.setOnClickListener(mCallback16);
            this.scheduleServiceCtaButton.setOnClickListener(mCallback17);
            this.thumbsDownImageview.setOnClickListener(mCallback19);
            this.thumbsUpImageview.setOnClickListener(mCallback18);
        }
        // Button visibility depends on both the record's service type and the view model, hence
        // the 0x38 mask.
        if ((dirtyFlags & 0x38L) != 0) {
            BindUtils.setVisibility(this.scheduleServiceButton, scheduleButtonVisible);
            BindUtils.setVisibility(this.scheduleServiceCtaButton, scheduleCtaButtonVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewModel is read at click time, so a tap while no view model is set does nothing. Ids
        // 1 and 2 both call scheduleServiceClickEvent with the tapped view, which lets the view
        // model tell the two buttons apart; 3 is thumbs up and 4 is thumbs down.
        switch(sourceId) {
            case 4: {
                SubIssueViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.thumbsDownOnClickEvent();
                }
                break;
            }
            case 1: {
                SubIssueViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.scheduleServiceClickEvent(callbackArg_0);
                }
                break;
            }
            case 2: {
                SubIssueViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.scheduleServiceClickEvent(callbackArg_0);
                }
                break;
            }
            case 3: {
                SubIssueViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.thumbsUpOnClickEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
