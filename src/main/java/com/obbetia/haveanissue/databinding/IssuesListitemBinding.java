/*
 * Exposes the views of the issues_listitem layout as final fields and holds three bindable
 * variables: the row position, the Issues record and the HaveAnIssueViewModel. A concrete subclass
 * fills these variables through its setters, and the getters here return whatever that subclass
 * last stored. Static inflate and bind methods build an instance from the layout resource or from
 * a view already inflated from it. They use the default binding component unless one is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.roomdb.entity.Issues;
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel;

public abstract class IssuesListitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView issueDescription;

  @NonNull
  public final ImageView issueIcon;

  @NonNull
  public final TextView issueType;

  @NonNull
  public final CardView ticketConversationItem;

  /**
   * Row index, stored only through the subclass setter and read back by getPosition.
   */
  @Bindable
  protected int mPosition;

  /**
   * Issue record whose fields the subclass copies into the row's views.
   */
  @Bindable
  protected Issues mIssueModel;

  @Bindable
  protected HaveAnIssueViewModel mViewModel;

  /**
   * Views are stored exactly as passed. The two ImageView and two TextView parameters can be
   * swapped without a compile error, so callers must keep this order.
   */
  protected IssuesListitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, TextView issueDescription, ImageView issueIcon, TextView issueType,
      CardView ticketConversationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.issueDescription = issueDescription;
    this.issueIcon = issueIcon;
    this.issueType = issueType;
    this.ticketConversationItem = ticketConversationItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIssueModel(Issues issueModel);

  public Issues getIssueModel() {
    return mIssueModel;
  }

  public abstract void setViewModel(HaveAnIssueViewModel viewModel);

  public HaveAnIssueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static IssuesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IssuesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IssuesListitemBinding>inflateInternal(inflater, R.layout.issues_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static IssuesListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the row gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static IssuesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IssuesListitemBinding>inflateInternal(inflater, R.layout.issues_listitem, null, false, component);
  }

  /**
   * Expects a view that was inflated from issues_listitem, and binds it with the default
   * component.
   */
  public static IssuesListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IssuesListitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IssuesListitemBinding)bind(component, view, R.layout.issues_listitem);
  }
}
