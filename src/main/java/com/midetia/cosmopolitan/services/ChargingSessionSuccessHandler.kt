/*
 * Adapts a single-session callback into a list callback that also receives the response time fixed
 * at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class ChargingSessionSuccessHandler(private val  success:(Double, List<ChargingSessionData>) -> Unit,private val responseTime: Double) :
    (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        success(responseTime, listOf(session))
    }

}
