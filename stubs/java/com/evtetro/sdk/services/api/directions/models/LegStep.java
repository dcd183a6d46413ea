/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.directions.models;

public class LegStep {
    private String geometry;
    private Double distance;
    private Double duration;

    public String geometry() { return geometry; }
    public Double distance() { return distance; }
    public Double duration() { return duration; }
}
