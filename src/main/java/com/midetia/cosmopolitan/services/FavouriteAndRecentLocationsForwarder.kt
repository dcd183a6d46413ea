/*
 * Passes each received location list unchanged to success, preceded by the response time fixed at
 * construction; an empty list is forwarded as it is.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FavouriteAndRecentLocationsForwarder(
    private val success: (Double, List<LocationsData>) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(locations: List<LocationsData>) {
        success(responseTime, locations)
    }
}
