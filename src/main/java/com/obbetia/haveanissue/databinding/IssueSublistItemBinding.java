/*
 * Declares the bound views and the four bindable variables of an issue-sublist row, and leaves the
 * setters to the implementing class so that each setter can mark its own dirty bit. Getters return
 * the last value set. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.issue_sublist_item, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.common.datastore.models.SubIssuesData;
import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel;

public abstract class IssueSublistItemBinding extends ViewDataBinding {
    /**
     * These views are assigned once in the constructor; the implementation supplies them from its
     * bindings array.
     */
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final View borderView;
    @NonNull
    public final ConstraintLayout issueItemView;
    @NonNull
    public final TextView issueSublistDescription;
    @NonNull
    public final CardView ticketConversationItem;

    @Bindable
    protected IssueSublistViewModel mViewModel;

    @Bindable
    protected Integer mParentPosition;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected SubIssuesData mIssue;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the implementation
     * passes 0.
     */
    protected IssueSublistItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView arrowImageView, @NonNull View borderView,
        @NonNull ConstraintLayout issueItemView, @NonNull TextView issueSublistDescription,
        @NonNull CardView ticketConversationItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImageView = arrowImageView;
        this.borderView = borderView;
        this.issueItemView = issueItemView;
        this.issueSublistDescription = issueSublistDescription;
        this.ticketConversationItem = ticketConversationItem;
    }

    /**
     * Abstract so that setting a variable also flags it dirty and requests a rebind in the
     * implementation.
     */
    public abstract void setViewModel(@Nullable IssueSublistViewModel viewModel);

    @Nullable
    public IssueSublistViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setParentPosition(@Nullable Integer parentPosition);

    @Nullable
    public Integer getParentPosition() {
        return mParentPosition;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setIssue(@Nullable SubIssuesData issue);

    @Nullable
    public SubIssuesData getIssue() {
        return mIssue;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
     */
    @NonNull
    public static IssueSublistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IssueSublistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IssueSublistItemBinding>inflateInternal(inflater, R.layout.issue_sublist_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, for callers that add the view themselves.
     */
    @NonNull
    public static IssueSublistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IssueSublistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IssueSublistItemBinding>inflateInternal(inflater, R.layout.issue_sublist_item, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast expects that view to come from issue_sublist_item.
     */
    public static IssueSublistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IssueSublistItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (IssueSublistItemBinding)bind(component, view, R.layout.issue_sublist_item);
    }
}
