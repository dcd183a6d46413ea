// Stand-in for Firebase Firestore (not the real library): an in-memory document store per FirebaseApp,
// with only the members BluConnect calls.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    /** Documents by full path ("collection/id/collection/id"); each document is a field map. */
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        String name = app.getName();
        FirebaseFirestore instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new FirebaseFirestore();
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
