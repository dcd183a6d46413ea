package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.runtime.Composable

// Sample content for previewing PlaceNameDistanceView.
@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$PlaceNameDistanceViewKt` {
    /**
     * Preview data for PlaceNameDistanceView: a best route with two stops.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            PlaceNameDistanceView(
                title = "IBC",
                stopsCount = 2,
                distance = "12 km",
                duration = "1hr",
                isBestRoute = true,
            )
        }
}
