/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugin.annotation;

import androidx.collection.LongSparseArray;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

/** Keeps the symbols of one layer and dispatches clicks on them. */
public class SymbolManager {
    private static long nextId = 1;
    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private boolean iconAllowOverlap;

    public SymbolManager(MapView mapView, EvtetroMap map, Style style) {}

    public LongSparseArray<Symbol> getAnnotations() { return annotations; }

    public Boolean getIconAllowOverlap() { return iconAllowOverlap; }
    public void setIconAllowOverlap(Boolean value) { iconAllowOverlap = value != null && value; }

    public Symbol create(SymbolOptions options) {
        Symbol symbol;
        synchronized (SymbolManager.class) { symbol = new Symbol(nextId++, options); }
        annotations.put(symbol.getId(), symbol);
        return symbol;
    }

    public List<Symbol> create(List<SymbolOptions> options) {
        List<Symbol> symbols = new ArrayList<>();
        for (SymbolOptions o : options) symbols.add(create(o));
        return symbols;
    }

    public void clear(Symbol symbol) { annotations.remove(symbol.getId()); }
    public void delete(Symbol symbol) { clear(symbol); }
    public void clearAll() { annotations.clear(); }
    /** The symbols live in annotations alone: no map source to redraw here. */
    public void updateSource() {}

    public void addClickListener(OnSymbolClickListener listener) { clickListeners.add(listener); }
    public void removeClickListener(OnSymbolClickListener listener) { clickListeners.remove(listener); }

    /** Delivers a tap on symbol to the click listeners, as a touch on the map would. */
    public boolean performClick(Symbol symbol) {
        for (OnSymbolClickListener l : new ArrayList<>(clickListeners)) {
            if (l.onAnnotationClick(symbol)) return true;
        }
        return false;
    }
}
