/*
 * Binds the container_ather_map layout, whose root FrameLayout is itself the map container.
 * inflate builds the view and hands it to bind, which wraps it, so mapContainer and getRoot return
 * the same view.
 */
package com.obbetia.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbetia.maps.R;

public final class ContainerAtherMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  private ContainerAtherMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAtherMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAtherMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but attaches separately, so the inflated
    // root rather than the parent reaches bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.container_ather_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerAtherMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly and throws ClassCastException if it is not a FrameLayout.
    FrameLayout mapContainer = (FrameLayout) rootView;

    return new ContainerAtherMapBinding((FrameLayout) rootView, mapContainer);
  }
}
