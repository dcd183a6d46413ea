/*
 * Declares the typed binding for the sub_issues_list_item layout. It exposes the fifteen views as
 * final fields and the eight bindable values the layout reads, and offers static entry points that
 * inflate or bind that layout. Each value has a plain getter over its protected field and an
 * abstract setter; SubIssuesListItemBindingImpl supplies the setters, which also mark the value
 * dirty and schedule a rebind. All the inflate and bind methods go through ViewDataBinding, which
 * resolves the concrete binding from R.layout.sub_issues_list_item instead of calling the
 * protected constructor.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel;

public abstract class SubIssuesListItemBinding extends ViewDataBinding {
  /**
   * Receives views already located in the inflated hierarchy and stores them. _localFieldCount
   * goes to ViewDataBinding as the number of observable fields the binding listens to; the
   * subclass in this document passes 0.
   */
  protected SubIssuesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clockImage, AppCompatImageView expandButton,
      AppCompatImageView issueInfoImage, AppCompatImageView issueSublistImageview,
      TextView issueSublistInstruction, TextView issueSublistInstruction1,
      TextView issueSublistTitle, TextView issueSublistVideoTitle, AppCompatImageView playButton,
      ConstraintLayout solutionInfoLayout, ConstraintLayout solutionTitleLayout,
      CardView ticketConversationItem, TextView videoDurationTextview,
      ConstraintLayout videoLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockImage = clockImage;
    this.expandButton = expandButton;
    this.issueInfoImage = issueInfoImage;
    this.issueSublistImageview = issueSublistImageview;
    this.issueSublistInstruction = issueSublistInstruction;
    this.issueSublistInstruction1 = issueSublistInstruction1;
    this.issueSublistTitle = issueSublistTitle;
    this.issueSublistVideoTitle = issueSublistVideoTitle;
    this.playButton = playButton;
    this.solutionInfoLayout = solutionInfoLayout;
    this.solutionTitleLayout = solutionTitleLayout;
    this.ticketConversationItem = ticketConversationItem;
    this.videoDurationTextview = videoDurationTextview;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  public final AppCompatImageView clockImage;

  public final AppCompatImageView expandButton;

  public final AppCompatImageView issueInfoImage;

  public final AppCompatImageView issueSublistImageview;

  /**
   * In the subclass this view shows the sub-issue's sub-title, while issueSublistInstruction1
   * shows its instructions.
   */
  public final TextView issueSublistInstruction;

  public final TextView issueSublistInstruction1;

  public final TextView issueSublistTitle;

  public final TextView issueSublistVideoTitle;

  public final AppCompatImageView playButton;

  public final ConstraintLayout solutionInfoLayout;

  public final ConstraintLayout solutionTitleLayout;

  /**
   * Card at the root of the item layout; the subclass takes it from index 0 of the bound views.
   */
  public final CardView ticketConversationItem;

  public final TextView videoDurationTextview;

  public final ConstraintLayout videoLayout;

  public final VideoView videoView;

  /**
   * Compared with mSelectedPosition by null-safe equality to choose the plus or minus icon and to
   * drive solutionInfoLayout.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mSelectedPosition;

  /**
   * These Booleans may be null; the subclass unboxes null as false, so a view they drive stays
   * GONE until a true value is set.
   */
  @Bindable
  protected Boolean mShowPlayButton;

  @Bindable
  protected Boolean mShowExpand;

  @Bindable
  protected Boolean mShowImageView;

  @Bindable
  protected String mTitle;

  /**
   * Supplies the image URL, video, asset label, duration, sub-title and instructions; when it is
   * null all of them are treated as missing.
   */
  @Bindable
  protected SubIssuesSolution mSubIssue;

  /**
   * Read only when the title row is clicked, and it then receives mPosition.
   */
  @Bindable
  protected SubIssueViewModel mViewModel;

  /**
   * Setters are abstract so the subclass can flag the change and request a rebind; assigning the
   * protected field directly skips both steps.
   */
  public abstract void setPosition(Integer Position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelectedPosition(Integer SelectedPosition);

  public Integer getSelectedPosition() {
    return mSelectedPosition;
  }

  public abstract void setShowPlayButton(Boolean ShowPlayButton);

  public Boolean getShowPlayButton() {
    return mShowPlayButton;
  }

  public abstract void setShowExpand(Boolean ShowExpand);

  public Boolean getShowExpand() {
    return mShowExpand;
  }

  public abstract void setShowImageView(Boolean ShowImageView);

  public Boolean getShowImageView() {
    return mShowImageView;
  }

  public abstract void setTitle(String Title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubIssue(SubIssuesSolution SubIssue);

  public SubIssuesSolution getSubIssue() {
    return mSubIssue;
  }

  public abstract void setViewModel(SubIssueViewModel ViewModel);

  public SubIssueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubIssuesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubIssuesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sub_issues_list_item into root, attaching it only when
    // attachToRoot is true, and returns the binding created for it with the given component.
    return ViewDataBinding.<SubIssuesListItemBinding>inflateInternal(inflater, R.layout.sub_issues_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubIssuesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubIssuesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubIssuesListItemBinding>inflateInternal(inflater, R.layout.sub_issues_list_item, null, false, component);
  }

  public static SubIssuesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubIssuesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id; the cast holds only if view is the root of
    // a sub_issues_list_item layout.
    return (SubIssuesListItemBinding)bind(component, view, R.layout.sub_issues_list_item);
  }
}
