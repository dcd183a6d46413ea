/*
 * Forwards a charging-session result to the shared success callback, preceded by the stored
 * response time, exactly as GetChargingSessionCallback does.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class GetChargingSessionCallbackAlt(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit{
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
