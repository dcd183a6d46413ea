package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.runtime.Composable
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng

/**
 * Four-stop preview labelled 'A' to 'D'; callbacks are
 * passed by position, so their order must follow the MultiStopView parameter list.
 */
internal val multiStopViewPreview: @Composable () -> Unit = {
    MultiStopView(
        "",
        listOf(
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.1, 0.0),
                isCharger = false,
                tag = 'A',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(1.0, 0.0),
                isCharger = false,
                tag = 'B',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(2.0, 0.0),
                isCharger = false,
                tag = 'C',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.0, 0.0),
                isCharger = false,
                tag = 'D',
            ),
        ),
        {},
        {},
        {},
        { _, _ -> },
        {},
    )
}
