package com.obbetia.home.ui.home

import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.getLocation
import com.obbetia.common.utils.hasNavigationAccess
import com.obbetia.common.utils.isPreloadMapsEnabled
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.WayPoint
import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.maps.utils.displacementTo
import com.obbetia.networkutils.Result
import com.obbetia.repos.tprepo.TripPlannerRepo
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HomeViewModel(
    private var mapRepo: AtherMapRepo?,
    private val remoteConfig: RemoteConfig,
    internal val sessionManager: SessionManager,
    private val tripRepo: TripPlannerRepo,
    private val scooterCountryProvider: ScooterCountryProvider
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    /**
     * Fetches trip details for the given navigation, caches the first trip and then
     * resolves the navigation info. Falls back to preloading on error.
     */
    private fun getRouteForTp(scooter: Scooter, origin: TripLocation, wayPoints: List<TripLocation>, destination: TripLocation, navigation: Scooter.Navigation) {

            // Battery SOC that does not parse as a number is sent as 0.0.
            val getReq = TPV4APIRequest(
                scooter.displayId,
            scooter.bike.batterySOC.toDoubleOrNull() ?: 0.0,
                chargers = emptyList<LocationsV2Item>(),
                generation = scooter.generation,
                model = scooter.model,
                countryCode = scooterCountryProvider.getCountryCodeItem().isoCode,
                wayPoints =
                (listOf(
                    WayPoint(origin.latLng.latitude, origin.latLng.longitude, isCharger = false)
                )
                    + (wayPoints + destination).map { tripLocation ->
                    WayPoint(tripLocation.latLng.latitude, tripLocation.latLng.longitude, tripLocation.isCharger)
                })
            )
                val data = TPV4Request(
                    locationsInfo = (listOf(
                        LocationInfo(
                            locationName = "Scooter's Location", description = ""
                        )
                    ) + (wayPoints + destination).map { tripLocation -> LocationInfo(locationName = tripLocation.name, description = tripLocation.address) }),
                    isIndiaUser = false,
                    id = "",
                    requestTpAPIBody = getReq
                )
                tripRepo.getTripInfo(data).onEach {
                    when (it) {
                        is Result.Error -> {
                            Timber.e(it.exception)
                            // On any error the home screen falls back to preloading rather than
                            // showing the trip.
                            getPreload()
                            return@onEach
                        }

                        Result.Loading -> {

                        }

                        is Result.Success -> {
                            val tripData = it.data
                            // Only the first returned trip is cached, or null when the list is
                            // empty, keyed by the scooter display id.
                            sessionManager.cacheTrip(
                                scooter.displayId,
                                CachedTrip(trip = tripData.firstOrNull(), navInfo = navigation, pushTime = navigation.pushTime),
                            )
                            getNavigationInfo(navigation)
                        }
                    }
                }.launchIn(viewModelScope)
    }

    /**
     * Draws a preload route to the work or home address when preloading is possible,
     * otherwise falls back to the parked distance of the scooter.
     */
    internal fun getPreload() {
        val scooter = viewState.value.scooter
        val scooterLoc = scooter.getLocation()
        val preloadEligible =
            scooter.isPreloadMapsEnabled() &&
            scooter.hasNavigationAccess() &&
            scooterLoc != null
        val favTimeData = remoteConfig.preloadTimings
        val homeCancelledTime = sessionManager.userSession.homePreloadCancelTime[selectedScooterId]
        val workCancelledTime = sessionManager.userSession.workPreloadCancelTime[selectedScooterId]

        // Without remote preload timings, or when the scooter cannot preload, is unlocated or
        // lacks navigation access, the parked-distance view is shown instead.
        if (favTimeData == null || !preloadEligible) {
            getScooterParkedDistance()
            return
        }

        // Work is checked before home, so when both time flags are set the work address wins
        // unless its preload was cancelled in the last day. A missing address or geometry yields
        // null.
        val loc = when {
            favTimeData.isWeekDay &&
                favTimeData.time.isWorkTime &&
                !isInPreloadCancelledTime(workCancelledTime) -> {
                sessionManager.userSession.workAddress
            }

            favTimeData.isWeekDay &&
                favTimeData.time.isHomeTime &&
                !isInPreloadCancelledTime(homeCancelledTime)-> {
                sessionManager.userSession.homeAddress
            }

            else -> null
        }?.geometry?.latLng

        // Reaching this line means preloadEligible held, so scooterLoc is non-null and the !!
        // cannot throw. A target within 100 m of the scooter is treated as no trip and falls back
        // to the parked view.
        if (loc == null || scooterLoc!!.displacementTo(loc) <= 100.0) {
            getScooterParkedDistance()
            return
        }

        // This repeats the first branch of the address choice, so it is false exactly when the
        // work address was picked and true for the home address.
        val alternatePreload = when {
            favTimeData.isWeekDay &&
                favTimeData.time.isWorkTime &&
                !isInPreloadCancelledTime(workCancelledTime) -> {
                false
            }
            else -> {
                true
            }
        }
        drawPreloadRoute(loc, alternatePreload)
    }

    // true when preloading was cancelled within the last 24 hours
    private fun isInPreloadCancelledTime(preloadDisabledTime: Long?): Boolean {
        // 24 * 60 * 60000 is 86,400,000 ms, one day. A cancel time of null means preloading was
        // never cancelled.
        return preloadDisabledTime != null && (System.currentTimeMillis() - preloadDisabledTime) < 24 * 60 * 60000
    }

    /**
     * gets distance between user's current loc and the parked scooter
     */
    private fun getScooterParkedDistance() {
        // Navigation status and route points are reset first, so a stale route never stays on
        // screen whichever branch follows.
        setState { copy(navigationStatus = NavStatusType.None, routePoints = emptyList()) }
        if (!viewState.value.scooter.hasNavigationAccess()) {
            showNearbyChargerStatus(); return
        }
        // The Parked status is set before the location check, so it stays Parked(null) even when
        // no distance can be computed.
        setState { copy(navigationStatus = NavStatusType.Parked(null)) }

        val userLoc: LatLng? = viewState.value.userLocation?.first
        val scooterLoc: LatLng? = viewState.value.scooter.getLocation()
        if (userLoc == null || scooterLoc == null) {
            return
        }

        // While riding, the parked distance is cleared and no directions are requested. Otherwise
        // the loading flag is set before the request starts.
        if (viewState.value.scooterState.isRiding) setState { copy(parkedDistance = null) }
        else setState { copy(isParkedDistanceLoading = true) }.also {
            mapRepo?.getDirections(
                options = RouteOptions(
                    origin = userLoc,
                    destination = scooterLoc
                )
            )?.onEach { result ->
                when (result) {
                    is Result.CustomError -> {
                        // Only a CustomError clears drawn directions. A GenericError is just
                        // logged.
                        setEffect { HomeContract.Effect.ClearDirections }
                        Timber.e(result.exception)
                    }

                    is Result.GenericError -> {
                        Timber.e(result.exception)
                    }

                    Result.Loading -> {}
                    is Result.Success -> {
                        result.data?.let {
                            setState { copy(parkedDirections = it) }
                        } ?: run {
                            // A successful result with no data falls back to loading grid
                            // chargers.
                            getGridMarkers()
                        }
                    }
                }
            }?.launchIn(viewModelScope)
        }
    }

    /**
     * if no public chargers are loaded then fetches grid chargers, otherwise
     * shows the nearby chargers status with their count.
     */
    private fun showNearbyChargerStatus() {
        if (viewState.value.publicChargers.isEmpty()) getGridMarkers()
        else
            setState {
                copy(
                    navigationStatus = NavStatusType.NearbyChargers(count = viewState.value.publicChargers.count())
                )
            }
    }

    private fun getGridMarkers(radius: Int = 5) {
        // If chargers are already loaded, nothing is fetched again, so a repeat call never reloads
        // them.
        if (viewState.value.publicChargers.isNotEmpty()) return
        // The page size grows with the radius, e.g. the default radius 5 asks for 50 chargers.
        val pageSize = radius * 10
        // The scooter location is preferred, then the user location, then the map default, so the
        // request always has coordinates.
        val location = viewState.value.scooter?.getLocation()
            ?: viewState.value.userLocation?.first
            ?: AtherMap.DEFAULT_LAT_LNG
        getLocations(
            LocationsRequest(
            lat = location.latitude,
            lng = location.longitude,
            radius = radius,
            page = 1,
            pageSize = pageSize,
            sortBy = "public"
        ))
    }

}
