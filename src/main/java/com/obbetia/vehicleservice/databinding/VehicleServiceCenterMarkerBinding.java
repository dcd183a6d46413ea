/*
 * Holds the views of the vehicle_service_center_marker layout: a selected and an unselected
 * ConstraintLayout, a TextView for each of the two states, and three ImageViews for the marker and
 * its backgrounds. inflate adds the view to a parent only when asked, then hands the root to bind.
 * bind looks up all seven children and builds the holder only if every one is present, otherwise
 * it throws naming the first one missing.
 */
package com.obbetia.vehicleservice.databinding;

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

import com.obbetia.vehicleservice.R;

public final class VehicleServiceCenterMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectedMarkerLayout;

  @NonNull
  public final TextView serviceStationSelectedAlphabetTextView;

  @NonNull
  public final TextView serviceStationUnSelectedAlphabetTextView;

  @NonNull
  public final ConstraintLayout unselectedMarkerLayout;

  @NonNull
  public final ImageView vehicleServiceCircleBackground;

  @NonNull
  public final ImageView vehicleServiceMarker;

  @NonNull
  public final ImageView vehicleServiceTransBackground;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it is
   * non-null.
   */
  private VehicleServiceCenterMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectedMarkerLayout,
      @NonNull TextView serviceStationSelectedAlphabetTextView,
      @NonNull TextView serviceStationUnSelectedAlphabetTextView,
      @NonNull ConstraintLayout unselectedMarkerLayout,
      @NonNull ImageView vehicleServiceCircleBackground, @NonNull ImageView vehicleServiceMarker,
      @NonNull ImageView vehicleServiceTransBackground) {
    this.rootView = rootView;
    this.selectedMarkerLayout = selectedMarkerLayout;
    this.serviceStationSelectedAlphabetTextView = serviceStationSelectedAlphabetTextView;
    this.serviceStationUnSelectedAlphabetTextView = serviceStationUnSelectedAlphabetTextView;
    this.unselectedMarkerLayout = unselectedMarkerLayout;
    this.vehicleServiceCircleBackground = vehicleServiceCircleBackground;
    this.vehicleServiceMarker = vehicleServiceMarker;
    this.vehicleServiceTransBackground = vehicleServiceTransBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleServiceCenterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleServiceCenterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout parameters without
    // attaching. Attaching follows only if attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.vehicle_service_center_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleServiceCenterMarkerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first missing
    // child.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if both background
      // images were missing, only vehicleServiceCircleBackground's resource name would be
      // reported.
      id = R.id.selectedMarkerLayout;
      ConstraintLayout selectedMarkerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedMarkerLayout == null) {
        break missingId;
      }

      id = R.id.serviceStationSelectedAlphabetTextView;
      TextView serviceStationSelectedAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceStationSelectedAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.serviceStationUnSelectedAlphabetTextView;
      TextView serviceStationUnSelectedAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceStationUnSelectedAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.unselectedMarkerLayout;
      ConstraintLayout unselectedMarkerLayout = ViewBindings.findChildViewById(rootView, id);
      if (unselectedMarkerLayout == null) {
        break missingId;
      }

      id = R.id.vehicleServiceCircleBackground;
      ImageView vehicleServiceCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceCircleBackground == null) {
        break missingId;
      }

      id = R.id.vehicleServiceMarker;
      ImageView vehicleServiceMarker = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceMarker == null) {
        break missingId;
      }

      id = R.id.vehicleServiceTransBackground;
      ImageView vehicleServiceTransBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleServiceTransBackground == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root itself is cast to
      // ConstraintLayout, and a root of another type throws ClassCastException.
      return new VehicleServiceCenterMarkerBinding((ConstraintLayout) rootView, selectedMarkerLayout,
          serviceStationSelectedAlphabetTextView, serviceStationUnSelectedAlphabetTextView,
          unselectedMarkerLayout, vehicleServiceCircleBackground, vehicleServiceMarker,
          vehicleServiceTransBackground);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure
    // surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
