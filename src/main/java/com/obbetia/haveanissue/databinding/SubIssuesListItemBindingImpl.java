/*
 * Implements the sub-issue list item binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and updates
 * only the views that depend on a changed value. The visibility of the video row, image, expand
 * button and instruction texts comes from the sub-issue's fields and three Boolean flags, while
 * comparing position with selectedPosition picks the plus or minus icon and drives
 * solutionInfoLayout. Clicks on the title row come back through _internalCallbackOnClick, which
 * passes mPosition to the view model. Bit 0x100 stands for a full rebind and is part of every mask
 * that updates a view.
 */
package com.obbetia.haveanissue.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel;
import com.obbetia.haveanissue.utils.BindUtils;
import com.obbetia.haveanissue.utils.CommonUtilsKt;

/**
 * Implementing the Listener lets this object be handed with source id 1 to the click wrapper built
 * in the constructor, and clicks return through _internalCallbackOnClick.
 */
public class SubIssuesListItemBindingImpl extends SubIssuesListItemBinding implements com.obbetia.haveanissue.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views reached only by id, so
     * mapBindings collects views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback12;

    public SubIssuesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 15 tagged views and returns them in an array indexed by
        // tag number, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SubIssuesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.VideoView) bindings[7]
            );
        // Once each view has been captured, its layout binding tag has done its job, so it is
        // cleared.
        this.clockImage.setTag(null);
        this.expandButton.setTag(null);
        this.issueInfoImage.setTag(null);
        this.issueSublistImageview.setTag(null);
        this.issueSublistInstruction.setTag(null);
        this.issueSublistInstruction1.setTag(null);
        this.issueSublistTitle.setTag(null);
        this.issueSublistVideoTitle.setTag(null);
        this.playButton.setTag(null);
        this.solutionInfoLayout.setTag(null);
        this.solutionTitleLayout.setTag(null);
        this.ticketConversationItem.setTag(null);
        this.videoDurationTextview.setTag(null);
        this.videoLayout.setTag(null);
        this.videoView.setTag(null);
        // Stores this binding on the root view so that bind and DataBindingUtil lookups on that
        // view find it again.
        setRootTag(root);
        // listeners
        mCallback12 = new com.obbetia.haveanissue.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing them: bit 0x100 alone is
                // enough because every view-update mask in executeBindings includes it. It also
                // discards the all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has flagged work that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. An id this layout does not use returns false and
     * changes nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showPlayButton == variableId) {
            setShowPlayButton((Boolean) variable);
        }
        else if (BR.showExpand == variableId) {
            setShowExpand((Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.subIssue == variableId) {
            setSubIssue((com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution) variable);
        }
        else if (BR.selectedPosition == variableId) {
            setSelectedPosition((Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.showImageView == variableId) {
            setShowImageView((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * observers, then request a rebind, so the scheduled pass sees the bit. The bits are 0x1
     * showPlayButton, 0x2 showExpand, 0x4 position, 0x8 subIssue, 0x10 selectedPosition, 0x20
     * title, 0x40 showImageView and 0x80 viewModel.
     */
    public void setShowPlayButton(@Nullable Boolean ShowPlayButton) {
        this.mShowPlayButton = ShowPlayButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPlayButton);
        super.requestRebind();
    }
    public void setShowExpand(@Nullable Boolean ShowExpand) {
        this.mShowExpand = ShowExpand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showExpand);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setSubIssue(@Nullable com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution SubIssue) {
        this.mSubIssue = SubIssue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subIssue);
        super.requestRebind();
    }
    public void setSelectedPosition(@Nullable Integer SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setShowImageView(@Nullable Boolean ShowImageView) {
        this.mShowImageView = ShowImageView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showImageView);
        super.requestRebind();
    }
    /**
     * No view-update mask in executeBindings includes 0x80, so a new view model changes no views;
     * it is read only when a click arrives.
     */
    public void setViewModel(@Nullable com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and its change is applied by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean showPlayButton = mShowPlayButton;
        java.lang.Boolean showExpand = mShowExpand;
        java.lang.Integer position = mPosition;
        SubIssuesSolution subIssue = mSubIssue;
        java.lang.Integer selectedPosition = mSelectedPosition;
        java.lang.String title = mTitle;
        java.lang.Boolean showImageView = mShowImageView;
        int showPlayButtonViewVISIBLEViewGONE = 0;
        int showExpandViewVISIBLEViewGONE = 0;
        boolean positionNotSelectedPosition = false;
        Drawable expandIconDrawable = null;
        java.lang.String subIssueImageUrl = null;
        java.lang.String subIssueSubTitle = null;
        java.lang.String subIssueVideo = null;
        java.lang.String subIssueAssetLabel = null;
        java.lang.String subIssueVideoDuration = null;
        java.lang.String subIssueInstructions = null;
        boolean subIssueImageUrlIsEmpty = false;
        boolean subIssueVideoIsEmpty = false;
        int subIssueSubTitleViewGONEViewVISIBLE = 0;
        int subIssueVideoViewGONEViewVISIBLE = 0;
        int subIssueInstructionsViewGONEViewVISIBLE = 0;
        int showImageViewViewVISIBLEViewGONE = 0;
        int placeHolderVideo = 0;
        int videoLayoutViewGONEViewVISIBLE = 0;
        int placeHolderImage = 0;
        int placeHolder = 0;

        if ((dirtyFlags & 0x101L) != 0) {
            // read showPlayButton
            boolean safeUnboxShowPlayButton = ViewDataBinding.safeUnbox(showPlayButton);
            if((dirtyFlags & 0x101L) != 0) {
                if(safeUnboxShowPlayButton) {
                        // The higher bits set from here on record which branch was taken in this
                        // pass. Only 0x200 and 0x400 are read back later, to decide which
                        // placeholder resource to load.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            showPlayButtonViewVISIBLEViewGONE = ((safeUnboxShowPlayButton) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // read showExpand
            boolean safeUnboxShowExpand = ViewDataBinding.safeUnbox(showExpand);
            if((dirtyFlags & 0x102L) != 0) {
                if(safeUnboxShowExpand) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            showExpandViewVISIBLEViewGONE = ((safeUnboxShowExpand) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x114 covers position (0x4), selectedPosition (0x10) and the full-rebind bit, so a
        // change on either side refreshes both the icon and the info layout.
        if ((dirtyFlags & 0x114L) != 0) {
            // read position != selectedPosition
            positionNotSelectedPosition = (position == null) ? (selectedPosition != null) : !position.equals(selectedPosition);
            if((dirtyFlags & 0x114L) != 0) {
                if(positionNotSelectedPosition) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            expandIconDrawable = AppCompatResources.getDrawable(issueSublistImageview.getContext(), ((positionNotSelectedPosition) ? (R.drawable.ic_plus_circle) : (R.drawable.ic_minus_circle)));
        }
        if ((dirtyFlags & 0x108L) != 0) {
                // A null subIssue leaves every derived string null, and isEmptyString then judges
                // each one exactly as it would a missing value.
                if (subIssue != null) {
                    // read subIssue.getImageUrl()
                    subIssueImageUrl = subIssue.getImageUrl();
                    // read subIssue.getSubTitle()
                    subIssueSubTitle = subIssue.getSubTitle();
                    // read subIssue.getVideo()
                    subIssueVideo = subIssue.getVideo();
                    // read subIssue.getAssetLabel()
                    subIssueAssetLabel = subIssue.getAssetLabel();
                    // read subIssue.getVideoDuration()
                    subIssueVideoDuration = subIssue.getVideoDuration();
                    // read subIssue.getInstructions()
                    subIssueInstructions = subIssue.getInstructions();
                }

            // The subtitle, video and instructions results each map to GONE when empty; the image
            // and video results together decide videoLayout.
            subIssueImageUrlIsEmpty = CommonUtilsKt.isEmptyString(subIssueImageUrl);
            boolean subIssueSubTitleIsEmpty = CommonUtilsKt.isEmptyString(subIssueSubTitle);
            subIssueVideoIsEmpty = CommonUtilsKt.isEmptyString(subIssueVideo);
            boolean subIssueInstructionsIsEmpty = CommonUtilsKt.isEmptyString(subIssueInstructions);
            if((dirtyFlags & 0x108L) != 0) {
                if(subIssueImageUrlIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(subIssueSubTitleIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(subIssueVideoIsEmpty) {
                        // An empty video sets 0x400 so the image placeholder gets loaded; a
                        // present video sets 0x200 for the video placeholder.
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(subIssueInstructionsIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            subIssueSubTitleViewGONEViewVISIBLE = ((subIssueSubTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
            subIssueVideoViewGONEViewVISIBLE = ((subIssueVideoIsEmpty) ? (View.GONE) : (View.VISIBLE));
            subIssueInstructionsViewGONEViewVISIBLE = ((subIssueInstructionsIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // read showImageView
            boolean safeUnboxShowImageView = ViewDataBinding.safeUnbox(showImageView);
            if((dirtyFlags & 0x140L) != 0) {
                if(safeUnboxShowImageView) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            showImageViewViewVISIBLEViewGONE = ((safeUnboxShowImageView) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // placeHolderVideo stays 0 unless the video was present in this pass.
            placeHolderVideo = R.drawable.ic_place_holder_video;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // the video block is hidden only when both the image and the video are missing
            boolean imageUrlAndVideoEmpty = (subIssueImageUrlIsEmpty) ? subIssueVideoIsEmpty : false;
            if((dirtyFlags & 0x108L) != 0) {
                if(imageUrlAndVideoEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            videoLayoutViewGONEViewVISIBLE = ((imageUrlAndVideoEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            placeHolderImage = R.drawable.ic_place_holder_image;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Example: an empty video set 0x400, so placeHolderImage holds the image drawable and
            // is chosen here; otherwise placeHolderVideo is chosen. The unused one stays 0 but is
            // never picked.
            placeHolder = (subIssueVideoIsEmpty) ? placeHolderImage : placeHolderVideo;
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {
            // One flag drives all four video-detail views together.
            this.clockImage.setVisibility(showPlayButtonViewVISIBLEViewGONE);
            this.issueSublistVideoTitle.setVisibility(showPlayButtonViewVISIBLEViewGONE);
            this.playButton.setVisibility(showPlayButtonViewVISIBLEViewGONE);
            this.videoDurationTextview.setVisibility(showPlayButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.expandButton.setVisibility(showExpandViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.issueInfoImage.setVisibility(showImageViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The placeholder depends on the video field, not the image URL, and is boxed because
            // loadGlideUrl takes an Integer.
            BindUtils.loadGlideUrl(this.issueInfoImage, subIssueImageUrl, Integer.valueOf(placeHolder));
            BindUtils.setHtmlText(this.issueSublistInstruction, subIssueSubTitle);
            this.issueSublistInstruction.setVisibility(subIssueSubTitleViewGONEViewVISIBLE);
            BindUtils.setHtmlText(this.issueSublistInstruction1, subIssueInstructions);
            this.issueSublistInstruction1.setVisibility(subIssueInstructionsViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.issueSublistVideoTitle, subIssueAssetLabel);
            TextViewBindingAdapter.setText(this.videoDurationTextview, subIssueVideoDuration);
            // videoLayout and videoView are set separately: with an image URL but no video, the
            // layout stays VISIBLE while videoView is GONE.
            this.videoLayout.setVisibility(videoLayoutViewGONEViewVISIBLE);
            this.videoView.setVisibility(subIssueVideoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.issueSublistImageview, expandIconDrawable);
            // Passes the raw inequality result; how it maps to visibility is left to
            // BindUtils.setViewVisibility.
            BindUtils.setViewVisibility(this.solutionInfoLayout, positionNotSelectedPosition);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.issueSublistTitle, title);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Installed only on a full rebind, since the listener object never changes.
            this.solutionTitleLayout.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // viewModel
        com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickEvent(position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
