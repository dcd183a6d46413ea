/*
 * Binds the container_ather_polyline_map layout, whose root FragmentContainerView doubles as
 * polylineMapContainer. inflate creates the view, optionally adds it to a parent and hands it to
 * bind, which wraps it without looking up any children.
 */
package com.obbetia.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obbetia.maps.R;

public final class ContainerAtherPolylineMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView polylineMapContainer;

  private ContainerAtherPolylineMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView polylineMapContainer) {
    this.rootView = rootView;
    this.polylineMapContainer = polylineMapContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAtherPolylineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAtherPolylineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params while
    // still returning the new root. Adding it afterward keeps the attach step explicit, and
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.container_ather_polyline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAtherPolylineMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the container is the root; a root of another type fails
    // here with ClassCastException.
    FragmentContainerView polylineMapContainer = (FragmentContainerView) rootView;

    return new ContainerAtherPolylineMapBinding((FragmentContainerView) rootView,
        polylineMapContainer);
  }
}
