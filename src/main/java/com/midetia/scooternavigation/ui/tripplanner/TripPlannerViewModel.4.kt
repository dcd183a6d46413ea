package com.midetia.scooternavigation.ui.tripplanner

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.connectedplatformlib.dataModels.responseModels.alphabetList
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.utils.getLatLng
import com.obbetia.navigation.models.LocationType
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Effect
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.RouteItem
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerModalBottomSheet
import kotlinx.coroutines.launch
import timber.log.Timber

// Handles charger card events, adds chargers to a route, and resets the map marker selection.
class TripPlannerViewModel :
    BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    private var supportNumber: String? = null

    private fun handleChargerCardEvent(event: Event.ChargerCardEvent) {
        // The selected charger is read before the event is handled, so the favorite toggle uses
        // the pair selected at click time.
        val pair = viewState.value.selectedCharger
        when (event) {
            Event.OnFavoriteClick -> {
                viewModelScope.launch {
                    onChargerFavoriteClick(pair, this@TripPlannerViewModel)
                }
            }

            is Event.AddChargerToRouteFromTripPlanner -> {
                logAnalyticEvent("tp_charger_card_add_to_route_clicked")
                addChargerToMultiStopRoute(event.selectedCharger)
            }

            is Event.AddChargerToRoute -> {
                logAnalyticEvent("tp_charger_card_add_to_route_clicked")
                // A cached location reached from the add stop details sheet opens the planned ride
                // editor instead of adding the charger directly.
                if (viewState.value.locationType ==
                    LocationType.CACHED &&
                    viewState.value.previousSheet ==
                    TripPlannerBottomSheetType.ADD_STOP_DETAILS
                ) {
                    Timber.d("Show on AddChargerToRoute")
                    showTripPlannerBottomSheet(
                        TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE,
                    )
                } else {
                    addChargerToMultiStopRoute(event.selectedCharger)
                }
            }

            is Event.SeeChargerDetails -> {
                val data = viewState.value
                val iChargingLocationsData = event.locationsData
                val location = iChargingLocationsData.getLatLng()
                moveCamera(location)
                // Fall back to the grid markers when the charger is not in the chargers list
                val chargerLocation =
                    data.chargersList.find { it.second.locationUUID == iChargingLocationsData.locationUUID }
                        ?: (
                                null to (
                                        data.gridMarkers.find
                                        { it.locationUUID == iChargingLocationsData.locationUUID }
                                        )
                                )
                // A charger found in neither the chargers list nor the grid markers resets the
                // bottom sheet instead of opening details.
                if (chargerLocation.second == null) {
                    resetBottomSheet()
                } else {
                    // Charger issues are fetched only once, while the cached list is still empty.
                    if (viewState.value.chargerIssues.isEmpty()) getChargerIssuesList()
                    setState {
                        copy(
                            showChargerDetailSheet = true,
                            selectedCharger = chargerLocation.first to chargerLocation.second!!,
                            currentSheet = TripPlannerBottomSheetType.CHARGER_DETAILS,
                        )
                    }
                }
                // This reads state again after the update above, so it sees the newly selected
                // charger when one was found.
                val charger = viewState.value.selectedCharger
                // Route and directions are fetched when the selected pair has no route data or a
                // zero distance, including when the first element is null after the grid marker
                // fallback.
                if (charger?.first?.routes.isNullOrEmpty() || charger?.first?.distanceInMeters == 0.0) {
                    getSelectedChargerRouteAndDirections()
                }
            }

            Event.CloseChargerCard -> {
                // Closing the card returns to the charger list only when that was the previous
                // sheet; every other case goes back to add stop details.
                if (viewState.value.previousSheet == TripPlannerBottomSheetType.CHARGER_LIST) {
                    setState { copy(currentSheet = TripPlannerBottomSheetType.CHARGER_LIST) }
                } else
                    setState {
                        copy(
                            currentSheet = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                        )
                    }
                val charger = viewState.value.selectedCharger
                // The map marker is reset only when a charger is actually selected.
                if (charger?.second != null) {
                    resetMarker()
                }
            }

            is Event.OnReportChargerSubmitClick -> {
                reportChargerIssues(event.issues)
            }

            Event.OnReportIssueClicked -> {
                setState {
                    copy(
                        modalBottomSheet = TripPlannerModalBottomSheet.REPORT_CHARGER,
                        sheetState = true,
                    )
                }
            }

            Event.OnSafetyGuidelinesClicked -> {
                setState { copy(showSafetyGuidelinesScreen = true) }
            }

            Event.OnSafetyGuidelinesBackClicked -> {
                setState { copy(showSafetyGuidelinesScreen = false) }
            }

            Event.OnSafetyGuidelinesCallSupportClicked -> {
                // The support number may still be null when the effect is sent.
                setEffect { Effect.Navigation.CallSupport(supportNumber) }
            }
        }
    }

    private fun addChargerToRoute(it: LocationsData) {
        val data = viewState.value
        val charger = Place(
            id = it.locationUUID,
            title = it.locationName,
            addressLong = it.locationAddress,
            latLng = it.getLatLng(),
            placeType = PlaceType.CHARGER,
        )

        val newMultiStopItems = data.multiStopItems.toMutableList()

        // The route holds at most five items; a sixth charger is dropped silently with no state
        // change or effect, and the size also indexes alphabetList for the new item's label.
        if (newMultiStopItems.size >= 5) return

        newMultiStopItems.add(
            RouteItem(
                name = charger.shortName.ifBlank { null } ?: charger.title,
                latLng = charger.latLng!!,
                address = charger.addressLong,
                isCharger = true,
                type = alphabetList[newMultiStopItems.size],
                locationsV2Item = it.locationsV2Item,
            ),
        )
        setState {
            copy(
                multiStopItems = newMultiStopItems,
            )
        }
    }

    /**
     * Does nothing when no map is attached to the state.
     */
    private fun resetMarker() = viewState.value.atherMap?.resetMarkerSelection()
}
