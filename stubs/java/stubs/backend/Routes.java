// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: the
// endpoint table of the stand-in, answering in the JSON shapes the app's client models decode.
package stubs.backend;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;
import stubs.backend.Store.Order;
import stubs.backend.Store.Session;

import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

final class Routes {
    private Routes() {
    }

    /** The last match of each serving thread: the app sends requests in parallel. */
    private static final ThreadLocal<Matcher> M = new ThreadLocal<>();

    /** The app asks for neighbourhood (LEV) chargers as "lev"; their locations and pods are "semi-private". */
    private static boolean infraMatches(String filter, Map<String, Object> loc) {
        Object infra = loc.get("infraType");
        return filter.isEmpty() || filter.equals(infra) || (filter.equals("lev") && "semi-private".equals(infra));
    }

    private static boolean is(Req r, String method, String regex) {
        if (!r.method.equals(method)) return false;
        Matcher m = Pattern.compile(regex).matcher(r.path);
        M.set(m);
        return m.matches();
    }

    private static String g(int group) {
        return M.get().group(group);
    }

    static Resp handle(Req r, Store st) {
        Resp resp = auth(r, st);
        if (resp == null) resp = support(r, st);
        if (resp == null) resp = SelfServe.handle(r, st);
        if (resp == null) resp = charging(r, st);
        if (resp == null) resp = coffee(r, st);
        if (resp == null) resp = Rides.handle(r, st);
        if (resp == null) resp = Documents.handle(r, st);
        if (resp == null) resp = Places.handle(r);
        return resp != null ? resp : Resp.error(404, "No stand-in endpoint for " + r.method + " " + r.path);
    }

    private static Map<String, Object> user(Req r, Store st) {
        return st.userForToken(r.token());
    }

    private static int uid(Map<String, Object> u) {
        return ((Number) u.get("id")).intValue();
    }

    private static final Resp UNAUTHORIZED = Resp.error(401, "Unauthorized");

    // ================================================================ sign-in (coronalite, margarita, retrofit)

    private static Resp auth(Req r, Store st) {
        String base = BackendServer.baseUrl();
        if (is(r, "POST", "/auth/v2/generate-login-otp")) {
            Map<String, Object> b = r.json();
            String to = !str(b, "contact_no").isEmpty() ? str(b, "contact_no") : str(b, "email");
            if (to.isEmpty()) return Resp.error(400, "contact_no or email is required");
            if (!str(b, "contact_no").isEmpty() && st.usersWithContact(to) > 1)
                return Resp.error(400, "This number is linked to more than one e-mail; log in with your e-mail", 1002);
            if (st.userByContactOrEmail(str(b, "contact_no"), str(b, "email")) == null)
                return Resp.error(404, "No account found for " + to, 1001);
            st.sendOtp(to);
            return Resp.ok(obj("status", "success", "message", "OTP sent to " + to, "data", "", "url", ""));
        }
        if (is(r, "POST", "/auth/v2/verify-login-otp")) {
            Map<String, Object> b = r.json();
            String contact = str(b, "contact_no"), email = str(b, "email");
            String to = !contact.isEmpty() ? contact : email;
            if (!st.checkOtp(to, str(b, "userOtp"))) return Resp.error(400, "Invalid OTP", 1001);
            Map<String, Object> u = st.userByContactOrEmail(contact, email);
            if (u == null) return Resp.error(404, "No account found for " + to, 1001);
            u.put(contact.isEmpty() ? "is_email_verified" : "is_contact_no_verified", true);
            st.saveRecord(u);
            return Resp.ok(st.loginReply(u, contact.isEmpty() ? "email" : "mobile", base));
        }
        if (is(r, "POST", "/api/v1/auth/signup")) {
            Map<String, Object> b = r.json();
            String contact = str(b, "contact_no"), email = str(b, "email");
            Map<String, Object> u = st.userByContactOrEmail(contact, email);
            if (u == null) u = st.createUser(str(b, "f_name"), str(b, "l_name"), email, contact, str(b, "country_code"));
            else {
                u.put("first_name", str(b, "f_name"));
                u.put("last_name", str(b, "l_name"));
                st.saveRecord(u);
            }
            st.sendOtp(contact.isEmpty() ? email : contact);
            return Resp.ok(obj("url", ""));
        }
        if (is(r, "POST", "/auth/v2/generate-po-otp")) {
            String email = str(r.json(), "email");
            if (email.isEmpty()) return Resp.error(400, "email is required");
            st.sendOtp(email);
            return Resp.ok(obj("status", "success", "message", "OTP sent to " + email, "data", "", "errorCode", 0));
        }
        if (is(r, "POST", "/auth/v2/verify-po-otp")) {
            Map<String, Object> b = r.json();
            String email = str(b, "email");
            if (!st.checkOtp(email, str(b, "otp"))) return Resp.error(400, "Invalid OTP", 1001);
            Map<String, Object> u = st.findOrCreateUser("", email, "IN");
            u.put("is_email_verified", true);
            st.saveRecord(u);
            return Resp.ok(st.loginReply(u, "email", base));
        }
        if (is(r, "POST", "/api/v2/user/change-phone")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            String contact = str(r.json(), "contact_no");
            Map<String, Object> other = st.userByContactOrEmail(contact, "");
            if (other != null && other != u) return Resp.error(400, "This number is linked to another account", 1011);
            u.put("pending_contact_no", contact);
            return Resp.ok(obj("status", "success", "message", "Contact number updated, verify with OTP"));
        }
        if (is(r, "POST", "/auth/generate-otp") || is(r, "POST", "/api/v1/auth/generate-otp")) {
            String contact = str(r.json(), "contact_no");
            if (contact.isEmpty()) return Resp.error(400, "contact_no is required");
            st.sendOtp(contact);
            Map<String, Object> u = user(r, st);
            return Resp.ok(obj("status", "success", "message", "OTP sent", "expires_in", 600,
                    "user_id", u == null ? 0 : uid(u), "contact_no", contact));
        }
        if (is(r, "POST", "/auth/verify-otp")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            Map<String, Object> b = r.json();
            String contact = str(b, "contact_no");
            if (!st.checkOtp(contact, str(b, "otp"))) return Resp.error(400, "Invalid OTP", 1001);
            u.put("contact_no", contact);
            u.remove("pending_contact_no");
            u.put("is_contact_no_verified", true);
            st.saveRecord(u);
            return Resp.ok(obj("status", "success", "message", "Contact number verified", "contact_no", contact));
        }
        // margarita (grid app accounts)
        if (is(r, "POST", "/api/v2/auth/login")) {
            Map<String, Object> b = r.json();
            Map<String, Object> u = st.userByContactOrEmail("", str(b, "email"));
            if (u == null || !str(b, "password").equals(u.get("password"))) {
                return Resp.error(401, "Invalid email or password", 401);
            }
            return Resp.ok(marLogin(st, u));
        }
        if (is(r, "POST", "/api/v2/auth/user-credential-uniqueness")) {
            Map<String, Object> b = r.json();
            boolean email = st.userByContactOrEmail("", str(b, "email")) != null;
            boolean phone = st.userByContactOrEmail(str(b, "contact_no"), "") != null;
            if (email && phone) return Resp.error(400, "Email and contact number already exist", 151);
            if (email) return Resp.error(400, "Email already exists", 152);
            if (phone) return Resp.error(400, "Contact number already exists", 153);
            return Resp.ok(obj("status", "success", "message", "Unique"));
        }
        if (is(r, "POST", "/api/v2/auth/generate-signup-otp")) {
            Map<String, Object> b = r.json();
            Map<String, Object> u = st.findOrCreateUser(str(b, "contact_no"), str(b, "email"), "IN");
            u.put("password", str(b, "password"));
            u.put("first_name", str(b, "username"));
            st.saveRecord(u);
            st.sendOtp(str(b, "contact_no"));
            return Resp.ok(obj("status", "success", "message", "OTP sent"));
        }
        if (is(r, "POST", "/api/v2/auth/verify-user-otp")) {
            Map<String, Object> b = r.json();
            String contact = str(b, "contact_no");
            if (!st.checkOtp(contact, str(b, "otp"))) return Resp.error(400, "Invalid OTP", 1001);
            Map<String, Object> u = st.findOrCreateUser(contact, "", "IN");
            u.put("is_contact_no_verified", true);
            st.saveRecord(u);
            return Resp.ok(marLogin(st, u));
        }
        if (is(r, "POST", "/api/v2/updateUserContactNo")) {
            Map<String, Object> b = r.json();
            String contact = str(b, "contact_no");
            if (!st.checkOtp(contact, str(b, "otp"))) return Resp.error(400, "Invalid OTP", 1001);
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            u.put("contact_no", contact);
            st.saveRecord(u);
            return Resp.ok(obj("status", "success", "message", "Contact number updated", "token", st.issueToken(u)));
        }
        if (is(r, "POST", "/api/v1/auth/forgot")) {
            if (st.userByContactOrEmail("", str(r.json(), "email")) == null) return Resp.error(404, "No account with this e-mail");
            return Resp.ok(obj("status", "success", "message", "Password reset link sent"));
        }
        if (is(r, "POST", "/api/v1/my/change-password")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            u.put("password", str(r.json(), "new_password"));
            return Resp.ok(obj("status", "success", "message", "Password changed"));
        }
        if (is(r, "POST", "/api/v1/auth/gridlogout") || is(r, "GET", "/api/v1/auth/logout")) {
            st.tokens.remove(r.token());
            return Resp.ok(obj("status", "success", "message", "Logged out", "error", ""));
        }
        if (is(r, "POST", "/api/v2/auth/delete/user")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            st.users.remove(uid(u));
            st.removeRecord(uid(u));
            st.tokens.values().removeIf(id -> id == uid(u));
            return Resp.ok(obj("status", "success", "message", "Account deleted"));
        }
        if (is(r, "GET", "/api/v1/auth/user/scooters/firebase-dbs")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            List<Object> dbs = new ArrayList<>();
            st.scooters.getOrDefault(uid(u), Map.of()).forEach((id, url) -> dbs.add(obj("scooter", id, "databaseUrl", url)));
            return Resp.ok(obj("status", "success", "scooterDatabases", dbs));
        }
        return null;
    }

    private static Map<String, Object> marLogin(Store st, Map<String, Object> u) {
        return obj("user", obj("id", u.get("id"), "username", u.get("first_name"), "email", u.get("email"),
                        "contact_no", u.get("contact_no")),
                "token", st.issueToken(u), "status", "success", "method", "email",
                "loginStatus", obj("statusCode", 200, "error", "", "message", "Logged in"));
    }

    // ================================================================ tickets, FAQ, service, warranty (coronalite)

    private static Resp support(Req r, Store st) {
        if (is(r, "POST", "/api/v1/user/([^/]+)/ticket")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            Map<String, String> form = Multipart.fields(r);
            String subject = form.getOrDefault("subject", form.getOrDefault("title", "Support request"));
            String description = form.getOrDefault("description", form.getOrDefault("message", ""));
            Map<String, Object> t = st.raiseTicket(uid(u), subject, description);
            return Resp.ok(obj("status", "success", "message", "Ticket raised", "ticket_id", t.get("ticket_id"),
                    "data", obj("ticket_id", t.get("ticket_id"))));
        }
        if (is(r, "GET", "/api/v1/user/([^/]+)/ticket")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            String status = r.query.getOrDefault("ticket_status", "");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : st.tickets.getOrDefault(uid(u), List.of())) {
                String ts = String.valueOf(t.get("ticket_status"));
                boolean open = !ts.equals("closed") && !ts.equals("resolved");
                if (status.isEmpty() || status.equalsIgnoreCase(ts) || (status.equals("open") && open)
                        || (status.equals("closed") && !open)) {
                    list.add(obj("createdAt", t.get("createdAt"), "id", t.get("id"), "ticket_id", t.get("ticket_id"),
                            "ticket_subject", t.get("ticket_subject"), "ticket_status", ts));
                }
            }
            int limit = parseInt(r.query.get("limit"), 30), page = Math.max(1, parseInt(r.query.get("page"), 1));
            List<Object> pageItems = list.subList(Math.min(list.size(), (page - 1) * limit), Math.min(list.size(), page * limit));
            return Resp.ok(obj("status", "success", "data", obj("user", ticketUser(u), "tickets", pageItems,
                    "tickets_count", list.size())));
        }
        if (is(r, "GET", "/api/v1/user/([^/]+)/ticket/(\\d+)")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            Map<String, Object> t = st.ticket(uid(u), Long.parseLong(g(2)));
            if (t == null) return Resp.error(404, "Ticket not found");
            return Resp.ok(obj("status", "success", "data", obj("user", ticketUser(u), "ticket", t)));
        }
        if (is(r, "PUT", "/api/v1/user/([^/]+)/ticket/(\\d+)")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            Map<String, Object> t = st.ticket(uid(u), Long.parseLong(g(2)));
            if (t == null) return Resp.error(404, "Ticket not found");
            String status = str(r.json(), "status");
            // The app closes a ticket with the helpdesk's numeric status 5 (2 open, 3 pending, 4 resolved).
            if (status.equals("5")) status = "closed";
            else if (status.equals("4")) status = "resolved";
            t.put("ticket_status", status.isEmpty() ? "closed" : status.toLowerCase());
            return Resp.ok(obj("status", "success", "message", "Ticket " + t.get("ticket_status")));
        }
        if (is(r, "POST", "/api/v1/user/([^/]+)/ticket/(\\d+)")) {
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            Map<String, Object> t = st.ticket(uid(u), Long.parseLong(g(2)));
            if (t == null) return Resp.error(404, "Ticket not found");
            Map<String, String> form = Multipart.fields(r);
            String text = form.getOrDefault("body", form.getOrDefault("message", form.getOrDefault("description", "")));
            @SuppressWarnings("unchecked") List<Object> conv = (List<Object>) t.get("conversations");
            conv.add(obj("body", text, "body_text", text, "id", st.ids.incrementAndGet(), "incoming", true,
                    "private", false, "user_id", uid(u), "created_at", Store.now(), "updated_at", Store.now(),
                    "attachments", Multipart.files(r), "ticket_id", t.get("ticket_id")));
            return Resp.ok(obj("status", "success", "message", "Reply added"));
        }
        if (is(r, "GET", "/api/v2/cms/atlas/faqs")) {
            List<Object> data = new ArrayList<>();
            String[][] sections = {
                    {"warranty_vehicle_warranty", "Vehicle warranty", "What does the vehicle warranty cover?",
                            "Manufacturing defects in the vehicle's parts for the warranty period."},
                    {"warranty_battery_warranty", "Battery warranty", "How long is the battery covered?",
                            "The battery is covered for the period or distance shown on your warranty card."},
                    {"warranty_charger_warranty", "Charger warranty", "Is the home charger covered?",
                            "Yes, the portable and home chargers are covered against defects."}};
            // the sections whose slug the filters name (filters[$or][n][slug][$eq]), or all of them with none named
            List<String> slugs = new ArrayList<>();
            r.query.forEach((k, v) -> {
                if (k.matches("filters\\[\\$or]\\[\\d+]\\[slug]\\[\\$eq]")) slugs.add(v);
            });
            int id = 1;
            for (String[] s : sections) {
                if (slugs.isEmpty() || slugs.contains(s[0])) data.add(obj("id", id, "attributes", obj("name", s[1], "slug", s[0],
                        "category", "warranty", "questions", List.of(obj("id", id, "question", s[2], "answer", s[3])))));
                id++;
            }
            return Resp.ok(obj("data", data, "message", "success", "status", 200));
        }
        if (is(r, "GET", "/api/v1/([^/]+)/warranty-details")) {
            // the owner's scooter is covered from its invoice date: the vehicle 3 years or 30,000 km, the battery 5 years
            // or 60,000 km
            Map<String, Object> u = user(r, st);
            if (u == null) return UNAUTHORIZED;
            Long sold = st.scooters.getOrDefault(uid(u), Map.of()).containsKey(g(1)) ? st.soldAt.get(g(1)) : null;
            if (sold == null) return Resp.error(404, "No scooter " + g(1) + " is linked to you");
            long now = System.currentTimeMillis();
            long vehicleEnd = Instant.ofEpochMilli(sold).atZone(ZoneOffset.UTC).plusYears(3).toInstant().toEpochMilli();
            long batteryEnd = Instant.ofEpochMilli(sold).atZone(ZoneOffset.UTC).plusYears(5).toInstant().toEpochMilli();
            return Resp.ok(obj("status", "success", "vin", g(1), "user_id", uid(u),
                    "vehicle_warranty", obj("warranty_start_date", sold, "warranty_end_date", vehicleEnd,
                            "status", now < vehicleEnd ? "active" : "expired", "invoice_date", sold, "max_warranty_odo", 30000),
                    "battery_warranty", obj("warranty_start_date", sold, "warranty_end_date", batteryEnd,
                            "status", now < batteryEnd ? "active" : "expired", "max_warranty_odo", 60000),
                    "charger_warranty", obj("message", "Chargers are covered against defects for one year.")));
        }
        return null;
    }

    private static Map<String, Object> ticketUser(Map<String, Object> u) {
        return obj("id", u.get("id"), "name", (str(u, "first_name") + " " + str(u, "last_name")).trim(),
                "email", u.get("email"));
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ================================================================ charging (cosmopolitan)

    private static Resp charging(Req r, Store st) {
        if (!r.path.startsWith("/api/v")) return null;
        if (is(r, "GET", "/api/v2/locations")) {
            List<Object> out = new ArrayList<>();
            String type = r.query.getOrDefault("type", "");
            String city = r.query.getOrDefault("city", "");
            String lat = r.query.get("lat"), lng = r.query.get("lng");
            double radiusKm = parseInt(r.query.get("radius"), 0);
            synchronized (st) {
                for (Map<String, Object> loc : st.locations.values()) {
                    if (infraMatches(type, loc) && (city.isEmpty() || city.equalsIgnoreCase(String.valueOf(loc.get("city"))))
                            && (lat == null || lng == null || km(Double.parseDouble(lat), Double.parseDouble(lng), loc) <= radiusKm)) out.add(loc);
                }
            }
            return Resp.ok(out.subList(0, Math.min(out.size(), parseInt(r.query.get("limit"), out.size()))));
        }
        if (is(r, "GET", "/api/v2/location/([^/]+)")) {
            Map<String, Object> loc = st.location(g(1));
            return loc == null ? Resp.error(404, "Location not found") : Resp.ok(loc);
        }
        if (is(r, "GET", "/api/v1/location/semi-private")) {
            List<Object> cities = new ArrayList<>();
            synchronized (st) {
                for (Map<String, Object> loc : st.locations.values()) {
                    if ("semi-private".equals(loc.get("infraType")) && !cities.contains(loc.get("city"))) cities.add(loc.get("city"));
                }
            }
            return Resp.ok(cities);
        }
        if (is(r, "GET", "/api/v1/report-issue/list")) {
            return Resp.ok(obj("1", "Charger not working", "2", "Socket damaged", "3", "Location hard to find",
                    "4", "Charger blocked by another vehicle"));
        }
        if (is(r, "GET", "/api/v1/feedback/tag(/[^/]+)?")) {
            return Resp.ok(obj("1", obj("1", "Charger did not start", "2", "Slow charging"),
                    "2", obj("3", "Hard to find the charger"),
                    "3", obj("4", "Average experience"),
                    "4", obj("5", "Quick start"),
                    "5", obj("6", "Smooth experience", "7", "Easy to find")));
        }
        if (is(r, "GET", "/api/v1/estimate-price/([^/]+)")) {
            Object[] found = st.pod(g(1));
            if (found == null) return Resp.error(404, "Unknown pod");
            @SuppressWarnings("unchecked") Map<String, Object> tariff = Store.tariffItem((Map<String, Object>) found[0]);
            boolean energy = "ENERGY_BASED".equals(tariff.get("code"));
            double unit = Double.parseDouble(str(tariff, "unit_price")), step = 30; // a step of 30 minutes
            long price = Math.round(energy ? unit * step * Store.KWH_PER_MINUTE : unit * step);
            return Resp.ok(List.of(obj("tariff_uuid", "tariff-" + str(tariff, "code").toLowerCase(), "elements", List.of(obj(
                    "type", energy ? "ENERGY" : "TIME", "estimation", obj("price", price, "step_size", (int) step, "max_steps", 20, "max_hours", 10))))));
        }
        Map<String, Object> u = user(r, st);
        if (u == null) return UNAUTHORIZED;
        int uid = uid(u);

        if (is(r, "GET", "/api/v2/qr/([^/]+)")) {
            Object[] found = st.pod(g(1));
            if (found == null) return Resp.error(404, "Invalid QR code");
            @SuppressWarnings("unchecked") Map<String, Object> loc = (Map<String, Object>) found[0];
            @SuppressWarnings("unchecked") Map<String, Object> db = (Map<String, Object>) found[1];
            Map<String, Object> single = new java.util.LinkedHashMap<>(loc);
            single.put("dbs", List.of(db));
            List<Session> due = st.unpaid(uid);
            int duePaise = 0;
            for (Session s : due) duePaise += Store.amountPaise(s) + Store.taxPaise(s);
            boolean allowed = due.isEmpty() && st.ongoing(uid) == null;
            return Resp.ok(obj("location_details", single,
                    "payment_details", obj("is_payment_pending", !due.isEmpty(),
                            "session_uuid", due.isEmpty() ? "" : due.get(0).uuid, "currency", "INR",
                            "amount", Store.rupees(duePaise), "message", due.isEmpty() ? "" : "Clear your pending dues to charge"),
                    "user_permissions", obj("is_user_allowed_to_charge", allowed,
                            "title", allowed ? "" : "Cannot start charging",
                            "message", allowed ? "" : (due.isEmpty() ? "A session is already running" : "Payment pending"),
                            "code", allowed ? "" : (due.isEmpty() ? "SESSION_ONGOING" : "PAYMENT_PENDING"))));
        }
        if (is(r, "POST", "/api/v2/(?:grid-app/)?location/([^/]+)/db/([^/]+)/pod/([^/]+)/vehicle_id/([^/]+)/(start-charging|start-charge-semi-private)")) {
            if (!st.unpaid(uid).isEmpty()) return Resp.error(400, "Payment pending", 402);
            if (st.ongoing(uid) != null) return Resp.error(400, "A session is already running", 409);
            Map<String, Object> b = r.json();
            Session s;
            try {
                s = st.startSession(uid, g(1), g(2), g(3), g(4), parseInt(str(b, "minutes_to_charge"), 0));
            } catch (IllegalArgumentException e) {
                return Resp.error(404, e.getMessage());
            }
            if (s == null) return Resp.error(400, "This point is in use", 409);
            return Resp.ok(obj("tariff_type", str(b, "tariff_type").isEmpty() ? "TIME_BASED" : str(b, "tariff_type"),
                    "minutes_to_charge", s.minutesToCharge, "session_id", s.id, "session_uuid", s.uuid, "status", "CHARGING"));
        }
        if (is(r, "POST", "/api/v2/(?:grid-app/)?location/([^/]+)/db/([^/]+)/pod/([^/]+)/(stop-charging|stop-charge-semi-private)")) {
            String uuid = str(r.json(), "session_uuid");
            Session s = st.sessions.get(uuid);
            if (s == null || s.userId != uid) return Resp.error(404, "Session not found");
            st.stopSession(uuid, "USER_INTERRUPTED");
            return Resp.ok(stopReply(s));
        }
        if (is(r, "GET", "/api/v(\\d)/session/([^/]+)")) {
            Session s = st.sessions.get(g(2));
            if (s == null || s.userId != uid) return Resp.error(404, "Session not found");
            if (s.endedMillis == 0 && s.minutesToCharge > 0
                    && System.currentTimeMillis() - s.startedMillis >= s.minutesToCharge * 60_000L) {
                st.stopSession(s.uuid, "COMPLETED");
            }
            if (g(1).equals("1")) return Resp.ok(sessionDetails(s));
            return Resp.ok(obj("cumulative_flow_enabled", false, "session_details", sessionDetails(s),
                    "payment_details", paymentDetails(s), "is_error", false));
        }
        if (is(r, "POST", "/api/v1/feedback")) {
            synchronized (st) {
                for (Object f : r.jsonList()) {
                    @SuppressWarnings("unchecked") Map<String, Object> fm = (Map<String, Object>) f;
                    Session s = st.sessions.get(str(fm, "session_uuid"));
                    if (s == null || s.userId != uid) return Resp.error(404, "Session not found");
                    st.feedback.add(fm);
                }
            }
            return Resp.ok(obj("status", "success", "message", "Thanks for the feedback"));
        }
        if (is(r, "GET", "/api/v2/userlocation/list")) {
            String savedAs = r.query.getOrDefault("saved_as", "favorite");
            String infra = r.query.getOrDefault("infra_type", "");
            List<Object> out = new ArrayList<>();
            synchronized (st) {
                Iterable<String> ids = savedAs.equals("recent") ? st.recents.getOrDefault(uid, List.of()) : st.favouritesOf(uid);
                for (String id : ids) {
                    Map<String, Object> loc = st.location(id);
                    if (loc != null && infraMatches(infra, loc)) out.add(loc);
                }
            }
            return Resp.ok(out);
        }
        if (is(r, "POST", "/api/v2/userlocation/(add|remove)/(favorite|recent)")) {
            String loc = str(r.json(), "location_uuid");
            if (st.location(loc) == null) return Resp.error(404, "Location not found");
            synchronized (st) {
                if (g(2).equals("favorite")) {
                    if (g(1).equals("add")) st.favouritesOf(uid).add(loc);
                    else st.favouritesOf(uid).remove(loc);
                } else {
                    st.recents.getOrDefault(uid, new ArrayList<>()).remove(loc);
                }
            }
            return Resp.ok(obj("status", "success", "message", "Updated"));
        }
        if (is(r, "POST", "/api/v1/report-issue/report")) {
            Map<String, Object> b = r.json();
            if (st.location(str(b, "loc_uuid")) == null) return Resp.error(404, "Location not found");
            synchronized (st) {
                b.put("user", uid);
                st.chargerIssues.add(b);
            }
            return Resp.ok(obj("status", "success", "message", "Issue reported"));
        }
        if (is(r, "GET", "/api/v(\\d)/payment/pending")) {
            boolean v1 = g(1).equals("1");
            List<Session> due = st.unpaid(uid, v1 ? null : "public"), levDue = st.unpaid(uid, "semi-private");
            int paise = 0, levPaise = 0;
            List<Object> uuids = new ArrayList<>();
            for (Session s : due) {
                paise += Store.amountPaise(s) + Store.taxPaise(s);
                uuids.add(s.uuid);
            }
            for (Session s : levDue) levPaise += Store.amountPaise(s) + Store.taxPaise(s);
            Map<String, Object> lev = obj("is_payment_pending", !levDue.isEmpty(), "session_uuid", levDue.isEmpty() ? "" : levDue.get(0).uuid,
                    "currency", "INR", "amount", Store.rupees(levPaise), "message", levDue.isEmpty() ? "" : "Payment pending");
            if (v1) {
                return Resp.ok(obj("is_payment_pending", !due.isEmpty(), "session_uuid", due.isEmpty() ? "" : due.get(0).uuid,
                        "currency", "INR", "amount", Store.rupees(paise), "message", due.isEmpty() ? "" : "Payment pending"));
            }
            return Resp.ok(obj("cumulative_flow_enabled", true, "semi-private", lev,
                    "public", obj("is_payment_pending", !due.isEmpty(), "session_uuid", due.isEmpty() ? "" : due.get(0).uuid,
                            "session_uuid_list", uuids, "payment_order_id", due.isEmpty() ? "" : due.get(0).orderId,
                            "currency", "INR", "amount", Store.rupees(paise),
                            "message", due.isEmpty() ? "" : "You have " + due.size() + " unpaid session(s)",
                            "points", st.wallet(uid))));
        }
        if (is(r, "GET", "/api/v1/payment/session/([^/]+)")) {
            Session s = st.sessions.get(g(1));
            if (s == null || s.userId != uid) return Resp.error(404, "Session not found");
            Map<String, Object> loc = st.location(s.locationUuid);
            return Resp.ok(obj("vehicle_details", vehicleDetails(st, s),
                    "session_details", obj("uuid", s.uuid, "duration", s.minutesCharged, "kwh", kwh(s),
                            "started_at", Store.time(s.startedMillis), "ended_at", Store.time(s.endedMillis)),
                    "location_details", obj("uuid", s.locationUuid, "name", loc == null ? "" : loc.get("name"),
                            "city", loc == null ? "" : loc.get("city"), "address_1", loc == null ? "" : loc.get("address1")),
                    "payment_details", paymentDetails(s)));
        }
        if (is(r, "POST", "/api/v1/payment/transaction")) {
            String paymentId = str(r.json(), "payment_id");
            String orderId = st.keepPayment(uid, paymentId);
            boolean paid = !orderId.isEmpty() && st.orderPaid(orderId);
            return Resp.ok(obj("id", st.ids.incrementAndGet(), "uuid", "txn-" + paymentId, "pg_txn_id", paymentId,
                    "pg_order_id", orderId, "pg_txn_status", paid ? "captured" : "created",
                    "pg_txn_captured", paid, "pg_txn_currency", "INR"));
        }
        if (is(r, "POST", "/api/v1/payment/invoice")) {
            Session s = st.sessions.get(str(r.json(), "session_id"));
            if (s == null || s.userId != uid) return Resp.error(404, "Session not found");
            if (str(u, "email").isEmpty()) return Resp.error(400, "Add an e-mail to your account to get invoices");
            st.mailInvoice(str(u, "email"), s.uuid);
            return Resp.ok(obj("status", "success", "message", "Invoice sent to " + u.get("email")));
        }
        if (is(r, "POST", "/api/v1/payment/bulk/order")) {
            Order o = st.bulkOrder(uid);
            if (o.sessionUuids.isEmpty()) return Resp.error(400, "No pending payments");
            return Resp.ok(obj("currency", "INR", "total_amount", Store.rupees(o.amountPaise), "pg_order_id", o.orderId,
                    "payment_status", o.paid ? "paid" : "created"));
        }
        if (is(r, "GET", "/api/v1/points")) {
            return Resp.ok(st.wallet(uid));
        }
        if (is(r, "GET", "/api/v2/session-history")) {
            String podType = r.param("pod_type");
            String payment = r.param("payment_status");
            List<Object> list = new ArrayList<>();
            for (Session s : new ArrayList<>(st.sessions.values())) {
                if (s.userId != uid || s.endedMillis == 0) continue;
                if (podType != null && !podType.isEmpty() && !podType.equals(s.podType)) continue;
                if ("pending".equals(payment) && (s.paid || !Store.payable(s))) continue;
                Map<String, Object> loc = st.location(s.locationUuid);
                list.add(obj("session", obj("id", s.id, "minutes_charged", (double) s.minutesCharged,
                                "start_time", Store.time(s.startedMillis), "session_status", s.paid || !Store.payable(s) ? "PAID" : "PENDING",
                                "session_charging_type", "slow"),
                        "location", obj("name", loc.get("name"), "city", loc.get("city"), "address_1", loc.get("address1"),
                                "address_2", null),
                        "vehicle_details", obj("vehicle_name", vehicleDetails(st, s).get("name")),
                        "payment_details", obj("currency", "INR",
                                "total_amount", Store.rupees(Store.amountPaise(s) + Store.taxPaise(s)))));
            }
            return Resp.ok(obj("status", "success", "data", obj("sessions", list, "total_count", list.size()),
                    "footer", obj("date", "", "message", "")));
        }
        if (is(r, "GET", "/api/v1/chargingwindow")) {
            Session s = st.ongoing(uid);
            return Resp.ok(obj("code", 200, "message", "success", "payload", obj("charging_window", obj(
                    "active_session_exists", s != null, "allow_remote_start", false, "display_remote_start", s != null,
                    "interrupted_charging_session", null, "is_window_open", s != null,
                    "ongoing_charging_session", s == null ? null : obj("uuid", s.uuid, "status", s.status,
                            "minutesPending", Math.max(0, s.minutesToCharge - (int) ((System.currentTimeMillis() - s.startedMillis) / 60_000))),
                    "payment_orders", st.paymentOrders(uid), "pod_status_info", null, "remote_start_data", null, "window_range", null))));
        }
        return null;
    }

    /** Distance in km from (lat, lng) to a location (haversine). */
    private static double km(double lat, double lng, Map<String, Object> loc) {
        double dLat = Math.toRadians((Double) loc.get("latitude") - lat), dLng = Math.toRadians((Double) loc.get("longitude") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians((Double) loc.get("latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String kwh(Session s) {
        return String.format("%.2f", Store.kwh(s));
    }

    private static Map<String, Object> sessionDetails(Session s) {
        long elapsedMin = ((s.endedMillis == 0 ? System.currentTimeMillis() : s.endedMillis) - s.startedMillis) / 60_000;
        return obj("id", s.id, "uuid", s.uuid, "status", s.status, "tariff_type", s.tariff,
                "minutes_to_charge", s.minutesToCharge, "started_at", Store.time(s.startedMillis), "ended_at", Store.time(s.endedMillis),
                "minutes_charged", s.endedMillis == 0 ? (int) elapsedMin : s.minutesCharged,
                "is_charging_stopped", s.endedMillis != 0, "charging_stopped_reason", s.stopReason,
                "minutes_remaining", s.endedMillis == 0 ? Math.max(0, s.minutesToCharge - (int) elapsedMin) : 0,
                "kwh", kwh(s), "pod_type", s.podType, "amount_incurred", Store.rupees(Store.amountPaise(s)));
    }

    private static Map<String, Object> paymentDetails(Session s) {
        List<Object> items = new ArrayList<>();
        String unit = "\u20b9 " + s.unitPrice + ".00/" + ("ENERGY_BASED".equals(s.tariff) ? "kWh" : "min");
        items.add(obj("name", "Electric charge", "text", unit, "unit_price", s.unitPrice + ".00", "duration", s.minutesCharged,
                "units_consumed", kwh(s), "currency", "INR", "amount", Store.rupees(Store.amountPaise(s)), "code", "ENERGY_BASED"));
        items.add(obj("name", "Taxes", "text", Store.TAX_PERCENT + "%", "tax", String.valueOf(Store.TAX_PERCENT),
                "currency", "INR", "amount", Store.rupees(Store.taxPaise(s)), "code", "TAXES"));
        return obj("order_id", s.orderId, "is_payable", Store.payable(s), "currency", "INR",
                "total_amount", Store.rupees(Store.amountPaise(s) + Store.taxPaise(s)), "payment_line_items", items,
                "transaction_date_time", Store.time(s.paidMillis), "transaction_id", s.paymentId, "payment_status", s.paid ? "paid" : "pending",
                "payment_method_text", s.paymentId.isEmpty() ? "" : "Paid via Razorpay", "email_invoice_enabled", true);
    }

    /** The session's vehicle as the rider stored it; one that is not theirs has only the id the app sent. */
    private static Map<String, Object> vehicleDetails(Store st, Session s) {
        Map<String, Object> v = st.vehicle(s);
        return v == null ? obj("id", null, "type", null, "uuid", s.vehicleId, "name", null)
                : obj("id", v.get("id"), "type", v.get("category"), "uuid", v.get("uuid"), "name", v.get("name"));
    }

    private static Map<String, Object> stopReply(Session s) {
        Map<String, Object> d = sessionDetails(s);
        d.put("payment_details", paymentDetails(s));
        return d;
    }

    // ================================================================ profile and vehicles (coffee)

    /** The vehicle catalogue: model id, name, category, maker id, maker name. */
    private static final Object[][] MODELS = {
            {11, "450X", "2_wheeler", 1, "Ather"}, {12, "Rizta", "2_wheeler", 1, "Ather"},
            {21, "iQube", "2_wheeler", 2, "TVS"}, {31, "Nexon EV", "4_wheeler", 3, "Tata"}};

    private static Resp coffee(Req r, Store st) {
        if (!(r.path.startsWith("/api/v1/") || r.path.startsWith("/api/v2/"))) return null;
        boolean vehiclePath = r.path.contains("/user-vehicle") || r.path.endsWith("/me") || r.path.endsWith("/me/edit")
                || r.path.contains("/makers") || r.path.contains("/maker-vehicles-grid-app") || r.path.endsWith("/session-history");
        if (!vehiclePath) return null;
        Map<String, Object> u = user(r, st);
        if (u == null) return UNAUTHORIZED;
        int uid = uid(u);
        List<Map<String, Object>> mine = st.vehicles.computeIfAbsent(uid, k -> new ArrayList<>());
        if (is(r, "GET", "/api/v2/me")) {
            return Resp.ok(obj("id", uid, "username", u.get("first_name"), "email", u.get("email"), "contact_no", u.get("contact_no")));
        }
        if (is(r, "POST", "/api/v2/me/edit")) {
            u.put("first_name", str(r.json(), "username"));
            st.saveRecord(u);
            return Resp.ok(obj("message", "Profile updated", "user", obj("id", uid, "username", u.get("first_name"),
                    "email", u.get("email"), "contact_no", u.get("contact_no")), "token", r.token(), "status", "success"));
        }
        if (is(r, "GET", "/api/v1/user-vehicle(/[^/]+)?")) {
            List<Object> live = new ArrayList<>();
            synchronized (st) {
                for (Map<String, Object> v : mine) if (!Boolean.TRUE.equals(v.get("is_deleted"))) live.add(v);
            }
            return Resp.ok(obj("userVehicles", live));
        }
        if (is(r, "POST", "/api/v2/user-vehicle/(create|map)")) {
            Map<String, Object> b = r.json();
            int id = st.ids.incrementAndGet();
            Map<String, Object> v = obj("id", id, "uuid", "veh-" + id, "name", b.getOrDefault("name", "Ather 450X"),
                    "category", b.getOrDefault("category", "2_wheeler"), "comment", b.getOrDefault("comment", ""),
                    "maker", obj("id", 1, "uuid", "maker-1", "name", "Ather"),
                    "created_by_user", g(1).equals("create"), "is_deleted", false);
            synchronized (st) {
                mine.add(v);
            }
            return Resp.ok(v);
        }
        if (is(r, "DELETE", "/api/v1/user-vehicle(/unmap)?")) {
            int vid = parseInt(str(r.json(), "vehicle_id"), -1);
            synchronized (st) {
                for (Map<String, Object> v : mine) {
                    if (((Number) v.get("id")).intValue() == vid) {
                        v.put("is_deleted", true);
                        return Resp.ok(obj("status", "success", "message", "Vehicle removed"));
                    }
                }
            }
            return Resp.error(404, "Vehicle not found");
        }
        if (is(r, "GET", "/api/v1/makers(/[^/]+)?")) {
            // the makers with a model of the category (the path's last part), or all makers
            String category = g(1) == null ? "" : g(1).substring(1);
            List<Object> makers = new ArrayList<>();
            for (Object[] model : MODELS) {
                Map<String, Object> maker = obj("id", model[3], "uuid", "maker-" + model[3], "name", model[4]);
                if ((category.isEmpty() || category.equals(model[2])) && !makers.contains(maker)) makers.add(maker);
            }
            return Resp.ok(obj("getMakers", makers));
        }
        if (is(r, "GET", "/api/v1/maker-vehicles-grid-app(/[^/]+)?")) {
            // a maker's models (the maker id is the path's last part) of the category asked for
            String maker = g(1) == null ? "" : g(1).substring(1), category = r.query.getOrDefault("category", "");
            List<Object> models = new ArrayList<>();
            for (Object[] model : MODELS) {
                if (String.valueOf(model[3]).equals(maker) && (category.isEmpty() || category.equals(model[2]))) {
                    models.add(obj("id", model[0], "uuid", "model-" + model[0], "name", model[1], "category", model[2], "maker", model[3]));
                }
            }
            return Resp.ok(obj("getVehicles", models));
        }
        if (is(r, "GET", "/api/v1/session-history")) {
            List<Object> list = new ArrayList<>();
            for (Session s : new ArrayList<>(st.sessions.values())) {
                if (s.userId != uid || s.endedMillis == 0) continue;
                Map<String, Object> loc = st.location(s.locationUuid);
                list.add(obj("session", obj("id", s.id, "started_at", Store.time(s.startedMillis), "ended_at", Store.time(s.endedMillis),
                                "estimated_amount", Store.amountPaise(s) / 100.0, "minutes_charged", s.minutesCharged,
                                "charging_stopped_reason", s.stopReason),
                        "location", obj("name", loc.get("name"), "address_1", loc.get("address1"), "address_2", ""),
                        "user", obj("id", uid, "vehicle_id", vehicleDetails(st, s).get("id"))));
            }
            return Resp.ok(list);
        }
        return null;
    }
}
