package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

/**
 * Passes a fare estimation result to success together with the response time captured at
 * construction.
 */
class LocationDetailsV2FareAdapter(
    private val success: (Double, LocationsV2Item?) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {

    override fun invoke(response: FareEstimationData) {
        // The response reaches success as a LocationsV2Item when it is one, otherwise as null.
        success(responseTime, response as? LocationsV2Item)
    }

}
