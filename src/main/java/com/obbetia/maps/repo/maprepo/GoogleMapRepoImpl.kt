package com.obbetia.maps.repo.maprepo

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.PlaceType
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.APIEventName
import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.models.RouteOptions
import com.obbetia.maps.models.toDirections
import com.obbetia.maps.utils.getFormattedDistanceForRoute
import com.obbetia.network.api.GooglePlacesApiService
import com.obbetia.network.api.RoutesApiService
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.network.models.request.ComputeRouteMatrixRequest
import com.obbetia.network.models.request.ComputeRoutesRequest
import com.obbetia.network.models.request.Location
import com.obbetia.network.models.request.RouteMatrixDestination
import com.obbetia.network.models.request.RouteMatrixOrigin
import com.obbetia.network.models.request.Waypoint
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteItem
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteResponse
import com.obbetia.networkutils.Result
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.SphericalUtil
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Map data for Google map models: directions and place details from the Google Maps web services,
 * routes and route matrices from the Routes API. Every call goes through [SafeApiRequest], so
 * failures arrive as Result errors.
 */
@Singleton
class GoogleMapRepoImpl @Inject constructor(
    private val apiService: GooglePlacesApiService,
    private val routesApiService: RoutesApiService,
    private val safeApiRequest: SafeApiRequest,
    @Named("api-key-google-places") private val googleMapsKey: String,
    private val placesClient: PlacesClient,
    private val scooterCountryProvider: ScooterCountryProvider,
) : AtherMapRepo {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun getDirections(routeOptions: RouteOptions): Flow<Result<AtherMapDirections>> =
        routeOptions.run { getDirections(origin, destination, waypoints, travelMode, resourceCriteria) }

    override fun getDirections(
        origin: LatLng,
        destination: LatLng,
        intermediates: List<LatLng>,
        travelMode: AtherMap.TravelMode,
        resource: String
    ): Flow<Result<AtherMapDirections>> = flow {
        emit(Result.Loading)
        val response = safeApiRequest.apiRequest(APIEventName.DEFAULT) {
            apiService.getDirections(
                origin = origin.toQuery(),
                destination = destination.toQuery(),
                waypoints = intermediates.takeIf { it.isNotEmpty() }?.joinToString("|") { it.toQuery() },
                mode = travelMode.gmapName,
                key = googleMapsKey,
            )
        }
        emit(
            when (response) {
                is Result.Success -> response.data.toDirections()?.let { Result.Success(it) }
                    ?: Result.GenericError(errorMessage = "No route found")
                is Result.Error -> Result.GenericError(exception = response.exception, errorMessage = response.errorMessage)
                else -> Result.GenericError(errorMessage = "No route found")
            }
        )
    }.flowOn(Dispatchers.io)

    /**
     * One computeRouteMatrix call; the items come back in destination order.
     */
    override fun getDirectionsMatrix(
        origin: LatLng,
        destination: List<LatLng>,
        travelMode: AtherMap.TravelMode,
        resourceCriteria: String
    ): Flow<Result<List<AtherMapDirections>>?> = flow {
        emit(Result.Loading)
        if (destination.isEmpty()) {
            emit(Result.Success(emptyList()))
            return@flow
        }
        val response = safeApiRequest.apiRequest(APIEventName.DEFAULT) {
            routesApiService.computeRoutesMatrix(
                headers = routesHeaders(MATRIX_FIELD_MASK),
                computeRoutesRequest = matrixRequest(origin, destination),
            )
        }
        emit(
            when (response) {
                is Result.Success -> Result.Success(
                    response.data.mapNotNull { it.toDirections() }.sortedBy { it.destinationIndex }
                )
                is Result.Error -> Result.GenericError(exception = response.exception, errorMessage = response.errorMessage)
                else -> null
            }
        )
    }.flowOn(Dispatchers.io)

    override fun getPlaceCoordinates(placeId: String): Flow<Result<LatLng>> = flow {
        emit(Result.Loading)
        val response = safeApiRequest.apiRequest(APIEventName.DEFAULT) {
            apiService.getPlaceDetails(placeId = placeId, key = googleMapsKey)
        }
        emit(
            when (response) {
                is Result.Success -> response.data.result.geometry.location.let {
                    Result.Success(LatLng(it.lat, it.lng))
                }
                is Result.Error -> Result.GenericError(exception = response.exception, errorMessage = response.errorMessage)
                else -> Result.GenericError(errorMessage = "Place not found")
            }
        )
    }.flowOn(Dispatchers.io)

    /**
     * Text search around [origin] (or the centre of [locationBias]) within [locationRestrictionRadius]
     * metres. Results nearer than the radius keep their straight-line distance.
     */
    override fun searchPlaces(
        query: String,
        origin: LatLng?,
        locationBias: LatLngBounds?,
        locationRestrictionRadius: Int
    ): Flow<Result<List<Place>?>> = flow {
        emit(Result.Loading)
        val center = origin ?: locationBias?.center
        val region = runCatching { scooterCountryProvider.getCountryCodeItem().isoCode }.getOrNull()
            ?.takeIf { it.isNotBlank() }?.lowercase()
        val response = safeApiRequest.apiRequest(APIEventName.DEFAULT) {
            apiService.searchPlaces(
                query = query,
                location = center?.toQuery(),
                radius = locationRestrictionRadius,
                region = region,
                key = googleMapsKey,
            )
        }
        emit(
            when (response) {
                is Result.Success -> Result.Success(
                    response.data.results.map { result ->
                        val latLng = result.geometry?.location?.let { LatLng(it.lat, it.lng) }
                        val meters = if (latLng != null && center != null) {
                            SphericalUtil.computeDistanceBetween(center, latLng)
                        } else null
                        Place(
                            id = result.place_id,
                            placeId = result.place_id,
                            name = result.name,
                            title = result.name,
                            address = result.formatted_address,
                            addressLong = result.formatted_address,
                            latLng = latLng,
                            type = if (result.types.any { it in AREA_TYPES }) PlaceType.AREA else PlaceType.LOCATION,
                            distance = meters?.let { getFormattedDistanceForRoute(it) } ?: "",
                            distanceInMeters = meters?.toInt() ?: 0,
                        )
                    }
                )
                is Result.Error -> Result.GenericError(exception = response.exception, errorMessage = response.errorMessage)
                else -> Result.Success(emptyList())
            }
        )
    }.flowOn(Dispatchers.io)

    override fun computeRoutes(
        origin: LatLng,
        destination: LatLng,
        intermediates: List<LatLng>,
        includeLegs: Boolean
    ): Flow<Result<ComputeRouteResponse>> = flow {
        emit(Result.Loading)
        emit(
            safeApiRequest.apiRequest(APIEventName.DEFAULT) {
                routesApiService.computeRoutes(
                    headers = routesHeaders(if (includeLegs) ROUTES_FIELD_MASK_LEGS else ROUTES_FIELD_MASK),
                    computeRoutesRequest = ComputeRoutesRequest(
                        origin = origin.toWaypoint(),
                        destination = destination.toWaypoint(),
                        intermediates = intermediates.map { it.toWaypoint() },
                    )
                )
            }
        )
    }.flowOn(Dispatchers.io)

    override fun computeRoutesMatrix(
        origin: LatLng,
        destination: List<LatLng>
    ): Flow<Result<List<ComputeRouteItem>>?> = flow {
        emit(Result.Loading)
        emit(
            safeApiRequest.apiRequest(APIEventName.DEFAULT) {
                routesApiService.computeRoutesMatrix(
                    headers = routesHeaders(MATRIX_FIELD_MASK),
                    computeRoutesRequest = matrixRequest(origin, destination),
                )
            }
        )
    }.flowOn(Dispatchers.io)

    private fun matrixRequest(origin: LatLng, destination: List<LatLng>) = ComputeRouteMatrixRequest(
        origins = listOf(RouteMatrixOrigin(waypoint = origin.toWaypoint())),
        destinations = destination.map { RouteMatrixDestination(waypoint = it.toWaypoint()) },
    )

    private fun routesHeaders(fieldMask: String) = mapOf(
        "X-Goog-Api-Key" to googleMapsKey,
        "X-Goog-FieldMask" to fieldMask,
    )

    private fun LatLng.toQuery() = "$latitude,$longitude"

    private fun LatLng.toWaypoint() = Waypoint(
        location = Location(
            latLng = com.obbetia.network.models.request.LatLng(latitude = latitude, longitude = longitude)
        )
    )

    private companion object {
        val AREA_TYPES = listOf("locality", "sublocality", "sublocality_level_1", "neighborhood", "political")
        const val MATRIX_FIELD_MASK = "originIndex,destinationIndex,duration,distanceMeters,status,condition"
        const val ROUTES_FIELD_MASK = "routes.duration,routes.distanceMeters,routes.polyline.encodedPolyline"
        const val ROUTES_FIELD_MASK_LEGS = "$ROUTES_FIELD_MASK,routes.legs"
    }
}
