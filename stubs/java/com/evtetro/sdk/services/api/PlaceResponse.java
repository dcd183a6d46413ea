/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api;

import java.util.ArrayList;

public class PlaceResponse {
    private ArrayList<Place> results = new ArrayList<>();

    public ArrayList<Place> getPlaces() { return results != null ? results : new ArrayList<>(); }
}
