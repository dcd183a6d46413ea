/*
 * Passes a received location list to success cast to LocationsV2Item, together with the response
 * time fixed at construction; the contents of the list are not converted here.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

class LocationDetailsV2ListForwarder(
    private val success: (Double, LocationsV2Item) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(locations: List<LocationsData>) {
        success(responseTime, locations as LocationsV2Item)
    }
}
