/*
 * Abstract data binding for the fragment_subissues layout, giving typed access to its views. These
 * are the sub-issue title and subtitle, the sub-issue list, the feedback row with thumbs up and
 * down, the success message, and the schedule-service card and buttons. Two bindable variables, a
 * SubIssues row and a SubIssueViewModel, feed the layout's expressions. Their setters are
 * abstract, so the concrete subclass records each change and schedules rebinding. Inflation and
 * binding go through ViewDataBinding with this layout id and, unless one is given, the default
 * binding component.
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
import com.obbetia.haveanissue.roomdb.entity.SubIssues;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel;

public abstract class FragmentSubissuesBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they refer to the same views for
   * the whole life of the binding.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final AppCompatImageView feedbackSuccessImage;

  @NonNull
  public final TextView feedbackSuccessTextview;

  @NonNull
  public final TextView helpfulTextview;

  @NonNull
  public final TextView issueSublistSubTitle;

  @NonNull
  public final TextView issueSublistTitle;

  @NonNull
  public final TextView notResolvedTextview;

  @NonNull
  public final AppCompatImageView scheduleImageview;

  @NonNull
  public final TextView scheduleInfo;

  @NonNull
  public final CardView scheduleInfoView;

  @NonNull
  public final TextView scheduleServiceButton;

  @NonNull
  public final TextView scheduleServiceCtaButton;

  @NonNull
  public final ConstraintLayout subIssuesConstraintLayout;

  @NonNull
  public final RecyclerView subIssuesRecyclerView;

  @NonNull
  public final AppCompatImageView thumbsDownImageview;

  @NonNull
  public final AppCompatImageView thumbsUpImageview;

  /**
   * Holds the sub-issue bound to this layout; null until setSubIssues is called.
   */
  @Bindable
  protected SubIssues mSubIssues;

  /**
   * Holds the view model bound to the layout; null until setViewModel runs.
   */
  @Bindable
  protected SubIssueViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive in
   * the order declared here, so a subclass must pass them in exactly this order.
   */
  protected FragmentSubissuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderView, ConstraintLayout feedbackLayout, AppCompatImageView feedbackSuccessImage,
      TextView feedbackSuccessTextview, TextView helpfulTextview, TextView issueSublistSubTitle,
      TextView issueSublistTitle, TextView notResolvedTextview,
      AppCompatImageView scheduleImageview, TextView scheduleInfo, CardView scheduleInfoView,
      TextView scheduleServiceButton, TextView scheduleServiceCtaButton,
      ConstraintLayout subIssuesConstraintLayout, RecyclerView subIssuesRecyclerView,
      AppCompatImageView thumbsDownImageview, AppCompatImageView thumbsUpImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.feedbackLayout = feedbackLayout;
    this.feedbackSuccessImage = feedbackSuccessImage;
    this.feedbackSuccessTextview = feedbackSuccessTextview;
    this.helpfulTextview = helpfulTextview;
    this.issueSublistSubTitle = issueSublistSubTitle;
    this.issueSublistTitle = issueSublistTitle;
    this.notResolvedTextview = notResolvedTextview;
    this.scheduleImageview = scheduleImageview;
    this.scheduleInfo = scheduleInfo;
    this.scheduleInfoView = scheduleInfoView;
    this.scheduleServiceButton = scheduleServiceButton;
    this.scheduleServiceCtaButton = scheduleServiceCtaButton;
    this.subIssuesConstraintLayout = subIssuesConstraintLayout;
    this.subIssuesRecyclerView = subIssuesRecyclerView;
    this.thumbsDownImageview = thumbsDownImageview;
    this.thumbsUpImageview = thumbsUpImageview;
  }

  public abstract void setSubIssues(@Nullable SubIssues subIssues);

  /**
   * Returns the last value given to the setter, which may be null.
   */
  @Nullable
  public SubIssues getSubIssues() {
    return mSubIssues;
  }

  public abstract void setViewModel(@Nullable SubIssueViewModel viewModel);

  @Nullable
  public SubIssueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubissuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if any, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubissuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubissuesBinding>inflateInternal(inflater, R.layout.fragment_subissues, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubissuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubissuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubissuesBinding>inflateInternal(inflater, R.layout.fragment_subissues, null, false, component);
  }

  /**
   * Wraps an already inflated view, and the cast assumes that view came from fragment_subissues.
   */
  public static FragmentSubissuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubissuesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubissuesBinding)bind(component, view, R.layout.fragment_subissues);
  }
}
