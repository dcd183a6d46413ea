// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: ride
// statistics, highlights and trip planning (connectedplatformlib) and the routes computeRoutes call.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

final class Rides {
    private Rides() {
    }

    /** Rides recorded per scooter id, newest first. */
    static final Map<String, List<Map<String, Object>>> RIDES = new ConcurrentHashMap<>();

    /** Records a ride of a scooter (distance in metres, times in epoch milliseconds); returns its id. */
    static synchronized long addRide(String scooterId, double distanceM, long startMs, long endMs) {
        List<Map<String, Object>> list = RIDES.computeIfAbsent(scooterId, k -> new ArrayList<>());
        long id = startMs;
        double durationSecs = Math.max(1, (endMs - startMs) / 1000.0);
        list.add(0, obj("ride_id", id, "distance_m", distanceM, "duration_secs", durationSecs,
                "efficiency_wh_km", 22.0, "efficiency_km_kwh", 45.0, "ride_start_time", startMs, "ride_end_time", endMs,
                "ride_start_lat", 12.9716, "ride_start_lon", 77.5946, "ride_end_lat", 12.9352, "ride_end_lon", 77.6245,
                "status", "completed", "tags", List.of(), "max_display_speed_kmph", 62.0,
                "avg_speed_kmph", distanceM / 1000.0 / (durationSecs / 3600.0)));
        // the ride's path: start, a point between, end (an encoded polyline, as the scooter's crumbs)
        list.get(0).put("polyline", polyline(new double[][]{{12.9716, 77.5946}, {12.9534, 77.6096}, {12.9352, 77.6245}}));
        return id;
    }

    /** A scooter's rides; a scooter seen for the first time starts with two recorded rides. */
    private static synchronized List<Map<String, Object>> ridesOf(String scooterId) {
        if (!RIDES.containsKey(scooterId)) {
            long now = System.currentTimeMillis(); // ride times are epoch milliseconds, as the app reads them
            addRide(scooterId, 12_400, now - 3 * 86_400_000L, now - 3 * 86_400_000L + 1_800_000);
            addRide(scooterId, 8_150, now - 86_400_000L, now - 86_400_000L + 1_200_000);
        }
        return RIDES.get(scooterId);
    }

    static Resp handle(Req r, Store st) {
        String p = r.path;
        boolean rides = p.endsWith("/rides") || p.matches(".*/rides/\\d+") || p.contains("/highlights/")
                || p.endsWith("/metrics/home") || p.endsWith("/ridehighlights") || p.endsWith("/tripsummary");
        boolean routes = p.endsWith("/trip-planner/generate-routes") || p.endsWith("directions/v2:computeRoutes");
        if (!rides && !routes) return null;
        if (rides && st.userForToken(r.token()) == null) return Resp.error(401, "Unauthorized");
        String scooter = r.query.getOrDefault("scooterid", "");
        if (p.endsWith("/rides")) {
            List<Map<String, Object>> all = ridesOf(scooter);
            int limit = Routes.parseInt(r.query.get("limit"), 10);
            long before = Long.parseLong(r.query.getOrDefault("next_page", String.valueOf(Long.MAX_VALUE)));
            List<Object> page = new ArrayList<>();
            long next = 0;
            synchronized (Rides.class) {
                for (Map<String, Object> ride : all) {
                    long start = ((Number) ride.get("ride_start_time")).longValue();
                    if (start >= before) continue;
                    if (page.size() == limit) {
                        next = start + 1;
                        break;
                    }
                    page.add(ride);
                }
            }
            return Resp.ok(obj("message", "success", "data", obj("trips", page,
                    "page", obj("next_start_time", next == 0 ? null : next, "page_size", limit))));
        }
        if (p.matches(".*/rides/\\d+")) {
            long id = Long.parseLong(p.substring(p.lastIndexOf('/') + 1));
            for (Map<String, Object> ride : ridesOf(scooter)) {
                if (((Number) ride.get("ride_id")).longValue() == id) {
                    return Resp.ok(obj("message", "success", "data", obj("distance_m", ride.get("distance_m"),
                            "duration_secs", ride.get("duration_secs"), "efficiency_wh_km", ride.get("efficiency_wh_km"),
                            "efficiency_km_kwh", ride.get("efficiency_km_kwh"), "top_speed_kmph", ride.get("max_display_speed_kmph"),
                            "avg_speed_kmph", ride.get("avg_speed_kmph"), "riding_pct", 70.0, "braking_pct", 10.0,
                            "coasting_pct", 20.0, "eco_mode_distance_pct", 60.0, "ride_mode_distance_pct", 40.0,
                            "polyline_details", obj("polyline", ride.get("polyline"), "sampling_in_km", 0.5),
                            "ride_start_lat", ride.get("ride_start_lat"), "ride_start_lon", ride.get("ride_start_lon"),
                            "ride_end_lat", ride.get("ride_end_lat"), "ride_end_lon", ride.get("ride_end_lon"),
                            "ride_start_time", ride.get("ride_start_time"), "ride_end_time", ride.get("ride_end_time"))));
                }
            }
            return Resp.error(404, "Ride not found");
        }
        if (p.endsWith("/highlights/ride")) {
            double total = 0;
            Map<String, Object> longest = null;
            for (Map<String, Object> ride : ridesOf(scooter)) {
                double d = ((Number) ride.get("distance_m")).doubleValue();
                total += d;
                if (longest == null || d > ((Number) longest.get("distance_m")).doubleValue()) longest = ride;
            }
            List<Object> lifetime = new ArrayList<>();
            if (longest != null) {
                lifetime.add(obj("id", 1, "image_url", "", "name", "Longest Ride",
                        "ride_metrics", obj("average_speed", longest.get("avg_speed_kmph"), "distance_m", longest.get("distance_m"),
                                "efficiency", longest.get("efficiency_wh_km"), "projected_range_m", 105_000.0,
                                "ride_end_time", longest.get("ride_end_time"), "ride_start_time", longest.get("ride_start_time"),
                                "top_speed", longest.get("max_display_speed_kmph")),
                        "unit", "m", "value", longest.get("distance_m")));
            }
            return Resp.ok(obj("message", "success", "data", obj("total_distance_km", String.format("%.1f", total / 1000),
                    "total_distance_m", total, "totalNoOfDays", ridesOf(scooter).size(), "month_distance_map", obj(),
                    "distance_graph", List.of(), "monthly_highlights", List.of(), "lifetime_highlights", lifetime)));
        }
        if (p.endsWith("/highlights/persona")) {
            // the month's longest ride (last 30 days) and the month's total distance
            long since = System.currentTimeMillis() - 30 * 86_400_000L;
            double total = 0;
            Map<String, Object> longest = null;
            for (Map<String, Object> ride : ridesOf(scooter)) {
                if (((Number) ride.get("ride_start_time")).longValue() < since) continue;
                double d = ((Number) ride.get("distance_m")).doubleValue();
                total += d;
                if (longest == null || d > ((Number) longest.get("distance_m")).doubleValue()) longest = ride;
            }
            if (longest == null) return Resp.ok(obj("message", "success", "data", null));
            return Resp.ok(obj("message", "success", "data", obj(
                    "community_distance_metrics", obj("measure", "distance", "distance_km", total / 1000),
                    "monthly_metrics_distance", obj("measure", "longest_ride", "value", longest.get("distance_m"), "units", "m",
                            "ride_metrics", obj("ride_crumbs", longest.get("polyline"), "distance_m", longest.get("distance_m"),
                                    "duration_secs", longest.get("duration_secs"),
                                    "ride_start_time", longest.get("ride_start_time"), "ride_end_time", longest.get("ride_end_time"),
                                    "ride_start_lat", longest.get("ride_start_lat"), "ride_start_lon", longest.get("ride_start_lon"),
                                    "ride_end_lat", longest.get("ride_end_lat"), "ride_end_lon", longest.get("ride_end_lon"))))));
        }
        if (p.contains("/highlights/")) {
            return Resp.ok(obj("message", "success", "data", obj()));
        }
        if (p.endsWith("/metrics/home")) {
            // the home odo card: this month's (last 30 days) total, longest and daily average; savings from that distance
            long since = System.currentTimeMillis() - 30 * 86_400_000L;
            double total = 0, longest = 0;
            for (Map<String, Object> ride : ridesOf(scooter)) {
                if (((Number) ride.get("ride_start_time")).longValue() < since) continue;
                double d = ((Number) ride.get("distance_m")).doubleValue();
                total += d;
                longest = Math.max(longest, d);
            }
            List<Object> savings = total == 0 ? List.of() : List.of(
                    obj("title", "Petrol saved (litres)", "milestone_value", total / 1000 / 45),
                    obj("title", "CO2 avoided (kg)", "milestone_value", total / 1000 * 0.05));
            return Resp.ok(obj("message", "success", "data", obj("savings", savings,
                    "odo", obj("average_daily_distance_m", total / 30, "longest_distance_month_m", longest,
                            "total_distance_month_m", total))));
        }
        if (p.endsWith("/ridehighlights") || p.endsWith("/tripsummary")) {
            return Resp.ok(obj("message", "success", "data", List.of()));
        }
        if (p.endsWith("/trip-planner/generate-routes")) {
            return Resp.ok(tripPlan(r.json()));
        }
        return Resp.ok(computeRoutes(r.json()));
    }

    /** Google's encoded polyline format (1e-5 degrees, zig-zag, 5-bit chunks). */
    static String polyline(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] pt : points) {
            long lat = Math.round(pt[0] * 1e5), lng = Math.round(pt[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ trip planning

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tripPlan(Map<String, Object> body) {
        List<Object> points = (List<Object>) body.getOrDefault("waypoints", List.of());
        double soc = ((Number) body.getOrDefault("soc", 0.0)).doubleValue();
        List<Object> legs = new ArrayList<>();
        List<Object> tripInfo = new ArrayList<>();
        List<double[]> line = new ArrayList<>();
        double socNow = soc;
        // A charger the rider picked (is_charger; "grids" in order, details from the backend's location record) is a
        // stop inside the trip to the next waypoint (its grid_info), not a trip of its own.
        List<Object> grids = (List<Object>) body.getOrDefault("grids", List.of());
        List<Object> gridInfo = new ArrayList<>();
        double tripLat = 0, tripLn = 0, tripSoc = soc;
        for (int k = 0; k + 1 < points.size(); k++) {
            Map<String, Object> a = (Map<String, Object>) points.get(k), b = (Map<String, Object>) points.get(k + 1);
            double la = num(a, "lat"), lo = num(a, "ln"), lb = num(b, "lat"), lob = num(b, "ln");
            if (k == 0) { tripLat = la; tripLn = lo; }
            double metres = haversine(la, lo, lb, lob);
            int seconds = (int) (metres / 8.3); // about 30 km/h in town
            double used = metres / 1000.0 / 1.2; // one percent of charge for 1.2 km
            legs.add(obj("distance", obj("text", String.format("%.1f km", metres / 1000), "value", (int) metres),
                    "duration", obj("text", (seconds / 60) + " mins", "value", seconds),
                    "start_location", obj("lat", la, "lng", lo), "end_location", obj("lat", lb, "lng", lob)));
            socNow -= used;
            if (Boolean.TRUE.equals(b.get("is_charger")) && k + 2 < points.size()) {
                int n = gridInfo.size();
                Object uuid = n < grids.size() ? ((Map<String, Object>) grids.get(n)).get("uuid") : null;
                Map<String, Object> details = BackendServer.store().location(String.valueOf(uuid));
                gridInfo.add(obj("details", details != null ? details : obj("uuid", uuid), "grid_lat", lb, "grid_ln", lob,
                        "grid_number", n + 1, "soc_at_grid", socNow, "soc_after_charging", socNow));
            } else {
                tripInfo.add(obj("origin_lat", tripLat, "origin_ln", tripLn, "destination_lat", lb, "destination_ln", lob,
                        "start_soc", tripSoc, "soc_for_leg", tripSoc - socNow, "end_soc", socNow,
                        "trip_leg_number", tripInfo.size() + 1, "grid_info", gridInfo));
                gridInfo = new ArrayList<>();
                tripLat = lb;
                tripLn = lob;
                tripSoc = socNow;
            }
            if (k == 0) line.add(new double[]{la, lo});
            line.add(new double[]{lb, lob});
        }
        boolean feasible = socNow > 5;
        return obj("anchor_text", "", "is_grid_the_destination", false, "is_multi_grid", false,
                "other_suggested_grid_points", List.of(), "plan_code", feasible ? "s10" : "f1",
                "response_title", feasible ? "You can make it" : "Charge before you go",
                "response_text", feasible ? String.format("You will reach with %.0f%% charge", socNow)
                        : "Your charge is not enough for this trip",
                "route_info", List.of(obj("legs", legs, "overview_polyline", obj("points", encode(line)))),
                "total_soc_for_trip", soc - socNow, "trip_info", tripInfo);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> computeRoutes(Map<String, Object> body) {
        List<Map<String, Object>> stops = new ArrayList<>();
        stops.add((Map<String, Object>) body.get("origin"));
        for (Object o : (List<Object>) body.getOrDefault("intermediates", List.of())) stops.add((Map<String, Object>) o);
        stops.add((Map<String, Object>) body.get("destination"));
        List<Object> legs = new ArrayList<>();
        List<double[]> line = new ArrayList<>();
        double total = 0;
        int totalSec = 0;
        for (int k = 0; k + 1 < stops.size(); k++) {
            double[] a = latLng(stops.get(k)), b = latLng(stops.get(k + 1));
            double metres = haversine(a[0], a[1], b[0], b[1]);
            int seconds = (int) (metres / 8.3);
            total += metres;
            totalSec += seconds;
            legs.add(obj("distanceMeters", (int) metres, "duration", seconds + "s", "staticDuration", seconds + "s",
                    "polyline", obj("encodedPolyline", encode(List.of(a, b))),
                    "startLocation", obj("latLng", obj("latitude", a[0], "longitude", a[1])),
                    "endLocation", obj("latLng", obj("latitude", b[0], "longitude", b[1]))));
            if (k == 0) line.add(a);
            line.add(b);
        }
        return obj("routes", List.of(obj("legs", legs, "distanceMeters", total, "duration", totalSec + "s",
                "polyline", obj("encodedPolyline", encode(line)))));
    }

    @SuppressWarnings("unchecked")
    private static double[] latLng(Map<String, Object> waypoint) {
        Map<String, Object> loc = waypoint == null ? Map.of() : (Map<String, Object>) waypoint.getOrDefault("location", Map.of());
        Map<String, Object> ll = (Map<String, Object>) loc.getOrDefault("latLng", Map.of());
        return new double[]{num(ll, "latitude"), num(ll, "longitude")};
    }

    private static double num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(str(m, k).isEmpty() ? "0" : str(m, k));
    }

    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Encoded polyline (the common 1e5 precision format) of the points. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] pt : points) {
            long lat = Math.round(pt[0] * 1e5), lng = Math.round(pt[1] * 1e5);
            put(lat - lastLat, out);
            put(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void put(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
