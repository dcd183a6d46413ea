/*
 * Wraps the shared_webview_pwa_layout layout and exposes its root ConstraintLayout and the WebView
 * inside it. No variables are bindable, so callers load content into and configure the WebView
 * through webViewPwa directly. inflate builds a new view tree from the layout, and bind attaches a
 * binding to a tree that already exists.
 */
package com.midetia.sharedmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.R;

public abstract class SharedWebviewPwaLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, which holds the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cslWebViewPWA;

  @NonNull
  public final WebView webViewPwa;

  protected SharedWebviewPwaLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cslWebViewPWA, WebView webViewPwa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslWebViewPWA = cslWebViewPWA;
    this.webViewPwa = webViewPwa;
  }

  @NonNull
  public static SharedWebviewPwaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedWebviewPwaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharedWebviewPwaLayoutBinding>inflateInternal(inflater, R.layout.shared_webview_pwa_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SharedWebviewPwaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The new root view is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SharedWebviewPwaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharedWebviewPwaLayoutBinding>inflateInternal(inflater, R.layout.shared_webview_pwa_layout, null, false, component);
  }

  public static SharedWebviewPwaLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout, not the WebView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharedWebviewPwaLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SharedWebviewPwaLayoutBinding)bind(component, view, R.layout.shared_webview_pwa_layout);
  }
}
