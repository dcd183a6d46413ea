package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

/**
 * Passes the received locations list to success together with the response time captured at
 * construction.
 */
class LocationDetailsV2LocationsAdapter(
    private val success: (Double, LocationsV2Item?) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(value: List<LocationsData>) {
        // A list of locations is not a LocationsV2Item, so it reaches success as null.
        success(responseTime, value as? LocationsV2Item)
    }
}
