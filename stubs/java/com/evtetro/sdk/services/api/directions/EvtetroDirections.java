/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.geojson.Point;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EvtetroDirections {
    final String profile;
    final String resource;
    final List<Point> points;
    final Map<String, String> query;

    private EvtetroDirections(Builder b) {
        profile = b.profile; resource = b.resource;
        points = new ArrayList<>();
        points.add(b.origin); points.addAll(b.waypoints); points.add(b.destination);
        query = new LinkedHashMap<>();
        query.put("steps", String.valueOf(b.steps));
        query.put("alternatives", String.valueOf(b.alternatives));
        query.put("overview", b.overview);
    }

    public static Builder builder() { return new Builder(); }

    /** "lng,lat;lng,lat;..." from origin through waypoints to destination. */
    String coordinates() {
        StringBuilder sb = new StringBuilder();
        for (Point p : points) { if (sb.length() > 0) sb.append(';'); sb.append(p.longitude()).append(',').append(p.latitude()); }
        return sb.toString();
    }

    public static final class Builder {
        private Point origin, destination;
        private final List<Point> waypoints = new ArrayList<>();
        private String profile = "driving", resource = "route_adv", overview = "simplified";
        private boolean steps, alternatives;

        public Builder origin(Point p) { origin = p; return this; }
        public Builder destination(Point p) { destination = p; return this; }
        public Builder addWaypoint(Point p) { waypoints.add(p); return this; }
        public Builder profile(String v) { profile = v; return this; }
        public Builder resource(String v) { resource = v; return this; }
        public Builder steps(Boolean v) { steps = v != null && v; return this; }
        public Builder alternatives(Boolean v) { alternatives = v != null && v; return this; }
        public Builder overview(String v) { overview = v; return this; }

        public EvtetroDirections build() {
            if (origin == null || destination == null) throw new IllegalStateException("origin and destination are required");
            return new EvtetroDirections(this);
        }
    }
}
