/*
 * Adapts a nullable String callback to the session success callback, casting the String to
 * ChargingSessionData and passing it with the stored responseTime.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsV3StringHandler(
    private val success: (responseTime: Double, startSession: ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {

    override fun invoke(it: String?) {
        success(responseTime, it as ChargingSessionData)
    }
}
