/*
 * Binds the fragment_ather_camera layout: a ConstraintLayout root with a cameraPreview
 * ConstraintLayout, a CameraX PreviewView and two sub-layouts, each wrapped in its own binding
 * class. bind looks up each child in order and hands the grid_layout and video_counter_layout
 * views to GridLayoutBinding.bind and VideoCounterLayoutBinding.bind. One call therefore resolves
 * the whole tree, down to the controls inside the grid. A missing view at any depth ends binding
 * with a NullPointerException naming that id.
 */
package com.obbetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.camera.R;

public final class FragmentAtherCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraPreview;

  /**
   * A nested binding rather than a view; its root is the view with id grid_layout, reached through
   * gridLayout.getRoot().
   */
  @NonNull
  public final GridLayoutBinding gridLayout;

  @NonNull
  public final VideoCounterLayoutBinding videoCounterLayout;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentAtherCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraPreview, @NonNull GridLayoutBinding gridLayout,
      @NonNull VideoCounterLayoutBinding videoCounterLayout, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.gridLayout = gridLayout;
    this.videoCounterLayout = videoCounterLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtherCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtherCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ather_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtherCameraBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cameraPreview;
      ConstraintLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      View gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside the grid is
      // reported by GridLayoutBinding with its own id, even when video_counter_layout or
      // viewFinder is also absent. It also casts the found view to FrameLayout.
      GridLayoutBinding binding_gridLayout = GridLayoutBinding.bind(gridLayout);

      id = R.id.video_counter_layout;
      View videoCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCounterLayout == null) {
        break missingId;
      }
      VideoCounterLayoutBinding binding_videoCounterLayout = VideoCounterLayoutBinding.bind(videoCounterLayout);

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only once every
      // child has been found.
      return new FragmentAtherCameraBinding((ConstraintLayout) rootView, cameraPreview,
          binding_gridLayout, binding_videoCounterLayout, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
