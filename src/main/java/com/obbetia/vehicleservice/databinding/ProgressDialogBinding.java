/*
 * Wraps the progress_dialog layout and exposes its root ConstraintLayout and its ProgressBar as
 * fields. Both inflate overloads end in bind, and bind is the only place the ProgressBar is looked
 * up. A layout without that child fails in bind with a NullPointerException that names the missing
 * id.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.vehicleservice.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonProgressBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonProgressBarLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commonProgressBarLayout = commonProgressBarLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    // attachToParent true requires a non-null parent. The view is added by hand because the
    // inflate call above always passes false, so parent supplies only layout parameters there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The root itself becomes this field, so getRoot() and commonProgressBarLayout return the same
    // object. A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout commonProgressBarLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the labelled block, skipping the return, so control reaches
      // the code that builds the error message from this id.
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressDialogBinding((ConstraintLayout) rootView, commonProgressBarLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
