/*
 * Holds one shared composable that shows PlacesListView with a single fixed place and a click
 * handler that ignores its index and place.
 */
package com.obbetia.designsystem.components.navigation

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.Place

/**
 * Lambda #1 declared in PlacesListView.kt.
 */
internal object `ComposableSingletons$PlacesListViewKt` {
    /**
     * latLng is null and both id fields are empty, so this entry has no position or identifier;
     * distance is passed as the ready-made text "10 Km".
     */
    var `lambda-1`: @Composable () -> Unit = {
        PlacesListView(
            places = listOf(
                Place(
                    id = "",
                    shortName = "DLF Westend Heights1",
                    placeId = "",
                    addressLong = "Indiranagar, Bengaluru",
                    latLng = null,
                    isSaved = false,
                    distance = "10 Km",
                )
            ),
            onPlaceClick = { _: Int, _: Place -> },
        )
    }
}
