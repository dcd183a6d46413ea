/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.distance.models;

import java.util.List;

public class DistanceResults {
    private List<List<Double>> distances;
    private List<List<Double>> durations;

    public List<List<Double>> distances() { return distances; }
    public List<List<Double>> durations() { return durations; }
}
