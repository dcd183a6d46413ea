/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps.geometry;

public class LatLngBounds {
    private final double north, east, south, west;

    LatLngBounds(double north, double east, double south, double west) {
        this.north = north; this.east = east; this.south = south; this.west = west;
    }

    public LatLng getNorthEast() { return new LatLng(north, east); }
    public LatLng getSouthWest() { return new LatLng(south, west); }
    public LatLng getSouthEast() { return new LatLng(south, east); }
    public LatLng getNorthWest() { return new LatLng(north, west); }
    public LatLng getCenter() { return new LatLng((north + south) / 2, (east + west) / 2); }

    public static LatLngBounds from(double north, double east, double south, double west) {
        return new LatLngBounds(north, east, south, west);
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private int count;

        public Builder include(LatLng latLng) {
            north = Math.max(north, latLng.getLatitude());
            south = Math.min(south, latLng.getLatitude());
            east = Math.max(east, latLng.getLongitude());
            west = Math.min(west, latLng.getLongitude());
            count++;
            return this;
        }

        public LatLngBounds build() {
            if (count < 2) throw new IllegalStateException("Cannot create a LatLngBounds from less than 2 points");
            return new LatLngBounds(north, east, south, west);
        }
    }
}
