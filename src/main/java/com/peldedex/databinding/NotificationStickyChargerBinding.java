/*
 * Wraps the notification_sticky_charger layout, whose root is a RelativeLayout, and holds typed
 * references to six of its child views so callers skip repeated lookups. Both inflate overloads
 * create the view tree and hand it to bind. bind resolves each child by ID in a fixed order and
 * builds the immutable holder through the private constructor. A tree lacking any of the six IDs
 * never yields an instance, because bind throws instead.
 */
package com.peldedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldedex.R;

public final class NotificationStickyChargerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChargeError;

  @NonNull
  public final ImageView imgChargePendingStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llChargeDetails;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llStatus;

  private NotificationStickyChargerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChargeError, @NonNull ImageView imgChargePendingStatus,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llChargeDetails,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llStatus) {
    this.rootView = rootView;
    this.imgChargeError = imgChargeError;
    this.imgChargePendingStatus = imgChargePendingStatus;
    this.imgStatus = imgStatus;
    this.llChargeDetails = llChargeDetails;
    this.llDetails = llDetails;
    this.llStatus = llStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStickyChargerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStickyChargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching is done separately by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_sticky_charger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStickyChargerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the first ID that came back
    // null. For example, if imgChargeError and imgChargePendingStatus are found but imgStatus is
    // not, the message names imgStatus and the later lookups are skipped.
    missingId: {
      id = R.id.imgChargeError;
      ImageView imgChargeError = ViewBindings.findChildViewById(rootView, id);
      if (imgChargeError == null) {
        break missingId;
      }

      id = R.id.imgChargePendingStatus;
      ImageView imgChargePendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgChargePendingStatus == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_charge_details;
      LinearLayout llChargeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llChargeDetails == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even when all six
      // children were found.
      return new NotificationStickyChargerBinding((RelativeLayout) rootView, imgChargeError,
          imgChargePendingStatus, imgStatus, llChargeDetails, llDetails, llStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
