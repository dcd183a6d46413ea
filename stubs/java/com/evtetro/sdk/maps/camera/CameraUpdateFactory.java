/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, null, null, null); }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) { return new CameraUpdate(latLng, zoom, null, null); }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, bounds, new int[]{padding, padding, padding, padding});
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new CameraUpdate(null, null, bounds, new int[]{left, top, right, bottom});
    }
}
