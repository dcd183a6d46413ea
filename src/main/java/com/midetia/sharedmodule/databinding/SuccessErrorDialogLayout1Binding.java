/*
 * Holds the four text views of the success_error_dialog_layout1 layout, namely a header, an info
 * line, an okay action and a close action. It also holds four bindable values: an Integer title
 * and three strings for the subtitle, the button text and the close-button text. New values go
 * through abstract setters implemented by the concrete binding, and the getters return what was
 * last stored, which is null at first. Instances come from inflate on the layout or from bind on
 * an existing root view.
 */
package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.R;

public abstract class SuccessErrorDialogLayout1Binding extends ViewDataBinding {
  /**
   * Both actions are AppCompatTextView fields, and click listeners are set on them as on any view.
   */
  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView dialogHeaderTextView;

  @NonNull
  public final AppCompatTextView logoutInfo1TextView;

  @NonNull
  public final AppCompatTextView okayButton;

  /**
   * The title is an Integer, unlike the three String values.
   */
  @Bindable
  protected Integer mTitle;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected String mCloseButtonText;

  /**
   * The concrete binding supplies the four views in this parameter order.
   */
  protected SuccessErrorDialogLayout1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeButton, AppCompatTextView dialogHeaderTextView,
      AppCompatTextView logoutInfo1TextView, AppCompatTextView okayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialogHeaderTextView = dialogHeaderTextView;
    this.logoutInfo1TextView = logoutInfo1TextView;
    this.okayButton = okayButton;
  }

  /**
   * The setter is abstract, so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setTitle(@Nullable Integer title);

  @Nullable
  public Integer getTitle() {
    // This returns the stored value, which stays null until setTitle runs.
    return mTitle;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setCloseButtonText(@Nullable String closeButtonText);

  @Nullable
  public String getCloseButtonText() {
    return mCloseButtonText;
  }

  @NonNull
  public static SuccessErrorDialogLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component, and attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessErrorDialogLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuccessErrorDialogLayout1Binding>inflateInternal(inflater, R.layout.success_error_dialog_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static SuccessErrorDialogLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the layout without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuccessErrorDialogLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuccessErrorDialogLayout1Binding>inflateInternal(inflater, R.layout.success_error_dialog_layout1, null, false, component);
  }

  public static SuccessErrorDialogLayout1Binding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuccessErrorDialogLayout1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class for the view by this layout id.
    return (SuccessErrorDialogLayout1Binding)bind(component, view, R.layout.success_error_dialog_layout1);
  }
}
