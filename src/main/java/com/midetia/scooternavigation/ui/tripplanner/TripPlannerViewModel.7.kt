package com.midetia.scooternavigation.ui.tripplanner

import android.app.Application
import android.location.Geocoder
import com.obbetia.base.BaseViewModel
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.getAddress
import com.obbetia.common.utils.toLocationV2Item
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.designsystem.components.utils.toPlace
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.maps.AtherMarkerIcon
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnDismiss
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnPrimaryClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.OnSecondaryClick
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event.TripPlannerModalBottomSheetEvent
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType.CHARGER_DETAILS
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerModalBottomSheet
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class TripPlannerViewModel(
    val app: Application,
) : BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    private fun handleTripPlannerBottomSheetEvent(event: TripPlannerModalBottomSheetEvent) {
        when (event) {
            is OnPrimaryClick -> {
                // Every primary action closes the modal first, so the sheet is gone before
                // navigation or the scooter send starts.
                setState { this.copy(showModalBottomSheet = false) }
                when (event.tripPlannerModalBottomSheet) {
                    TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN -> {
                        // Haptic feedback is sent before the back navigation so it fires while
                        // this screen is still shown.
                        setEffect { TripPlannerContract.Effect.Vibrate(16) }
                        logAnalyticEvent("tp_clear_route_discard_clicked")
                        setEffect { TripPlannerContract.Effect.Navigation.Back }
                    }

                    TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE -> {
                        logAnalyticEvent("tp_edit_route_continue_clicked")
                        // Choosing a charger while editing adds that charger to the route;
                        // otherwise the current page's stops are reopened in the multi-stop view.
                        if (viewState.value.bottomSheetType == CHARGER_DETAILS) {
                            updateAndAddChargerToMultiStopRouteItem(
                                viewState.value.currentPage, viewState.value.selectedCharger
                            )
                        } else {
                            navigateMultiStopView(viewState.value.currentPage)
                        }
                    }

                    TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                        logAnalyticEvent("tp_btm_card_saved_ride_sts_clicked")
                        // A page index with no trip data sends nothing to the scooter.
                        val tripData = viewState.value.tripData.getOrNull(viewState.value.currentPage)
                        tripData?.let { sendLocationToScooter(tripData) }
                    }

                    else -> logNonFatalErrorsCrashlytics(Throwable("TripPlannerViewModel - line:941 (Unreachable)"))
                }
            }

            is OnSecondaryClick -> {
                setState { this.copy(showModalBottomSheet = false) }
                when (event.tripPlannerModalBottomSheet) {
                    TripPlannerModalBottomSheet.DISCARD_RIDE_PLAN -> {
                        // Runs only when no routes are planned.
                        if(viewState.value.routes.isEmpty())
                            setState { this.copy(
                                tempRoutes = tempRoutes
                            ) }
                        logAnalyticEvent("tp_clear_route_cancel_clickedd")
                    }

                    TripPlannerModalBottomSheet.EDITING_PLANNED_RIDE -> {
                        logAnalyticEvent("tp_edit_route_cancel_clicked")
                    }

                    TripPlannerModalBottomSheet.CONFIRM_RIDE_PLAN_CHANGE -> {
                        logAnalyticEvent("tp_map_on_going_pop_up_cancel_clicked")
                    }

                    else -> logNonFatalErrorsCrashlytics(Throwable("TripPlannerViewModel - line:968 (Unreachable)"))
                }
            }

            is OnDismiss -> {
                // Dismissing only hides the sheet; no analytics are logged and no action is taken.
                setState { this.copy(showModalBottomSheet = false) }
            }
        }
    }

    private fun updateMultiStopRouteItems(currentPage: Int) {
        // Falls back to the first trip when the page index is out of range, and leaves routes
        // unchanged when there is no trip at all.
        val tripData = viewState.value.tripData.getOrNull(currentPage)
            ?: viewState.value.tripData.getOrNull(0) ?: return

        val tempChargerLocationMap = viewState.value.tripLocation
        // Without a non-blank scooter display id there is no key into the saved trip locations, so
        // routes are left as they were.
        val key = viewState.value.selectedScooter?.displayId?.takeIf { it.isNotBlank() } ?: return
        // Suggested chargers are filtered out first and the first remaining entry is dropped, so
        // index 0 here is the second non-suggested stop. With stops [A, suggested, B, C], B pairs
        // with index 0 and C with index 1 of the saved locations.
        val routeItems = tripData.tripInfoForRide
            .filter { it.chargerType != ChargerType.Suggested }
            .drop(1)
            .mapIndexedNotNull { index, data ->
                // Only stops with a matching saved trip location for this scooter are kept
                val tempChargerLocation = tempChargerLocationMap.getOrDefault(key, kotlin.collections.emptyList()).getOrNull(index)
                    ?: return@mapIndexedNotNull null
                data.run {
                    TripPlannerContract.RouteItem(
                        address = title,
                        latLng = LatLng(lat, lng),
                        chargeState = tag?.getOrNull(0) ?: 'D',
                        networkId = address,
                        isCharger = isCharger,
                        locationDataV2 = chargerData?.let { it.locationsV2Item?.toLocationV2Item() }
                    )
                }
            }
        setState { this.copy(routes = routeItems) }
    }


    private fun handleMapCardEvents(event: TripPlannerContract.Event.MapEvent) {
        when (event) {
            is TripPlannerContract.Event.MapLoaded -> {
                setState { this.copy(map = event.atherMap) }
            }
            is TripPlannerContract.Event.MapClick -> resetBottomSheet()

            TripPlannerContract.Event.RecenterMap -> recenterMap()

            is TripPlannerContract.Event.MapMoved -> {
                val center = event.center
                val radius = event.radius.toInt()
                // Radius is truncated to whole units before the request, and the second size
                // argument is ten times it, so a 2.7 radius sends 2 and 20.
                getGridLocations(LocationsRequest(center.latitude, center.longitude, radius, 1, radius * 10, "public"))
                setState { this.copy(mapBoundingLatLng = event.latLngBounds) }
            }

            is TripPlannerContract.Event.MarkerSelect -> {
                logAnalyticEvent("tp_map_grid_clicked")
                val markerOptions = event.atherMarkerOptions
                // Suggested chargers cannot be opened from the map.
                if (markerOptions.icon == AtherMarkerIcon.ChargerSuggested) return
                if (markerOptions.isSelected) {
                    val state = viewState.value
                    moveCamera(markerOptions.latLng)
                    // Chargers already on the route are preferred because they carry route data in
                    // first; a plain grid marker is paired with null instead.
                    val gridResult =
                        state.chargersList.find { it.second.locationUUID == markerOptions.id } ?: state.gridMarkers.find { it.locationUUID == markerOptions.id }
                            ?.let { null to it }
                    // The marker id matched neither list, so the sheet is closed rather than
                    // showing empty details.
                    if (gridResult?.second == null) {
                        resetBottomSheet()
                    } else {
                        // Issues are fetched only once, while the cached list is still empty.
                        if (viewState.value.chargerIssues.isEmpty()) getChargerIssuesList()
                        setState {
                            this.copy(
                                selectedCharger = gridResult.first to gridResult.second!!,
                                bottomSheetType = CHARGER_DETAILS,
                                showBottomSheet = true
                            )
                        }
                    }
                    // Reads the state captured before the setState above, so it checks the
                    // previously selected charger, not the one just picked.
                    if (state.selectedCharger?.first?.routes.isNullOrEmpty() || state.selectedCharger?.first?.distanceInMeters == 0.0) getSelectedChargerRouteAndDirections()
                } else resetBottomSheet()
            }

            is TripPlannerContract.Event.OnPinMoved -> {
                val resultLatLong = event.latLng
                // Geocoding blocks, so it runs on the IO dispatcher; the resulting address is then
                // written into state from the callback.
                CoroutineScope(Dispatchers.io).launch {
                    // Addresses are resolved with an English, India locale whatever the device
                    // locale is.
                    getAddress(Geocoder(app, Locale("en", "IN")), resultLatLong.latitude, resultLatLong.longitude) {
                        setState { this.copy(locateMapResultAddress = it) }
                    }
                }
            }

            is TripPlannerContract.Event.LocationPickerBackClicked -> {
                setState { this.copy(locateMapResultAddress = null, isLocateOnMapClicked = false) }
            }

            is TripPlannerContract.Event.LocateMapResultClicked -> {
                logAnalyticEvent("locate_on_map_confirm_clicked", params = hashMapOf("source" to "navigation"))
                // Clears the picker state before adding the stop, so the route update is made with
                // the locate-on-map mode already off.
                setState {
                    copy(isLocateOnMapClicked = false, locateMapResultAddress = null)
                }
                addToRoute(event.address.toPlace(event.placeName))
            }
        }
    }
}
