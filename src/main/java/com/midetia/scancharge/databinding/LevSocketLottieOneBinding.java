/*
 * Holds typed references to the two children of the lev_socket_lottie_one layout, a text view and
 * a Lottie animation view, under a ConstraintLayout root. Callers either inflate the layout with
 * inflate, which then calls bind, or pass an already inflated view straight to bind. Either way,
 * bind looks up both children by id and throws if one of them is absent, so a returned binding
 * always has both fields set.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;

public final class LevSocketLottieOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageHomeOnChargingView1;

  @NonNull
  public final LottieAnimationView levStepOne;

  private LevSocketLottieOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageHomeOnChargingView1,
      @NonNull LottieAnimationView levStepOne) {
    this.rootView = rootView;
    this.imageHomeOnChargingView1 = imageHomeOnChargingView1;
    this.levStepOne = levStepOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevSocketLottieOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevSocketLottieOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root afterwards when asked, so bind
    // receives the layout's own root rather than the parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lev_socket_lottie_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevSocketLottieOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageHomeOnChargingView1;
      AppCompatTextView imageHomeOnChargingView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeOnChargingView1 == null) {
        break missingId;
      }

      id = R.id.levStepOne;
      LottieAnimationView levStepOne = ViewBindings.findChildViewById(rootView, id);
      if (levStepOne == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new LevSocketLottieOneBinding((ConstraintLayout) rootView, imageHomeOnChargingView1,
          levStepOne);
    }
    // Turns the numeric id of the first missing child into its resource name for the message; for
    // example, a layout lacking levStepOne reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
