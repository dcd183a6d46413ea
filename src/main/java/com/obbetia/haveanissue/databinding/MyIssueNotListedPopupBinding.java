/*
 * Exposes the nine views of the my_issue_not_listed_popup layout as final fields and holds one
 * bindable OnClick handler, which a concrete subclass sets. The getter returns the handler last
 * stored by that subclass. Static inflate and bind methods create the binding either from the
 * layout resource or from a view already inflated from it. They use the default binding component
 * unless a component is given.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.utils.OnClick;

public abstract class MyIssueNotListedPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView callusTextView;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * Report text; the subclass routes taps on it to the handler.
   */
  @NonNull
  public final AppCompatTextView issueNotListedPopUpReportIssue;

  @NonNull
  public final AppCompatTextView issueNotListedPopUpSubTitle;

  @NonNull
  public final AppCompatTextView issueNotListedPopUpTitle;

  /**
   * Container for the WhatsApp row, which is clickable as a whole rather than through its icon or
   * text.
   */
  @NonNull
  public final ConstraintLayout issueNotListedPopUpWhatsApp;

  @NonNull
  public final ConstraintLayout issueNotListedPopupLayout;

  @NonNull
  public final AppCompatImageView whatsAppImageView;

  @NonNull
  public final AppCompatTextView whatsAppTextView;

  /**
   * Handler that receives the popup's click events; it may be null, as the getter's annotation
   * allows.
   */
  @Bindable
  protected OnClick mOnclick;

  /**
   * Each view is stored as given. Five AppCompatTextView parameters can be swapped without a
   * compile error, so the argument order matters.
   */
  protected MyIssueNotListedPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView callusTextView, AppCompatImageView closeImageView,
      AppCompatTextView issueNotListedPopUpReportIssue,
      AppCompatTextView issueNotListedPopUpSubTitle, AppCompatTextView issueNotListedPopUpTitle,
      ConstraintLayout issueNotListedPopUpWhatsApp, ConstraintLayout issueNotListedPopupLayout,
      AppCompatImageView whatsAppImageView, AppCompatTextView whatsAppTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callusTextView = callusTextView;
    this.closeImageView = closeImageView;
    this.issueNotListedPopUpReportIssue = issueNotListedPopUpReportIssue;
    this.issueNotListedPopUpSubTitle = issueNotListedPopUpSubTitle;
    this.issueNotListedPopUpTitle = issueNotListedPopUpTitle;
    this.issueNotListedPopUpWhatsApp = issueNotListedPopUpWhatsApp;
    this.issueNotListedPopupLayout = issueNotListedPopupLayout;
    this.whatsAppImageView = whatsAppImageView;
    this.whatsAppTextView = whatsAppTextView;
  }

  /**
   * Implemented by the subclass, which stores the handler and marks its dirty bit.
   */
  public abstract void setOnclick(@Nullable OnClick onclick);

  @Nullable
  public OnClick getOnclick() {
    return mOnclick;
  }

  /**
   * With attachToRoot true the inflated popup is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static MyIssueNotListedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyIssueNotListedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyIssueNotListedPopupBinding>inflateInternal(inflater, R.layout.my_issue_not_listed_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static MyIssueNotListedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyIssueNotListedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyIssueNotListedPopupBinding>inflateInternal(inflater, R.layout.my_issue_not_listed_popup, null, false, component);
  }

  /**
   * Expects a view inflated from my_issue_not_listed_popup, and binds it with the default
   * component.
   */
  public static MyIssueNotListedPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyIssueNotListedPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyIssueNotListedPopupBinding)bind(component, view, R.layout.my_issue_not_listed_popup);
  }
}
