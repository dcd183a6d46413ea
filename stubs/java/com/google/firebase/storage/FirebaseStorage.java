// Stand-in for Firebase Storage (not the real library): an in-memory object store per bucket, with only
// the members BluConnect calls.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    /** Object bytes by path inside the bucket. */
    final Map<String, byte[]> objects = new HashMap<>();
    private final String bucketUrl;

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app, String url) {
        String key = app.getName() + "|" + url;
        FirebaseStorage instance = INSTANCES.get(key);
        if (instance == null) {
            instance = new FirebaseStorage(url);
            INSTANCES.put(key, instance);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
