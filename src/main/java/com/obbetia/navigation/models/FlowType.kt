/*
 * Enumerates navigation flow kinds, each carrying a string value, with a lookup by constant name.
 */
package com.obbetia.navigation.models

enum class FlowType(val flowType: String) {
    CHARGER("charger"),
    RECENT("recent"),
    SAVED_PLACE("savedPlace"),
    HOME("home"),
    WORK("work"),
    ONGOING_TRIP("onGoingTrip"),
    SHARED_LOCATION("sharedLocation"),
    VEHICLE_SERVICE("vehicleService"),
    PLACE_SEARCH("placeSearch"),
    DEFAULT("default"),
    NOTIFICATION("locateMyScooter"),
    LOCATE_MY_SCOOTER ("locateMyScooter"),
    LOCATE_ON_MAP ("locateOnMap");

    companion object {
        /**
         * Matches the constant name such as "HOME", not flowType; throws NoSuchElementException
         * when nothing matches.
         */
        fun find(value: String) = entries.first { it.toString() == value }
    }
}
