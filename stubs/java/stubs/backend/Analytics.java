// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real PostHog service: PostHog's
// batch upload (posthog-android POSTs a gzipped {"api_key", "batch": [events]} to <host>/batch; the app's host is its
// base URL setting), which keeps the events in the order they came, and its feature flags (<host>/decide): none are set.
package stubs.backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

final class Analytics {
    private Analytics() {
    }

    /** The uploaded events (event, properties, distinct_id, timestamp ...), oldest first. */
    static final List<Map<String, Object>> EVENTS = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    static Resp handle(Req r) {
        if (!r.method.equals("POST") || !(r.path.equals("/batch") || r.path.equals("/decide"))) return null;
        Map<String, Object> body = r.json();
        if (r.path.equals("/decide")) {
            if (str(body, "token").isEmpty()) return Resp.error(401, "token is required");
            return Resp.ok(obj("featureFlags", obj()));
        }
        if (str(body, "api_key").isEmpty()) return Resp.error(401, "api_key is required");
        if (!(body.get("batch") instanceof List)) return Resp.error(400, "batch is required");
        for (Object event : (List<Object>) body.get("batch")) {
            if (event instanceof Map) EVENTS.add((Map<String, Object>) event);
        }
        return Resp.ok(obj("status", 1));
    }
}
