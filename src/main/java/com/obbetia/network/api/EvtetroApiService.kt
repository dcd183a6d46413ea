/*
 * Fetches a distance matrix; resource, profile and positions are all URL path segments, not query
 * parameters.
 */
package com.obbetia.network.api

import com.obbetia.network.models.response.maps.EvtetroDistanceMatrixResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EvtetroApiService {

    /**
     * Only restKey and geoPositions lack defaults, so a bare call asks for "distance_matrix" with
     * "biking", destination "all" and region "IND".
     */
    @GET("advancedmaps/v1/{rest-key}/{resources}/{profile}/{geopositions}")
    suspend fun getDirectionsMatrix(
        @Path("rest-key") restKey: String,
        @Path("resources") resource: String = "distance_matrix",
        @Path("profile") profile: String = "biking",
        @Path("geopositions") geoPositions: String,
        @Query("destination") destination: String = "all",
        @Query("region") region: String = "IND"
    ): EvtetroDistanceMatrixResponse
}
