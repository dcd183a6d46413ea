/*
 * Abstract data binding for the activity_issue_sublist layout. It exposes the title, the "not
 * listed" text, the scroll view, the container and the RecyclerView, plus two bindable variables:
 * an OnClick handler and a category name. The setters are abstract, so a concrete subclass decides
 * how a change marks views for rebinding, while the getters only return the stored fields. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind for this layout id,
 * using the default binding component unless one is passed.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.utils.OnClick;

public abstract class ActivityIssueSublistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView issueNotListed;

  @NonNull
  public final RecyclerView issueSubListRecyclerView;

  @NonNull
  public final ConstraintLayout issueSubListView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Written by the subclass setters and read when bindings run; null until set.
   */
  @Bindable
  protected OnClick mOnClick;

  @Bindable
  protected String mCategoryName;

  protected ActivityIssueSublistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView issueNotListed, RecyclerView issueSubListRecyclerView,
      ConstraintLayout issueSubListView, NestedScrollView nestedScrollView,
      AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issueNotListed = issueNotListed;
    this.issueSubListRecyclerView = issueSubListRecyclerView;
    this.issueSubListView = issueSubListView;
    this.nestedScrollView = nestedScrollView;
    this.textTitle = textTitle;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  public abstract void setCategoryName(@Nullable String categoryName);

  @Nullable
  public String getCategoryName() {
    return mCategoryName;
  }

  /**
   * The layout is inflated and bound in one step. With attachToRoot true the view is added to
   * root; otherwise root, if any, only supplies layout params.
   */
  @NonNull
  public static ActivityIssueSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIssueSublistBinding>inflateInternal(inflater, R.layout.activity_issue_sublist, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityIssueSublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIssueSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIssueSublistBinding>inflateInternal(inflater, R.layout.activity_issue_sublist, null, false, component);
  }

  /**
   * Binds to an already inflated view, and the cast assumes that view was inflated from
   * activity_issue_sublist.
   */
  public static ActivityIssueSublistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIssueSublistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIssueSublistBinding)bind(component, view, R.layout.activity_issue_sublist);
  }
}
