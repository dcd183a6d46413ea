/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugin.annotation;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.google.gson.JsonElement;

/** A point annotation drawn by a SymbolManager. */
public class Symbol {
    private final long id;
    private LatLng position;
    private JsonElement data;
    private Float iconRotate = 0f;
    private String iconImage;
    private Float symbolSortKey = 0f;
    private String iconAnchor = "center";

    Symbol(long id, SymbolOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.data = options.getData();
        this.iconRotate = options.getIconRotate();
        this.iconImage = options.getIcon();
        this.symbolSortKey = options.getSymbolSortKey();
    }

    public long getId() { return id; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public JsonElement getData() { return data; }
    public void setData(JsonElement data) { this.data = data; }
    public Float getIconRotate() { return iconRotate; }
    public void setIconRotate(Float iconRotate) { this.iconRotate = iconRotate; }
    public String getIconImage() { return iconImage; }
    public void setIconImage(String iconImage) { this.iconImage = iconImage; }
    public Float getSymbolSortKey() { return symbolSortKey; }
    public void setSymbolSortKey(Float symbolSortKey) { this.symbolSortKey = symbolSortKey; }
    public String getIconAnchor() { return iconAnchor; }
    public void setIconAnchor(String iconAnchor) { this.iconAnchor = iconAnchor; }
}
