/*
 * Binds a response time supplied to the constructor to a success callback, so it can be used where
 * a plain (List<LocationsData>) -> Unit is expected.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class LocationsListSuccessHandler(private val success: (responseTime: Double, data: List<LocationsData>) -> Unit
, private val responseTime: Double) : (List<LocationsData>) -> Unit {

    override fun invoke(resData: List<LocationsData>) {
        return success(responseTime, resData)
    }

}
