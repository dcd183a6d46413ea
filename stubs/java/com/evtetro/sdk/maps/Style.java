/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A loaded map style and the images registered on it. */
public class Style {
    private final String name;
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    public Style(String name) { this.name = name; }

    public String getName() { return name; }

    public void addImage(String key, Bitmap bitmap) { images.put(key, bitmap); }
    public void addImageAsync(String key, Bitmap bitmap) { images.put(key, bitmap); }
    public void addImagesAsync(HashMap<String, Bitmap> map) { images.putAll(map); }
    public Bitmap getImage(String key) { return images.get(key); }
    public void removeImage(String key) { images.remove(key); }

    public interface OnStyleLoaded { void onStyleLoaded(Style style); }
}
