/*
 * Wraps the bottom_sheet_vehicle_service_header_location layout: its ConstraintLayout root plus
 * five child views found by id. inflate produces the root and hands it to bind. bind is also
 * called directly, for example by BottomSheetVehicleServiceMapBinding on the view it finds under
 * R.id.headerLayout. The root is stored twice, as rootView for getRoot and as the public
 * headerLayout field.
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

public final class BottomSheetVehicleServiceHeaderLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePlaceTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView selectedPlaceTextView;

  @NonNull
  public final TextView serviceLocationNearPlaceText;

  @NonNull
  public final View timingsBorderView;

  @NonNull
  public final ImageView topView;

  /**
   * Private, so instances come only from bind, after every looked-up child has been found
   * non-null.
   */
  private BottomSheetVehicleServiceHeaderLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePlaceTextView, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView selectedPlaceTextView, @NonNull TextView serviceLocationNearPlaceText,
      @NonNull View timingsBorderView, @NonNull ImageView topView) {
    this.rootView = rootView;
    this.changePlaceTextView = changePlaceTextView;
    this.headerLayout = headerLayout;
    this.selectedPlaceTextView = selectedPlaceTextView;
    this.serviceLocationNearPlaceText = serviceLocationNearPlaceText;
    this.timingsBorderView = timingsBorderView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVehicleServiceHeaderLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVehicleServiceHeaderLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the parent must be non-null, and it
    // receives the root through addView.
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle_service_header_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVehicleServiceHeaderLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the message names the
      // first one: with both changePlaceTextView and topView absent it names changePlaceTextView.
      id = R.id.changePlaceTextView;
      TextView changePlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePlaceTextView == null) {
        break missingId;
      }

      // headerLayout is the root itself rather than a looked-up child, so it can never be reported
      // missing; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.selectedPlaceTextView;
      TextView selectedPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlaceTextView == null) {
        break missingId;
      }

      id = R.id.serviceLocationNearPlaceText;
      TextView serviceLocationNearPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationNearPlaceText == null) {
        break missingId;
      }

      id = R.id.timingsBorderView;
      // Assigned to a plain View, so any view type with this id is accepted. The TextView and
      // ImageView assignments around it fail with ClassCastException if the view found has another
      // type.
      View timingsBorderView = ViewBindings.findChildViewById(rootView, id);
      if (timingsBorderView == null) {
        break missingId;
      }

      id = R.id.topView;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new BottomSheetVehicleServiceHeaderLocationBinding((ConstraintLayout) rootView,
          changePlaceTextView, headerLayout, selectedPlaceTextView, serviceLocationNearPlaceText,
          timingsBorderView, topView);
    }
    // getResourceName turns the first missing id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
