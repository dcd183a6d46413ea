/*
 * Holds typed references into the fragment_have_an_issue layout: its ConstraintLayout root and the
 * required issues RecyclerView. The inflate overloads inflate the layout and hand its root to
 * bind, which fails fast if the list is absent.
 */
package com.obbetia.haveanissue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.haveanissue.R;

public final class FragmentHaveAnIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView issuesRecyclerView;

  private FragmentHaveAnIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView issuesRecyclerView) {
    this.rootView = rootView;
    this.issuesRecyclerView = issuesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveAnIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaveAnIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root for bind to cast, while
    // parent still supplies layout params. parent must be non-null when attachToParent is true,
    // because the view is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_have_an_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveAnIssueBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the shared error path below, which reports the
    // id's resource name in the exception.
    missingId: {
      id = R.id.issuesRecyclerView;
      RecyclerView issuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (issuesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentHaveAnIssueBinding((ConstraintLayout) rootView, issuesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
