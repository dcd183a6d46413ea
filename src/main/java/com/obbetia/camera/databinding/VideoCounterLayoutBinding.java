/*
 * Binds the video_counter_layout layout: a LinearLayout root with a TextView video_counter and a
 * ProgressBar video_pbr. FragmentAtherCameraBinding.bind calls bind with its video_counter_layout
 * view, and inflate calls it for a standalone tree. Either way bind finds video_counter, casts the
 * root, then finds video_pbr, throwing with the id of the first child that is missing.
 */
package com.obbetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.camera.R;

public final class VideoCounterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoCounter;

  /**
   * Same object as rootView, obtained by casting the root rather than by id.
   */
  @NonNull
  public final LinearLayout videoCounterLayout;

  @NonNull
  public final ProgressBar videoPbr;

  private VideoCounterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoCounter, @NonNull LinearLayout videoCounterLayout,
      @NonNull ProgressBar videoPbr) {
    this.rootView = rootView;
    this.videoCounter = videoCounter;
    this.videoCounterLayout = videoCounterLayout;
    this.videoPbr = videoPbr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCounterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_counter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCounterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.video_counter;
      // Searched before the root cast, so a missing video_counter is reported even when the root
      // is not a LinearLayout.
      TextView videoCounter = ViewBindings.findChildViewById(rootView, id);
      if (videoCounter == null) {
        break missingId;
      }

      // This cast sits between the two lookups: with video_counter present, a wrong root type
      // throws ClassCastException here, before video_pbr is checked.
      LinearLayout videoCounterLayout = (LinearLayout) rootView;

      id = R.id.video_pbr;
      ProgressBar videoPbr = ViewBindings.findChildViewById(rootView, id);
      if (videoPbr == null) {
        break missingId;
      }

      return new VideoCounterLayoutBinding((LinearLayout) rootView, videoCounter,
          videoCounterLayout, videoPbr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
