package com.obbetia.designsystem.components.navigation

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.Place

/**
 * Lambda #1 declared in PlacesListView.kt.
 */
internal object `ComposableSingletons$PlacesListViewKt` {
    var `lambda-1`: @Composable () -> Unit = {
        PlacesListView(
            list = listOf(
                Place(
                    id = "",
                    areaName = "DLF Westend Heights1",
                    placeId = "",
                    buildingName = "Indiranagar, Bengaluru",
                    latLong = null,
                    isSaved = false,
                    range = "10 Km",
                )
            ),
            onItemClick = { _: Int, _: Place -> },
            directionClick = { _: Int, _: Place -> },
            onload = { _: Int, _: Place -> },
        )
    }
}
