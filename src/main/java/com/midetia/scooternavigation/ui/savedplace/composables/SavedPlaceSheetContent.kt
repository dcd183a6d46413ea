/*
 * Fills the saved-place bottom sheet for one sheet type, either a search view or a recent-places
 * list, each sized to sheetHeight and fed from SavedPlaceContract.State. User actions change no
 * state here. Each becomes a SavedPlaceContract.Event sent through onEventSent, and some are
 * preceded by an analytics log. The two sheets switch only by sending SetSheet events, which come
 * back as a new bottomSheetType.
 */
package com.midetia.scooternavigation.ui.savedplace.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.obbetia.common.datastore.models.SavedPlaceType
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.navigation.AddPlaceConstant
import com.obbetia.designsystem.components.navigation.RecentPlacesView
import com.obbetia.designsystem.components.navigation.SearchView
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.models.AtherMapDirections
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.R
import com.midetia.scooternavigation.ui.savedplace.SavedPlaceContract

/**
 * sheetType is the value AnimatedContent hands to each content slot, not state.bottomSheetType, so
 * the outgoing sheet keeps drawing its own content during the transition.
 */
@Composable
fun AnimatedContentScope.SavedPlaceSheetContent(
    sheetType: AddPlaceConstant.SheetType,
    state: SavedPlaceContract.State,
    sheetHeight: Dp,
    onEventSent: (event: SavedPlaceContract.Event) -> Unit,
) {
    // Any sheet type other than SEARCH and RECENT_PLACES falls to the empty else branch and draws
    // nothing.
    when (sheetType) {
        AddPlaceConstant.SheetType.SEARCH -> {
            // Chargers are always passed empty and easy nav is always off. Locate-on-map is hidden
            // only when appNavigation equals 1. A null scooter or null features makes the
            // comparison false, so the button shows. The search and result callbacks drop one
            // argument and forward only the query or the location.
            SearchView(
                modifier = Modifier
                    .height(sheetHeight),
                searchText = state.searchText,
                searchResults = state.placesList,
                chargersList = emptyList<Pair<AtherMapDirections?, LocationsData>>(),
                recentPlaces = state.recentPlaces,
                searchTitleText = when (state.selectedSavedPlaceType) {
                    // A null or any other selectedSavedPlaceType falls back to the generic
                    // add_a_place title.
                    SavedPlaceType.HOME -> stringResource(DesignSystemR.string.title_add_home)
                    SavedPlaceType.WORK -> stringResource(DesignSystemR.string.title_add_work)
                    else -> stringResource(DesignSystemR.string.add_a_place)
                },
                searchHintText = stringResource(R.string.search_a_place),
                onSearchChange = { query, _ -> onEventSent(SavedPlaceContract.Event.OnSearchChange(query)) },
                onSearchResultClick = { _, location ->
                    onEventSent(
                        SavedPlaceContract.Event.LocationSelected(
                            location
                        )
                    )
                },
                onLocateOnMapClick = {
                    logAnalyticEvent(
                        "saved_edit_locate_map_clicked"
                    )
                    onEventSent(SavedPlaceContract.Event.LocateOnMapClick)
                },
                showLocateOnMap = !(state.scooter?.features?.appNavigation == 1),
                showEasyNav = false,
                onRecentSeeAllClick = {
                    logAnalyticEvent(
                        "map_btm_card_recent_see_all_clicked",
                        customParam = hashMapOf("source" to "savedPlace")
                    )
                    onEventSent(SavedPlaceContract.Event.SetSheet(AddPlaceConstant.SheetType.RECENT_PLACES))
                },
                onRecentPlaceClick = { _, place ->
                    logAnalyticEvent("map_btm_card_recent_clicked", customParam = hashMapOf("source" to "savedPlace"))
                    onEventSent(
                        (SavedPlaceContract.Event.LocationSelected(
                            place = place
                        ))
                    )
                },
            )
        }

        // Picking a recent place sends the same LocationSelected event as a search result, with no
        // analytics log. Closing sends SetSheet(SEARCH), the reverse of the see-all action in the
        // search sheet.
        AddPlaceConstant.SheetType.RECENT_PLACES -> {
            RecentPlacesView(
                modifier = Modifier.height(sheetHeight),
                recentPlaces = state.recentPlaces,
                onPlaceClick = { _, place ->
                    onEventSent(
                        SavedPlaceContract.Event.LocationSelected(
                            place = place
                        )
                    )
                },
                onCloseClick = {
                    onEventSent(SavedPlaceContract.Event.SetSheet(sheetType = AddPlaceConstant.SheetType.SEARCH))
                }
            )
        }

        else -> {}
    }
}
