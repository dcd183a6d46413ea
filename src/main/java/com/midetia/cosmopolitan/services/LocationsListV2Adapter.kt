/*
 * Forwards a list of locations unchanged to the success callback, together with the response time
 * fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class LocationsListV2Adapter(
    private val success: (Double, List<LocationsData>?) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(value: List<LocationsData>) {
        success(responseTime, value)
    }
}
