/*
 * Lays out a trip's stops as one vertical column on a rounded, accent-coloured card. The stops are
 * drawn in list order, and a stop's position alone picks its view. The first stop goes to
 * TripStopOriginView, the last to TripStopDestinationView and every other stop to
 * TripStopPointsView. A preview sends five sample stops through the same path inside AppTheme.
 */
package com.midetia.scooternavigation.ui.tripplanner.composables.tripstopviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing

/**
 * With an empty list, no stop views are drawn and only the padded background is left.
 */
@Composable
fun TripDetailRouteView(
    tripInfoForRide: List<TripInfoForRide>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AtherColorTokens.Surface.Default.secondaryAccent,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A two-item list gives only an origin and a destination, while three or more items send
        // every middle entry to the intermediate view.
        tripInfoForRide.forEachIndexed { index, tripInfo ->
            when {
                // This case is checked before the last-index case, so a one-item list shows only
                // the origin view and no destination.
                index == 0 -> {
                    // First item -> origin
                    TripStopOriginView(tripInfoForRide = tripInfo)
                }
                index == tripInfoForRide.lastIndex -> {
                    // Last item -> destination
                    TripStopDestinationView(tripInfoForRide = tripInfo)
                }
                else -> {
                    // Intermediate stops
                    TripStopPointsView(tripInfoForRide = tripInfo)
                }
            }
        }
    }
}

/**
 * This preview runs all three branches of the position check with a single list.
 */
@Preview
@Composable
private fun AddStopRoutePreview() {
    // With five stops, index 0 becomes the origin, indices 1 to 3 become intermediate stops and
    // index 4 becomes the destination.
    val sampleTripStops = listOf(
        TripInfoForRide(
            title = "Scooter’s location",
            distance = "2.5 Km",
            lat = 0.0,
            lng = 0.0,
            soc = 0
        ),
        TripInfoForRide(
            title = "Sample Charging Hub",
            desc = "Charge for 15min upto 51%",
            distance = "2.5 Km",
            lat = 0.0,
            lng = 0.0,
            soc = 12
        ),
        TripInfoForRide(
            title = "Sample Charging Hub",
            distance = "2.5 Km",
            lat = 0.0,
            lng = 0.0,
            chargerType = ChargerType.Preferred,
            soc = 0
        ),
        TripInfoForRide(
            title = "Sample Charging Hub",
            desc = "Charge for 15min upto 51%",
            distance = "2.5 Km",
            lat = 0.0,
            lng = 0.0,
            soc = 12
        ),
        TripInfoForRide(
            title = "Sample Office Park",
            lat = 0.0,
            lng = 0.0,
            soc = 36
        )
    )
    AppTheme {
        TripDetailRouteView(tripInfoForRide = sampleTripStops)
    }
}
