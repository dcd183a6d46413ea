/*
 * Wires the not-listed popup's close icon, report text and WhatsApp row to one OnClick handler,
 * sending each tap as a fixed event-name string. Three listeners, with source ids 1, 2 and 3, are
 * created once and attached in the first binding pass, which the constructor triggers through
 * invalidateAll. Each tap looks up the handler current at that moment, so swapping handlers needs
 * no view update. Setters set a dirty bit and request a rebind; executeBindings reads and clears
 * the bits under the lock.
 */
package com.obbetia.haveanissue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;

public class MyIssueNotListedPopupBindingImpl extends MyIssueNotListedPopupBinding implements com.obbetia.haveanissue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views in slots 4 to 8 are found by id; slots 0 to 3 come from layout tags, and only
        // those have their tags cleared below.
        sViewsWithIds.put(R.id.issueNotListedPopUpTitle, 4);
        sViewsWithIds.put(R.id.issueNotListedPopUpSubTitle, 5);
        sViewsWithIds.put(R.id.whatsAppImageView, 6);
        sViewsWithIds.put(R.id.whatsAppTextView, 7);
        sViewsWithIds.put(R.id.callusTextView, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;

    public MyIssueNotListedPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 popup root, 1 close icon, 2 report text, 3 WhatsApp row, 4 title, 5
        // subtitle, 6 WhatsApp icon, 7 WhatsApp text, 8 call-us text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyIssueNotListedPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.closeImageView.setTag(null);
        this.issueNotListedPopUpReportIssue.setTag(null);
        this.issueNotListedPopUpWhatsApp.setTag(null);
        this.issueNotListedPopupLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.obbetia.haveanissue.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.obbetia.haveanissue.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.obbetia.haveanissue.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough for the first pass, because 0x2 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // onclick is the only variable; any other id returns false.
        if (BR.onclick == variableId) {
            setOnclick((com.obbetia.haveanissue.utils.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings does not test, so no view changes; the new handler is
     * used from the next tap on.
     */
    public void setOnclick(@Nullable com.obbetia.haveanissue.utils.OnClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter called during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbetia.haveanissue.utils.OnClick onclick = mOnclick;

        // Listeners are attached only on the full-invalidate bit. For example, after setOnclick
        // alone dirtyFlags is 0x1, and 0x1 & 0x2 = 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImageView.setOnClickListener(mCallback13);
            this.issueNotListedPopUpReportIssue.setOnClickListener(mCallback14);
            this.issueNotListedPopUpWhatsApp.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obbetia.haveanissue.utils.OnClick onclick = mOnclick;

        // An id outside 1 to 3 matches no case and the tap is dropped; each case also drops the
        // tap when no handler is set.
        switch (sourceId) {
            case 2: {
                boolean onclickJavaLangObjectNull = false;
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {
                    // The handler can tell the three taps apart only by this string.
                    onclick.onClickView("my_issue_not_listed_popup_report_click_event");
                }
                break;
            }
            case 3: {
                boolean onclickJavaLangObjectNull1 = false;
                onclickJavaLangObjectNull1 = (onclick) != (null);
                if (onclickJavaLangObjectNull1) {
                    onclick.onClickView("my_issue_not_listed_popup_whatsapp_click_event");
                }
                break;
            }
            case 1: {
                boolean onclickJavaLangObjectNull2 = false;
                onclickJavaLangObjectNull2 = (onclick) != (null);
                if (onclickJavaLangObjectNull2) {
                    onclick.onClickView("my_issue_not_listed_popup_close_click_event");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
