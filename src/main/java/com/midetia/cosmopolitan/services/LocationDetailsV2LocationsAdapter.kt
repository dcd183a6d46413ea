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
        // The list is cast straight to LocationsV2Item, so success only sees it when the runtime
        // object is one.
        success(responseTime, value as LocationsV2Item)
    }
}
