/*
 * Forwards each received charging session to success as a single-element list.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class ChargingSessionSuccessHandler3(private val  success:(Double, List<ChargingSessionData>) -> Unit,private val responseTime: Double) :
    (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        // The response time is fixed per instance and is not measured here.
        success(responseTime, listOf(session))
    }

}
