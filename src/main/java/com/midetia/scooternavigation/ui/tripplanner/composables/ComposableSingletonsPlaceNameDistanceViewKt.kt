package com.midetia.scooternavigation.ui.tripplanner.composables

import androidx.compose.runtime.Composable

// Sample content for previewing PlaceNameDistanceView.
@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$PlaceNameDistanceViewKt` {
    /**
     * Preview data for PlaceNameDistanceView. Here placeName takes an Int (2) and placeCenterTxt
     * takes the short label text.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // showRightArrow is true so the preview includes the arrow variant.
            PlaceNameDistanceView(
                placeCenterTxt = "IBC",
                placeName = 2,
                distance = "12 km",
                time = "1hr",
                showRightArrow = true,
            )
        }
}
