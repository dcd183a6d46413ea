/*
 * Binds the controls_layout layout, whose FrameLayout root holds a flash button with its image, a
 * lens-facing icon, a bottom message text and a primary click button over its background. inflate
 * builds the view tree and passes it to bind, which resolves six children in a fixed order and
 * stops at the first one that is absent. GridLayoutBinding.bind also calls bind, passing the view
 * with id controls_layout from its own tree, so the same class serves both a standalone inflate
 * and a view found inside a larger layout.
 */
package com.obbetia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.camera.R;

public final class ControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to FrameLayout rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout controlsLayout;

  @NonNull
  public final FrameLayout flashButton;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final ImageView lensFacing;

  @NonNull
  public final TextView messageBottom;

  @NonNull
  public final ImageView primaryClickBackground;

  @NonNull
  public final ImageView primaryClickButton;

  private ControlsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout controlsLayout, @NonNull FrameLayout flashButton,
      @NonNull ImageView flashImage, @NonNull ImageView lensFacing,
      @NonNull TextView messageBottom, @NonNull ImageView primaryClickBackground,
      @NonNull ImageView primaryClickButton) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.flashButton = flashButton;
    this.flashImage = flashImage;
    this.lensFacing = lensFacing;
    this.messageBottom = messageBottom;
    this.primaryClickBackground = primaryClickBackground;
    this.primaryClickButton = primaryClickButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the root take layout params from parent;
    // addView below attaches only when asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // No lookup happens here and no id is set, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched.
      FrameLayout controlsLayout = (FrameLayout) rootView;

      // The six lookups run in this order, so when several views are absent the error names the
      // first of them: flash_button before flash_image, and so on.
      id = R.id.flash_button;
      FrameLayout flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flash_image;
      ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.lens_facing;
      ImageView lensFacing = ViewBindings.findChildViewById(rootView, id);
      if (lensFacing == null) {
        break missingId;
      }

      id = R.id.message_bottom;
      TextView messageBottom = ViewBindings.findChildViewById(rootView, id);
      if (messageBottom == null) {
        break missingId;
      }

      id = R.id.primary_click_background;
      ImageView primaryClickBackground = ViewBindings.findChildViewById(rootView, id);
      if (primaryClickBackground == null) {
        break missingId;
      }

      id = R.id.primary_click_button;
      ImageView primaryClickButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryClickButton == null) {
        break missingId;
      }

      return new ControlsLayoutBinding((FrameLayout) rootView, controlsLayout, flashButton,
          flashImage, lensFacing, messageBottom, primaryClickBackground, primaryClickButton);
    }
    // getResourceName gives the full name of the id, of the form package:type/entry, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
