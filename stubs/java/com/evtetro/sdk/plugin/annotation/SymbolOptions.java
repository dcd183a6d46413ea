/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugin.annotation;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.google.gson.JsonElement;

public class SymbolOptions {
    private LatLng position;
    private JsonElement data;
    private Float iconRotate = 0f;
    private String icon;
    private Float symbolSortKey = 0f;

    public SymbolOptions position(LatLng position) { this.position = position; return this; }
    public SymbolOptions data(JsonElement data) { this.data = data; return this; }
    public SymbolOptions iconRotate(Float iconRotate) { this.iconRotate = iconRotate; return this; }
    public SymbolOptions icon(String icon) { this.icon = icon; return this; }
    public SymbolOptions symbolSortKey(Float symbolSortKey) { this.symbolSortKey = symbolSortKey; return this; }

    public LatLng getPosition() { return position; }
    public JsonElement getData() { return data; }
    public Float getIconRotate() { return iconRotate; }
    public String getIcon() { return icon; }
    public Float getSymbolSortKey() { return symbolSortKey; }
}
