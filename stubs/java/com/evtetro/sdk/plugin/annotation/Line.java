/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugin.annotation;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A polyline annotation drawn by a LineManager. */
public class Line {
    private final long id;
    private List<LatLng> points;
    private String lineColor;
    private Float lineWidth;

    Line(long id, LineOptions options) {
        this.id = id;
        this.points = new ArrayList<>(options.getPoints());
        this.lineColor = options.getLineColor();
        this.lineWidth = options.getLineWidth();
    }

    public long getId() { return id; }
    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public String getLineColor() { return lineColor; }
    public void setLineColor(String lineColor) { this.lineColor = lineColor; }
    public Float getLineWidth() { return lineWidth; }
    public void setLineWidth(Float lineWidth) { this.lineWidth = lineWidth; }
}
