/*
 * Posts route and route-matrix requests; headers come from each caller as a map, so any header the
 * server needs must be supplied on every call.
 */
package com.obbetia.network.api

import com.obbetia.network.models.request.ComputeRouteMatrixRequest
import com.obbetia.network.models.request.ComputeRoutesRequest
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteItem
import com.obbetia.network.models.response.maps.computeroutes.ComputeRouteResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RoutesApiService {

    @POST("directions/v2:computeRoutes")
    suspend fun computeRoutes(
        @HeaderMap headers: Map<String, String>,
        @Body computeRoutesRequest: ComputeRoutesRequest
    ): ComputeRouteResponse

    /**
     * Unlike computeRoutes, the response body is parsed directly as a JSON list of
     * ComputeRouteItem rather than as a wrapper object.
     */
    @POST("distanceMatrix/v2:computeRouteMatrix")
    suspend fun computeRoutesMatrix(
        @HeaderMap headers: Map<String, String>,
        @Body computeRoutesRequest: ComputeRouteMatrixRequest
    ): List<ComputeRouteItem>
}
