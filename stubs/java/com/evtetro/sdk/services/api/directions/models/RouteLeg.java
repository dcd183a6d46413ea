/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

public class RouteLeg {
    private Double distance;
    private Double duration;
    private List<LegStep> steps;

    public Double distance() { return distance; }
    public Double duration() { return duration; }
    public List<LegStep> steps() { return steps; }
}
