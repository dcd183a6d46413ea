/*
 * Implements the video popup binding with one behaviour: a click on the collapse button sends the
 * key "video_view_collapse" to the current OnClick handler. The constructor maps four views,
 * creates the single click callback and calls invalidateAll, so the first executeBindings pass
 * attaches that listener. No LiveData is observed, and the view model is only stored.
 */
package com.obbetia.haveanissue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.generated.callback.OnClickListener;

public class SelfServVideoViewPopupBindingImpl extends SelfServVideoViewPopupBinding implements com.obbetia.haveanissue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The video view and its wrapper have ids but no bindings, so they take slots 2 and 3,
        // after the root in 0 and the collapse button in 1.
        sViewsWithIds.put(R.id.dialogVideoView, 2);
        sViewsWithIds.put(R.id.videoViewWrapper, 3);
    }
    /**
     * Bit 0x1 marks an onClick change and 0x4 a full invalidate; it starts as all ones until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public SelfServVideoViewPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelfServVideoViewPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.collapseButton.setTag(null);
        this.videoViewPopup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Sets 0x1, which executeBindings does not test; the callback reads mOnClick at click
            // time, so a new handler takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind;
        // executeBindings does not read it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbetia.haveanissue.utils.OnClick OnClick = mOnClick;

        // Only a full invalidate attaches the listener, so it is set once after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.collapseButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        com.obbetia.haveanissue.utils.OnClick OnClick = mOnClick;



        // There is no source id check because mCallback3, created with id 1, is the only callback;
        // a null handler makes the click a no-op.
        if (OnClick != null) {
            OnClick.onClickView("video_view_collapse");
        }
    }
}
