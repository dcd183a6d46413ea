/*
 * Passes a received location list to success unchanged, together with the response time fixed at
 * construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class CitiesListSuccessHandler(private val  success:(Double, List<LocationsData>) -> Unit,private val responseTime: Double) :
    (List<LocationsData>) -> Unit {
    override fun invoke(locations: List<LocationsData>) {
        success(responseTime, locations)
    }

}
