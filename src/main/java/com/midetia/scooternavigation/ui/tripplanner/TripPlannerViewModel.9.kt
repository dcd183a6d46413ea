package com.midetia.scooternavigation.ui.tripplanner

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.Scooter.Navigation
import com.obbetia.common.datastore.models.Scooter.Navigation.LocationDetails.Coordinates
import com.obbetia.common.utils.getLocation
import com.obbetia.connectedplatformlib.dataModels.responseModels.ChargerType
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripPlannerResponse.RouteInfo
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.utils.getLatLng
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Effect
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.State
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TripPlannerViewModel internal constructor(
    private val scooterRepo: ScooterRepo,
    private val sessionManager: SessionManager,
) : BaseViewModel<State, Event, Effect>() {

    private val searchContent = MutableStateFlow("")

    private fun sendLocationToScooter(tripData: TripData) {
        logSendToScooter(tripData)
        val location = viewState.value.selectedScooter?.getLocation()
        // Without a known scooter location the source is an empty string, not a coordinate pair.
        val scooterLatLng = if (location == null) "" else "${location.latitude},${location.longitude}"
        // The current time in milliseconds serves as the navigation id, so two sends within the
        // same millisecond would share an id.
        val id = System.currentTimeMillis().toString()
        val destination = tripData.tripInfoForRide.lastOrNull()

        val listOfDestinations =
            getListOfDestinations(tripData.tripInfoForRide, tripData.routeInfo)

       val navigationDetails =  Navigation.LocationDetails(
                address = destination?.address.orEmpty(),
                destinationPoint = destination?.run {
                    Coordinates(lat, lng)
                },
                distance = destination?.distance.orEmpty(),
                source = scooterLatLng,
                isCharger = destination?.isCharger == true && destination.chargerType == ChargerType.Preferred,
                soc = "-1",
                duration = tripData.routeInfo.getOrNull(0)?.legs?.lastOrNull()?.duration?.text ?: "",
                title = tripData.title,
                stopType = "Destination"
            )
        val navigation = Navigation(
            destination = navigationDetails,
            destinationAdded = true,
            listOfDestinations = listOfDestinations,
            id = id,
        )

        viewModelScope.launch {
            /**
             * Create trip with its locations (excluding source)
             */
            val scooterId = viewState.value.selectedScooter?.displayId.orEmpty()
            // The first trip location is the source, so only the stops after it are stored with
            // the trip; this matches the drop(1) in getListOfDestinations.
            val chargingStations = toTripLocations(tripData).drop(1)
            sessionManager.createTrip(scooterId, chargingStations)
            // The cache key is the same millisecond id sent in the Navigation payload, so the
            // cached trip and the scooter's navigation refer to one trip.
            sessionManager.cacheTrip(scooterId, CachedTrip(id, tripData, navigation))
            scooterRepo.updateScooterNavigation(
                navigation = navigation,
            ).onEach {
                // Each emission from the navigation update waits 100 ms before its result is
                // handled.
                delay(100)
                scooterNavigationUpdated(navigation, it)
            }.collect()
        }
    }

    private fun logSendToScooter(
        tripData: TripData,
    ) {
        val state = viewState.value
        val params = getTpAnalyticsParams().apply {
            // route_number reports the currently shown page, not an index taken from tripData.
            put("route_number", state.currentPage.toString())
            put("stop_count", state.multiStopItems.filter { !it.isCharger }.size.toString())
            put("charger_count", state.multiStopItems.filter { it.isCharger }.size.toString())
            put(
                "feasibility_id",
                when (tripData.tripState) {
                    is TripState.AdditionalGridNeeded -> "AdditionalGridNeeded"
                    is TripState.NoGridNeeded -> "NoGridNeeded"
                    is TripState.NotFeasible -> "NotFeasible"
                    is TripState.Risky -> "Risky"
                    else -> "NotFeasible"
                },
            )
        }
        logAnalyticEvent("send_to_scooter_clicked", params = params)
    }


    /**
     * Builds one entry per stop after the source. For stops [source, A, B], A uses leg 0 and B
     * uses leg 1 of the first route; a missing leg leaves duration and distance empty.
     */
    fun getListOfDestinations(
        listOfBottomDestinations: List<TripInfoForRide>,
        routeInfo: List<RouteInfo>,
    ) : MutableList<Navigation.LocationDetails> {
        val list = mutableListOf<Navigation.LocationDetails>()
        Timber.d(listOfBottomDestinations.size.toString())
        // The first entry is the source; leg[index] leads to the stop at index + 1
        listOfBottomDestinations.drop(1).forEachIndexed { index, it ->
            list.add(Navigation.LocationDetails(
                address = it.address,
                destinationPoint = Coordinates(it.lat, it.lng),
                title = it.title,
                isCharger = it.chargerType == ChargerType.Preferred,
                soc = "-1",
                duration = routeInfo.getOrNull(0)?.legs?.getOrNull(index)?.duration?.text.orEmpty(),
                distance = routeInfo.getOrNull(0)?.legs?.getOrNull(index)?.distance?.text ?: "",
                stopType = if (it.isCharger && !it.tag.isNullOrBlank()) {
                    "Grid"
                } else if (!it.tag.isNullOrBlank()) {
                    "Intermediate stop"
                } else {
                    "Stop Destination"
                }
            ))
        }
        return list
    }

    /**
     * The origin falls back from the scooter location to the user location, and then to the map
     * default when both are null.
     */
    private fun getSelectedChargerRouteAndDirections(origin: LatLng? = viewState.value.selectedScooter?.getLocation() ?: sessionManager.userSession.userLocation) {
        // With no charger selected this returns at once and requests no directions.
        val selectedCharger = viewState.value.selectedCharger ?: return
        getMapRepo().getDirections(
            routeOptions = RouteOptions(
                origin = origin ?: AtherMap.DEFAULT_LAT_LNG,
                destination = selectedCharger.second.getLatLng()
            )
        ).onEach {
            when (it) {
                is Result.Error -> Timber.e(it.exception)
                Result.Loading -> Unit
                is Result.Success -> setState {
                    // The fetched directions replace the first half of the pair while the charger
                    // itself is kept.
                    copy(
                        selectedCharger = Pair(
                            it.data,
                            selectedCharger.second,
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun resetBottomSheet() {
        setState {
            copy(
                chargersNearYou = chargersNearYou,
                selectedCharger = null,
                selectedChargerDetails = null,
                bottomSheetType = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
                showChargerDetails = false,
                previousBottomSheetType = TripPlannerBottomSheetType.ADD_STOP_DETAILS,
            )
        }
        // The route items are rebuilt for the current page after the bottom sheet is reset to
        // ADD_STOP_DETAILS.
        updateMultiStopRouteItems(viewState.value.currentPage)
    }

    private fun onSearchChanged(data: String) {
        // Input longer than 50 characters is dropped entirely, so both the shown text and
        // searchContent keep their previous value.
        if (data.length <= 50) {
            setState { copy(searchText = data) }
            searchContent.value = data
        }
    }

}
