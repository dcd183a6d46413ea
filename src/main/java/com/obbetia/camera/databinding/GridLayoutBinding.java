/*
 * Binds the grid_layout layout, a FrameLayout root holding two RecyclerViews, a fast-scroll bar
 * built from a bubble, handle and track, a selection bar with back, check, count and OK views, a
 * top bar, a status bar background, a bottom sheet and a nested controls layout. bind resolves
 * seventeen views by id in the order the fields are declared. It wraps the controls_layout view in
 * a ControlsLayoutBinding, so that inner layout's six views are checked in the same call. The
 * first absent id, at either level, ends binding with a NullPointerException; an instance exists
 * only when the whole tree resolved, which is why every field is non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetia.camera.R;

public final class GridLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * A nested binding for the view with id controls_layout; its own fields, such as
   * controlsLayout.flashButton, are resolved during the same bind call.
   */
  @NonNull
  public final ControlsLayoutBinding controlsLayout;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  /**
   * Same object as rootView; bind casts the root instead of looking it up, so this field has no id
   * check.
   */
  @NonNull
  public final FrameLayout gridLayout;

  @NonNull
  public final LinearLayoutCompat initialRecyclerviewContainer;

  @NonNull
  public final RecyclerView instantRecyclerView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectionBack;

  @NonNull
  public final ImageView selectionCheck;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final TextView selectionOk;

  /**
   * Typed as a plain View, so bind accepts any view class for status_bar_bg without a narrower
   * type.
   */
  @NonNull
  public final View statusBarBg;

  @NonNull
  public final FrameLayout topbar;

  private GridLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView arrowUp,
      @NonNull FrameLayout bottomSheet, @NonNull ControlsLayoutBinding controlsLayout,
      @NonNull TextView fastscrollBubble, @NonNull ImageView fastscrollHandle,
      @NonNull FrameLayout fastscrollScrollbar, @NonNull ImageView fastscrollTrack,
      @NonNull FrameLayout gridLayout,
      @NonNull LinearLayoutCompat initialRecyclerviewContainer,
      @NonNull RecyclerView instantRecyclerView, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recyclerView, @NonNull ImageView selectionBack,
      @NonNull ImageView selectionCheck, @NonNull TextView selectionCount,
      @NonNull TextView selectionOk, @NonNull View statusBarBg, @NonNull FrameLayout topbar) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.bottomSheet = bottomSheet;
    this.controlsLayout = controlsLayout;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
    this.gridLayout = gridLayout;
    this.initialRecyclerviewContainer = initialRecyclerviewContainer;
    this.instantRecyclerView = instantRecyclerView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.selectionBack = selectionBack;
    this.selectionCheck = selectionCheck;
    this.selectionCount = selectionCount;
    this.selectionOk = selectionOk;
    this.statusBarBg = statusBarBg;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent even when attachToParent is false; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrow_up;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      View controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }
      // The inner bind runs at this point in the sequence, so a missing flash_button is reported
      // before any later grid lookup such as fastscroll_bubble. The controls root must also be a
      // FrameLayout, or the cast inside ControlsLayoutBinding.bind throws.
      ControlsLayoutBinding binding_controlsLayout = ControlsLayoutBinding.bind(controlsLayout);

      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      // This cast sits mid-sequence and does not set id, so a wrong root type throws
      // ClassCastException only after the first seven lookups succeed, and never reaches the
      // missing-id error.
      FrameLayout gridLayout = (FrameLayout) rootView;

      id = R.id.initial_recyclerview_container;
      LinearLayoutCompat initialRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.instantRecyclerView;
      // instantRecyclerView and recyclerView are separate RecyclerViews with different ids, and
      // both must exist for binding to succeed.
      RecyclerView instantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instantRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selection_back;
      ImageView selectionBack = ViewBindings.findChildViewById(rootView, id);
      if (selectionBack == null) {
        break missingId;
      }

      id = R.id.selection_check;
      ImageView selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      id = R.id.selection_count;
      TextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.selection_ok;
      TextView selectionOk = ViewBindings.findChildViewById(rootView, id);
      if (selectionOk == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast a second time here, so gridLayout and rootView end up as the same
      // FrameLayout.
      return new GridLayoutBinding((FrameLayout) rootView, arrowUp, bottomSheet,
          binding_controlsLayout, fastscrollBubble, fastscrollHandle, fastscrollScrollbar,
          fastscrollTrack, gridLayout, initialRecyclerviewContainer, instantRecyclerView,
          mainContent, recyclerView, selectionBack, selectionCheck, selectionCount, selectionOk,
          statusBarBg, topbar);
    }
    // id still holds the id of the last lookup attempted, which is the one that failed, because
    // each failure breaks out right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
