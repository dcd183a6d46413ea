/*
 * Abstract data binding for fragment_search_places that exposes the layout's views as public final
 * fields. Among them are an EditText, three RecyclerViews, three CardViews and several TextViews
 * and ImageViews. It declares no bindable variables, so code using it sets data on and listens to
 * these views directly. The inflate and bind overloads resolve the binding through ViewDataBinding
 * with the fragment_search_places id, and a subclass constructor supplies the views.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetia.vehicleservice.R;

public abstract class FragmentSearchPlacesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addHome;

  @NonNull
  public final TextView addWork;

  @NonNull
  public final EditText autoCompET;

  @NonNull
  public final FrameLayout autoCompFM;

  @NonNull
  public final View borderBelowRecent;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CardView cvHomeLocation;

  @NonNull
  public final CardView cvWorkLocation;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final RecyclerView favouritesRecyclerView;

  @NonNull
  public final TextView favouritesTextView;

  @NonNull
  public final ConstraintLayout homeAndWorkLayout;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView recentHeading;

  @NonNull
  public final RecyclerView rvRecentPlaces;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final RecyclerView searchListRV;

  @NonNull
  public final TextView tvHomeKey;

  @NonNull
  public final TextView tvWorkKey;

  @NonNull
  public final TextView viewAllTextView;

  @NonNull
  public final ImageView workIcon;

  /**
   * Views arrive in alphabetical field order, and many neighbours share a type: addHome and
   * addWork, tvHomeKey and tvWorkKey, cvHomeLocation and cvWorkLocation, and the three
   * RecyclerViews. A swapped argument therefore compiles and quietly binds the wrong view.
   */
  protected FragmentSearchPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addHome, TextView addWork, EditText autoCompET, FrameLayout autoCompFM,
      View borderBelowRecent, ConstraintLayout constraintLayout3, CardView cvHomeLocation,
      CardView cvWorkLocation, ImageView deleteIV, RecyclerView favouritesRecyclerView,
      TextView favouritesTextView, ConstraintLayout homeAndWorkLayout, ImageView homeIcon,
      ImageView ivBack, TextView recentHeading, RecyclerView rvRecentPlaces,
      CardView searchCardView, RecyclerView searchListRV, TextView tvHomeKey, TextView tvWorkKey,
      TextView viewAllTextView, ImageView workIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHome = addHome;
    this.addWork = addWork;
    this.autoCompET = autoCompET;
    this.autoCompFM = autoCompFM;
    this.borderBelowRecent = borderBelowRecent;
    this.constraintLayout3 = constraintLayout3;
    this.cvHomeLocation = cvHomeLocation;
    this.cvWorkLocation = cvWorkLocation;
    this.deleteIV = deleteIV;
    this.favouritesRecyclerView = favouritesRecyclerView;
    this.favouritesTextView = favouritesTextView;
    this.homeAndWorkLayout = homeAndWorkLayout;
    this.homeIcon = homeIcon;
    this.ivBack = ivBack;
    this.recentHeading = recentHeading;
    this.rvRecentPlaces = rvRecentPlaces;
    this.searchCardView = searchCardView;
    this.searchListRV = searchListRV;
    this.tvHomeKey = tvHomeKey;
    this.tvWorkKey = tvWorkKey;
    this.viewAllTextView = viewAllTextView;
    this.workIcon = workIcon;
  }

  @NonNull
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchPlacesBinding>inflateInternal(inflater, R.layout.fragment_search_places, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is left for the caller to place in a
    // hierarchy.
    return ViewDataBinding.<FragmentSearchPlacesBinding>inflateInternal(inflater, R.layout.fragment_search_places, null, false, component);
  }

  @NonNull
  public static FragmentSearchPlacesBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one a fragment received; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the view is bound as fragment_search_places, then casts the result
    // back to this abstract type.
    return (FragmentSearchPlacesBinding)bind(component, view, R.layout.fragment_search_places);
  }
}
