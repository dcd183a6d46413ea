/*
 * Declares the typed binding for a pending-payments pager. It holds a ViewPager2, a TabLayout and
 * one nullable Boolean that the layout reads to decide whether the carousel indicator shows.
 * Callers inflate or bind it and then call setIsCarousalViewIndicatorVisible, which is left to a
 * concrete subclass to implement.
 */
package com.obbetia.lev.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obbetia.lev.payment.R;
import com.google.android.material.tabs.TabLayout;

public abstract class PaymentPendingViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tapLayout;

  @NonNull
  public final ViewPager2 vpPaymentPending;

  /**
   * Boxed, so it can be null before it is set. getIsCarousalViewIndicatorVisible returns null in
   * that case.
   */
  @Bindable
  protected Boolean mIsCarousalViewIndicatorVisible;

  /**
   * Stores the tab and pager views that the subclass located in the inflated layout.
   */
  protected PaymentPendingViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tapLayout, ViewPager2 vpPaymentPending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tapLayout = tapLayout;
    this.vpPaymentPending = vpPaymentPending;
  }

  /**
   * Implementations store the flag and request a rebind so the layout reads the new value.
   */
  public abstract void setIsCarousalViewIndicatorVisible(@Nullable Boolean isCarousalViewIndicatorVisible);

  @Nullable
  public Boolean getIsCarousalViewIndicatorVisible() {
    return mIsCarousalViewIndicatorVisible;
  }

  /**
   * Uses the default binding component and the payment_pending_view_pager layout.
   */
  @NonNull
  public static PaymentPendingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentPendingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentPendingViewPagerBinding>inflateInternal(inflater, R.layout.payment_pending_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentPendingViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentPendingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentPendingViewPagerBinding>inflateInternal(inflater, R.layout.payment_pending_view_pager, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one. The cast expects
   * payment_pending_view_pager.
   */
  public static PaymentPendingViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentPendingViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentPendingViewPagerBinding)bind(component, view, R.layout.payment_pending_view_pager);
  }
}
