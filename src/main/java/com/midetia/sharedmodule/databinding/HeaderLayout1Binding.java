/*
 * Holds typed references to the views of the header_layout1 layout and four bindable values that
 * drive them: a title, a click flag, a back-icon flag and a background color. Callers get an
 * instance from one of the inflate methods, which inflate R.layout.header_layout1, or from bind on
 * a view that already has that layout. Either way the data binding library returns its concrete
 * subclass. The setters are abstract so that subclass can record each change and schedule a
 * rebind, while the getters here only read the shared protected fields, which stay null until set.
 */
package com.midetia.sharedmodule.databinding;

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

import com.midetia.sharedmodule.R;

public abstract class HeaderLayout1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ConstraintLayout toolBarBackButton;

  @NonNull
  public final AppCompatImageView toolBarImage;

  @NonNull
  public final AppCompatTextView toolBarTitle;

  @NonNull
  public final View viewBorLine;

  @Bindable
  protected Integer mTitle;

  @Bindable
  protected Boolean mClickEvent;

  @Bindable
  protected Boolean mBackIconGone;

  /**
   * A null value means no color was chosen, and the subclass then paints the toolbar white with a
   * txt_black title and icon.
   */
  @Bindable
  protected Integer mBgColor;

  protected HeaderLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolBar, ConstraintLayout toolBarBackButton,
      AppCompatImageView toolBarImage, AppCompatTextView toolBarTitle, View viewBorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.toolBarBackButton = toolBarBackButton;
    this.toolBarImage = toolBarImage;
    this.toolBarTitle = toolBarTitle;
    this.viewBorLine = viewBorLine;
  }

  /**
   * The concrete setter stores the value, marks it dirty and requests a rebind, so views change on
   * the next bindings pass rather than when this returns.
   */
  public abstract void setTitle(@Nullable Integer title);

  @Nullable
  public Integer getTitle() {
    return mTitle;
  }

  public abstract void setClickEvent(@Nullable Boolean clickEvent);

  @Nullable
  public Boolean getClickEvent() {
    return mClickEvent;
  }

  public abstract void setBackIconGone(@Nullable Boolean backIconGone);

  @Nullable
  public Boolean getBackIconGone() {
    return mBackIconGone;
  }

  public abstract void setBgColor(@Nullable Integer bgColor);

  @Nullable
  public Integer getBgColor() {
    return mBgColor;
  }

  @NonNull
  public static HeaderLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component, and attachToRoot behaves as in LayoutInflater: with
    // true, the new view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderLayout1Binding>inflateInternal(inflater, R.layout.header_layout1, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes of the root view get no parent to resolve against
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderLayout1Binding>inflateInternal(inflater, R.layout.header_layout1, null, false, component);
  }

  public static HeaderLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (HeaderLayout1Binding)bind(component, view, R.layout.header_layout1);
  }
}
