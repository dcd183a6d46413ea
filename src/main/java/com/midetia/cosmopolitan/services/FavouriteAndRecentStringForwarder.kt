/*
 * Receives a nullable string and passes it to success cast to a list of locations, along with the
 * response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FavouriteAndRecentStringForwarder(
    private val success: (Double, List<LocationsData>) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        success(responseTime, response as List<LocationsData>)
    }
}
