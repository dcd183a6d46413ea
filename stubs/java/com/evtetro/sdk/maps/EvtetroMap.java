/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

import android.graphics.Bitmap;

import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.camera.CameraUpdate;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map object: camera, style, padding, click and camera-idle listeners. Drawing is kept in memory. */
public class EvtetroMap {
    private final MapView mapView;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(12.9716, 77.5946), 13);
    private Style style;
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();

    EvtetroMap(MapView mapView) { this.mapView = mapView; }

    public CameraPosition getCameraPosition() { return cameraPosition; }
    public double getMinZoomLevel() { return 4.0; }
    public double getMaxZoomLevel() { return 22.0; }
    public Projection getProjection() { return new Projection(this); }
    public UiSettings getUiSettings() { return uiSettings; }
    public Style getStyle() { return style; }

    public void getStyle(Style.OnStyleLoaded callback) { if (style != null) callback.onStyleLoaded(style); }

    int viewWidth() { return mapView.getWidth() > 0 ? mapView.getWidth() : 1080; }
    int viewHeight() { return mapView.getHeight() > 0 ? mapView.getHeight() : 1920; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom;
    }

    public int[] getPadding() { return padding.clone(); }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(cameraPosition);
        notifyIdle();
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    /** Applies one of the styles in getEvtetroAvailableStyles and tells the view's style listeners. */
    public void setEvtetroStyle(String styleName) {
        style = new Style(styleName);
        mapView.notifyStyleLoaded();
    }

    public List<EvtetroStyle> getEvtetroAvailableStyles() {
        return Arrays.asList(new EvtetroStyle("standard_day"), new EvtetroStyle("dark_classic"),
                new EvtetroStyle("standard_night"));
    }

    public void addOnMapClickListener(OnMapClickListener listener) { clickListeners.add(listener); }
    public void removeOnMapClickListener(OnMapClickListener listener) { clickListeners.remove(listener); }
    public void addOnCameraIdleListener(OnCameraIdleListener listener) { idleListeners.add(listener); }
    public void removeOnCameraIdleListener(OnCameraIdleListener listener) { idleListeners.remove(listener); }

    /** Delivers a tap at latLng to the click listeners, as a touch on the view would. */
    public boolean performClick(LatLng latLng) {
        for (OnMapClickListener l : new ArrayList<>(clickListeners)) {
            if (l.onMapClick(latLng)) return true;
        }
        return false;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(viewWidth(), viewHeight(), Bitmap.Config.ARGB_8888);
        callback.onSnapshotReady(bitmap);
    }

    private void notifyIdle() {
        for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) l.onCameraIdle();
    }

    public interface OnMapClickListener { boolean onMapClick(LatLng point); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface CancelableCallback { void onCancel(); void onFinish(); }
    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap snapshot); }
}
