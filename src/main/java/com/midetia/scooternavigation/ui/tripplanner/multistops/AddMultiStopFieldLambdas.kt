/*
 * Keeps Compose content as top-level internal vals, each built once when the file loads: two icon
 * slots and a one-stop RouteListView preview. The icons can go into any slot taking `@Composable
 * () -> Unit`.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.components.utils.Icon
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.google.android.gms.maps.model.LatLng

/**
 * Drag-handle icon; its "Reorder" description is a hard-coded string, not a string resource, so it
 * is not translated.
 */
internal val reorderIcon: @Composable () -> Unit = {
    Icon(
        com.obbetia.designsystem.R.drawable.drag_lines,
        "Reorder",
    )
}

/**
 * Close icon passed with no description, unlike the reorder icon.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        com.obbetia.designsystem.R.drawable.ic_close_16,
    )
}

/**
 * Single-stop preview: one stop labelled 'A', with empty search text and no-op callbacks.
 */
internal val routeListPreview: @Composable () -> Unit = {
    RouteListView(
        searchText = "",
        onSearchChange = {},
        items = listOf(
            TripPlannerContract.RouteItem(
                name = "Sample Stop Lakeview",
                latLng = LatLng(0.0, 0.0),
                isCharger = false,
                tag = 'A',
            )
        ),
        onRemoveStopClick = {},
        onMove = { _, _ -> },
        onSearchFocus = {},
    )
}
