// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: ride
// statistics, highlights and trip planning (connectedplatformlib) and the routes computeRoutes call. A scooter's rides
// are those recorded for it (BackendServer.addRide, as the scooter uploads them) and every figure is computed from
// them; a month is a calendar month in this machine's time zone, as on the phone.
package stubs.backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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

    /**
     * Records a ride of a scooter: start and end (epoch milliseconds), its samples in order ({lat, lng, speed in km/h}),
     * the energy it used (Wh) and the metres ridden in each ride mode (by the app's mode key: "eco", "ride", "warp",
     * "warp_plus" ...), which add up to its distance. Returns the ride's id.
     */
    static synchronized long addRide(String scooterId, long startMs, long endMs, double[][] samples, double energyWh,
                                     Map<String, Double> modeDistanceM) {
        double distanceM = 0, top = 0;
        for (double m : modeDistanceM.values()) distanceM += m;
        int faster = 0, slower = 0, steady = 0;
        List<double[]> path = new ArrayList<>();
        for (int k = 0; k < samples.length; k++) {
            path.add(samples[k]);
            top = Math.max(top, samples[k][2]);
            if (k == 0) continue;
            double change = samples[k][2] - samples[k - 1][2];
            if (change > 0) faster++;
            else if (change < 0) slower++;
            else steady++;
        }
        double steps = Math.max(1, samples.length - 1), km = distanceM / 1000, secs = Math.max(1, (endMs - startMs) / 1000.0);
        double[] first = samples[0], last = samples[samples.length - 1];
        Map<String, Object> ride = obj("ride_id", startMs, "distance_m", distanceM, "duration_secs", secs,
                "efficiency_wh_km", km > 0 ? energyWh / km : 0.0, "efficiency_km_kwh", energyWh > 0 ? km / (energyWh / 1000) : 0.0,
                "ride_start_time", startMs, "ride_end_time", endMs,
                "ride_start_lat", first[0], "ride_start_lon", first[1], "ride_end_lat", last[0], "ride_end_lon", last[1],
                "status", "completed", "tags", List.of(), "max_display_speed_kmph", top, "avg_speed_kmph", km / (secs / 3600),
                "polyline", encode(path), "riding_pct", 100.0 * faster / steps, "braking_pct", 100.0 * slower / steps,
                "coasting_pct", 100.0 * steady / steps, "modes", new LinkedHashMap<>(modeDistanceM));
        List<Map<String, Object>> list = RIDES.computeIfAbsent(scooterId, k -> new ArrayList<>());
        int at = 0;
        while (at < list.size() && start(list.get(at)) > startMs) at++;
        list.add(at, ride);
        return startMs;
    }

    /** A scooter's recorded rides, newest first (none for a scooter with none). */
    private static synchronized List<Map<String, Object>> ridesOf(String scooterId) {
        return new ArrayList<>(RIDES.getOrDefault(scooterId, List.of()));
    }

    /** Every scooter's rides of that month. */
    private static synchronized List<Map<String, Object>> allRidesIn(YearMonth month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> rides : RIDES.values()) out.addAll(ridesIn(rides, month));
        return out;
    }

    private static long start(Map<String, Object> ride) {
        return ((Number) ride.get("ride_start_time")).longValue();
    }

    private static LocalDate day(Map<String, Object> ride) {
        return Instant.ofEpochMilli(start(ride)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static List<Map<String, Object>> ridesIn(List<Map<String, Object>> rides, YearMonth month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ride : rides) if (YearMonth.from(day(ride)).equals(month)) out.add(ride);
        return out;
    }

    private static double sum(List<Map<String, Object>> rides, String key) {
        double total = 0;
        for (Map<String, Object> ride : rides) total += num(ride, key);
        return total;
    }

    @SuppressWarnings("unchecked")
    private static double modeMetres(List<Map<String, Object>> rides, String mode) {
        double total = 0;
        for (Map<String, Object> ride : rides) total += ((Map<String, Double>) ride.get("modes")).getOrDefault(mode, 0.0);
        return total;
    }

    private static Map<String, Object> longest(List<Map<String, Object>> rides) {
        Map<String, Object> longest = null;
        for (Map<String, Object> ride : rides) if (longest == null || num(ride, "distance_m") > num(longest, "distance_m")) longest = ride;
        return longest;
    }

    /** "1st", "2nd", "3rd", "4th" ... "11th" ... "21st", as the app names a month's days. */
    private static String ordinal(int day) {
        int last = day % 10;
        return day + (day / 10 == 1 || last == 0 || last > 3 ? "th" : last == 1 ? "st" : last == 2 ? "nd" : "rd");
    }

    static Resp handle(Req r, Store st) {
        String p = r.path;
        boolean rides = p.endsWith("/rides") || p.matches(".*/rides/\\d+") || p.contains("/highlights/")
                || p.endsWith("/metrics/home") || p.endsWith("/ridehighlights") || p.endsWith("/tripsummary");
        boolean routes = p.endsWith("/trip-planner/generate-routes") || p.endsWith("directions/v2:computeRoutes");
        if (!rides && !routes) return null;
        if (rides && st.userForToken(r.token()) == null) return Resp.error(401, "Unauthorized");
        String scooter = r.query.getOrDefault("scooterid", "");
        YearMonth thisMonth = YearMonth.now();
        if (p.endsWith("/rides")) {
            List<Map<String, Object>> all = ridesOf(scooter);
            int limit = Routes.parseInt(r.query.get("limit"), 10);
            long before = Long.parseLong(r.query.getOrDefault("next_page", String.valueOf(Long.MAX_VALUE)));
            List<Object> page = new ArrayList<>();
            long next = 0;
            for (Map<String, Object> ride : all) {
                long start = start(ride);
                if (start >= before) continue;
                if (page.size() == limit) {
                    next = start + 1;
                    break;
                }
                page.add(ride);
            }
            return Resp.ok(obj("message", "success", "data", obj("trips", page,
                    "page", obj("next_start_time", next == 0 ? null : next, "page_size", limit))));
        }
        if (p.matches(".*/rides/\\d+")) {
            long id = Long.parseLong(p.substring(p.lastIndexOf('/') + 1));
            for (Map<String, Object> ride : ridesOf(scooter)) {
                if (((Number) ride.get("ride_id")).longValue() != id) continue;
                Map<String, Object> details = new LinkedHashMap<>(ride);
                @SuppressWarnings("unchecked") Map<String, Double> modes = (Map<String, Double>) details.remove("modes");
                details.put("polyline_details", obj("polyline", details.remove("polyline")));
                details.put("top_speed_kmph", ride.get("max_display_speed_kmph"));
                double distance = num(ride, "distance_m");
                modes.forEach((mode, metres) -> {
                    details.put(mode + "_mode_distance_m", metres);
                    details.put(mode + "_mode_distance_pct", distance > 0 ? 100 * metres / distance : 0.0);
                });
                return Resp.ok(obj("message", "success", "data", details));
            }
            return Resp.error(404, "Ride not found");
        }
        if (p.endsWith("/highlights/ride")) {
            // the month so far: each day's distance, the days ridden and the month's figures; the lifetime's longest ride
            List<Map<String, Object>> month = ridesIn(ridesOf(scooter), thisMonth);
            String name = thisMonth.getMonth().name();
            name = name.charAt(0) + name.substring(1, 3).toLowerCase(Locale.ROOT);
            Map<String, Object> days = new LinkedHashMap<>();
            List<Object> graph = new ArrayList<>();
            for (int d = 1; d <= thisMonth.lengthOfMonth(); d++) {
                double metres = 0;
                for (Map<String, Object> ride : month) if (day(ride).getDayOfMonth() == d) metres += num(ride, "distance_m");
                String key = ordinal(d) + " " + name, km = Math.round(metres / 1000) + " km";
                days.put(key, obj("distanceInMeter", metres, "distanceInKM", km));
                if (metres > 0) graph.add(obj("timestamp", thisMonth.atDay(d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                        "distance", metres, "sDate", key, "sDistance", km));
            }
            List<Object> monthly = List.of(obj("id", 1, "metric", "Rides", "value", (double) month.size()),
                    obj("id", 2, "metric", "Hours ridden", "value", sum(month, "duration_secs") / 3600),
                    obj("id", 3, "metric", "km in Warp", "value", modeMetres(month, "warp") / 1000),
                    obj("id", 4, "metric", "km in Warp+", "value", modeMetres(month, "warp_plus") / 1000));
            Map<String, Object> longest = longest(ridesOf(scooter));
            List<Object> lifetime = new ArrayList<>();
            if (longest != null) {
                lifetime.add(obj("id", 1, "image_url", "", "name", "Longest Ride",
                        "ride_metrics", obj("average_speed", longest.get("avg_speed_kmph"), "distance_m", longest.get("distance_m"),
                                "efficiency", longest.get("efficiency_wh_km"),
                                "ride_end_time", longest.get("ride_end_time"), "ride_start_time", longest.get("ride_start_time"),
                                "top_speed", longest.get("max_display_speed_kmph")),
                        "unit", "m", "value", longest.get("distance_m")));
            }
            double total = sum(month, "distance_m");
            return Resp.ok(obj("message", "success", "data", obj("total_distance_km", Math.round(total / 1000) + " km",
                    "total_distance_m", total, "totalNoOfDays", graph.size(), "month_distance_map", days,
                    "distance_graph", graph, "monthly_highlights", monthly, "lifetime_highlights", lifetime)));
        }
        if (p.endsWith("/highlights/persona")) {
            // this month's longest ride (against last month's) and the distance all riders rode this month
            Map<String, Object> longest = longest(ridesIn(ridesOf(scooter), thisMonth));
            if (longest == null) return Resp.ok(obj("message", "success", "data", null));
            Map<String, Object> before = longest(ridesIn(ridesOf(scooter), thisMonth.minusMonths(1)));
            return Resp.ok(obj("message", "success", "data", obj(
                    "community_distance_metrics", obj("measure", "distance", "distance_km", sum(allRidesIn(thisMonth), "distance_m") / 1000),
                    "monthly_metrics_distance", obj("measure", "longest_ride", "value", longest.get("distance_m"), "units", "m",
                            "delta_pct", before == null ? null : 100 * (num(longest, "distance_m") / num(before, "distance_m") - 1),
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
            // the home odo card: this month's total, longest and daily average; savings from that distance
            List<Map<String, Object>> month = ridesIn(ridesOf(scooter), thisMonth);
            double total = sum(month, "distance_m"), longest = month.isEmpty() ? 0 : num(longest(month), "distance_m");
            List<Object> savings = total == 0 ? List.of() : List.of(
                    obj("title", "Petrol saved (litres)", "milestone_value", total / 1000 / 45),
                    obj("title", "CO2 avoided (kg)", "milestone_value", total / 1000 * 0.05));
            return Resp.ok(obj("message", "success", "data", obj("savings", savings,
                    "odo", obj("average_daily_distance_m", total / LocalDate.now().getDayOfMonth(), "longest_distance_month_m", longest,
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
