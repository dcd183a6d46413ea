/*
 * Binds the common_internet_error layout, together with an image child and a text child; the
 * ConstraintLayout root is also exposed as noInternetView. inflate builds the tree and delegates
 * to bind. bind looks up each required child by id and throws as soon as one is absent.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midetia.scancharge.R;
import com.google.android.material.textview.MaterialTextView;

public final class CommonInternetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final ConstraintLayout noInternetView;

  @NonNull
  public final MaterialTextView tvNoInternet;

  private CommonInternetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoInternet, @NonNull ConstraintLayout noInternetView,
      @NonNull MaterialTextView tvNoInternet) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.noInternetView = noInternetView;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_internet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInternetErrorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labelled block skips the return and reaches the exception below.
    missingId: {
      id = R.id.ivNoInternet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The root doubles as noInternetView, so no lookup can fail for it.
      ConstraintLayout noInternetView = (ConstraintLayout) rootView;

      id = R.id.tvNoInternet;
      MaterialTextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      return new CommonInternetErrorBinding((ConstraintLayout) rootView, ivNoInternet,
          noInternetView, tvNoInternet);
    }
    // getResourceName turns the failing id into its resource name for the message; a missing
    // image, for example, yields a name ending in ivNoInternet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
