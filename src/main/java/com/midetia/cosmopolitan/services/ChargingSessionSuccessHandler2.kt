/*
 * Wraps one charging session in a one-item list and passes it to success with the
 * constructor-supplied response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class ChargingSessionSuccessHandler2(private val  success:(Double, List<ChargingSessionData>) -> Unit,private val responseTime: Double) :
    (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        success(responseTime, listOf(session))
    }

}
