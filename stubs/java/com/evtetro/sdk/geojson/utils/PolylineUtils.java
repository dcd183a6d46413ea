/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.geojson.utils;

import com.evtetro.sdk.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/** Decodes the encoded polyline algorithm with a chosen precision (5 or 6 digits). */
public final class PolylineUtils {
    private PolylineUtils() {}

    public static List<Point> decode(String encoded, int precision) {
        double factor = Math.pow(10, precision);
        List<Point> points = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] r = next(encoded, index); lat += r[0]; index = r[1];
            r = next(encoded, index); lng += r[0]; index = r[1];
            points.add(Point.fromLngLat(lng / factor, lat / factor));
        }
        return points;
    }

    private static int[] next(String s, int index) {
        int result = 0, shift = 0, b;
        do {
            b = s.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && index < s.length());
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
