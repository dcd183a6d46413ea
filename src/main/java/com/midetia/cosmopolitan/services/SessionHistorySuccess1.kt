/*
 * Adapts a one-argument LocationsData list callback to success, passing the list unchanged along
 * with the response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class SessionHistorySuccess1(
    private val success: (Double, List<LocationsData?>?) -> Unit,
    private val responseTime: Double
) : (List<LocationsData?>) -> Unit {
    override fun invoke(it: List<LocationsData?>) {
        success(responseTime, it)
    }

}
