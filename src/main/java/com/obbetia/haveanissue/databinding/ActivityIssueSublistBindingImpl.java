/*
 * Concrete binding for activity_issue_sublist that keeps a bit mask of what changed and applies it
 * in executeBindings. Setting the category name or the click handler stores the value, sets its
 * dirty bit, notifies observers and requests a rebind. executeBindings then copies and clears the
 * mask under a lock and writes only the affected views. The "not listed" text gets a listener that
 * forwards each click to whatever OnClick is current at click time.
 */
package com.obbetia.haveanissue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.BR;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.generated.callback.OnClickListener;
import com.obbetia.haveanissue.utils.OnClick;

public class ActivityIssueSublistBindingImpl extends ActivityIssueSublistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are mapped to fixed slots 3 to 5 of the bindings array. Slots
        // 0 to 2 hold the tagged root, title and "not listed" views, which is why mapBindings is
        // given a size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.issueSubListView, 4);
        sViewsWithIds.put(R.id.issueSubListRecyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

public ActivityIssueSublistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIssueSublistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the binding markers from the tagged views once they have been
        // mapped.
        this.issueNotListed.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 stands for a full refresh, and
                // executeBindings treats it as covering both the listener and the title.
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
        if (BR.categoryName == variableId) {
            setCategoryName((String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((OnClick) variable);
        }
        else {
            // An unknown variable id leaves both fields untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryName(@Nullable String CategoryName) {
        this.mCategoryName = CategoryName;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryName);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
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
        java.lang.String categoryName = mCategoryName;
        OnClick onClick = mOnClick;

        // Bits 0x1 (category name) and 0x4 (full refresh) both require the title text, so the mask
        // 0x5 catches either. For example, flags of 0x2 after only setOnClick give job1 0 and no
        // view is touched, while 0x1 gives job1 1 and the title is set again.
        long job1 = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x4L) != 0) {

            this.issueNotListed.setOnClickListener(mCallback2);
        }
        if (job1 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, categoryName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnClick onClick = mOnClick;
        boolean onClickJavaLangObjectNull = false;
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClickView("my_issue_not_listed_click_event");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryName
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
