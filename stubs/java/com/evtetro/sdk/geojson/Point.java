/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.geojson;

public final class Point {
    private final double longitude, latitude;

    private Point(double longitude, double latitude) { this.longitude = longitude; this.latitude = latitude; }

    public static Point fromLngLat(double longitude, double latitude) { return new Point(longitude, latitude); }

    public double longitude() { return longitude; }
    public double latitude() { return latitude; }

    @Override public String toString() { return longitude + "," + latitude; }
}
