package com.obbetia.designsystem.components.navigation

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng

/**
 * Lambda #1 declared in SearchView.kt.
 */
internal object `ComposableSingletons$SearchViewKt` {
    var `lambda-1`: @Composable () -> Unit = {
        val places = listOf(
            Place(
                id = "",
                areaName = "DLF Westend Heights1",
                placeId = "",
                buildingName = "Indiranagar, Bengaluru",
                latLong = LatLng(0.0, 0.0),
                isSaved = true,
                range = "",
                type = PlaceType.HOME,
            ),
            Place(
                id = "",
                areaName = "DLF Westend Heights1",
                placeId = "",
                buildingName = "Indiranagar, Bengaluru",
                latLong = LatLng(0.0, 0.0),
                isSaved = false,
                range = "",
                type = PlaceType.WORK,
            ),
            Place(
                id = "",
                areaName = "DLF Westend Heights1",
                placeId = "",
                buildingName = "Indiranagar, Bengaluru",
                latLong = LatLng(0.0, 0.0),
                isSaved = true,
                range = "",
                type = PlaceType.CHARGER,
            ),
            Place(
                id = "",
                areaName = "DLF Westend Heights2",
                placeId = "",
                buildingName = "Indiranagar, Bengaluru",
                latLong = LatLng(0.0, 0.0),
                isSaved = false,
                range = "",
                type = PlaceType.WORK,
            ),
            Place(
                id = "",
                areaName = "DLF Westend Heights3",
                placeId = "",
                buildingName = "Indiranagar, Bengaluru",
                latLong = LatLng(0.0, 0.0),
                isSaved = true,
                range = "",
                type = PlaceType.CHARGER,
            )
        )
        SearchView(
            query = "",
            searchResults = emptyList<Place>(),
            currentLocation = null,
            chargerResults = emptyList<Pair<AtherMapDirections, LocationsData>>(),
            mySearchResults = places,
            searchVisible = true,
            hint = "Search",
            onSearchChanged = { _: String, _: Boolean -> },
            searchIconClicked = {},
            placePicked = { _: Int, _: Place -> },
            recentViewAllClicked = {},
            locationPicked = { _: Int, _: Place -> },
            savedViewAllClicked = {},
            directionClicked = { _: Int, _: Place -> },
            chargersViewAllClicked = {},
            backPressed = {},
            settingsClicked = {},
            screenVisibility = { _: Boolean -> },
            onLoad = {},
        )
    }
}
