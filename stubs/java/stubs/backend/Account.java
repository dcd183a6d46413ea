// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: Alexa account
// linking. "code" gives the signed-in rider a linking code (the state of Amazon's consent page); "enable" takes the
// code Amazon sent back for a rider with a linking in progress, links Alexa and, as the real backend does, sets
// users/<id>/app/voice_assistant/alexa in the rider's realtime database, which the app observes.
package stubs.backend;

import com.google.firebase.database.FirebaseDatabase;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;

final class Account {
    private Account() {
    }

    /** Linking codes issued and not yet used, by user id. */
    static final Map<Integer, String> LINKING = new ConcurrentHashMap<>();

    static void reset() {
        LINKING.clear();
    }

    static Resp handle(Req r, Store st) {
        boolean code = r.path.equals("/auth/v1/alexa/code"), enable = r.path.equals("/auth/v1/alexa/enable");
        if (!r.method.equals("POST") || !(code || enable)) return null;
        Map<String, Object> u = st.userForToken(r.token());
        if (u == null) return Resp.error(401, "Unauthorized");
        int uid = ((Number) u.get("id")).intValue();
        if (code) {
            if (r.query.getOrDefault("client_id", "").isBlank()) return Resp.error(400, "client_id is required");
            String linking = UUID.randomUUID().toString();
            LINKING.put(uid, linking);
            return Resp.ok(obj("access_code", linking, "user_id", String.valueOf(uid)));
        }
        Object amazonCode = r.json().get("amazon_access_code");
        if (amazonCode == null || amazonCode.toString().isBlank()) return Resp.error(400, "amazon_access_code is required");
        if (LINKING.remove(uid) == null) return Resp.error(400, "No Alexa linking in progress");
        FirebaseDatabase.getInstance(Documents.userDbUrl(uid)).getReference("users/" + uid + "/app/voice_assistant/alexa")
                .setValue(true);
        return Resp.ok(obj("status", "success", "message", "Alexa linked", "statusCode", 200));
    }
}
