// Stand-in for Firebase Firestore (not the real library): only the members BluConnect calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Writes the named fields of data (a Map, a Pair or a bean) into the document. */
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = DocumentMapper.toMap(data);
        synchronized (firestore.documents) {
            Map<String, Object> document = firestore.documents.get(path);
            if (document == null) {
                document = new HashMap<>();
                firestore.documents.put(path, document);
            }
            for (String name : options.fields) {
                if (fields.containsKey(name)) document.put(name, fields.get(name));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> document;
        synchronized (firestore.documents) {
            Map<String, Object> stored = firestore.documents.get(path);
            document = stored == null ? null : new HashMap<>(stored);
        }
        return Tasks.forResult(new DocumentSnapshot(path, document));
    }
}
