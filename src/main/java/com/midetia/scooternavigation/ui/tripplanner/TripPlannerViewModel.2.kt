package com.midetia.scooternavigation.ui.tripplanner

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.models.User
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.Dispatchers
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.toCuppaLocationV2Item
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.WayPoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.maps.AtherMap
import com.obbetia.navigation.models.LocationType
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.obbetia.repos.tprepo.TripPlannerRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TripPlannerViewModel @Inject constructor(
    private val app: Application,
    private val tripRepo: TripPlannerRepo,
    val sessionManager: SessionManager,
    private val googleMapsKey: String,
    @ScooterCountryQualifier
    private val scooterCountryProvider: ScooterCountryProvider
) : BaseViewModel<TripPlannerContract.State, TripPlannerContract.Event, TripPlannerContract.Effect>() {

    private fun getTripInfo(
        locationType: LocationType,
        removeChargerSuggestions: Boolean = viewState.value.removeChargerSuggestions,
        tripLocationMap: Map<String, List<TripLocation>> = emptyMap(),
        showMultiStop: Boolean = viewState.value.openRouteList
    ) {
        // Getting trip locations registered for the selected scooter, a cached trip or the home/work location
        viewState.value.selectedScooter?.displayId?.run {
            // An empty map passed by the caller means "use the temporary trip locations from
            // state"; a non-empty map replaces them for this call.
            val tripLocationList = (tripLocationMap.ifEmpty { viewState.value.tempTripLocations })
                .getTripLocations(this@run)
            val tripLocations = when (locationType) {
                LocationType.NORMAL, LocationType.SERVICE -> tripLocationList
                LocationType.CACHED -> {
                    val cachedTrip: CachedTrip? =
                        sessionManager.userSession.cachedTrip[viewState.value.selectedScooter!!.displayId]
                    // A cached trip with data is shown directly and no request is made; without
                    // tripData the flow falls through to the stored trip locations and fetches a
                    // fresh trip.
                    if (cachedTrip?.tripData != null) {
                        setState {
                            copy(tripData = listOfNotNull(cachedTrip.tripData), isLoading = false)
                        }
                        generateRoutes(tripData = listOfNotNull(cachedTrip.tripData))
                        updateMultiStopRouteItems(currentPage = 0)
                        // Returning here skips writing tripLocation into state and skips the repo
                        // call, so the cached route is the only thing drawn.
                        return
                    }
                    tripLocationList
                }
                LocationType.HOME -> sessionManager.userSession.homeAddress?.getTripLocationFromAddress(
                    true
                )?.let { listOf(it) } ?: emptyList()
                LocationType.WORK -> sessionManager.userSession.workAddress?.getTripLocationFromAddress(
                    false
                )?.let { listOf(it) } ?: emptyList()
            }
            setState {
                // The map is copied before the write so the state receives a new instance instead
                // of the same map changed in place.
                copy(tripLocation = viewState.value.tripLocation.toMutableMap().apply {
                    set(viewState.value.selectedScooter?.displayId ?: "", tripLocations)
                })
            }

            // Nothing is requested when there are no stops, for example when the home or work
            // address has no latLng, but the empty list is still stored for the scooter above.
            if (tripLocations.isEmpty()) return

            viewState.value.selectedScooter?.let { scooter ->
                Timber.d("Bike Location ${scooter.getLocation()}")
                // Falls back to the user's location, then to the map default, when the scooter has no location
                val bikeLocationInfo = viewState.value.selectedScooter?.getLocation()
                    ?: viewState.value.userLocation?.first
                    ?: AtherMap.DEFAULT_LAT_LNG
                tripRepo.getTripInfo(
                    request = TPV4Request(
                        source = listOf(LocationInfo("Scooter's Location", "")) + tripLocations.map {
                            LocationInfo(it.name, it.address)
                        },
                        removeChargerSuggestions = removeChargerSuggestions,
                        googleKey = googleMapsKey,
                        tripRequest = TPV4APIRequest(
                            id = scooter.displayId,
                            location = listOf(
                                WayPoint(
                                    bikeLocationInfo.latitude, bikeLocationInfo.longitude, false
                                )
                            ) + tripLocations.map {
                                WayPoint(it.latLng.latitude, it.latLng.longitude, it.isCharger)
                            },
                            batterySOC = scooter.bike.batterySOC.toDoubleOrNull() ?: 0.0,
                            destinationLocations = tripLocations.filter { it.isCharger }.mapNotNull { it.chargerData?.toCuppaLocationV2Item() },
                            alphaGeneration = scooter.generation,
                            alphaModel = scooter.model,
                            countryCode = scooterCountryProvider.getCountryCodeItem().isoCode
                        )
                    )
                ).onEach { result ->
                    when (result) {
                        is Result.Error -> {
                            Timber.e(result.exception)
                            // API failure
                            setState {
                                copy(isLoading = false)
                            }
                            // Not clearing data for No Internet Exception
                            if (result.exception !is NoInternetException) {
                                // Clearing markers and creating fail bottom sheet
                                viewState.value.atherMap?.clearCustomMarkers()
                                Timber.d("Showing on Error")
                                // This also sets showChargerListInfoBottomSheetForAction to true,
                                // while a successful response sets it back to false.
                                showTripPlannerBottomSheet(TripPlannerContract.TripPlannerModalBottomSheet.TP_API_FAIL)
                                setState {
                                    copy(
                                        offset = emptyList()
                                    )
                                }
                            }
                        }

                        Result.Loading -> {
                            setState {
                                copy(isLoading = true)
                            }
                        }

                        is Result.Success -> {
                            // Success on getting trip planner
                            setState {
                                copy(
                                    scooterResponse = emptyMap(),
                                    tripData = result.data,
                                    locationType = if (locationType == LocationType.CACHED) LocationType.NORMAL else locationType,
                                    showChargerListInfoBottomSheetForAction = false
                                )
                            }
                            updateMultiStopRouteItems(currentPage = 0)
                            // Reads currentPage and tripData from the state just copied above, so
                            // it must run after the success copy and after
                            // updateMultiStopRouteItems reset the page to 0; moving it earlier
                            // would exclude a stale page.
                            setState {
                                copy(
                                    selectTripLocations = getLatLngsApartFromCurrentPageAndFirstIndex(
                                        ignoreIndex = currentPage,
                                        tripData = tripData
                                    )
                                )
                            }
                            if (showMultiStop)
                                showMultiStopSearchSheet()
                            generateRoutes(tripData = result.data, currentPage = 0)
                            setState {
                                copy(
                                    isLoading = false
                                )
                            }

                        }
                    }
                }.launchIn(viewModelScope)
            } ?: Timber.d("Scooter Location is null")
        }
    }

    private fun generateRoutes(
        tripData: List<TripData> = viewState.value.tripData,
        currentPage: Int = viewState.value.currentPage
    ) {
        // Route generation runs on the Default dispatcher off the main thread; the arguments are
        // read from state when the call is made, not when the work runs.
        viewModelScope.launch(Dispatchers.Default) {
            generateRoutesWork(
                tripData = tripData,
                currentPage = currentPage,
                viewModel = this@TripPlannerViewModel
            )
        }
    }

    /**
     * A scooter with no entry in the map yields an empty list, which stops the request further on.
     */
    private fun Map<String, List<TripLocation>>.getTripLocations(
        trip: String,
    ) = get(trip) ?: emptyList()

    /**
     * Yields null when the address has no latLng; the caller turns that into an empty list.
     */
    private fun User.Locations.Address.getTripLocationFromAddress(isHome: Boolean) = geometry.latLng?.let {
        TripLocation(
            name = app.getString(
                if (isHome) com.obbetia.designsystem.R.string.home
                else com.obbetia.designsystem.R.string.work
            ),
            address = description,
            latLng = it
        )
    }

    private fun showTripPlannerBottomSheet(tripPlannerModalBottomSheet: TripPlannerContract.TripPlannerModalBottomSheet) {
        setState {
            copy(
                showTripPlannerBottomSheet = tripPlannerModalBottomSheet,
                showChargerListInfoBottomSheetForAction = true
            )
        }
    }

}
