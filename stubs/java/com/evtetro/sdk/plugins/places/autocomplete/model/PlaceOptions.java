/* Stand-in for the Evtetro vendor map SDK (com.evtetro.sdk), not the real library: only the members the app calls. */
package com.evtetro.sdk.plugins.places.autocomplete.model;

import android.graphics.Color;

/** Colours of the search list rows. */
public class PlaceOptions {
    private final int resultBackgroundColor, addressTextColor, placeNameTextColor, savedPlaceNameTextColor,
            favoritePlaceNameTextColor, distanceTextColor;

    private PlaceOptions(Builder b) {
        resultBackgroundColor = b.resultBackgroundColor; addressTextColor = b.addressTextColor;
        placeNameTextColor = b.placeNameTextColor; savedPlaceNameTextColor = b.savedPlaceNameTextColor;
        favoritePlaceNameTextColor = b.favoritePlaceNameTextColor; distanceTextColor = b.distanceTextColor;
    }

    public static Builder builder() { return new Builder(); }

    public int resultBackgroundColor() { return resultBackgroundColor; }
    public int addressTextColor() { return addressTextColor; }
    public int placeNameTextColor() { return placeNameTextColor; }
    public int savedPlaceNameTextColor() { return savedPlaceNameTextColor; }
    public int favoritePlaceNameTextColor() { return favoritePlaceNameTextColor; }
    public int distanceTextColor() { return distanceTextColor; }

    public static final class Builder {
        private int resultBackgroundColor = Color.WHITE, addressTextColor = Color.GRAY, placeNameTextColor = Color.BLACK,
                savedPlaceNameTextColor = Color.BLACK, favoritePlaceNameTextColor = Color.BLACK, distanceTextColor = Color.GRAY;

        public Builder resultBackgroundColor(int c) { resultBackgroundColor = c; return this; }
        public Builder addressTextColor(int c) { addressTextColor = c; return this; }
        public Builder placeNameTextColor(int c) { placeNameTextColor = c; return this; }
        public Builder savedPlaceNameTextColor(int c) { savedPlaceNameTextColor = c; return this; }
        public Builder favoritePlaceNameTextColor(int c) { favoritePlaceNameTextColor = c; return this; }
        public Builder distanceTextColor(int c) { distanceTextColor = c; return this; }
        public PlaceOptions build() { return new PlaceOptions(this); }
    }
}
