/*
 * Takes a nullable string response and forwards it to the success callback as ChargingSessionData
 * with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsStringHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        success(responseTime, response as ChargingSessionData)
    }

}
