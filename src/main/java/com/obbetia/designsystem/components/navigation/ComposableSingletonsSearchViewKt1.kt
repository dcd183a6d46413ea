/*
 * Holds one shared composable that builds five fixed places and renders SearchView with them as
 * the recent places. The search results and the charger list are empty, so only the recent-places
 * data has entries. Every callback ignores its arguments and does nothing. The list is created
 * inside the lambda body, so it is rebuilt each time the lambda runs.
 */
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
    /**
     * The five places mix PlaceType HOME, WORK and CHARGER in that order, then WORK and CHARGER
     * again. isSaved alternates true and false, starting with true. All five share the same
     * address, a LatLng of 0.0, 0.0, empty ids and empty distance text. The first three also share
     * one short name, and the last two end in 2 and 3, so names alone do not tell the first three
     * apart.
     */
    var `lambda-1`: @Composable () -> Unit = {
        val places = listOf(
            Place(
                id = "",
                shortName = "DLF Westend Heights1",
                placeId = "",
                addressLong = "Indiranagar, Bengaluru",
                latLng = LatLng(0.0, 0.0),
                isSaved = true,
                distance = "",
                type = PlaceType.HOME,
            ),
            Place(
                id = "",
                shortName = "DLF Westend Heights1",
                placeId = "",
                addressLong = "Indiranagar, Bengaluru",
                latLng = LatLng(0.0, 0.0),
                isSaved = false,
                distance = "",
                type = PlaceType.WORK,
            ),
            Place(
                id = "",
                shortName = "DLF Westend Heights1",
                placeId = "",
                addressLong = "Indiranagar, Bengaluru",
                latLng = LatLng(0.0, 0.0),
                isSaved = true,
                distance = "",
                type = PlaceType.CHARGER,
            ),
            Place(
                id = "",
                shortName = "DLF Westend Heights2",
                placeId = "",
                addressLong = "Indiranagar, Bengaluru",
                latLng = LatLng(0.0, 0.0),
                isSaved = false,
                distance = "",
                type = PlaceType.WORK,
            ),
            Place(
                id = "",
                shortName = "DLF Westend Heights3",
                placeId = "",
                addressLong = "Indiranagar, Bengaluru",
                latLng = LatLng(0.0, 0.0),
                isSaved = true,
                distance = "",
                type = PlaceType.CHARGER,
            )
        )
        SearchView(
            searchText = "",
            searchResults = emptyList<Place>(),
            chargersList = emptyList<Pair<AtherMapDirections, LocationsData>>(),
            recentPlaces = places,
            searchHintText = "Search",
            onSearchChange = { _: String, _: Boolean -> },
            onSearchClick = {},
            onSearchResultClick = { _: Int, _: Place -> },
            onRecentSeeAllClick = {},
            onRecentPlaceClick = { _: Int, _: Place -> },
            onNearByChargerClick = { _: Int, _: Place -> },
            onChargerSeeAllClick = {},
        )
    }
}
