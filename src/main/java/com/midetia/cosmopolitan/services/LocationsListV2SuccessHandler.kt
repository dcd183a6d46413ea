/*
 * Wraps a location-list success callback as a single-argument function, supplying the response
 * time captured at construction with each list.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class LocationsListV2SuccessHandler(private val success: (responseTime: Double, data: List<LocationsData>) -> Unit
, private val responseTime: Double) : (List<LocationsData>) -> Unit {

    override fun invoke(resData: List<LocationsData>) {
        return success(responseTime, resData)
    }

}
