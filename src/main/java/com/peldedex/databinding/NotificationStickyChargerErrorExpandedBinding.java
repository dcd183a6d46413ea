/*
 * Binds the notification_sticky_charger_error_expanded layout, whose root is a LinearLayout, to
 * five typed view references. inflate creates the tree and passes it to bind. bind looks up four
 * children by ID and throws at the first missing one; otherwise it builds the holder.
 * llChargeDetails is not looked up: it is the root itself, so it and getRoot() are the same
 * object.
 */
package com.peldedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldedex.R;

public final class NotificationStickyChargerErrorExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChargeError;

  @NonNull
  public final ImageView imgChargePendingStatus;

  @NonNull
  public final ImageView imgChargeStatus;

  /**
   * Same object as rootView, so changes made through either reference affect the one root layout.
   */
  @NonNull
  public final LinearLayout llChargeDetails;

  @NonNull
  public final LinearLayout llDetails;

  private NotificationStickyChargerErrorExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChargeError, @NonNull ImageView imgChargePendingStatus,
      @NonNull ImageView imgChargeStatus, @NonNull LinearLayout llChargeDetails,
      @NonNull LinearLayout llDetails) {
    this.rootView = rootView;
    this.imgChargeError = imgChargeError;
    this.imgChargePendingStatus = imgChargePendingStatus;
    this.imgChargeStatus = imgChargeStatus;
    this.llChargeDetails = llChargeDetails;
    this.llDetails = llDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStickyChargerErrorExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStickyChargerErrorExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.notification_sticky_charger_error_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStickyChargerErrorExpandedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump to the single throw below, with id still set to
    // the ID that failed.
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

      // The root view is taken directly instead of being searched for. This cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llChargeDetails = (LinearLayout) rootView;

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      return new NotificationStickyChargerErrorExpandedBinding((LinearLayout) rootView,
          imgChargeError, imgChargePendingStatus, imgChargeStatus, llChargeDetails, llDetails);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception shows the
    // view's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
