package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

/**
 * Passes charging session data to success together with the response time captured at
 * construction.
 */
class ChargingSessionAdapterThird(
    private val success: (Double, LocationsV2Item?) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(value: ChargingSessionData) {
        // The value is cast to LocationsV2Item, or null for another type, before reaching success.
        success(responseTime, value as? LocationsV2Item)
    }

}
