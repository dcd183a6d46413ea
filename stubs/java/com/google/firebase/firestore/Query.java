// Stand-in for Firebase Firestore (not the real library): only the members BluConnect calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Filters over the documents directly inside one collection. */
public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final String field;
    private final Object value;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, String field, Object value, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.field = field;
        this.value = value;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(firestore, path, field, value, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, field, value, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore.documents) {
            String prefix = path + "/";
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (!key.startsWith(prefix) || key.substring(prefix.length()).contains("/")) continue;
                if (field != null && !Objects.equals(entry.getValue().get(field), value)) continue;
                if (limit > 0 && result.size() >= limit) break;
                result.add(new DocumentSnapshot(key, entry.getValue()));
            }
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
