/*
 * Pairs a charging session with a response time fixed at construction and passes both to the
 * success callback each time the handler is invoked.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsChargingSessionHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        success(responseTime, session)
    }

}
