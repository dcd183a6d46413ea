/*
 * Wraps bottom_sheet_vehicle_service_map: a ConstraintLayout root holding a NestedScrollView, a
 * RecyclerView and an included header. bind finds each child by id. It passes the found header
 * view to BottomSheetVehicleServiceHeaderLocationBinding.bind, so the header's own views are
 * reached through the headerLayout field. A missing child ends in a NullPointerException that
 * names its id.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.vehicleservice.R;

public final class BottomSheetVehicleServiceMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetVehicleServiceMap;

  /**
   * Holds a nested binding, not a view; the header's root view is reached through
   * headerLayout.getRoot().
   */
  @NonNull
  public final BottomSheetVehicleServiceHeaderLocationBinding headerLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView serviceCentersRecyclerView;

  private BottomSheetVehicleServiceMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetVehicleServiceMap,
      @NonNull BottomSheetVehicleServiceHeaderLocationBinding headerLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView serviceCentersRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetVehicleServiceMap = bottomSheetVehicleServiceMap;
    this.headerLayout = headerLayout;
    this.nestedScrollView = nestedScrollView;
    this.serviceCentersRecyclerView = serviceCentersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVehicleServiceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVehicleServiceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle_service_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVehicleServiceMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root doubles as bottomSheetVehicleServiceMap. Casting it first means a root that is
      // not a ConstraintLayout fails with ClassCastException before any child lookup.
      ConstraintLayout bottomSheetVehicleServiceMap = (ConstraintLayout) rootView;

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own. If the header
      // lacks topView, the message names topView rather than headerLayout, even when
      // nestedScrollView is also missing. The header view itself must be a ConstraintLayout,
      // because the nested bind casts it.
      BottomSheetVehicleServiceHeaderLocationBinding binding_headerLayout = BottomSheetVehicleServiceHeaderLocationBinding.bind(headerLayout);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.serviceCentersRecyclerView;
      RecyclerView serviceCentersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCentersRecyclerView == null) {
        break missingId;
      }

      // Every argument was either checked non-null above or is the root itself, so each @NonNull
      // field is set when this returns.
      return new BottomSheetVehicleServiceMapBinding((ConstraintLayout) rootView,
          bottomSheetVehicleServiceMap, binding_headerLayout, nestedScrollView,
          serviceCentersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
