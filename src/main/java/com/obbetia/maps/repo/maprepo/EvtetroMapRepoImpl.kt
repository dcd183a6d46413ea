package com.obbetia.maps.repo.maprepo

import android.content.Context
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.AtherMap
import com.obbetia.maps.EvtetroInstanceProvider
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.models.toAtherMapDirectionsList
import com.obbetia.maps.models.toDirections
import com.obbetia.maps.utils.getFormattedDistanceForRoute
import com.obbetia.network.api.EvtetroApiService
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteItem
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.evtetro.sdk.geojson.Point
import com.evtetro.sdk.maps.Evtetro
import com.evtetro.sdk.services.api.OnResponseCallback
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager
import com.evtetro.sdk.services.api.directions.EvtetroDirections
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse
import com.evtetro.sdk.services.api.distance.EvtetroDistanceMatrix
import com.evtetro.sdk.services.api.distance.EvtetroDistanceMatrixManager
import com.evtetro.sdk.services.api.distance.models.DistanceResponse
import com.evtetro.sdk.services.api.placedetail.EvtetroPlaceDetail
import com.evtetro.sdk.services.api.placedetail.EvtetroPlaceDetailManager
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Caps how many destinations go into one distance-matrix request.
 */
private const val EVTETRO_DISTANCE_MATRIX_LIMIT = 24

class EvtetroMapRepoImpl @AssistedInject constructor(
    @ApplicationContext context: Context,
    val networkHelper: NetworkMonitor,
    private val evtetroApiService: EvtetroApiService,
    private val safeApiRequest: SafeApiRequest,
    @Named("api-key-restAPIKey") private val evtetroApiKey: String,
    private val evtetroInstanceProvider: EvtetroInstanceProvider,
    @Assisted("scooterVin") scooterVin: String,
) : AtherMapRepo {

    /**
     * clusterId is assigned before initializeEvtetro runs, so the scooter VIN is already set when
     * initialization happens.
     */
    init {
        evtetroInstanceProvider.apply {
            setClusterId(scooterVin)
            initializeEvtetro()
        }
    }

    /**
     * Fetches a route from origin to destination via optional waypoints.
     *
     * @param routeOptions options object to define how the route should be generated
     * @return A Flow that emits a `Result.Success` containing an `AtherMapDirections` object if successful,
     *         `Result.GenericError` with the relevant throwable and/or error code and/or error message otherwise
     */
    override fun getDirections(routeOptions: RouteOptions): Flow<Result<AtherMapDirections>> {
        routeOptions.apply {
            // Unpacks the options and delegates to the overload that takes explicit parameters.
            return getDirections(origin, destination, waypoints, travelMode, resourceCriteria)
        }
    }

    /**
     * Fetches the directions matrix.
     *
     * @param origin The starting point of the route.
     * @param destination The destination list of points.
     * @param travelMode The mode of travel.
     * @param resourceCriteria Whether to use real time traffic or historical traffic data
     * @return A Flow that emits a `Result.Success` containing a `List<AtherMapDirections>` if successful,
     * `Result.GenericError` with the relevant throwable and/or error code and/or error message otherwise
     */
    override fun getDirectionsMatrix(
        origin: LatLng,
        destination: List<LatLng>,
        travelMode: AtherMap.TravelMode,
        resourceCriteria: String,
    ): Flow<Result<List<AtherMapDirections>>> {
        return callbackFlow {
            // Loading is always sent first, before the connectivity check, so collectors see it
            // even when the request fails immediately.
            trySend(Result.Loading)
            val evtetroDistanceMatrixBuilder =
                getDistanceMatrixBuilder(
                    origin,
                    destination.take(EVTETRO_DISTANCE_MATRIX_LIMIT),
                    travelMode,
                    resourceCriteria
                )
            // When offline, no SDK call is made and a NoInternetException error is the only result
            // after Loading.
            if (networkHelper.isCurrentlyConnected()) {
                try {
                    EvtetroDistanceMatrixManager.newInstance(
                        evtetroDistanceMatrixBuilder.build()
                    ).call(
                        object : OnResponseCallback<DistanceResponse> {
                            override fun onSuccess(response: DistanceResponse) {
                                try {
                                    Timber.d("Distance Matrix Response $response")
                                    // Conversion of the response may throw. It is caught so the
                                    // collector receives a GenericError rather than the callback
                                    // failing.
                                    trySend(Result.Success(response.toAtherMapDirectionsList()))
                                } catch (e: Exception) {
                                    Timber.e(e)
                                    trySend(Result.GenericError(e))
                                }
                            }

                            override fun onError(errorCode: Int, errorMessage: String) {
                                trySend(Result.GenericError(errorMessage = errorMessage, errorCode = errorCode))
                                Timber.e("onError, %d %s", errorCode, errorMessage)
                            }
                        })
                } catch (e: Exception) {
                    // Exceptions thrown while building or starting the call are reported as
                    // errors, not propagated to the collector.
                    trySend(Result.GenericError(e))
                }
            } else {
                trySend(Result.GenericError(NoInternetException()))
            }
            // Keeps the channel open until the collector cancels, so the callback can still send
            // after this block finishes. A callbackFlow whose block returns without awaitClose
            // fails with an IllegalStateException.
            awaitClose { }
        }
    }

    /**
     * Searches places using the given query and optional origin.
     *
     * @param query text to search for
     * @param origin LatLng to bias results towards nearby areas
     * @param locationBias unused
     * @param locationRestrictionRadius unused
     * @return A Flow that emits `Result.Success` with a list of `Place` objects,
     * or `Result.GenericError` on failure
     */
    override fun searchPlaces(
        query: String,
        origin: LatLng?,
        locationBias: LatLngBounds?,
        locationRestrictionRadius: Int,
    ): Flow<Result<List<Place>>> = flow {
        // Loading is emitted before the builder is created, so it is always the first value.
        emit(Result.Loading)
        val evtetroAutoSuggest = EvtetroAutoSuggest.builder()

        // Without an origin, the query is sent with no location.
        origin?.let { evtetroAutoSuggest.setLocation(it.latitude, it.longitude) }

        evtetroAutoSuggest.query(query)
        val builtAutoSuggest = evtetroAutoSuggest.build()
        val evtetroAutoSuggestObject = EvtetroAutosuggestManager.newInstance(builtAutoSuggest)

        // execute in IO dispatcher
        val result = withContext(Dispatchers.io) {
            try {
                val autoSuggestResponse = evtetroAutoSuggestObject.execute()
                // A null response or null suggestion list yields an empty success list, not an
                // error.
                val places: List<Place> =
                    autoSuggestResponse?.suggestedLocations?.map { it ->
                        Timber.d("Place name ${it.placeName} and type is ${it.type}")
                        Place(
                            placeId = it.evtetroPin.orEmpty(),
                            name = it.placeName.orEmpty(),
                            title = it.placeName.orEmpty(),
                            address = it.placeAddress.orEmpty(),
                            addressLong = it.placeAddress.orEmpty(),
                            latLng = if (it.latitude != null && it.longitude != null) {
                                // Both coordinates were checked for null just above. A place
                                // missing either one gets a null location.
                                LatLng(it.latitude!!, it.longitude!!)
                            } else null,
                            distance = it.distance?.let {
                                getFormattedDistanceForRoute(
                                    it
                                )
                            } ?: "",
                            distanceInMeters = it.distance?.toInt() ?: 0,
                            type =
                            if (listOf("LOCALITY", "SUB_LOCALITY", "SUB_SUB_LOCALITY").contains(
                                    it.type
                                )
                            ) {
                                PlaceType.AREA
                            } else {
                                PlaceType.LOCATION
                            }
                        )
                    } ?: emptyList()
                Result.Success(places)
            } catch (e: Exception) {
                Result.GenericError(e)
            }
        }
        emit(result)
    }.flowOn(Dispatchers.main)

    /**
     * Fetches directions from Evtetro API.
     *
     * @param origin The starting point of the route.
     * @param destination The destination of the route.
     * @param intermediates A list of intermediate waypoints.
     * @param travelMode The mode of travel.
     * @param resource Whether to use real time traffic or historical traffic data
     * @return A Flow that emits a `Result.Success` containing an `AtherMapDirections` object if successful,
     *         `Result.GenericError` with the relevant throwable and/or error code and/or error message otherwise
     */
    override fun getDirections(
        origin: LatLng,
        destination: LatLng,
        intermediates: List<LatLng>,
        travelMode: AtherMap.TravelMode,
        resource: String,
    ): Flow<Result<AtherMapDirections>> {
        return callbackFlow {
            // Loading is sent before the connectivity and instance checks, so it always precedes
            // any result.
            trySend(Result.Loading)
            val evtetroDirectionBuilder =
                getDirectionsBuilder(
                    origin,
                    destination,
                    intermediates,
                    travelMode.mmiMapName,
                    resource
                )
            if (networkHelper.isCurrentlyConnected()) {
                try {
                    // Without a Evtetro instance no request is made, and the flow emits a "Map not
                    // initialized" error instead.
                    if (Evtetro.hasInstance()){
                        EvtetroDirectionManager.newInstance(evtetroDirectionBuilder.build())
                            .call(object : OnResponseCallback<DirectionsResponse> {
                                override fun onSuccess(response: DirectionsResponse) {
                                    try {
                                        // A null conversion throws here and is reported as a
                                        // GenericError by the catch below, not as a crash.
                                        val routes = response.toDirections()!!
                                        trySend(Result.Success(routes))
                                    } catch (e: Exception) {
                                        Timber.e(e)
                                        trySend(Result.GenericError(e))
                                    }
                                }

                                override fun onError(errorCode: Int, errorMessage: String) {
                                    trySend(Result.GenericError(errorMessage = errorMessage, errorCode = errorCode))
                                    Timber.e("onError, %d %s", errorCode, errorMessage)
                                }
                            })
                    }else{
                        trySend(Result.GenericError(RuntimeException("Map not initialized")))
                    }
                } catch (e: Exception) {
                    trySend(Result.GenericError(e))
                }
            } else {
                // Offline requests are answered without contacting the SDK.
                trySend(Result.GenericError(NoInternetException()))
            }
            awaitClose { }
        }
    }

    /**
     * Builds a Evtetro directions request.
     *
     * @param origin The starting point.
     * @param destination The destination point.
     * @param waypoints Optional list of intermediate waypoints.
     * @param travelMode The travel mode.
     * @param resource Whether to use real time traffic or historical traffic data
     * @return A `EvtetroDirections.Builder` for the given route parameters.
     */
    internal fun getDirectionsBuilder(
        origin: LatLng,
        destination: LatLng,
        waypoints: List<LatLng>,
        travelMode: String,
        resource: String,
    ): EvtetroDirections.Builder {
        val evtetroDirectionBuilder = EvtetroDirections.builder()
        // Point.fromLngLat takes longitude before latitude, the reverse of LatLng, so the
        // arguments are swapped on purpose.
        evtetroDirectionBuilder.origin(
            Point.fromLngLat(
                origin.longitude,
                origin.latitude
            )
        ).destination(
            Point.fromLngLat(
                destination.longitude,
                destination.latitude
            )
        )
        // Waypoints are added in list order, between origin and destination.
        waypoints.forEach {
            evtetroDirectionBuilder.addWaypoint(
                Point.fromLngLat(
                    it.longitude,
                    it.latitude
                )
            )
        }
        // The profile string comes from the caller. getDirections passes travelMode.mmiMapName.
        evtetroDirectionBuilder.profile(travelMode)
        evtetroDirectionBuilder.resource(resource)
        // Turn-by-turn steps and the full overview geometry are requested, and no alternatives, so
        // a single route comes back.
        evtetroDirectionBuilder.steps(true)
        evtetroDirectionBuilder.alternatives(false)
        evtetroDirectionBuilder.overview("full")
        return evtetroDirectionBuilder
    }

    private fun getDistanceMatrixBuilder(
        origin: LatLng,
        destination: List<LatLng>,
        travelMode: AtherMap.TravelMode,
        resourceCriteria: String,
    ): EvtetroDistanceMatrix.Builder {
        val distanceMatrixBuilder = EvtetroDistanceMatrix.builder()
        // The origin is always first in the list, followed by the destinations in order. Each
        // entry is written longitude first, e.g. LatLng(12.9, 77.6) becomes "77.6,12.9".
        distanceMatrixBuilder.coordinateList((listOf(origin) + destination).map {
            "${it.longitude},${it.latitude}"
        })
        // Only coordinates and profile are set. resourceCriteria is accepted but not applied to
        // this builder.
        distanceMatrixBuilder.profile(travelMode.mmiMapName)
        return distanceMatrixBuilder
    }

    override fun getPlaceCoordinates(placeId: String): Flow<Result<LatLng>> {
        return flow {
            emit(Result.Loading)
            // placeId is passed as the evtetro pin, matching the placeId that searchPlaces fills
            // from evtetroPin.
            val evtetroPlaceDetail = EvtetroPlaceDetail.builder().evtetroPin(placeId).build()
            // Suspends until the place detail callback resumes the continuation. A null response
            // resumes with a "Place not found" error instead of throwing.
            val result = suspendCancellableCoroutine<Result<LatLng>> { cont ->
                val placeDetailManager = EvtetroPlaceDetailManager.newInstance(evtetroPlaceDetail)
                placeDetailManager.call(object : OnResponseCallback<PlaceDetailResponse> {
                    override fun onSuccess(response: PlaceDetailResponse?) {
                        if (!cont.isActive) return
                        if (response != null) {
                            val latLng = LatLng(response.getLatitude(), response.getLongitude())
                            cont.resume(Result.Success(latLng))
                        } else {
                            cont.resume(Result.GenericError(errorMessage = "Place not found"))
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        Timber.e("Error Code $errorCode Error Message $errorMessage")
                        if (cont.isActive) {
                            cont.resume(Result.GenericError(errorMessage = errorMessage.orEmpty(), errorCode = errorCode))
                        }
                    }
                })
            }
            // Emitted only after the suspended call has resumed.
            emit(result)
        }
    }

    override fun computeRoutes(
        origin: LatLng,
        destination: LatLng,
        intermediates: List<LatLng>,
        includeLegs: Boolean,
    ) = flow {
        emit(Result.GenericError(RuntimeException("Not yet implemented")))
    }

    override fun computeRoutesMatrix(
        origin: LatLng,
        destination: List<LatLng>,
    ): Flow<Result<List<ComputeRouteItem>>> {
        return flow {
            emit(Result.GenericError(RuntimeException("Not yet implemented")))
        }
    }
}
