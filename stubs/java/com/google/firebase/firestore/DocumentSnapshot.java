// Stand-in for Firebase Firestore (not the real library): only the members BluConnect calls.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Null when the document does not exist; fails for types without a no-argument constructor. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        return DocumentMapper.toObject(data, valueType);
    }
}
