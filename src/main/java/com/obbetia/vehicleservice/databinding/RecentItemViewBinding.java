/*
 * Declares the data-binding holder for the recent_item_view layout: seven views as final fields
 * plus two bindable variables, a click listener and a Scooter.FavoriteOrRecent entry. The setters
 * are abstract, so a subclass decides whether and how a new value reaches the views, while the
 * getters read the protected fields directly. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which load
 * R.layout.recent_item_view through ViewDataBinding.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbetia.common.datastore.models.Scooter;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClickView;

public abstract class RecentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkBoxLayout;

  @NonNull
  public final CheckBox favStar;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ConstraintLayout layoutRecents;

  @NonNull
  public final TextView recentsAddress;

  @NonNull
  public final ImageView recentsIcon;

  @NonNull
  public final TextView recentsName;

  /**
   * Returned by getOnClickViewListener and written only through the abstract setter, so any effect
   * it has on the row depends on the subclass.
   */
  @Bindable
  protected OnClickView mOnClickViewListener;

  /**
   * Holds the entry shown in the row. It may be null, as the annotations on its getter and setter
   * allow, and it starts as null until a setter stores a value.
   */
  @Bindable
  protected Scooter.FavoriteOrRecent mRecentOrFavourite;

  protected RecentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout checkBoxLayout, CheckBox favStar, ImageView ivEditIcon,
      ConstraintLayout layoutRecents, TextView recentsAddress, ImageView recentsIcon,
      TextView recentsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxLayout = checkBoxLayout;
    this.favStar = favStar;
    this.ivEditIcon = ivEditIcon;
    this.layoutRecents = layoutRecents;
    this.recentsAddress = recentsAddress;
    this.recentsIcon = recentsIcon;
    this.recentsName = recentsName;
  }

  public abstract void setOnClickViewListener(@Nullable OnClickView onClickViewListener);

  @Nullable
  public OnClickView getOnClickViewListener() {
    return mOnClickViewListener;
  }

  public abstract void setRecentOrFavourite(@Nullable Scooter.FavoriteOrRecent recentOrFavourite);

  @Nullable
  public Scooter.FavoriteOrRecent getRecentOrFavourite() {
    return mRecentOrFavourite;
  }

  @NonNull
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a component of their own share whatever
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentItemViewBinding>inflateInternal(inflater, R.layout.recent_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and no attaching. Without a parent, layout
    // parameters from a parent are not applied to the root, and the caller must add getRoot() to a
    // view tree itself.
    return ViewDataBinding.<RecentItemViewBinding>inflateInternal(inflater, R.layout.recent_item_view, null, false, component);
  }

  public static RecentItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a ViewDataBinding for the given layout id, so the result is cast to
    // this type.
    return (RecentItemViewBinding)bind(component, view, R.layout.recent_item_view);
  }
}
