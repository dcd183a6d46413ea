/*
 * Binds the notification_sticky_charger_expanded layout, rooted at a RelativeLayout, to eight
 * child views, including progressImageView and both imgStatus and imgChargeStatus. inflate builds
 * the tree and hands it to bind. bind resolves the children by ID in declaration order and stops
 * at the first absent one to throw. It constructs the holder only after all eight are found.
 * Instances are immutable: every field is final and set once in the private constructor.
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

public final class NotificationStickyChargerExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChargeError;

  @NonNull
  public final ImageView imgChargePendingStatus;

  @NonNull
  public final ImageView imgChargeStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llChargeDetails;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ImageView progressImageView;

  /**
   * Private so instances come only from bind, which passes only views it has checked for null.
   */
  private NotificationStickyChargerExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChargeError, @NonNull ImageView imgChargePendingStatus,
      @NonNull ImageView imgChargeStatus, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llChargeDetails, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llStatus, @NonNull ImageView progressImageView) {
    this.rootView = rootView;
    this.imgChargeError = imgChargeError;
    this.imgChargePendingStatus = imgChargePendingStatus;
    this.imgChargeStatus = imgChargeStatus;
    this.imgStatus = imgStatus;
    this.llChargeDetails = llChargeDetails;
    this.llDetails = llDetails;
    this.llStatus = llStatus;
    this.progressImageView = progressImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStickyChargerExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root is created without container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStickyChargerExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment happens through addView only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_sticky_charger_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStickyChargerExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order. With two views missing, say imgStatus and progressImageView,
    // the exception names imgStatus, the earlier of the two.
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

      id = R.id.imgChargeStatus;
      ImageView imgChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgChargeStatus == null) {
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

      id = R.id.progressImageView;
      ImageView progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The RelativeLayout cast still throws
      // ClassCastException if rootView is another view type.
      return new NotificationStickyChargerExpandedBinding((RelativeLayout) rootView, imgChargeError,
          imgChargePendingStatus, imgChargeStatus, imgStatus, llChargeDetails, llDetails, llStatus,
          progressImageView);
    }
    // id holds the failed ID here, and getResourceName turns it into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
