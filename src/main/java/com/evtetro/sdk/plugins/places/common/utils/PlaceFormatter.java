/*
 * Joins a place's name and address into one display string, with one overload for favorite places
 * and one for ELocation results that apply the same null rules.
 */
package com.evtetro.sdk.plugins.places.common.utils;

import com.evtetro.sdk.plugins.places.autocomplete.model.EvtetroFavoritePlace;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;

public final class PlaceFormatter {

    public static String formatNameAndAddress(EvtetroFavoritePlace evtetroFavoritePlace) {
        StringBuilder stringBuilder = new StringBuilder();

        if (evtetroFavoritePlace.getPlaceName() != null) {
            stringBuilder.append(evtetroFavoritePlace.getPlaceName());
        }

        // The comma is added only when both parts exist, so name "Cafe" with a null address gives
        // "Cafe", and both null gives an empty string.
        if (evtetroFavoritePlace.getPlaceName() != null && evtetroFavoritePlace.getPlaceAddress() != null) {
            stringBuilder.append(", ");
        }

        if (evtetroFavoritePlace.getPlaceAddress() != null) {
            stringBuilder.append(evtetroFavoritePlace.getPlaceAddress());
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the public fields directly; a null argument to either overload throws
     * NullPointerException.
     */
    public static String formatNameAndAddress(ELocation eLocation) {
        StringBuilder stringBuilder = new StringBuilder();

        if (eLocation.placeName != null) {
            stringBuilder.append(eLocation.placeName);
        }

        if (eLocation.placeName != null && eLocation.placeAddress != null) {
            stringBuilder.append(", ");
        }

        if (eLocation.placeAddress != null) {
            stringBuilder.append(eLocation.placeAddress);
        }
        return stringBuilder.toString();
    }
}
