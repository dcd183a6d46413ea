/*
 * Exposes typed references to the views of the scan_fragment_camerax layout and one bindable
 * Boolean, and offers static factories that inflate or bind that layout. Each inflate and bind
 * call goes through ViewDataBinding with R.layout.scan_fragment_camerax. The concrete binding that
 * comes back fills the final view fields through the protected constructor. The Boolean is only
 * read here; it is written through the abstract setIsPermissionEnabled, which
 * ScanFragmentCameraxBindingImpl implements by storing the value and requesting a rebind.
 */
package com.midetia.scancharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.midetia.scancharge.R;
import com.midetia.scancharge.view.custom.ViewFinderOverlay;

/**
 * Abstract, so the view lookup and update logic live in ScanFragmentCameraxBindingImpl, while
 * callers hold this type and reach views by field rather than by findViewById.
 */
public abstract class ScanFragmentCameraxBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView barcodeLine;

  @NonNull
  public final Button btnTurnOnCamera;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout cslCameraAccess;

  @NonNull
  public final ConstraintLayout cslCameraPermissionInfo;

  @NonNull
  public final ConstraintLayout cslLearnMore;

  @NonNull
  public final ConstraintLayout cslScanTorchAndInfoView;

  @NonNull
  public final AppCompatImageView imgCameraPermissionDenied;

  @NonNull
  public final ImageView imgQRFlashLight;

  @NonNull
  public final ImageView imgQRQuestion;

  @NonNull
  public final ImageView imgScanCancel;

  @NonNull
  public final ImageView ivLearnMore;

  /**
   * Typed as the project's ViewFinderOverlay, so callers can use its own methods without a cast.
   */
  @NonNull
  public final ViewFinderOverlay overlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvDescriptionCamera;

  @NonNull
  public final TextView tvScanQrCommunityChargers;

  @NonNull
  public final TextView tvScanQrCommunityChargersTellMore;

  @NonNull
  public final TextView tvScanQrInfo;

  @NonNull
  public final TextView tvTitleCameraTurnOn;

  /**
   * Backing value for the bindable variable; it is null until set and may be set to null.
   * Assigning it directly marks nothing dirty, so changes that should reach the views go through
   * setIsPermissionEnabled.
   */
  @Bindable
  protected Boolean mIsPermissionEnabled;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive in field declaration order and are stored unchanged, so a caller that swaps two
   * arguments of the same type gets the wrong views in those fields.
   */
  protected ScanFragmentCameraxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView barcodeLine, Button btnTurnOnCamera, FrameLayout container,
      ConstraintLayout cslCameraAccess, ConstraintLayout cslCameraPermissionInfo,
      ConstraintLayout cslLearnMore, ConstraintLayout cslScanTorchAndInfoView,
      AppCompatImageView imgCameraPermissionDenied, ImageView imgQRFlashLight,
      ImageView imgQRQuestion, ImageView imgScanCancel, ImageView ivLearnMore,
      ViewFinderOverlay overlay, PreviewView previewView, TextView tvDescriptionCamera,
      TextView tvScanQrCommunityChargers, TextView tvScanQrCommunityChargersTellMore,
      TextView tvScanQrInfo, TextView tvTitleCameraTurnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeLine = barcodeLine;
    this.btnTurnOnCamera = btnTurnOnCamera;
    this.container = container;
    this.cslCameraAccess = cslCameraAccess;
    this.cslCameraPermissionInfo = cslCameraPermissionInfo;
    this.cslLearnMore = cslLearnMore;
    this.cslScanTorchAndInfoView = cslScanTorchAndInfoView;
    this.imgCameraPermissionDenied = imgCameraPermissionDenied;
    this.imgQRFlashLight = imgQRFlashLight;
    this.imgQRQuestion = imgQRQuestion;
    this.imgScanCancel = imgScanCancel;
    this.ivLearnMore = ivLearnMore;
    this.overlay = overlay;
    this.previewView = previewView;
    this.tvDescriptionCamera = tvDescriptionCamera;
    this.tvScanQrCommunityChargers = tvScanQrCommunityChargers;
    this.tvScanQrCommunityChargersTellMore = tvScanQrCommunityChargersTellMore;
    this.tvScanQrInfo = tvScanQrInfo;
    this.tvTitleCameraTurnOn = tvTitleCameraTurnOn;
  }

  /**
   * Accepts null; the implementation stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setIsPermissionEnabled(@Nullable Boolean isPermissionEnabled);

  @Nullable
  public Boolean getIsPermissionEnabled() {
    return mIsPermissionEnabled;
  }

  /**
   * Convenience form that passes the default DataBindingComponent, so any component set through
   * DataBindingUtil is applied.
   */
  @NonNull
  public static ScanFragmentCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root there are no
    // parent layout params for the inflated root.
    return ViewDataBinding.<ScanFragmentCameraxBinding>inflateInternal(inflater, R.layout.scan_fragment_camerax, root, attachToRoot, component);
  }

  @NonNull
  public static ScanFragmentCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanFragmentCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ScanFragmentCameraxBinding>inflateInternal(inflater, R.layout.scan_fragment_camerax, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from scan_fragment_camerax; the default component
   * is used.
   */
  public static ScanFragmentCameraxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanFragmentCameraxBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view, and the result is cast to
    // this type.
    return (ScanFragmentCameraxBinding)bind(component, view, R.layout.scan_fragment_camerax);
  }
}
