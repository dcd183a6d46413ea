/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.services.api.autosuggest.model;

public class ELocation {
    public String evtetroPin;
    public String placeName;
    public String placeAddress;
    public String type;
    public Double latitude;
    public Double longitude;
    public Double distance;
}
