/*
 * Adapts a charging-session result handler to the shared success callback, passing the response
 * time stored at construction first.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class GetChargingSessionCallback(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit{
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
