package com.obbetia.network.api

import com.obbetia.maps.models.PlaceDetailsResponse
import com.obbetia.maps.models.PlaceSearchResponse
import com.obbetia.network.constants.NetworkingConstants
import com.obbetia.network.models.response.maps.GoogleDirectionDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Maps web services used by the Google map repository: directions, place details and text
 * search. Coordinates are passed as "lat,lng"; waypoints joined with "|".
 */
interface GooglePlacesApiService {

    @GET(NetworkingConstants.GooglePlaces.GOOGLE_DIRECTIONS_API)
    suspend fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("waypoints") waypoints: String?,
        @Query("mode") mode: String,
        @Query("key") key: String,
    ): GoogleDirectionDto

    @GET("maps/api/place/details/json")
    suspend fun getPlaceDetails(
        @Query("place_id") placeId: String,
        @Query("key") key: String,
        @Query("fields") fields: String = "geometry,name,place_id,types",
    ): PlaceDetailsResponse

    @GET("maps/api/place/textsearch/json")
    suspend fun searchPlaces(
        @Query("query") query: String,
        @Query("location") location: String?,
        @Query("radius") radius: Int,
        @Query("region") region: String?,
        @Query("key") key: String,
    ): PlaceSearchResponse
}
