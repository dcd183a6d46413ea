/*
 * Exposes the fourteen views of the self_serv_feedback_thumbs_down_popup layout as final fields
 * and holds two bindable variables, a SubIssueViewModel and an OnClick handler. Both variables
 * change only through setters that a concrete subclass implements, and the getters return what
 * that subclass last stored. Static inflate and bind methods create the binding either from the
 * layout resource or from a view already inflated from it. They use the default binding component
 * unless a component is supplied.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.R;
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel;
import com.obbetia.haveanissue.utils.OnClick;

public abstract class SelfServFeedbackThumbsDownPopupBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any view class in the layout can fill this field.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatTextView feedbackInfo;

  @NonNull
  public final AppCompatTextView feedbackSubmitButton;

  @NonNull
  public final ConstraintLayout issueNotListedPopupLayout;

  @NonNull
  public final ConstraintLayout otherButtonLayout;

  /**
   * The only editable view among these fields.
   */
  @NonNull
  public final AppCompatEditText otherFeedbackEditTextView;

  @NonNull
  public final ConstraintLayout thumbsDownCardView;

  @NonNull
  public final AppCompatTextView thumbsDownPopUpHardTOUnderstand;

  @NonNull
  public final AppCompatTextView thumbsDownPopUpInstructionDidntWork;

  @NonNull
  public final AppCompatTextView thumbsDownPopUpMyIssueDifferent;

  @NonNull
  public final AppCompatTextView thumbsDownPopUpOthers;

  @NonNull
  public final AppCompatTextView thumbsDownPopUpSubTitle;

  @NonNull
  public final AppCompatTextView thumbsDownPopUpTitle;

  /**
   * View model variable; it may be null, as its setter and getter annotations allow.
   */
  @Bindable
  protected SubIssueViewModel mViewModel;

  /**
   * Click handler variable, set independently of the view model.
   */
  @Bindable
  protected OnClick mOnClick;

  /**
   * Views are stored in parameter order, which is alphabetical by field name, not layout order.
   * Many adjacent AppCompatTextView and ConstraintLayout parameters mean a swapped pair still
   * compiles.
   */
  protected SelfServFeedbackThumbsDownPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderView, AppCompatImageView closeImageView,
      AppCompatTextView feedbackInfo, AppCompatTextView feedbackSubmitButton,
      ConstraintLayout issueNotListedPopupLayout, ConstraintLayout otherButtonLayout,
      AppCompatEditText otherFeedbackEditTextView, ConstraintLayout thumbsDownCardView,
      AppCompatTextView thumbsDownPopUpHardTOUnderstand,
      AppCompatTextView thumbsDownPopUpInstructionDidntWork,
      AppCompatTextView thumbsDownPopUpMyIssueDifferent, AppCompatTextView thumbsDownPopUpOthers,
      AppCompatTextView thumbsDownPopUpSubTitle, AppCompatTextView thumbsDownPopUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.closeImageView = closeImageView;
    this.feedbackInfo = feedbackInfo;
    this.feedbackSubmitButton = feedbackSubmitButton;
    this.issueNotListedPopupLayout = issueNotListedPopupLayout;
    this.otherButtonLayout = otherButtonLayout;
    this.otherFeedbackEditTextView = otherFeedbackEditTextView;
    this.thumbsDownCardView = thumbsDownCardView;
    this.thumbsDownPopUpHardTOUnderstand = thumbsDownPopUpHardTOUnderstand;
    this.thumbsDownPopUpInstructionDidntWork = thumbsDownPopUpInstructionDidntWork;
    this.thumbsDownPopUpMyIssueDifferent = thumbsDownPopUpMyIssueDifferent;
    this.thumbsDownPopUpOthers = thumbsDownPopUpOthers;
    this.thumbsDownPopUpSubTitle = thumbsDownPopUpSubTitle;
    this.thumbsDownPopUpTitle = thumbsDownPopUpTitle;
  }

  /**
   * Abstract, so mViewModel changes only through a subclass implementation; getViewModel returns
   * whatever was last stored.
   */
  public abstract void setViewModel(@Nullable SubIssueViewModel viewModel);

  @Nullable
  public SubIssueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Also abstract; the handler is kept apart from the view model, so either can be replaced alone.
   */
  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot true the inflated popup is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static SelfServFeedbackThumbsDownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfServFeedbackThumbsDownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelfServFeedbackThumbsDownPopupBinding>inflateInternal(inflater, R.layout.self_serv_feedback_thumbs_down_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static SelfServFeedbackThumbsDownPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfServFeedbackThumbsDownPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelfServFeedbackThumbsDownPopupBinding>inflateInternal(inflater, R.layout.self_serv_feedback_thumbs_down_popup, null, false, component);
  }

  /**
   * Expects a view inflated from self_serv_feedback_thumbs_down_popup, and binds it with the
   * default component.
   */
  public static SelfServFeedbackThumbsDownPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfServFeedbackThumbsDownPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SelfServFeedbackThumbsDownPopupBinding)bind(component, view, R.layout.self_serv_feedback_thumbs_down_popup);
  }
}
