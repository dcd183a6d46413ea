/*
 * Wraps a success callback so that it can accept a nullable String, pairing it with the response
 * time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class StringV2SuccessHandler(private val success: (responseTime: Double, resData: List<LocationsData>) -> Unit
        , private val responseTime: Double) : (String?) -> Unit {

    /**
     * resData is cast to List<LocationsData> and passed along with responseTime.
     */
    override fun invoke(resData: String?) {
        return success(responseTime, resData as List<LocationsData>)
    }
}
