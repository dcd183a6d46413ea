/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;
import com.evtetro.sdk.maps.geometry.VisibleRegion;

/** Web-mercator projection of the current camera over the view size (256 px tiles). */
public class Projection {
    private final EvtetroMap map;

    Projection(EvtetroMap map) { this.map = map; }

    public VisibleRegion getVisibleRegion() {
        LatLng target = map.getCameraPosition().getTarget();
        double worldPx = 256 * Math.pow(2, map.getCameraPosition().getZoom());
        int w = Math.max(1, map.viewWidth()), h = Math.max(1, map.viewHeight());
        double halfLng = Math.min(180, w / worldPx * 360 / 2);
        double halfLat = Math.min(85, h / worldPx * 360 / 2);
        double n = clampLat(target.getLatitude() + halfLat), s = clampLat(target.getLatitude() - halfLat);
        double e = target.getLongitude() + halfLng, wst = target.getLongitude() - halfLng;
        LatLngBounds bounds = LatLngBounds.from(n, e, s, wst);
        return new VisibleRegion(new LatLng(n, wst), new LatLng(n, e), new LatLng(s, wst), new LatLng(s, e), bounds);
    }

    private static double clampLat(double lat) { return Math.max(-85, Math.min(85, lat)); }
}
