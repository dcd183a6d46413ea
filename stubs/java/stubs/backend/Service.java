// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: vehicle
// service centres (GET api/v1/stores: the cities they are in, or the centres of a city / near a place, nearest
// first, paged), service bookings made by the booking web page (POST api/v1/services/bookings) and the
// ongoing service of a scooter that the service card shows (GET api/v1/services?vin=..&ongoing=true).
package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;

final class Service {
    private Service() {
    }

    /** One run's state (a new Store after BackendServer.reset() starts afresh). */
    private static final class State {
        final List<Map<String, Object>> centres = new ArrayList<>();
        final Map<String, Map<String, Object>> bookings = new LinkedHashMap<>(); // by VIN
        long nextRequestId = 5001;

        State() {
            centre(101, "Ather Service Koramangala", "80 Feet Rd, Koramangala", "Bengaluru", "Karnataka", 12.9352, 77.6245, "08040000101");
            centre(102, "Ather Service Indiranagar", "100 Feet Rd, Indiranagar", "Bengaluru", "Karnataka", 12.9719, 77.6412, "08040000102");
            centre(103, "Ather Service Whitefield", "ITPL Main Rd, Whitefield", "Bengaluru", "Karnataka", 12.9698, 77.7500, "08040000103");
            centre(201, "Ather Service Baner", "Baner Rd, Baner", "Pune", "Maharashtra", 18.5590, 73.7868, "02040000201");
        }

        private void centre(int id, String name, String address, String city, String state, double lat, double lng, String phone) {
            centres.add(obj("id", id, "status", "active", "city", city, "state", state,
                    "attributes", obj("name", name, "address", address, "contactNo", phone, "latitude", lat, "longitude", lng,
                            "mapsLocation", "https://maps.example/?q=" + lat + "," + lng, "book", true,
                            "booking", obj("walkInService", obj("id", 1, "enable", true)),
                            "timings", List.of(obj("id", 1, "info", "Mon - Sat, 9 AM - 7 PM")))));
        }
    }

    private static final Map<Store, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    static Resp handle(Req r, Store st) {
        if (!r.path.equals("/api/v1/stores") && !r.path.startsWith("/api/v1/services")) return null;
        State s = STATES.computeIfAbsent(st, k -> new State());
        synchronized (s) {
            if (r.method.equals("GET") && r.path.equals("/api/v1/stores")) {
                return "true".equals(r.param("onlyCity")) ? cities(s) : centres(r, s);
            }
            if (r.method.equals("POST") && r.path.equals("/api/v1/services/bookings")) {
                if (st.userForToken(r.token()) == null) return Resp.error(401, "Unauthorized");
                return book(r, s);
            }
            if (r.method.equals("GET") && r.path.equals("/api/v1/services") && "true".equals(r.param("ongoing"))) {
                if (st.userForToken(r.token()) == null) return Resp.error(401, "Unauthorized");
                Map<String, Object> b = s.bookings.get(r.param("vin"));
                if (b == null) return Resp.ok(obj("meta", null, "data", null));
                Map<String, Object> centre = centre(s, ((Number) b.get("storeId")).intValue());
                @SuppressWarnings("unchecked") Map<String, Object> at = (Map<String, Object>) centre.get("attributes");
                return Resp.ok(obj(
                        "meta", obj("status", "ongoing", "serviceRequestId", b.get("serviceRequestId"),
                                "dealerName", at.get("name"), "branchLocation", at.get("address"),
                                "branchContactNumber", at.get("contactNo"), "vehicleRegistrationNo", b.get("registration")),
                        "data", obj("subStatus", "booked", "title", "Service booked",
                                "description", "Your scooter is booked in at " + at.get("name"),
                                "bookingType", b.get("bookingType"),
                                "bookingDetails", obj(b.get("bookingType"), obj("slotStartTime", b.get("slotStartTime"))))));
            }
        }
        return null;
    }

    private static Resp cities(State s) {
        Map<String, Map<String, Object>> byCity = new LinkedHashMap<>();
        for (Map<String, Object> c : s.centres) {
            @SuppressWarnings("unchecked") Map<String, Object> at = (Map<String, Object>) c.get("attributes");
            byCity.putIfAbsent((String) c.get("city"), obj("city", c.get("city"), "state", c.get("state"),
                    "lat", at.get("latitude"), "long", at.get("longitude")));
        }
        return Resp.ok(obj("success", true, "isAlternative", false, "pagination", obj(), "data", new ArrayList<>(byCity.values())));
    }

    /** A city's centres, nearest the given place first; with no centre in the city, all centres as alternatives. */
    private static Resp centres(Req r, State s) {
        String city = r.param("city") == null ? "" : r.param("city");
        double[] from = point(r.param("cityLat"), r.param("cityLong"));
        if (from == null) from = point(r.param("lat"), r.param("long"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : s.centres) if (city.isEmpty() || city.equalsIgnoreCase((String) c.get("city"))) found.add(c);
        boolean alternative = found.isEmpty();
        if (alternative) found.addAll(s.centres);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : found) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            if (from != null) {
                @SuppressWarnings("unchecked") Map<String, Object> at = (Map<String, Object>) c.get("attributes");
                double km = km(from[0], from[1], ((Number) at.get("latitude")).doubleValue(), ((Number) at.get("longitude")).doubleValue());
                row.put("distance", obj("text", String.format(java.util.Locale.ROOT, "%.1f km", km), "value", km * 1000));
            }
            out.add(row);
        }
        if (from != null) out.sort(Comparator.comparingDouble(c -> ((Number) ((Map<?, ?>) c.get("distance")).get("value")).doubleValue()));
        int pageNo = Math.max(1, Routes.parseInt(r.param("pageNo"), 1));
        int pageSize = Math.max(1, Routes.parseInt(r.param("pageSize"), 20));
        int total = out.size();
        List<Map<String, Object>> page = out.subList(Math.min(total, (pageNo - 1) * pageSize), Math.min(total, pageNo * pageSize));
        return Resp.ok(obj("data", new ArrayList<>(page), "isAlternative", alternative,
                "pagination", obj("pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(pageSize),
                        "totalCount", total, "totalPage", Math.max(1, (total + pageSize - 1) / pageSize))));
    }

    private static Resp book(Req r, State s) {
        Map<String, Object> body = r.json();
        if (body == null || body.get("vin") == null || !(body.get("storeId") instanceof Number)) {
            return Resp.error(400, "vin and storeId are required");
        }
        Map<String, Object> centre = centre(s, ((Number) body.get("storeId")).intValue());
        if (centre == null) return Resp.error(404, "Service centre not found");
        Object type = body.get("bookingType") == null ? "walkin" : body.get("bookingType");
        Map<String, Object> b = obj("serviceRequestId", s.nextRequestId++, "vin", body.get("vin"), "storeId", centre.get("id"),
                "registration", body.get("registration"), "bookingType", type, "slotStartTime", body.get("slotStartTime"));
        s.bookings.put((String) body.get("vin"), b);
        return Resp.ok(obj("success", true, "data", b));
    }

    private static Map<String, Object> centre(State s, int id) {
        for (Map<String, Object> c : s.centres) if (((Number) c.get("id")).intValue() == id) return c;
        return null;
    }

    private static double[] point(String lat, String lng) {
        try {
            return lat == null || lng == null || lat.isEmpty() || lng.isEmpty() ? null
                    : new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
