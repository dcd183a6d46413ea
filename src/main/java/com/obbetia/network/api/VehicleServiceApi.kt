/*
 * Queries the same stores endpoint two ways: for the cities that have stores, and for paged stores
 * near a point.
 */
package com.obbetia.network.api

import com.obbetia.common.datastore.models.ServiceCenterCities
import com.obbetia.common.datastore.models.ServiceCenterResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleServiceApi {
    /**
     * onlyCity and paging pass straight through as query flags, and the store type must be given.
     */
    @GET("api/v1/stores")
    suspend fun getServiceCenterCities(
        @Query("storeType") storeType : String,
        @Query("onlyCity") onlyCity: Boolean,
        @Query("paging") paging: Boolean
    ): ServiceCenterCities

    /**
     * User and city coordinates go as strings; storeType defaults to "service" unless the caller
     * overrides it.
     */
    @GET("api/v1/stores")
    suspend fun getServiceCentersList(
        @Query("city") cityId: String,
        @Query("lat") latitude: String,
        @Query("long") longitude: String,
        @Query("cityLat") cityLat: String,
        @Query("cityLong") cityLong: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("storeType") storeType: String = "service"
    ): ServiceCenterResponse


}
