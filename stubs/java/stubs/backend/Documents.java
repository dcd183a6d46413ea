// Stand-in support code for the app's backend (stubs.backend.BackendServer), not the real service: the rider's
// vehicle documents (driving licence, registration certificate, insurance). An upload keeps the file under a new
// numeric key and, as the real backend does, lists it in the rider's realtime database
// (users/<id>/documents/<doc_type>/<key> = {createdAt, file_name}), which the app observes; the file is served
// back to its owner by key; a delete forgets the file and its entry.
package stubs.backend;

import com.google.firebase.database.FirebaseDatabase;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;

import static stubs.backend.Store.obj;

final class Documents {
    private Documents() {
    }

    private static final Set<String> TYPES = Set.of("driving_licence", "registration_certificate", "insurance");
    private static final Pattern ONE = Pattern.compile("/api/v1/documents/(\\d+)");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final AtomicInteger KEYS = new AtomicInteger(100);

    /** One stored file: its owner, type, name and bytes. */
    private record Doc(int userId, String type, String fileName, byte[] bytes) {
    }

    static final Map<Integer, Doc> DOCS = new ConcurrentHashMap<>();

    /** Where a user's realtime data lives (the URL the login reply names). */
    static String userDbUrl(Object userId) {
        return "https://user-" + userId + "-rtdb.firebaseio.example";
    }

    private static String entryPath(Doc d, int key) {
        return "users/" + d.userId + "/documents/" + d.type + "/" + key;
    }

    /** Forgets every file and removes their entries from the users' realtime databases. */
    static void reset() {
        DOCS.forEach((key, d) -> FirebaseDatabase.getInstance(userDbUrl(d.userId)).getReference(entryPath(d, key)).removeValue());
        DOCS.clear();
    }

    static Resp handle(Req r, Store st) {
        if (!r.path.startsWith("/api/v1/documents")) return null;
        Map<String, Object> user = st.userForToken(r.token());
        if (user == null) return Resp.error(401, "Unauthorized");
        int uid = ((Number) user.get("id")).intValue();
        if (r.method.equals("POST") && r.path.equals("/api/v1/documents")) {
            Map<String, String> fields = Multipart.fields(r);
            String type = fields.getOrDefault("doc_type", "");
            if (!TYPES.contains(type)) return Resp.error(400, "Unknown doc_type: " + type);
            if (!String.valueOf(uid).equals(fields.get("user_id"))) return Resp.error(403, "Not your user_id");
            String[] file = filePart(r);
            if (file == null) return Resp.error(400, "doc file is required");
            int key = KEYS.incrementAndGet();
            Doc d = new Doc(uid, type, new String(file[0].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    file[1].getBytes(StandardCharsets.ISO_8859_1));
            DOCS.put(key, d);
            FirebaseDatabase.getInstance(userDbUrl(uid)).getReference(entryPath(d, key))
                    .setValue(Map.of("createdAt", System.currentTimeMillis(), "file_name", d.fileName));
            return Resp.ok(obj("status", "success", "statusCode", 200, "message", "Document uploaded", "key", key));
        }
        Matcher m = ONE.matcher(r.path);
        if (!m.matches()) return null;
        int key = Integer.parseInt(m.group(1));
        Doc d = DOCS.get(key);
        if (d == null || d.userId != uid) return Resp.error(404, "Document not found");
        if (r.method.equals("GET")) return Resp.ok(d.bytes);
        if (r.method.equals("DELETE")) {
            DOCS.remove(key);
            FirebaseDatabase.getInstance(userDbUrl(uid)).getReference(entryPath(d, key)).removeValue();
            return Resp.ok(obj("status", "success", "statusCode", 200, "message", "Document deleted"));
        }
        return null;
    }

    /** The multipart file part as {file name, content}, one char a byte (ISO-8859-1), or null. */
    private static String[] filePart(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            Matcher f = FILE_NAME.matcher(part.substring(0, headerEnd));
            if (!f.find()) continue;
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            return new String[]{f.group(1), value};
        }
        return null;
    }
}
