/*
 * Binds the grid_cluster_marker_template layout, a ConstraintLayout holding a charger ImageView
 * and a gridValue TextView. inflate builds the view tree and passes its root to bind. bind looks
 * up both children by id before building the binding, so a returned binding has no null view
 * fields, and a missing child makes it throw instead.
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

public final class GridClusterMarkerTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargerIcon;

  @NonNull
  public final TextView gridValue;

  private GridClusterMarkerTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargerIcon, @NonNull TextView gridValue) {
    this.rootView = rootView;
    this.chargerIcon = chargerIcon;
    this.gridValue = gridValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridClusterMarkerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridClusterMarkerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when asked, so bind receives the
    // inflated root; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.grid_cluster_marker_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridClusterMarkerTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent the error names chargerIcon, not
      // gridValue.
      id = R.id.chargerIcon;
      ImageView chargerIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargerIcon == null) {
        break missingId;
      }

      id = R.id.gridValue;
      TextView gridValue = ViewBindings.findChildViewById(rootView, id);
      if (gridValue == null) {
        break missingId;
      }

      return new GridClusterMarkerTemplateBinding((ConstraintLayout) rootView, chargerIcon,
          gridValue);
    }
    // The resource name of the last id tried, which is the missing one, becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
