// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real Google Maps web
// services and the Evtetro map SDK's REST services: directions, place details, text search / autosuggest, reverse
// geocoding and distance matrices, answered from the places a run has added (BackendServer.addPlace; its place_id is also
// the Evtetro pin) and straight-line distances.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;

final class Places {
    private Places() {
    }

    /** Known places: place_id, cid, name, formatted_address, lat, lng, types. */
    static final List<Map<String, Object>> PLACES = new CopyOnWriteArrayList<>();

    static String add(String name, String address, double lat, double lng) {
        String cid = String.valueOf(1000 + PLACES.size());
        String id = "place-" + cid;
        PLACES.add(obj("place_id", id, "cid", cid, "name", name, "formatted_address", address, "lat", lat, "lng", lng,
                "types", List.of("point_of_interest")));
        return id;
    }

    static Resp handle(Req r) {
        String p = r.path;
        if (p.endsWith("/maps/api/directions/json")) return Resp.ok(directions(r));
        if (p.endsWith("/maps/api/place/details/json")) {
            for (Map<String, Object> place : PLACES) {
                if (place.get("place_id").equals(r.query.get("place_id")) || place.get("cid").equals(r.query.get("cid"))) {
                    return Resp.ok(obj("result", result(place), "status", "OK"));
                }
            }
            return Resp.ok(obj("status", "NOT_FOUND"));
        }
        if (p.endsWith("/maps/api/place/textsearch/json")) {
            String q = r.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            double[] at = r.query.get("location") == null ? null : latLng(r.query.get("location"));
            int radius = Routes.parseInt(r.query.get("radius"), Integer.MAX_VALUE);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> place : PLACES) {
                String text = (place.get("name") + " " + place.get("formatted_address")).toLowerCase(Locale.ROOT);
                if (!text.contains(q)) continue;
                if (at != null && Rides.haversine(at[0], at[1], (double) place.get("lat"), (double) place.get("lng")) > radius) continue;
                found.add(result(place));
            }
            return Resp.ok(obj("results", found, "status", found.isEmpty() ? "ZERO_RESULTS" : "OK"));
        }
        if (p.endsWith("distanceMatrix/v2:computeRouteMatrix")) return Resp.ok(matrix(r.json()));
        if (p.endsWith("/api/places/search/json")) {
            String q = r.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            double[] at = r.query.get("location") == null ? null : latLng(r.query.get("location"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> place : PLACES) {
                if (!(place.get("name") + " " + place.get("formatted_address")).toLowerCase(Locale.ROOT).contains(q)) continue;
                double lat = (double) place.get("lat"), lng = (double) place.get("lng");
                found.add(obj("evtetroPin", place.get("place_id"), "placeName", place.get("name"),
                        "placeAddress", place.get("formatted_address"), "type", "POI", "latitude", lat, "longitude", lng,
                        "distance", at == null ? null : Rides.haversine(at[0], at[1], lat, lng)));
            }
            return Resp.ok(obj("suggestedLocations", found));
        }
        if (p.endsWith("/api/places/place_detail")) {
            for (Map<String, Object> place : PLACES) {
                if (place.get("place_id").equals(r.query.get("evtetroPin"))) {
                    return Resp.ok(obj("evtetroPin", place.get("place_id"), "placeName", place.get("name"),
                            "address", place.get("formatted_address"), "latitude", place.get("lat"), "longitude", place.get("lng")));
                }
            }
            return Resp.error(404, "No place for this pin");
        }
        if (p.endsWith("/rev_geocode")) { // the known place nearest the point; its city is the last part of its address
            double lat = Double.parseDouble(r.query.get("lat")), lng = Double.parseDouble(r.query.get("lng"));
            Map<String, Object> near = null;
            for (Map<String, Object> place : PLACES) {
                if (near == null || Rides.haversine(lat, lng, (double) place.get("lat"), (double) place.get("lng"))
                        < Rides.haversine(lat, lng, (double) near.get("lat"), (double) near.get("lng"))) near = place;
            }
            if (near == null) return Resp.ok(obj("results", List.of()));
            String address = (String) near.get("formatted_address");
            return Resp.ok(obj("results", List.of(obj("formattedAddress", address,
                    "city", address.substring(address.lastIndexOf(',') + 1).trim(), "lat", lat, "lng", lng))));
        }
        if (p.contains("/advancedmaps/v1/")) {
            String[] seg = p.split("/");
            List<double[]> pts = new ArrayList<>();
            for (String c : seg[seg.length - 1].split(";")) {
                double[] lngLat = latLng(c);
                pts.add(new double[]{lngLat[1], lngLat[0]});
            }
            if (p.contains("/distance_matrix/")) {
                List<Object> distances = new ArrayList<>(), durations = new ArrayList<>();
                for (double[] a : pts) {
                    List<Object> d = new ArrayList<>(), t = new ArrayList<>();
                    for (double[] b : pts) {
                        double metres = Rides.haversine(a[0], a[1], b[0], b[1]);
                        d.add(metres);
                        t.add(metres / 8.3);
                    }
                    distances.add(d);
                    durations.add(t);
                }
                return Resp.ok(obj("responseCode", "200", "results", obj("distances", distances, "durations", durations)));
            }
            List<Object> legs = new ArrayList<>();
            double total = 0;
            for (int k = 0; k + 1 < pts.size(); k++) {
                double[] a = pts.get(k), b = pts.get(k + 1);
                double metres = Rides.haversine(a[0], a[1], b[0], b[1]);
                total += metres;
                legs.add(obj("distance", metres, "duration", metres / 8.3,
                        "steps", List.of(obj("geometry", encode6(List.of(a, b)), "distance", metres, "duration", metres / 8.3))));
            }
            return Resp.ok(obj("code", "Ok", "routes", List.of(obj("geometry", encode6(pts), "distance", total,
                    "duration", total / 8.3, "legs", legs))));
        }
        return null;
    }

    /** Encoded polyline at 1e6 precision (the Evtetro services' "polyline6"). */
    private static String encode6(List<double[]> points) {
        List<double[]> scaled = new ArrayList<>();
        for (double[] pt : points) scaled.add(new double[]{pt[0] * 10, pt[1] * 10});
        return Rides.encode(scaled);
    }

    private static Map<String, Object> result(Map<String, Object> place) {
        Map<String, Object> at = obj("lat", place.get("lat"), "lng", place.get("lng"));
        return obj("place_id", place.get("place_id"), "name", place.get("name"),
                "formatted_address", place.get("formatted_address"), "types", place.get("types"),
                "geometry", obj("location", at, "viewport", obj("northeast", at, "southwest", at)));
    }

    private static Map<String, Object> directions(Req r) {
        List<double[]> stops = new ArrayList<>();
        stops.add(latLng(r.query.getOrDefault("origin", "")));
        String via = r.query.get("waypoints");
        if (via != null && !via.isEmpty()) for (String w : via.split("\\|")) stops.add(latLng(w));
        stops.add(latLng(r.query.getOrDefault("destination", "")));
        List<Object> legs = new ArrayList<>();
        for (int k = 0; k + 1 < stops.size(); k++) {
            double[] a = stops.get(k), b = stops.get(k + 1);
            double metres = Rides.haversine(a[0], a[1], b[0], b[1]);
            int seconds = (int) (metres / 8.3);
            legs.add(obj("distance", obj("text", String.format("%.1f km", metres / 1000), "value", (int) metres),
                    "duration", obj("text", (seconds / 60) + " mins", "value", seconds),
                    "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]),
                    "steps", List.of(obj("polyline", obj("points", Rides.encode(List.of(a, b)))))));
        }
        return obj("routes", List.of(obj("legs", legs, "overview_polyline", obj("points", Rides.encode(stops)))),
                "status", "OK");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> matrix(Map<String, Object> body) {
        List<Object> out = new ArrayList<>();
        List<Object> origins = (List<Object>) body.getOrDefault("origins", List.of());
        List<Object> dests = (List<Object>) body.getOrDefault("destinations", List.of());
        for (int i = 0; i < origins.size(); i++) {
            double[] a = waypoint((Map<String, Object>) origins.get(i));
            for (int j = 0; j < dests.size(); j++) {
                double[] b = waypoint((Map<String, Object>) dests.get(j));
                double metres = Rides.haversine(a[0], a[1], b[0], b[1]);
                out.add(obj("originIndex", i, "destinationIndex", j, "distanceMeters", (int) metres,
                        "duration", (int) (metres / 8.3) + "s", "condition", "ROUTE_EXISTS"));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static double[] waypoint(Map<String, Object> m) {
        Map<String, Object> w = (Map<String, Object>) m.getOrDefault("waypoint", Map.of());
        Map<String, Object> loc = (Map<String, Object>) w.getOrDefault("location", Map.of());
        Map<String, Object> ll = (Map<String, Object>) loc.getOrDefault("latLng", Map.of());
        return new double[]{((Number) ll.getOrDefault("latitude", 0)).doubleValue(),
                ((Number) ll.getOrDefault("longitude", 0)).doubleValue()};
    }

    private static double[] latLng(String s) {
        String[] parts = s.split(",");
        if (parts.length < 2) return new double[]{0, 0};
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }
}
