/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.distance.models;

public class DistanceResponse {
    private String responseCode;
    private DistanceResults results;

    public String responseCode() { return responseCode; }
    public DistanceResults results() { return results; }
}
