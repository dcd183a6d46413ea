/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The map view; getMapAsync hands out its EvtetroMap on the main thread once the SDK is initialized. */
public class MapView extends FrameLayout {
    public static final int ERROR_NOT_INITIALIZED = 8;
    private EvtetroMap map;
    private final List<OnDidFinishLoadingStyleListener> styleListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(Context context) { super(context); }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (destroyed) return;
            if (!Evtetro.isInitialized()) {
                callback.onMapError(ERROR_NOT_INITIALIZED, "Evtetro SDK not initialized");
                return;
            }
            if (map == null) map = new EvtetroMap(this);
            callback.onMapReady(map);
        });
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) { styleListeners.add(listener); }
    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) { styleListeners.remove(listener); }

    void notifyStyleLoaded() {
        handler.post(() -> {
            for (OnDidFinishLoadingStyleListener l : new ArrayList<>(styleListeners)) l.onDidFinishLoadingStyle();
        });
    }

    public void onCreate(Bundle savedInstanceState) { destroyed = false; }
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onLowMemory() {}
    public void onDestroy() { destroyed = true; styleListeners.clear(); }

    public interface OnDidFinishLoadingStyleListener { void onDidFinishLoadingStyle(); }
}
