/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugin.annotation;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LineOptions {
    private List<LatLng> points = new ArrayList<>();
    private String lineColor = "#000000";
    private Float lineWidth = 4f;

    public LineOptions points(List<LatLng> points) { this.points = new ArrayList<>(points); return this; }
    public LineOptions lineColor(String color) { this.lineColor = color; return this; }
    public LineOptions lineWidth(Float width) { this.lineWidth = width; return this; }

    public List<LatLng> getPoints() { return points; }
    public String getLineColor() { return lineColor; }
    public Float getLineWidth() { return lineWidth; }
}
