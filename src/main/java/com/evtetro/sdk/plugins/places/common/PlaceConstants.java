/*
 * Holds eight fixed string keys, all prefixed with com.evtetro.sdk.plugins.places, that components
 * share to name the same entries when passing place and picker options, returned results, a
 * current-location request and the camera position.
 */
package com.evtetro.sdk.plugins.places.common;

/**
 * Common variables to be accessed between components.
 */
public final class PlaceConstants {

    public static final String PLACE_OPTIONS = "com.evtetro.sdk.plugins.places.placeOptions";
    public static final String PICKER_OPTIONS = "com.evtetro.sdk.plugins.places.pickerOptions";
    public static final String RETURNING_PLACE_DATA = "com.evtetro.sdk.plugins.places.place";
    public static final String RETURNING_FAVORITE_DATA = "com.evtetro.sdk.plugins.places.evtetroFavoritePlace";
    public static final String RETURNING_ELOCATION_DATA = "com.evtetro.sdk.plugins.places.eLocation";
    public static final String RETURNING_SUGGESTED_DATA = "com.evtetro.sdk.plugins.places.suggestedSearch";
    public static final String REQUEST_CURRENT_LOCATION = "com.evtetro.sdk.plugins.places.requestCurrentLocation";
    public static final String MAP_CAMERA_POSITION = "com.evtetro.sdk.plugins.places.cameraPosition";

    /**
     * The private constructor keeps the class from being instantiated, since it only holds the
     * static keys.
     */
    private PlaceConstants() {
        // Empty on purpose.
    }
}
