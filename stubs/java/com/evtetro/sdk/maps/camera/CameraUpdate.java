/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

/** A camera move: either to a target and zoom, or to fit bounds with padding. */
public class CameraUpdate {
    final LatLng target;
    final Double zoom;
    final LatLngBounds bounds;
    final int[] padding;

    CameraUpdate(LatLng target, Double zoom, LatLngBounds bounds, int[] padding) {
        this.target = target; this.zoom = zoom; this.bounds = bounds; this.padding = padding;
    }

    /** The position this update leads to from the current one. */
    public CameraPosition getCameraPosition(CameraPosition current) {
        if (bounds != null) {
            LatLngBounds b = bounds;
            double span = Math.max(b.getNorthEast().getLatitude() - b.getSouthWest().getLatitude(),
                    b.getNorthEast().getLongitude() - b.getSouthWest().getLongitude());
            double z = span <= 0 ? current.getZoom() : Math.max(0, Math.min(22, Math.log(360 / span) / Math.log(2)));
            return new CameraPosition(b.getCenter(), z);
        }
        return new CameraPosition(target != null ? target : current.getTarget(), zoom != null ? zoom : current.getZoom());
    }
}
