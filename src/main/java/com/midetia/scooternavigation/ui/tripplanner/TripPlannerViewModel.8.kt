package com.midetia.scooternavigation.ui.tripplanner

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.getLocation
import com.obbetia.maps.AtherMap.Companion.DEFAULT_LAT_LNG
import com.obbetia.maps.MapPadding
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.utils.getLatLng
import com.obbetia.networkutils.Result
import com.obbetia.repos.cirepo.CIRepo
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Effect
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.Event
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.GridCriteria
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.State
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract.TripPlannerBottomSheetType
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltViewModel
class TripPlannerViewModel @Inject constructor(
    private val ciRepo: CIRepo,
    val sessionManager: SessionManager
) : BaseViewModel<State, Event, Effect>() {

    /**
     * Camera moves use 200 of padding so the fitted points stay clear of the map's edges.
     */
    private fun moveCamera(vararg list: LatLng) {
        viewState.value.atherMap?.moveCamera(list.toList(), MapPadding(200))
    }

    private fun showMultiStopSearchSheet() {
        setState {
            copy(
                isBottomSheetVisible = true,
                bottomSheetType = TripPlannerBottomSheetType.MULTI_STOPS_SEARCH
            )
        }
    }

    fun recenterMap() {
        try {
            Timber.d("Ather Map Type is ${viewState.value.atherMap?.mapType}")
            // Skipped while loading, so the camera doesn't jump to a route set that is about to
            // change.
            if (viewState.value.isLoading) return
            val currentLocation =
                viewState.value.selectedScooter?.getLocation() ?: viewState.value.userLocation?.first ?: DEFAULT_LAT_LNG
            // The camera bounds cover every point of every route plus the current location. If
            // there are no routes, it centres on the location alone.
            val centerPoints = viewState.value.routes.flatMap { it.second } + currentLocation
            viewState.value.atherMap?.let { map ->
                setEffect { Effect.RecenterMap(map, centerPoints) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The page size is ten times the radius, so radius 5 asks for 50 results and the retry at
     * radius 10 asks for 100. The centre falls back from the session's selected scooter to the
     * user location, then DEFAULT_LAT_LNG.
     */
    private fun getGridLocationsNearToScooter(radius: Int = 5) {
        val currentScooter = sessionManager.userSession.selectedScooter.getLocation()
            ?: sessionManager.userSession.userLocation
            ?: DEFAULT_LAT_LNG
        getGridLocations(
            LocationsRequest(
                latitude = currentScooter.latitude,
                longitude = currentScooter.longitude,
                radius = radius,
                1,
                size = radius * 10,
                "public"
            ),
            GridCriteria.CHARGERS_NEAR_YOU,
            true
        )
    }

    /**
     * Sets isLoading before the request. The CHARGERS_IN_AREA branch and the error branch clear it
     * again.
     */
    private fun getGridLocationsNearToArea(areaLatLng: LatLng, radius: Int = 5) {
        setState {
            copy(
                isLoading = true
            )
        }
        getGridLocations(
            LocationsRequest(
                latitude = areaLatLng.latitude,
                longitude = areaLatLng.longitude,
                radius = radius,
                1,
                size = radius * 10,
                "public"
            ),
            GridCriteria.CHARGERS_IN_AREA,
            true
        )
    }

    private fun getGridLocations(
        locationsRequest: LocationsRequest, gridCriteria: GridCriteria = GridCriteria.MARKERS,
        computeDistance: Boolean = false
    ) {
        // Each call starts a new collection in viewModelScope, so a retry runs alongside the first
        // flow rather than replacing it.
        ciRepo.getGridLocations(locationsRequest).onEach { result ->
            when (result) {
                Result.Loading -> Unit
                is Result.Error -> {
                    // On error only isLoading is cleared. Markers and lists already shown stay as
                    // they were.
                    Timber.e(result.exception)
                    setState {
                        this.copy(
                            isLoading = false
                        )
                    }
                }

                is Result.Success -> {
                    result.data.let { data ->
                        Timber.d(
                            "Charges Scooter location " +
                                    "${locationsRequest.longitude},${locationsRequest.latitude};" +
                                    data.joinToString(";") { "${it.longitude},${it.latitude}" }
                        )
                        when (gridCriteria) {
                            GridCriteria.MARKERS -> {
                                // Merges new markers into the ones already held rather than
                                // replacing them. Duplicates by locationUUID are dropped, keeping
                                // the first one seen.
                                val updatedList =
                                    viewState.value.gridMarkers.toMutableSet().apply { addAll(data) }
                                        .distinctBy { it.locationUUID }
                                setState {
                                    this.copy(
                                        gridMarkers = updatedList
                                    )
                                }
                            }

                            // The retry calls back into this same method with radius 10, and a
                            // radius of 10 stops any further retry. The retried call still has
                            // computeDistance true. So an empty area ends in at most two requests.
                            GridCriteria.CHARGERS_NEAR_YOU -> {
                                // Nothing found nearby: retry once with a radius of 10
                                if (data.isEmpty() && locationsRequest.radius != 10) {
                                    this@TripPlannerViewModel.getGridLocationsNearToScooter(10)
                                } else {
                                    if (computeDistance) {
                                        this@TripPlannerViewModel.getDirectionsInfo(
                                            data,
                                            criteria = gridCriteria
                                        )
                                    }
                                }
                            }

                            GridCriteria.CHARGERS_IN_AREA -> {
                                setState { this.copy(isLoading = false) }
                                // Same single widening as CHARGERS_NEAR_YOU, but centred on the
                                // requested point rather than the scooter. isLoading is cleared
                                // just above and set again by getGridLocationsNearToArea when it
                                // retries.
                                if (data.isEmpty() && locationsRequest.radius != 10) {
                                    getGridLocationsNearToArea(
                                        LatLng(
                                            locationsRequest.latitude!!,
                                            locationsRequest.longitude!!
                                        ), 10
                                    )
                                } else {
                                    if (computeDistance) {
                                        this@TripPlannerViewModel.getDirectionsInfo(
                                            data,
                                            criteria = gridCriteria
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun getDirectionsInfo(
        publicChargers: List<LocationsData>, origin: LatLng? = null,
        criteria: GridCriteria = GridCriteria.MARKERS
    ) {
        val chargersList = viewState.value.chargersList
        if (chargersList.isEmpty()) {
            val resultedList = publicChargers.map {
                Pair(null, it)
            }
            updateStateWithCriteria(resultedList, criteria)
        } else {
            // Keeps the directions already known for a charger with the same locationUUID, so the
            // list can show distances before the new matrix arrives. Chargers not seen before get
            // a null direction.
            val mergedList = publicChargers.map { locationsData ->
                Pair(chargersList.firstOrNull { it.second.locationUUID == locationsData.locationUUID }?.first, locationsData)
            }
            updateStateWithCriteria(mergedList, criteria)
        }
        // The origin falls back from the given point to the selected scooter, then the user
        // location, then DEFAULT_LAT_LNG, so the matrix call always has a starting point.
        val location: LatLng = origin ?: viewState.value.selectedScooter.getLocation()
        ?: sessionManager.userSession.userLocation
        ?: DEFAULT_LAT_LNG


        getMapRepo().getDirectionsMatrix(location, publicChargers.map { it.getLatLng() })
            .onEach { result ->
                when (result) {
                    is Result.Error -> Timber.e(result.exception)
                    Result.Loading -> Unit
                    is Result.Success -> handleDirectionsSuccess(result.data, publicChargers, criteria)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Every criterion updates locationsListWithDistance. Only CHARGERS_NEAR_YOU also stores
     * chargersList, which getDirectionsInfo reads to reuse directions. Only CHARGERS_IN_AREA
     * stores areaGridLocationsList.
     */
    private fun updateStateWithCriteria(list: List<Pair<AtherMapDirections?, LocationsData>>, criteria: GridCriteria) {
        setState {
            when (criteria) {
                GridCriteria.MARKERS -> this.copy(
                    locationsListWithDistance = list
                )

                GridCriteria.CHARGERS_NEAR_YOU -> this.copy(
                    locationsListWithDistance = list,
                    chargersList = list
                )

                GridCriteria.CHARGERS_IN_AREA -> this.copy(
                    locationsListWithDistance = list,
                    areaGridLocationsList = list
                )
            }
        }
    }

    /**
     * Sorts the matrix results by distance, nearest first, and maps each entry back to its charger
     * through destinationIndex. An index outside publicChargers throws, and the catch logs it and
     * leaves the state unchanged. An empty result also leaves the state as it was.
     */
    private fun handleDirectionsSuccess(
        mapDirections: List<AtherMapDirections>,
        publicChargers: List<LocationsData>, criteria: GridCriteria
    ) {
        if (mapDirections.isNotEmpty()) {
            try {
                val updatedList = mapDirections.map { item ->
                    Pair(item, publicChargers[item.destinationIndex])
                }.sortedBy { it.first.etaAndDistance.distance }
                updateStateWithCriteria(updatedList, criteria)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

}
