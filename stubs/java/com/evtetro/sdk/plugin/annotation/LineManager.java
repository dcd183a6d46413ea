/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugin.annotation;

import androidx.collection.LongSparseArray;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.Style;

/** Keeps the lines of one layer. */
public class LineManager {
    private static long nextId = 1;
    private final LongSparseArray<Line> annotations = new LongSparseArray<>();

    public LineManager(MapView mapView, EvtetroMap map, Style style) {}

    public LongSparseArray<Line> getAnnotations() { return annotations; }

    public Line create(LineOptions options) {
        Line line;
        synchronized (LineManager.class) { line = new Line(nextId++, options); }
        annotations.put(line.getId(), line);
        return line;
    }

    public void delete(Line line) { annotations.remove(line.getId()); }
    public void clearAll() { annotations.clear(); }
}
