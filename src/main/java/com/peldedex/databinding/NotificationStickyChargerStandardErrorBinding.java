/*
 * Binds the notification_sticky_charger_standard_error layout, a LinearLayout root, to two child
 * images plus the root itself, exposed as llChargeDetails. inflate builds the tree and passes it
 * to bind. bind looks up imgChargeError and then imgChargeStatus, and throws naming the first one
 * absent.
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

public final class NotificationStickyChargerStandardErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChargeError;

  @NonNull
  public final ImageView imgChargeStatus;

  @NonNull
  public final LinearLayout llChargeDetails;

  private NotificationStickyChargerStandardErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChargeError, @NonNull ImageView imgChargeStatus,
      @NonNull LinearLayout llChargeDetails) {
    this.rootView = rootView;
    this.imgChargeError = imgChargeError;
    this.imgChargeStatus = imgChargeStatus;
    this.llChargeDetails = llChargeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStickyChargerStandardErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStickyChargerStandardErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.notification_sticky_charger_standard_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStickyChargerStandardErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgChargeError;
      ImageView imgChargeError = ViewBindings.findChildViewById(rootView, id);
      if (imgChargeError == null) {
        break missingId;
      }

      id = R.id.imgChargeStatus;
      ImageView imgChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgChargeStatus == null) {
        break missingId;
      }

      // The root view is reused rather than looked up, so llChargeDetails and getRoot() return the
      // same LinearLayout. A root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      LinearLayout llChargeDetails = (LinearLayout) rootView;

      return new NotificationStickyChargerStandardErrorBinding((LinearLayout) rootView,
          imgChargeError, imgChargeStatus, llChargeDetails);
    }
    // If imgChargeError is present but imgChargeStatus is absent, id still holds imgChargeStatus's
    // ID here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
