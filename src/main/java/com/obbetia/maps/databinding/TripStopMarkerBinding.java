/*
 * Binds the trip_stop_marker layout, a ConstraintLayout with two ImageViews, chargerIcon and
 * normalIcon, and a TextView. inflate creates and optionally attaches the view, then bind resolves
 * all three children by id in a fixed order. The binding is constructed only after every lookup
 * succeeds; otherwise bind throws NullPointerException naming the first absent view.
 */
package com.obbetia.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.maps.R;

public final class TripStopMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargerIcon;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final TextView text;

  private TripStopMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargerIcon, @NonNull ImageView normalIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.chargerIcon = chargerIcon;
    this.normalIcon = normalIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripStopMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripStopMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means the view passed to bind is
    // the new root itself rather than the parent. A parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.trip_stop_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripStopMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: with normalIcon and text both absent, chargerIcon is found, id moves on to
      // normalIcon, and the break reports normalIcon.
      id = R.id.chargerIcon;
      ImageView chargerIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargerIcon == null) {
        break missingId;
      }

      id = R.id.normalIcon;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child lookups, so a root of the wrong
      // type shows up here as ClassCastException.
      return new TripStopMarkerBinding((ConstraintLayout) rootView, chargerIcon, normalIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
