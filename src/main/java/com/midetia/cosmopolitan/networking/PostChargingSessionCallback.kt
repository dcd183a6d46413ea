/*
 * Forwards a charging-session result from a POST to the success callback, preceded by the response
 * time stored at construction.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class PostChargingSessionCallback(
    private val success: (timeTaken: Double, Any) -> Unit ,
    private val responseTime:Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
