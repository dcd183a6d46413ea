/*
 * Renders the multi-stop trip-planning panel without keeping any state of its own: it reads
 * everything from the passed State and turns each user action into an Event handed to onEventSent,
 * so whoever handles those events decides what changes. A scrolling list holds a pinned header
 * with cancel and done controls, then the editable list of stops, then a search panel with
 * results, chargers and recent places. The stop editor and the search panel both show
 * state.searchText and both report edits as SearchTextChanged. A preview renders the panel in the
 * app theme.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.navigation.SearchView
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.currentScreenHeight
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.CancelButtonClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.ChargerSelected
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.DoneButtonClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.MultiStopItemMoved
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.NavHome
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.NavSavedPlace
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.NavWork
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnChargersInAreaClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnLocateOnMapClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnRecentPlaceClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.PlaceRemovedFromMultiStop
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.SearchResultClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.SearchTextChanged
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.SeeAllChargers
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.SeeAllRecent
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.State
import com.midetia.scooternavigation.ui.tripplanner.multistops.MultiStopHeaderView
import com.midetia.scooternavigation.ui.tripplanner.multistops.MultiStopView

/**
 * The opt-in is needed because stickyHeader on LazyListScope is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MultiStopTripDetailView(
    modifier: Modifier,
    state: State,
    onEventSent: (event: Event) -> Unit,
) {
    // The caller's modifier is applied here with the surface background, and again to the list
    // below.
    Box(
        modifier = modifier.background(AtherColorTokens.Surface.Default.primaryLight),
        contentAlignment = Alignment.TopStart,
    ) {
        // The list is capped at 100 dp below currentScreenHeight. For example, a screen height of
        // 800 dp gives a list at most 700 dp tall, and anything beyond that scrolls.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(max = currentScreenHeight - 100.dp),
        ) {
            // A sticky header stays pinned at the top while the stops and search results scroll
            // beneath it.
            stickyHeader {
                // The header is disabled while multiStopItems is empty, so done and cancel only
                // respond once at least one stop exists.
                MultiStopHeaderView(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AtherSpacing.medium),
                    enabled = state.multiStopItems.isNotEmpty(),
                    onCancelClicked = {
                        onEventSent(CancelButtonClick)
                    },
                    onDoneButtonClicked = {
                        onEventSent(DoneButtonClick)
                    },
                )
            }

            // All stops go into a single list item, so moving stops is handled inside
            // MultiStopView rather than as separate lazy items.
            item {
                // Cancel here sends the same CancelButtonClick as the header. Removals and moves
                // are sent as events with the affected stop or the from and to indices, and the
                // list itself is never changed here. Focusing the search field only logs an
                // analytics event and sends nothing to onEventSent.
                MultiStopView(
                    searchText = state.searchText,
                    routeList = state.multiStopItems,
                    onCancelClicked = {
                        onEventSent(CancelButtonClick)
                    },
                    onRemoveStopClick = {
                        onEventSent(PlaceRemovedFromMultiStop(it))
                    },
                    onSearchChange = {
                        onEventSent(SearchTextChanged(it))
                    },
                    onMoveIndex = { from, to ->
                        onEventSent(MultiStopItemMoved(from, to))
                    },
                    onMultiStopSearchFocus = {
                        logAnalyticEvent("tp_btm_card_search_clicked")
                    },
                )
            }

            // The search panel sits below the stops in the same scrolling list, so long result
            // lists scroll the stop editor out of view while the header stays pinned.
            item {
                // The panel's second search-change argument is ignored, so its edits become the
                // same SearchTextChanged event that the stop editor sends. Clicks on results,
                // chargers and recent places pass both the item and its place along in the event.
                // Home, work and saved-place shortcuts map to NavHome, NavWork and NavSavedPlace.
                SearchView(
                    modifier = Modifier.heightIn(max = currentScreenHeight),
                    searchText = state.searchText,
                    searchResults = state.searchResults,
                    searchedArea = state.searchedArea,
                    chargersList = state.chargersList,
                    recentPlaces = state.recents,
                    isTripPlanner = true,
                    searchHintText = stringResource(R.string.map_widget_search_text_tp),
                    onSearchChange = { text, _ ->
                        onEventSent(SearchTextChanged(text))
                    },
                    onChargersInAreaClick = {
                        onEventSent(OnChargersInAreaClick)
                    },
                    onSearchResultClick = { item, place ->
                        onEventSent(SearchResultClick(item, place))
                    },
                    onChargerSeeAllClick = {
                        onEventSent(SeeAllChargers)
                    },
                    onNearByChargerClick = { item, place ->
                        onEventSent(ChargerSelected(item, place))
                    },
                    onRecentSeeAllClick = {
                        onEventSent(SeeAllRecent)
                    },
                    onRecentPlaceClick = { item, place ->
                        onEventSent(OnRecentPlaceClick(item, place))
                    },
                    onLocateOnMapClick = {
                        onEventSent(OnLocateOnMapClick)
                    },
                    onNavigateToHomeClick = {
                        onEventSent(NavHome)
                    },
                    onNavigateToWorkClick = {
                        onEventSent(NavWork)
                    },
                    onNavigateToSavedClick = {
                        onEventSent(NavSavedPlace(it))
                    },
                )
            }
        }
    }
}

/**
 * The preview shows the panel as it first appears.
 */
@Preview(showBackground = true)
@Composable
private fun MultiStopTripDetailPreview() {
    AppTheme {
        // State.initialState supplies the data, and the empty callback drops every event, so taps
        // do nothing in the preview.
        MultiStopTripDetailView(
            modifier = Modifier.fillMaxSize(),
            state = State.initialState,
            onEventSent = {},
        )
    }
}
