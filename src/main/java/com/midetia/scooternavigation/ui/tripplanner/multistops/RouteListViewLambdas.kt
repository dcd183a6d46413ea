package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.runtime.Composable
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng

/**
 * Preview with four stops labelled 'A' to 'D' in list order, the last two marked as destinations;
 * callbacks are no-ops, so dragging or deleting here changes nothing.
 */
internal val routeListViewPreview: @Composable () -> Unit = {
    RouteListView(
        multiStopName = "",
        onUpdateNameClick = {},
        list = listOf(
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.1, 0.0),
                isDestination = false,
                label = 'A',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.0, 1.0),
                isDestination = false,
                label = 'B',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(1.0, 0.0),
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
        onDeleteStopClick = {},
        onReorderStops = { _, _ -> },
        onItemClick = {},
    )
}
