package com.midetia.scooternavigation.ui.tripplanner

import com.obbetia.base.BaseViewModel
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripCTAType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.navigation.models.LocationType
import timber.log.Timber

class TripPlannerViewModel :
    BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    /**
     * Handles events triggered by user interactions on the search card.
     * This includes search text changes, search clicked charges, locate on map, etc
     *
     * @param event The search card event triggered by the user.
     */
    private fun handleSearchCardEvents(event: TripPlannerContract.Event.SearchCardEvent) {
        when (event) {
            is TripPlannerContract.Event.SearchTextChanged -> {
                // User updated the search input
                onSearchChanged(event.searchText)

                // Reset the map view if the query is cleared
                if (event.searchText.isBlank()) recenterMap()
            }

            is TripPlannerContract.Event.OnChargersInAreaClick -> {
                // User clicked on "Chargers in Area" card
                logAnalyticEvent(
                    "tp_btm_card_chargers_in_area_clicked",
                    params = hashMapOf("area" to viewState.value.searchedArea?.title)
                )

                // Show the chargers already found in the area
                setState {
                    // Inside setState the receiver is the current state, so chargersInArea here is
                    // the state's list, not a local copy.
                    copy(
                        chargerListToShow = chargersInArea
                    )
                }

                // Fetch chargers in the area if the list is empty and latLng is available
                if (viewState.value.chargersInArea.isEmpty() && viewState.value.searchedArea?.latLng != null) {
                    // The not-null check just above lets this !! pass, but only while viewState is
                    // not changed between the check and this read.
                    getGridLocationsNearToArea(viewState.value.searchedArea?.latLng!!)
                }

                // Show the charger list only when the searched area has coordinates
                if (viewState.value.searchedArea?.latLng != null) {
                    // Without coordinates the analytics event and the list update still happen,
                    // but the sheet type does not change.
                    setState { copy(bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST) }
                }
            }

            TripPlannerContract.Event.SeeAllChargers -> {
                // Track analytics event for "see all chargers"
                logAnalyticEvent("tp_btm_card_chargers_see_all_clicked")

                // The see-all list always shows chargersNearYou, whatever area was searched.
                setState {
                    copy(
                        isSeeAllViewOpen = true,
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_LIST,
                        chargerListToShow = chargersNearYou
                    )
                }
            }

            is TripPlannerContract.Event.SearchResultClick -> {
                logAnalyticEvent(
                    "tp_btm_card_locations_clicked",
                    params = hashMapOf("order_id" to event.index.toString())
                )

                // The query and results are cleared before the coordinate fetch, so the list is
                // already empty while that fetch runs.
                setState { copy(query = "", searchResults = emptyList()) }

                // Fetch coordinates for the selected place
                fetchPlaceCoordinates(event.place, true)
            }

            TripPlannerContract.Event.OnLocateOnMapClick -> {
                logAnalyticEvent("locate_map_clicked", params = hashMapOf("source" to "navigation"))

                // Recenter the map on current user location
                setState {
                    // isSeeAllViewOpen is reset here, so locating on the map also closes any open
                    // see-all list.
                    copy(
                        isSeeAllViewOpen = false,
                        query = "",
                        searchResults = emptyList(),
                        isCenterOnUserLocation = true
                    )
                }
            }

            is TripPlannerContract.Event.ChargerSelected -> {
                logAnalyticEvent(
                    "tp_btm_card_chargers_near_you_clicked",
                    params = hashMapOf("order_id" to event.index.toString())
                )
                // Issues are fetched only while the list is empty, so an empty server result
                // triggers a new fetch on every selection.
                if (viewState.value.chargerIssues.isEmpty()) {
                    getChargerIssuesList()
                }
                val tripPlannerLocation = event.place
                setState {
                    // Chargers near you are searched first, so when both lists share a
                    // locationUUID, the near-you entry wins. If neither matches, selectedCharger
                    // becomes null.
                    copy(
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS,
                        isSeeAllViewOpen = true,
                        selectedCharger = chargersNearYou.find { it.second.locationUUID == tripPlannerLocation.id }
                            ?: chargersList.find { it.second.locationUUID == tripPlannerLocation.id })
                }

                // The camera moves only when the place has coordinates. Without them the details
                // sheet still opens in place.
                tripPlannerLocation.latLng?.let { moveCamera(it) }

            }

            is TripPlannerContract.Event.OnRecentPlaceClick -> {
                logAnalyticEvent(
                    "tp_btm_card_recent_clicked",
                    params = hashMapOf("order_id" to event.index.toString())
                )

                // Clear the query input before adding the selected place to the route
                setState { copy(query = "", searchResults = emptyList()) }

                // Add the selected recent place to the route
                addToRoute(event.place)
            }

            is TripPlannerContract.Event.SeeAllRecent -> {
                // Track analytics for "see all recent places"
                logAnalyticEvent("tp_btm_card_recent_see_all_clicked")

                setState {
                    copy(
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.RECENT_PLACES
                    )
                }
            }

            is TripPlannerContract.Event.CloseSeeAllView -> {
                setState {
                    // Closing see-all always returns to MULTI_STOPS_SEARCH, whichever sheet opened
                    // it.
                    copy(
                        bottomSheetType = TripPlannerContract.TripPlannerBottomSheetType.MULTI_STOPS_SEARCH
                    )
                }

            }
        }
    }

    /**
     * Handles the logic when user clicks on the "Add Stop" or "Edit Stop" card events.
     * Determines whether to show a confirmation dialog (if a cached ride is in progress)
     * or directly open the multi-stop search screen.
     */
    private fun onClickAddAndEditStopEvents(currentPage: Int) {
        // Only a CACHED location type asks for confirmation. Every other type opens the multi-stop
        // editor at once.
        if (viewState.value.locationType == LocationType.CACHED) {
            Timber.d("Show on onClickAddAndEditStopEvents")
            // If a cached ride is already in progress, prompt user for confirmation
            showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE)
        } else {
            // Otherwise, navigate directly to the multi-stop editing screen
            navigateMultiStopView(currentPage)
        }
    }

    /**
     * Prepares the multi-stop route items and displays the multi-stop search sheet.
     */
    private fun navigateMultiStopView(currentPage: Int) {
        // Initialize the list of multi-stop items for the current trip map page
        updateMultiStopRouteItems(currentPage)

        // Show the bottom sheet/card screen that allows editing of route stops
        showMultiStopSearchSheet()
    }

    /**
     * Handles all events related to the Add Stop Card.
     */
    private fun handleAddStopEvents(event: TripPlannerContract.Event.AddStopCardEvent) {
        when (event) {
            is TripPlannerContract.Event.AddStopButtonClick -> {
                // Reads tripData at the page index without a bounds check, so currentPage must be
                // a valid index into tripData. Any state outside the four named ones is reported
                // as "NotFeasible", so the analytics value cannot tell them apart.
                val feasibilityId = when (viewState.value.tripData[event.currentPage].tripState) {
                    is TripState.AdditionalGridNeeded -> "AdditionalGridNeeded"
                    is TripState.NoGridNeeded -> "NoGridNeeded"
                    is TripState.NotFeasible -> "NotFeasible"
                    is TripState.Risky -> "Risky"
                    else -> "NotFeasible" // fallback for any other state
                }
                // Logs analytics event for "Add Stop button clicked"
                logAnalyticEvent(
                    event = "tp_btm_card_add_stop_clicked",
                    params = hashMapOf(
                        "feasibility_id" to feasibilityId,
                        "stop_count" to viewState.value.multiStopItems.filter { !it.isCharger }.size.toString() // Number of stops that are not chargers
                    )
                )
                // Opens the multiple stop search flow
                onClickAddAndEditStopEvents(event.currentPage)
            }

            is TripPlannerContract.Event.SendToScooter -> {
                // If the route is already plan from App then show modal
                if (viewState.value.hasRoutePlanned) {
                    Timber.d("Show on Send To Scooter")
                    // The confirmation sheet stands in for the send. Because tripData is not sent
                    // from this branch, the trip goes out only through a later confirmation.
                    showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE)
                } else {
                    // Sends the trip to the scooter
                    sendLocationToScooter(event.tripData)
                }
            }

            is TripPlannerContract.Event.ModifyRoute -> {
                // Logs analytics event for "Edit Stop clicked"
                logAnalyticEvent(
                    event = "tp_btm_card_edit_clicked"
                )
                // Opens the multiple stop search flow
                onClickAddAndEditStopEvents(event.currentPage)
            }

            TripPlannerContract.Event.BottomSheetDismissed -> {
                // Dismissing any bottom sheet clears the send-to-scooter banner, so it never
                // survives a dismiss.
                setState { copy(sendToScooternotificationBanner = false) }
            }

            // Asking to remove the charger suggestion only raises the banner. The route changes
            // only when RemoveChargerClick follows.
            TripPlannerContract.Event.RemoveChargerSuggestionClick -> {
                setState {
                    copy(
                        sendToScooternotificationBanner = true,
                    )
                }
            }

            TripPlannerContract.Event.RemoveChargerClick -> {
                setState {
                    copy(
                        sendToScooternotificationBanner = false,
                    )
                }
                // The banner is hidden before the route is recalculated as an offline plan, so it
                // does not stay up during the new calculation.
                getTripInfo(isOfflinePlan = true)
            }

            is TripPlannerContract.Event.OnLinkTextClicked -> {
                // When a link in the "not feasible" message is tapped
                viewState.value.let {
                    // Uses the state's own currentPage, not one passed with the event, so the link
                    // acts on whatever page is showing when it is tapped.
                    when (val tripState = it.tripData[it.currentPage].tripState) {
                        is TripState.NotFeasible -> {
                            // Only the CHARGER_SUGGESTION call to action recalculates. Other
                            // NotFeasible links and other states do nothing here.
                            if (tripState.ctaType == TripCTAType.CHARGER_SUGGESTION) {
                                // Retry trip info calculation
                                getTripInfo()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
