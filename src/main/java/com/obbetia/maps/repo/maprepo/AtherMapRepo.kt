/*
 * Declares the map operations the app relies on: routing between points with optional stops,
 * one-origin-to-many-destination matrices, text place search, and turning a place id into
 * coordinates. Every operation returns a cold Flow of Result, so nothing runs until a caller
 * collects it, and each implementation decides how it emits loading and failure.
 */
package com.obbetia.maps.repo.maprepo

import com.obbetia.common.datastore.models.Place
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMapDirections
import com.obbetia.maps.models.RouteOptions
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteItem
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteResponse
import com.obbetia.networkutils.Result
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow

interface AtherMapRepo {
    infix fun getDirections(routeOptions: RouteOptions): Flow<Result<AtherMapDirections>>
    /**
     * Unless the caller overrides them, travel mode is Biking and the resource string is
     * "route_adv". Unlike the single-route call, the Flow's element type here is nullable.
     */
    fun getDirectionsMatrix(
        origin: LatLng,
        destination: List<LatLng>,
        travelMode: AtherMap.TravelMode = AtherMap.TravelMode.Biking,
        resourceCriteria: String = "route_adv"
    ): Flow<Result<List<AtherMapDirections>>?>
    infix fun getPlaceCoordinates(placeId: String): Flow<Result<LatLng>>
    fun getDirections(
        origin: LatLng,
        destination: LatLng,
        intermediates: List<LatLng> = emptyList(),
        travelMode: AtherMap.TravelMode = AtherMap.TravelMode.Biking,
        resource: String = "route_adv"
    ): Flow<Result<AtherMapDirections>>

    fun searchPlaces(
        query: String,
        origin: LatLng? = null,
        locationBias: LatLngBounds? = null,
        locationRestrictionRadius: Int = 200000
    ): Flow<Result<List<Place>?>>

    fun computeRoutes(
        origin: LatLng,
        destination: LatLng,
        intermediates: List<LatLng> = emptyList(),
        includeLegs: Boolean = true
    ): Flow<Result<ComputeRouteResponse>>

    fun computeRoutesMatrix(
        origin: LatLng,
        destination: List<LatLng>
    ): Flow<Result<List<ComputeRouteItem>>?>
}
