/*
 * Declares the typed binding for the sublist_mainchilditem layout. It exposes five views as final
 * fields, among them a RecyclerView, and four bindable values: a category name, a position, a
 * selected position and an IssueSublistViewModel. The getters return the protected fields, while
 * the setters are abstract and left to a concrete subclass. The static inflate and bind methods
 * resolve that subclass through ViewDataBinding using R.layout.sublist_mainchilditem.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel;

public abstract class SublistMainchilditemBinding extends ViewDataBinding {
  /**
   * Stores views handed in by the subclass after it has located them in the inflated hierarchy;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected SublistMainchilditemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView issueSublistImageview, ConstraintLayout subCategoryView,
      RecyclerView subIssueRecyclerViewList, TextView textAtherapp,
      CardView ticketConversationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issueSublistImageview = issueSublistImageview;
    this.subCategoryView = subCategoryView;
    this.subIssueRecyclerViewList = subIssueRecyclerViewList;
    this.textAtherapp = textAtherapp;
    this.ticketConversationItem = ticketConversationItem;
  }

  public final AppCompatImageView issueSublistImageview;

  public final ConstraintLayout subCategoryView;

  public final RecyclerView subIssueRecyclerViewList;

  public final TextView textAtherapp;

  public final CardView ticketConversationItem;

  @Bindable
  protected String mCategoryName;

  /**
   * Both positions are boxed Integers and may be null; nothing in this class gives them a default.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mSelectedPosition;

  @Bindable
  protected IssueSublistViewModel mViewModel;

  public abstract void setCategoryName(String CategoryName);

  public String getCategoryName() {
    return mCategoryName;
  }

  public abstract void setPosition(Integer Position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelectedPosition(Integer SelectedPosition);

  public Integer getSelectedPosition() {
    return mSelectedPosition;
  }

  public abstract void setViewModel(IssueSublistViewModel ViewModel);

  public IssueSublistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SublistMainchilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SublistMainchilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<SublistMainchilditemBinding>inflateInternal(inflater, R.layout.sublist_mainchilditem, root, attachToRoot, component);
  }

  @NonNull
  public static SublistMainchilditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SublistMainchilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached and its
    // XML layout params are not resolved.
    return ViewDataBinding.<SublistMainchilditemBinding>inflateInternal(inflater, R.layout.sublist_mainchilditem, null, false, component);
  }

  public static SublistMainchilditemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SublistMainchilditemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a sublist_mainchilditem layout.
    return (SublistMainchilditemBinding)bind(component, view, R.layout.sublist_mainchilditem);
  }
}
