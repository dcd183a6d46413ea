package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.runtime.Composable
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng

/**
 * Four-stop preview with two intermediate stops and two marked as destinations; callbacks are
 * passed by position, so their order must follow the MultiStopView parameter list.
 */
internal val multiStopViewPreview: @Composable () -> Unit = {
    MultiStopView(
        "",
        listOf(
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.1, 0.0),
                isDestination = false,
                label = 'A',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(1.0, 0.0),
                isDestination = false,
                label = 'B',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(2.0, 0.0),
                isDestination = true,
                label = 'C',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.0, 0.0),
                isDestination = true,
                label = 'D',
            ),
        ),
        {},
        {},
        {},
        { _, _ -> },
        {},
    )
}
