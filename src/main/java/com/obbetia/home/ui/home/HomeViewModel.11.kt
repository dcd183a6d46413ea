package com.obbetia.home.ui.home

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.CachedTrip
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.utils.getLocation
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.home.model.TPV4NavInfo
import com.obbetia.maps.repo.maprepo.AtherMapRepo
import com.obbetia.networkutils.Result
import com.google.maps.android.PolyUtil
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel(
    internal val sessionManager: SessionManager
) : BaseViewModel<HomeContract.State, HomeContract.Event, HomeContract.Effect>() {

    private var mapRepo: AtherMapRepo? = null

    /**
     * Builds a trip when none is cached, stores it, then requests a route for it. When either
     * endpoint is missing, it falls back to getPreload.
     */
    private fun createTrip(navigation: Scooter.Navigation) {
        Timber.d("Trip not found in cache. Creating Trip")
        val scooterLatLng = getLocation(viewState.value.scooter)
        val destinationCoordinates = navigation.destination.coordinates
        val destinationLatLng = destinationCoordinates?.toLatLng()
        if (scooterLatLng != null && destinationLatLng != null) {
            val origin =
                TripLocation(
                    name = "Scooter Location",
                    isCharger = false,
                    latLng = scooterLatLng
                )
            val destination = navigation.destination
            val destLocation =
                TripLocation(
                    name = destination.title,
                    latLng = destinationLatLng,
                    isCharger =
                        destination.type.lowercase(Locale.ROOT) == "Grid".lowercase(Locale.ROOT)
                )
            // The last trip plan entry is the destination itself; charger stops are not used as waypoints
            val wayPoints =
                if (navigation.isTripPlan && navigation.tripPlan.size > 1) {
                    // Entries without coordinates are dropped silently, so the waypoint count can
                    // be smaller than tripPlan.size - 1.
                    navigation.tripPlan.dropLast(1).mapNotNull { waypoint ->
                        val wpLatLng = waypoint.coordinates?.toLatLng()
                        if (wpLatLng != null) {
                            TripLocation(
                                name = waypoint.title,
                                address = waypoint.address,
                                latLng = wpLatLng,
                                isCharger =
                                    waypoint.type.lowercase(Locale.ROOT) ==
                                        "Grid".lowercase(
                                            Locale.ROOT
                                        )
                            )
                        } else {
                            null
                        }
                    }.filterNot(TripLocation::isCharger)
                } else {
                    emptyList()
                }
            // The origin leads the list only for building the route; the cache gets the list with
            // it dropped, so the stored trip starts at the first waypoint or the destination.
            val tripPlan = listOf(origin) + wayPoints + destLocation
            viewModelScope.launch {
                sessionManager.createTrip(
                    scooterId = viewState.value.scooter?.displayId.orEmpty(),
                    trip = tripPlan.drop(1)
                )
                generateRoute(navigation, origin, destination = destLocation, wayPoints)
            }
        } else {
            // Without both a scooter location and destination coordinates no trip is built, and
            // the preload path runs instead.
            getPreload()
        }
    }

    private fun parseCacheTrip(
        cachedTrip: CachedTrip,
        isTripPlan: Boolean
    ) {
        val (title, distance, isReached, isPreferredCharger) =
            getNavStatusInfo(cachedTrip.navigation)
        if (isTripPlan) {
            // tripData is asserted non-null whenever isTripPlan is set; a cached trip plan without
            // it throws. A missing or blank polyline yields an empty route rather than an error.
            val routeInfoItem = cachedTrip.tripData!!.routeInfo.getOrNull(0)
            val polyline = routeInfoItem?.overviewPolyline?.points
            val points =
                if (polyline.isNullOrBlank()) {
                    emptyList()
                } else {
                    PolyUtil.decode(polyline) ?: emptyList()
                }
            setState {
                copy(
                    route = points,
                    navStatusInfo =
                        NavStatusType.PlannedRoute(
                            title = title,
                            distance = distance,
                            isReached = isReached,
                            isPreferredCharger = isPreferredCharger
                        ),
                    tripInfoForRide = cachedTrip.tripData?.tripInfoForRide
                )
            }
        } else {
            // Single destination trips cache the decoded route directly and carry no ride trip
            // info, so the list is cleared instead of kept from the last state.
            setState {
                copy(
                    route = cachedTrip.route,
                    navStatusInfo =
                        NavStatusType.PlannedRoute(
                            title = title,
                            distance = distance,
                            isReached = isReached,
                            isPreferredCharger = isPreferredCharger
                        ),
                    tripInfoForRide = emptyList()
                )
            }
        }
    }

    private fun getNavStatusInfo(navigation: Scooter.Navigation): TPV4NavInfo =
        when {
            // A blank status means no leg has been reached yet, so the first trip plan entry is
            // shown as the next stop and isReached stays false. With an empty plan the destination
            // is shown as reached.
            navigation.status.isBlank() -> {
                val firstPoint = navigation.tripPlan.firstOrNull()
                val destination = navigation.destination
                if (firstPoint != null) {
                    TPV4NavInfo(
                        firstPoint.title,
                        firstPoint.distance,
                        false,
                        destination.isPreferredCharger
                    )
                } else {
                    TPV4NavInfo(navigation.destination.title, navigation.destination.distance, true)
                }
            }
            // isDigitsOnly is true for an empty string, but the blank check above runs first, so
            // toInt() never sees "".
            TextUtils.isDigitsOnly(navigation.status) -> {
                val destination = navigation.destination
                val tripPlan = navigation.tripPlan
                // status holds a zero-based count; adding one skips the first trip plan entry, so
                // status "0" reads tripPlan[1]. A status at or past lastIndex throws, and a value
                // too large for Int fails toInt().
                val idx = navigation.status.toInt() + 1
                val item = tripPlan[idx]
                if (tripPlan.lastIndex == idx) {
                    TPV4NavInfo(
                        tripPlan.last().title,
                        item.distance,
                        true,
                        destination.isPreferredCharger
                    )
                } else {
                    // The third argument is the preferred-charger flag and the fourth is false, in
                    // the opposite order to the other constructions here.
                    TPV4NavInfo(item.title, item.distance, destination.isPreferredCharger, false)
                }
            }
            else -> TPV4NavInfo(navigation.destination.title, navigation.destination.distance, true)
        }

    private fun generateRoute(
        navigation: Scooter.Navigation,
        origin: TripLocation,
        destination: TripLocation,
        wayPoints: List<TripLocation>
    ) {
        // The non-null assertion throws if no scooter is in state. createTrip only reaches here
        // after a non-null scooter location was read, so the scooter was present at that point.
        val scooter = viewState.value.scooter!!
        if (navigation.isTripPlan) {
            // A preferred charger anywhere in the plan skips the Trip API and falls back to the
            // preload path.
            if (navigation.destination.isPreferredCharger ||
                navigation.tripPlan.any { navigationItem ->
                    navigationItem.isPreferredCharger
                }
            ) {
                getPreload()
            } else {
                Timber.d("Creating Trip using Trip API")
                getRouteForTp(scooter, origin, wayPoints, destination, navigation)
            }
        } else {
            Timber.d("Creating Trip using Direction API")
            getRouteForSingleDestination(origin, destination, wayPoints, navigation)
        }
    }

    private fun getRouteForSingleDestination(
        origin: TripLocation,
        destination: TripLocation,
        wayPoints: List<TripLocation>,
        navigation: Scooter.Navigation
    ) {
        // If mapRepo is null, the whole call chain is skipped and no route, effect or preload
        // follows.
        mapRepo?.getDirections(
            origin.latLng,
            destination.latLng,
            wayPoints.map(TripLocation::latLng)
        )?.onEach { result ->
            when (result) {
                is Result.CustomError -> {
                    setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
                    Timber.e(result.exception)
                }
                is Result.GenericError -> Timber.e(result.exception)
                Result.Loading -> Unit
                is Result.Success -> {
                    val directions = result.data
                    if (directions == null) {
                        getPreload()
                    } else {
                        // The cache timestamp is the navigation push time, not the moment the
                        // route arrived.
                        sessionManager.cacheTrip(
                            scooterId = getSelectedScooterId(),
                            trip =
                                CachedTrip(
                                    timestamp = navigation.pushTime,
                                    navigation = navigation,
                                    route = directions.routes
                                )
                        )
                        // The preferred-charger value from getNavStatusInfo is ignored here and
                        // forced to false below.
                        val (title, distance, isReached) =
                            getNavStatusInfo(navigation)
                        setState {
                            copy(
                                route = directions.routes,
                                navStatusInfo =
                                    NavStatusType.PlannedRoute(
                                        title = title,
                                        distance = distance,
                                        isReached = isReached,
                                        isPreferredCharger = false
                                    )
                            )
                        }
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

}
