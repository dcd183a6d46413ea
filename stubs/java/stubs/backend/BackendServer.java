// Stand-in for the app's backend HTTP API (the real service cannot be reached here); it is not the real
// server. One small JDK HTTP server on loopback that answers the endpoints the app's SDK clients
// (coronalite, cosmopolitan, coffee, margarita, connectedplatformlib) and Retrofit services call, with
// in-memory state: an OTP that was sent is the one that verifies, a charging session that starts is the
// one that stops and gets billed, a ticket that is raised is listed.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Start with {@link #start()} (free port) or {@link #start(int)}; both return the base URL, ending in "/",
 * that the app reads from the system property {@code ather.base.url}. {@link #main} is the start command.
 */
public final class BackendServer {

    /** Name of the setting that points the app at a backend. */
    public static final String BASE_URL_PROPERTY = "ather.base.url";

    private static HttpServer server;
    private static String baseUrl;
    private static Store store = new Store();

    private BackendServer() {
    }

    /** Starts the server on a free loopback port (or returns the running one's URL) and sets ather.base.url. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) { // each Robolectric sandbox (class loader) has its own server: name this one again
            System.setProperty(BASE_URL_PROPERTY, baseUrl);
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", BackendServer::serve);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            System.setProperty(BASE_URL_PROPERTY, baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** Base URL of the running server, or null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** Forgets all users (and their records), OTPs, sessions, tickets and orders. */
    public static synchronized void reset() {
        store.users.keySet().forEach(store::removeRecord);
        store = new Store();
        Rides.RIDES.clear();
        Documents.reset();
        Account.reset();
        Places.PLACES.clear();
        Analytics.EVENTS.clear();
    }

    /** Adds a place that the maps web service stand-in finds, details and routes to; returns its place_id. */
    public static String addPlace(String name, String address, double lat, double lng) {
        return Places.add(name, address, lat, lng);
    }

    /**
     * Records a ride that a scooter uploaded, as the app's ride stories read it back: the scooter's number as the app
     * sends it (the digits of its "S_" id), start and end (epoch milliseconds), samples in order ({lat, lng, speed in
     * km/h}), the energy used (Wh) and the metres ridden in each ride mode ("eco", "ride", "warp" ...). Returns its id.
     */
    public static long addRide(String scooterId, long startMs, long endMs, double[][] samples, double energyWh,
                               Map<String, Double> modeDistanceM) {
        return Rides.addRide(scooterId, startMs, endMs, samples, energyWh, modeDistanceM);
    }

    /** The last OTP sent to this contact number or e-mail, or null if none was sent. */
    public static String sentOtp(String destination) {
        return store.sentOtp(destination);
    }

    /** Adds a rider account made elsewhere (e.g. on the website); accounts so made may share a contact number. */
    public static void addUser(String email, String contactNo) {
        store.createUser("", "", email, contactNo, "IN");
    }

    /** Links a scooter to the rider with this contact number; its data lives in the realtime database at databaseUrl. */
    public static void linkScooter(String contactNo, String scooterId, String databaseUrl) {
        linkScooter(contactNo, scooterId, databaseUrl, System.currentTimeMillis());
    }

    /** As above, for a scooter sold (invoiced) at soldAtMillis, epoch milliseconds: its warranty runs from then. */
    public static void linkScooter(String contactNo, String scooterId, String databaseUrl, long soldAtMillis) {
        store.linkScooter(contactNo, scooterId, databaseUrl, soldAtMillis);
    }

    /** Signs a user in by contact number or e-mail without the OTP round trip (for tests that start after sign-in); returns the token. */
    public static String signIn(String contactNo) {
        return store.signIn(contactNo);
    }

    /** Gives the rider with this contact number a charging credit (the wallet's limit) of this many rupees. */
    public static void loadWallet(String contactNo, int rupees) {
        store.loadWallet(contactNo, rupees);
    }

    /**
     * Marks a payment order as paid. Payments stay unpaid unless a test calls this (the payment gateway is a
     * stand-in too). Returns the gateway's id of the payment, which the app reports.
     */
    public static String markOrderPaid(String orderId) {
        return store.markOrderPaid(orderId);
    }

    /** The sessions (uuids) whose invoices were mailed to this e-mail address, oldest first. */
    public static List<String> mailedInvoices(String email) {
        return store.mailedInvoices(email);
    }

    /** The charger issues reported so far (bodies of report-issue/report, with the reporting user). */
    public static synchronized List<Map<String, Object>> chargerIssues() {
        synchronized (store) {
            return List.copyOf(store.chargerIssues);
        }
    }

    /** The analytics events the app has uploaded (PostHog's batches), oldest first. */
    public static List<Map<String, Object>> analyticsEvents() {
        return List.copyOf(Analytics.EVENTS);
    }

    static Store store() {
        return store;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req req = Req.of(ex);
        Resp resp;
        try {
            resp = Service.handle(req, store);
            if (resp == null) resp = Account.handle(req, store);
            if (resp == null) resp = Analytics.handle(req);
            if (resp == null) resp = Routes.handle(req, store);
        } catch (RuntimeException e) {
            resp = Resp.error(500, "Internal error: " + e);
        }
        byte[] out = resp.body instanceof byte[] ? (byte[]) resp.body : Json.write(resp.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(resp.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Start command: {@code java -cp ... stubs.backend.BackendServer [port]}; prints the base URL and runs. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.out.println(start(port));
        Thread.currentThread().join();
    }

    /** One request as the routes see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        /** The body's bytes as sent (an uploaded file is read from these). */
        final byte[] raw;
        final String contentType;
        final String authorization;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Req(String method, String path, Map<String, String> query, byte[] raw, String contentType,
                    String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.contentType = contentType;
            this.authorization = authorization;
        }

        static Req of(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            Map<String, String> q = new LinkedHashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String part : rq.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                    q.put(k, v);
                }
            }
            byte[] body;
            boolean gzip = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
            try (InputStream in = gzip ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path, q, body,
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Authorization"));
            ex.getRequestHeaders().forEach((k, v) -> {
                if (!v.isEmpty()) r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0));
            });
            return r;
        }

        Map<String, Object> json() {
            return Json.parseObject(body);
        }

        List<Object> jsonList() {
            Object o;
            try {
                o = Json.parse(body);
            } catch (RuntimeException e) {
                return List.of();
            }
            @SuppressWarnings("unchecked") List<Object> l = o instanceof List ? (List<Object>) o : List.of();
            return l;
        }

        /** A query parameter, or a header of the same name (some filters travel as headers). */
        String param(String name) {
            String v = query.get(name);
            return v != null ? v : headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The bearer token without its "Bearer " prefix, or "" when absent. */
        String token() {
            if (authorization == null) return "";
            String a = authorization.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
        }
    }

    /** A JSON reply. */
    static final class Resp {
        final int status;
        final Object body;

        Resp(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        static Resp ok(Object body) {
            return new Resp(200, body);
        }

        static Resp error(int status, String message) {
            return new Resp(status, Store.obj("status", "failure", "error", message, "message", message));
        }

        static Resp error(int status, String message, int errorCode) {
            return new Resp(status, Store.obj("status", "failure", "error", message, "message", message,
                    "error_code", errorCode, "statusCode", errorCode));
        }
    }
}
