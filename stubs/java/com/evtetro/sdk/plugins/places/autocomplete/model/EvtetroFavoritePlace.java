/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugins.places.autocomplete.model;

public class EvtetroFavoritePlace {
    private final String placeName;
    private final String placeAddress;
    private final String evtetroPin;

    public EvtetroFavoritePlace(String placeName, String placeAddress, String evtetroPin) {
        this.placeName = placeName; this.placeAddress = placeAddress; this.evtetroPin = evtetroPin;
    }

    public String getPlaceName() { return placeName; }
    public String getPlaceAddress() { return placeAddress; }
    public String getEvtetroPin() { return evtetroPin; }
}
