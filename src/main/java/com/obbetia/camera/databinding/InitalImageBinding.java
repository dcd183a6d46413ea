/*
 * Binds the inital_image layout, a FrameLayout root holding three ImageViews with ids isVideo,
 * preview and selection. inflate builds the tree, and bind resolves the three children in that
 * order. It returns a binding only when all three are present and otherwise throws a
 * NullPointerException with the first missing id. Its children match MainImageBinding's, but this
 * binding also exposes the root as frameLayout.
 */
package com.obbetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.camera.R;

public final class InitalImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, cast in bind; the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView isVideo;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView selection;

  private InitalImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView isVideo, @NonNull ImageView preview, @NonNull ImageView selection) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.isVideo = isVideo;
    this.preview = preview;
    this.selection = selection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent whether or not it is attached; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.inital_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitalImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException without reaching the missing-id path.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.isVideo;
      ImageView isVideo = ViewBindings.findChildViewById(rootView, id);
      if (isVideo == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // selection is checked last, so it is named only when isVideo and preview were both found.
      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new InitalImageBinding((FrameLayout) rootView, frameLayout, isVideo, preview,
          selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
