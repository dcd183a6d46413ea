// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: the
// in-memory state behind the stand-in's endpoints (users and tokens, OTPs, chargers, charging sessions,
// payments, favourites, tickets, vehicles, rides) and the rider's record in the rider's realtime database.
package stubs.backend;

import com.google.firebase.database.FirebaseDatabase;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Session timestamps in the shape the app parses: yyyy-MM-dd'T'HH:mm:ss.000'Z'. */
    private static final DateTimeFormatter SESSION_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000Z'").withZone(ZoneOffset.UTC);

    /** Energy a scooter takes in one minute of charging, in kWh (3.3 kW AC). */
    static final double KWH_PER_MINUTE = 0.055;
    /** Tax added on top of the charging amount, in percent. */
    static final int TAX_PERCENT = 18;

    final AtomicInteger ids = new AtomicInteger(100);
    final Map<String, String> otps = new ConcurrentHashMap<>();
    final Map<Integer, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> locations = new LinkedHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Order> orders = new ConcurrentHashMap<>();
    final Map<Integer, Set<String>> favourites = new ConcurrentHashMap<>();
    final Map<Integer, List<String>> recents = new ConcurrentHashMap<>();
    final Map<Integer, List<Map<String, Object>>> tickets = new ConcurrentHashMap<>();
    final Map<Integer, List<Map<String, Object>>> vehicles = new ConcurrentHashMap<>();
    /** The scooters linked to each user: scooter id -> URL of the realtime database that holds its data. */
    final Map<Integer, Map<String, String>> scooters = new ConcurrentHashMap<>();
    /** When each scooter was sold (its invoice date, epoch milliseconds), by scooter id. */
    final Map<String, Long> soldAt = new ConcurrentHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> chargerIssues = new ArrayList<>();
    /** Each user's charging credit (the wallet's limit) in paise; used up by unpaid public sessions. */
    final Map<Integer, Integer> walletLimits = new ConcurrentHashMap<>();

    Store() {
        addLocation("loc-1001", "Grid Point - MG Road", "public", "MG Road", "Bengaluru", 12.9756, 77.6050, 2, 1);
        addLocation("loc-1002", "Grid Point - Indiranagar", "public", "100 Feet Road", "Bengaluru", 12.9719, 77.6412, 2, 2);
        addLocation("loc-2001", "Green Meadows Society", "semi-private", "Sarjapur Road", "Bengaluru", 12.9100, 77.6800, 1, 10);
        addLocation("loc-3001", "Lake View Residency", "semi-private", "Baner Road", "Pune", 18.5590, 73.7868, 1, 10);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put(String.valueOf(kv[k]), kv[k + 1]);
        return m;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    static String now() {
        return SESSION_TIME.format(Instant.now());
    }

    static String time(long epochMillis) {
        return epochMillis == 0 ? "" : SESSION_TIME.format(Instant.ofEpochMilli(epochMillis));
    }

    // ---------------------------------------------------------------- users, tokens, OTPs

    synchronized String sendOtp(String destination) {
        String otp = String.valueOf(10000 + RANDOM.nextInt(90000)); // no leading 0: some clients send the OTP as a number
        otps.put(destination, otp);
        return otp;
    }

    String sentOtp(String destination) {
        return otps.get(destination);
    }

    /** True (and the OTP is used up) when otp is the one last sent to destination. */
    synchronized boolean checkOtp(String destination, String otp) {
        String sent = otps.get(destination);
        if (sent == null || otp == null) return false;
        String given = otp.endsWith(".0") ? otp.substring(0, otp.length() - 2) : otp;
        if (!sent.equals(given)) return false;
        otps.remove(destination);
        return true;
    }

    synchronized Map<String, Object> userByContactOrEmail(String contact, String email) {
        for (Map<String, Object> u : users.values()) {
            if (!contact.isEmpty() && contact.equals(u.get("contact_no"))) return u;
            if (!email.isEmpty() && email.equalsIgnoreCase(String.valueOf(u.get("email")))) return u;
        }
        return null;
    }

    /** Accounts made elsewhere (e.g. before numbers had to be unique) can share a contact number. */
    synchronized int usersWithContact(String contact) {
        int n = 0;
        for (Map<String, Object> u : users.values()) if (contact.equals(u.get("contact_no"))) n++;
        return n;
    }

    synchronized Map<String, Object> createUser(String first, String last, String email, String contact, String country) {
        int id = ids.incrementAndGet();
        Map<String, Object> u = obj("id", id, "first_name", first, "last_name", last, "email", email,
                "contact_no", contact, "country_code", country.isEmpty() ? "IN" : country,
                "is_contact_no_verified", false, "is_email_verified", false);
        users.put(id, u);
        saveRecord(u);
        return u;
    }

    /**
     * Writes the rider's record (users/<id> in the rider's realtime database, which the app reads) as the backend keeps
     * it: names, number, e-mail, what is verified and the linked scooters; the rest of the record stays.
     */
    synchronized void saveRecord(Map<String, Object> u) {
        Object id = u.get("id");
        Map<String, Object> linked = new LinkedHashMap<>();
        for (String scooterId : scooters.getOrDefault((Integer) id, Map.of()).keySet()) linked.put(scooterId, true);
        FirebaseDatabase.getInstance(Documents.userDbUrl(id)).getReference("users/" + id).updateChildren(obj(
                "f_name", str(u, "first_name"), "l_name", str(u, "last_name"), "contact_no", str(u, "contact_no"),
                "email", str(u, "email"), "is_contact_no_verified", u.get("is_contact_no_verified"),
                "is_email_verified", u.get("is_email_verified"), "scooters", linked));
    }

    /** Removes the record of the rider with this id (the account is gone). */
    void removeRecord(int id) {
        FirebaseDatabase.getInstance(Documents.userDbUrl(id)).getReference("users/" + id).removeValue();
    }

    synchronized Map<String, Object> findOrCreateUser(String contact, String email, String country) {
        Map<String, Object> u = userByContactOrEmail(contact, email);
        return u != null ? u : createUser("", "", email, contact, country);
    }

    synchronized String issueToken(Map<String, Object> user) {
        String token = "tok-" + UUID.randomUUID();
        tokens.put(token, (Integer) user.get("id"));
        return token;
    }

    /** Signs in by contact number or e-mail (one with an @), which is then verified. */
    synchronized String signIn(String contactNo) {
        boolean email = contactNo.contains("@");
        Map<String, Object> u = email ? findOrCreateUser("", contactNo, "IN") : findOrCreateUser(contactNo, "", "IN");
        u.put(email ? "is_email_verified" : "is_contact_no_verified", true);
        saveRecord(u);
        return issueToken(u);
    }

    /** Links a scooter sold at soldAtMillis (whose data lives in the realtime database at databaseUrl) to the user with this number. */
    synchronized void linkScooter(String contactNo, String scooterId, String databaseUrl, long soldAtMillis) {
        Map<String, Object> u = findOrCreateUser(contactNo, "", "IN");
        scooters.computeIfAbsent((Integer) u.get("id"), k -> new LinkedHashMap<>()).put(scooterId, databaseUrl);
        soldAt.put(scooterId, soldAtMillis);
        saveRecord(u);
    }

    /** Gives the user with this number a charging credit of this many rupees. */
    synchronized void loadWallet(String contactNo, int rupees) {
        walletLimits.put((Integer) findOrCreateUser(contactNo, "", "IN").get("id"), rupees * 100);
    }

    Map<String, Object> userForToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The verified-login reply: the user, a new token and where the user's realtime data lives. */
    Map<String, Object> loginReply(Map<String, Object> user, String method, String baseUrl) {
        String token = issueToken(user);
        return obj("user", user, "token", token, "firebase_token", "fb-" + token, "status", "success",
                "method", method, "userDatabase", obj("databaseUrl", "https://user-" + user.get("id") + "-rtdb.firebaseio.example"));
    }

    // ---------------------------------------------------------------- chargers

    /** price: rupees a minute on public (time-based) chargers, rupees a kWh on semi-private (energy-based) ones. */
    private void addLocation(String uuid, String name, String infra, String address, String city,
                             double lat, double lng, int pods, int price) {
        List<Object> dbs = new ArrayList<>();
        for (int p = 1; p <= pods; p++) {
            dbs.add(obj("dbUuid", uuid + "-db" + p, "dbId", "DB" + p, "dbStatus", "ONLINE",
                    "podName", "Point " + p, "podId", "P" + p, "podStatus", "AVAILABLE",
                    "podUuid", uuid + "-pod" + p, "podStatusMsg", "Available", "podStatusCode", 101,
                    "podType", infra, "podGeneration", "gen2", "podTariff", "TIME_BASED", "isPodOffline", false));
        }
        boolean semiPrivate = "semi-private".equals(infra);
        List<Object> lineItems = new ArrayList<>();
        String unit = "\u20b9 " + price + ".00/" + (semiPrivate ? "kWh" : "min");
        lineItems.add(obj("name", semiPrivate ? "Energy" : "Time", "text", unit, "display_text", unit,
                "unit_price", price + ".00", "currency", "INR", "amount", price + ".00",
                "code", semiPrivate ? "ENERGY_BASED" : "TIME_BASED"));
        Map<String, Object> loc = obj("name", name, "infraType", infra, "locationType", infra, "uuid", uuid,
                "address1", address, "address2", null, "city", city, "latitude", lat, "longitude", lng,
                "timings", List.of(), "isOpenNow", true, "locationTags", List.of("2 wheeler", "Free Parking"),
                "dbs", dbs, "dbsAvailable", pods, "dbsInUse", 0, "dbsUnderMaintenance", 0,
                "dbsOutOfOperatingHours", 0, "dbsTotal", pods,
                "tariffDetails", obj("is_payable", true, "line_items", lineItems),
                "plugType", List.of("3_pin_connector"),
                "connectorType", List.of(obj("display_text", "3.3 kW AC", "standard", "3_pin_connector")),
                "partyId", "ATH", "cityId", city.toLowerCase());
        locations.put(uuid, loc);
    }

    synchronized Map<String, Object> location(String uuid) {
        return locations.get(uuid);
    }

    /** The location and pod behind a scanned pod id (the QR code holds the pod uuid). */
    @SuppressWarnings("unchecked")
    synchronized Object[] pod(String podUuid) {
        for (Map<String, Object> loc : locations.values()) {
            for (Object d : (List<Object>) loc.get("dbs")) {
                Map<String, Object> db = (Map<String, Object>) d;
                if (podUuid.equals(db.get("podUuid")) || podUuid.equals(db.get("podId"))) return new Object[]{loc, db};
            }
        }
        return null;
    }

    private void setPodBusy(Map<String, Object> loc, Map<String, Object> db, boolean busy) {
        db.put("podStatus", busy ? "IN_USE" : "AVAILABLE");
        db.put("podStatusMsg", busy ? "In use" : "Available");
        db.put("podStatusCode", busy ? 102 : 101);
        int inUse = ((Number) loc.get("dbsInUse")).intValue() + (busy ? 1 : -1);
        int total = ((Number) loc.get("dbsTotal")).intValue();
        loc.put("dbsInUse", Math.max(0, inUse));
        loc.put("dbsAvailable", Math.max(0, total - Math.max(0, inUse)));
    }

    // ---------------------------------------------------------------- charging sessions and payments

    static final class Session {
        int id;
        String uuid;
        int userId;
        String locationUuid;
        String dbUuid;
        String podUuid;
        String podType;
        String vehicleId;
        /** The pod's tariff when the session started: its line item code, unit price (rupees) and whether it is billed. */
        String tariff;
        int unitPrice;
        boolean payable;
        int minutesToCharge;
        long startedMillis;
        long endedMillis;
        String status = "CHARGING";
        String stopReason = "";
        String orderId = "";
        int minutesCharged;
        boolean paid;
        /** The gateway's payment that the app reported for the session's order, and when it was reported. */
        String paymentId = "";
        long paidMillis;
    }

    static final class Order {
        String orderId;
        List<String> sessionUuids = new ArrayList<>();
        int amountPaise;
        boolean paid;
    }

    synchronized Session startSession(int userId, String loc, String db, String pod, String vehicle, int minutes) {
        Object[] found = pod(pod);
        if (found == null) throw new IllegalArgumentException("unknown pod " + pod);
        @SuppressWarnings("unchecked") Map<String, Object> podDb = (Map<String, Object>) found[1];
        if (!"AVAILABLE".equals(podDb.get("podStatus"))) return null;
        Session s = new Session();
        s.id = ids.incrementAndGet();
        s.uuid = "ses-" + UUID.randomUUID();
        s.userId = userId;
        s.locationUuid = loc;
        s.dbUuid = db;
        s.podUuid = pod;
        s.podType = String.valueOf(podDb.get("podType"));
        s.vehicleId = vehicle;
        s.minutesToCharge = minutes;
        s.startedMillis = System.currentTimeMillis();
        @SuppressWarnings("unchecked") Map<String, Object> location = (Map<String, Object>) found[0];
        Map<String, Object> tariff = tariffItem(location);
        s.tariff = str(tariff, "code");
        s.unitPrice = (int) Double.parseDouble(str(tariff, "unit_price"));
        s.payable = Boolean.TRUE.equals(((Map<?, ?>) location.get("tariffDetails")).get("is_payable"));
        sessions.put(s.uuid, s);
        setPodBusy(location, podDb, true);
        recents.computeIfAbsent(userId, k -> new ArrayList<>()).remove(loc);
        recents.get(userId).add(0, loc);
        return s;
    }

    /** Stops the session and bills it: whole minutes charged (at least one) times the per-minute price, plus tax. */
    synchronized Session stopSession(String uuid, String reason) {
        Session s = sessions.get(uuid);
        if (s == null) return null;
        if (s.endedMillis == 0) {
            s.endedMillis = System.currentTimeMillis();
            s.minutesCharged = (int) Math.max(1, Math.min(s.minutesToCharge == 0 ? Integer.MAX_VALUE : s.minutesToCharge,
                    (s.endedMillis - s.startedMillis + 59_999) / 60_000));
            s.status = "COMPLETED";
            s.stopReason = reason;
            s.orderId = "order_" + s.id;
            Object[] found = pod(s.podUuid);
            if (found != null) {
                @SuppressWarnings("unchecked") Map<String, Object> loc = (Map<String, Object>) found[0];
                @SuppressWarnings("unchecked") Map<String, Object> db = (Map<String, Object>) found[1];
                setPodBusy(loc, db, false);
            }
        }
        return s;
    }

    /** The charging line item of a location's tariff (time-based or energy-based). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> tariffItem(Map<String, Object> location) {
        return (Map<String, Object>) ((List<Object>) ((Map<String, Object>) location.get("tariffDetails")).get("line_items")).get(0);
    }

    static boolean payable(Session s) {
        return s.payable;
    }

    /** The energy taken: for the time charged so far while running, for the minutes billed once stopped. */
    static double kwh(Session s) {
        return (s.endedMillis == 0 ? (System.currentTimeMillis() - s.startedMillis) / 60_000.0 : s.minutesCharged) * KWH_PER_MINUTE;
    }

    /** Time-based: the minutes charged times the price of a minute; energy-based: the kWh taken times the price of a kWh. */
    static int amountPaise(Session s) {
        if (!payable(s)) return 0;
        return "ENERGY_BASED".equals(s.tariff) ? (int) Math.round(kwh(s) * s.unitPrice * 100) : s.minutesCharged * s.unitPrice * 100;
    }

    static int taxPaise(Session s) {
        return (int) Math.round(amountPaise(s) * TAX_PERCENT / 100.0);
    }

    static String rupees(int paise) {
        return String.format("%d.%02d", paise / 100, paise % 100);
    }

    synchronized List<Session> unpaid(int userId) {
        return unpaid(userId, null);
    }

    /** The user's finished, billed and unpaid sessions, of one pod type (public, semi-private) or of any when null. */
    synchronized List<Session> unpaid(int userId, String podType) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId == userId && s.endedMillis != 0 && payable(s) && !s.paid
                    && (podType == null || podType.equals(s.podType))) out.add(s);
        }
        return out;
    }

    /** The wallet: the user's charging credit less what the unpaid public sessions used of it. */
    synchronized Map<String, Object> wallet(int userId) {
        int limit = walletLimits.getOrDefault(userId, 0), used = 0;
        for (Session s : unpaid(userId, "public")) used += amountPaise(s) + taxPaise(s);
        int balance = limit - used;
        String state = balance <= 0 ? "EXHAUSTED" : used == 0 ? "LOADED" : balance * 5 < limit ? "LOW_BALANCE" : "IN_USE";
        return obj("id", userId, "balance", balance / 100.0, "limit", limit / 100, "state", state, "used", used / 100.0,
                "points_percentage", limit == 0 ? 0.0 : Math.max(0, balance) * 100.0 / limit, "points_status", state,
                "status_message", "", "status_text", "", "status_code", "", "status_heading", "");
    }

    synchronized Session ongoing(int userId) {
        for (Session s : sessions.values()) if (s.userId == userId && s.endedMillis == 0) return s;
        return null;
    }

    synchronized Order bulkOrder(int userId) {
        Order o = new Order();
        o.orderId = "order_bulk_" + ids.incrementAndGet();
        for (Session s : unpaid(userId, "public")) {
            o.sessionUuids.add(s.uuid);
            o.amountPaise += amountPaise(s) + taxPaise(s);
        }
        orders.put(o.orderId, o);
        return o;
    }

    /** The payments the gateway took: payment id -> order id. */
    final Map<String, String> payments = new ConcurrentHashMap<>();
    /** The invoices mailed: e-mail address -> the sessions (uuids) whose invoices were sent there, oldest first. */
    final Map<String, List<String>> invoices = new ConcurrentHashMap<>();

    /** The gateway takes a payment for the order: the order and its sessions are paid; returns the payment's id. */
    synchronized String markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o != null) {
            o.paid = true;
            for (String su : o.sessionUuids) {
                Session s = sessions.get(su);
                if (s != null) s.paid = true;
            }
        }
        for (Session s : sessions.values()) if (orderId.equals(s.orderId)) s.paid = true;
        String paymentId = "pay_" + ids.incrementAndGet();
        payments.put(paymentId, orderId);
        return paymentId;
    }

    /** Keeps a payment the app reported against the user's sessions of the order the gateway took it for; returns that order ("" if none). */
    synchronized String keepPayment(int userId, String paymentId) {
        String orderId = payments.getOrDefault(paymentId, "");
        Order o = orders.get(orderId);
        for (Session s : sessions.values()) {
            if (!orderId.isEmpty() && s.userId == userId && (orderId.equals(s.orderId) || o != null && o.sessionUuids.contains(s.uuid))) {
                s.paymentId = paymentId;
                s.paidMillis = System.currentTimeMillis();
            }
        }
        return orderId;
    }

    /** The user's payment orders: each billed session's own and the bulk orders of their sessions. */
    synchronized List<Object> paymentOrders(int userId) {
        List<Object> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId == userId && s.endedMillis != 0 && payable(s)) out.add(obj("pg_order_id", s.orderId,
                    "amount", rupees(amountPaise(s) + taxPaise(s)), "currency", "INR", "status", s.paid ? "paid" : "created"));
        }
        for (Order o : orders.values()) {
            Session s = o.sessionUuids.isEmpty() ? null : sessions.get(o.sessionUuids.get(0));
            if (s != null && s.userId == userId) out.add(obj("pg_order_id", o.orderId, "amount", rupees(o.amountPaise),
                    "currency", "INR", "status", o.paid ? "paid" : "created"));
        }
        return out;
    }

    /** The rider's own vehicle that the session charged (the app sends its id or uuid), or null. */
    synchronized Map<String, Object> vehicle(Session s) {
        for (Map<String, Object> v : vehicles.getOrDefault(s.userId, List.of())) {
            if (s.vehicleId.equals(str(v, "id")) || s.vehicleId.equals(v.get("uuid"))) return v;
        }
        return null;
    }

    synchronized void mailInvoice(String email, String sessionUuid) {
        invoices.computeIfAbsent(email, k -> new ArrayList<>()).add(sessionUuid);
    }

    synchronized List<String> mailedInvoices(String email) {
        return List.copyOf(invoices.getOrDefault(email, List.of()));
    }

    synchronized boolean orderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o != null) return o.paid;
        for (Session s : sessions.values()) if (orderId.equals(s.orderId)) return s.paid;
        return false;
    }

    // ---------------------------------------------------------------- tickets

    synchronized Map<String, Object> raiseTicket(int userId, String subject, String description) {
        int id = ids.incrementAndGet();
        Map<String, Object> t = obj("createdAt", now(), "id", id, "ticket_id", id, "ticket_subject", subject,
                "ticket_url", "", "ticket_agent_name", "", "ticket_status", "open", "ticket_type", "Question",
                "description", description, "description_text", description, "attachments", new ArrayList<>(),
                "conversations", new ArrayList<>());
        tickets.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, t);
        return t;
    }

    synchronized Map<String, Object> ticket(int userId, long ticketId) {
        for (Map<String, Object> t : tickets.getOrDefault(userId, List.of())) {
            if (((Number) t.get("ticket_id")).longValue() == ticketId) return t;
        }
        return null;
    }

    // ---------------------------------------------------------------- favourites

    synchronized Set<String> favouritesOf(int userId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }
}
