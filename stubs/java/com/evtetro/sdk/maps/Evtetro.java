/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

import android.content.Context;

import com.evtetro.sdk.maps.session.AuthenticationError;
import com.evtetro.sdk.maps.session.InitializationListener;
import com.evtetro.sdk.services.account.EvtetroAccountManager;

/** SDK entry point: holds the application context and the initialized state. */
public final class Evtetro {
    private static Evtetro instance;
    private static boolean initialized;
    private final Context context;

    private Evtetro(Context context) { this.context = context; }

    public static synchronized Evtetro getInstance(Context context) {
        if (instance == null) instance = new Evtetro(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public static synchronized boolean hasInstance() { return instance != null; }

    public static synchronized boolean isInitialized() { return initialized; }

    public Context getContext() { return context; }

    /** Authenticates with the keys set on EvtetroAccountManager; fails when the REST or map SDK key is missing. */
    public static void initialize(InitializationListener listener) {
        EvtetroAccountManager account = EvtetroAccountManager.getInstance();
        boolean ok = hasInstance() && notEmpty(account.getRestAPIKey()) && notEmpty(account.getMapSDKKey());
        synchronized (Evtetro.class) { initialized = ok; }
        if (listener == null) return;
        if (ok) listener.onSuccess();
        else listener.onFailure(new AuthenticationError(401, "Missing SDK keys or instance"), null);
    }

    private static boolean notEmpty(String s) { return s != null && !s.isEmpty(); }
}
