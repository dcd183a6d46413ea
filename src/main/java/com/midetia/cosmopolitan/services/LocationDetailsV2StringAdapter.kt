package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

/**
 * Passes a nullable string result to success with the stored response time.
 */
class LocationDetailsV2StringAdapter(
    private val success: (Double, LocationsV2Item?) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A string or null is not a LocationsV2Item, so it reaches success as null.
        success(responseTime, value as? LocationsV2Item)
    }
}
