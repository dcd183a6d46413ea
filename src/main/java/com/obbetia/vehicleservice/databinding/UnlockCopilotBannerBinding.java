/*
 * Wraps the unlock_copilot_banner layout, whose root ConstraintLayout holds a ComposeView exposed
 * as copilotComposeView. inflate always inflates without attaching and adds the view to parent
 * itself when asked, so attachToParent true needs a non-null parent. Both inflate paths end in
 * bind, which fails if the ComposeView is absent.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.vehicleservice.R;

public final class UnlockCopilotBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView copilotComposeView;

  private UnlockCopilotBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView copilotComposeView) {
    this.rootView = rootView;
    this.copilotComposeView = copilotComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockCopilotBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockCopilotBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unlock_copilot_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockCopilotBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copilotComposeView;
      // If no child carries this id, control breaks out of the labelled block. A
      // NullPointerException naming the id's resource name is then thrown.
      ComposeView copilotComposeView = ViewBindings.findChildViewById(rootView, id);
      if (copilotComposeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException.
      return new UnlockCopilotBannerBinding((ConstraintLayout) rootView, copilotComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
