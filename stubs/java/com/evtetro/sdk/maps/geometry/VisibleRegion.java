/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps.geometry;

public class VisibleRegion {
    private final LatLng farLeft, farRight, nearLeft, nearRight;
    private final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng farLeft, LatLng farRight, LatLng nearLeft, LatLng nearRight, LatLngBounds latLngBounds) {
        this.farLeft = farLeft; this.farRight = farRight; this.nearLeft = nearLeft; this.nearRight = nearRight;
        this.latLngBounds = latLngBounds;
    }

    public LatLng getFarRight() { return farRight; }
    public LatLng getNearLeft() { return nearLeft; }
    public LatLngBounds getLatLngBounds() { return latLngBounds; }
}
