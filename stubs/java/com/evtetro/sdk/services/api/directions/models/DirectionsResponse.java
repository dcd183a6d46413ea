/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.directions.models;

import java.util.ArrayList;
import java.util.List;

public class DirectionsResponse {
    private String code;
    private List<DirectionsRoute> routes = new ArrayList<>();

    public String code() { return code; }
    public List<DirectionsRoute> routes() { return routes != null ? routes : new ArrayList<>(); }
}
