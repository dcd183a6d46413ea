package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.runtime.Composable
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng

/**
 * Preview with four stops labelled 'A' to 'D' in list order; callbacks are no-ops, so dragging
 * or deleting here changes nothing.
 */
internal val routeListViewPreview: @Composable () -> Unit = {
    RouteListView(
        searchText = "",
        onSearchChange = {},
        items = listOf(
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.1, 0.0),
                isCharger = false,
                tag = 'A',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.0, 1.0),
                isCharger = false,
                tag = 'B',
            ),
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(1.0, 0.0),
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
        onRemoveStopClick = {},
        onMove = { _, _ -> },
        onSearchFocus = {},
    )
}
