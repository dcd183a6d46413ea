/*
 * Builds a preview of GridChargerCard in the SELECTED_CHARGER_TP state with isEnabled true, and
 * every callback is a no-op so taps and placement do nothing. The selected charger is a Pair of
 * route directions and a location. The AtherMapDirections value has empty legs, routes and points,
 * but preset formatted distance and duration strings, so only those texts carry route information.
 */
package com.midetia.scooternavigation.ui.search.chargercard

import androidx.compose.runtime.Composable
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

internal object GridChargerCardPreviews {
    /**
     * Unlike the header preview, the first Pair element here is non-null, and the location's help
     * info is an empty LocationHelpInfo rather than null, so the card receives directions and help
     * info objects that have no entries. The "40km" and "14 mins" strings are not derived from the
     * zero numeric distance and duration fields.
     */
    val preview: @Composable () -> Unit = {
        GridChargerCard(
            state = ChargerCardButtonState.SELECTED_CHARGER_TP,
            selectedCharger = Pair(
                AtherMapDirections(
                    legs = emptyList(),
                    points = "",
                    routes = emptyList(),
                    formattedDistance = "40km",
                    distanceInMeters = 0.0,
                    durationInSeconds = 0.0,
                    formattedDuration = "14 mins",
                ),
                // Sample location with every field but the last two given in constructor order
                LocationsData(
                    "Visveswaraya Technical Campus",
                    "Richmond road, Bengaluru, Richmond road, Bengaluru",
                    0,
                    "",
                    "",
                    PointStatus.AVAILABLE,
                    "",
                    true,
                    "9am - 7pm",
                    listOf("2 Wheeler", "Free Parking", "Restaurant"),
                    0.0,
                    0.0,
                    LocationsV2Item.LocationHelpInfo(emptyList()),
                    0,
                    0,
                    0,
                    0,
                    0,
                    emptyList(),
                    false,
                    "",
                    "",
                    "\u20b9 1.00/min",
                    "",
                    "",
                    "",
                    ""
                )
            ),
            onCloseClick = {},
            onBack = {},
            onDirectionsClick = {},
            onFavClick = {},
            onPlaced = {},
            isEnabled = true,
        )
    }
}
