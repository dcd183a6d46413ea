/*
 * Wraps a single ChargingSessionData in a one-element list and forwards it to success with the
 * response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionHistorySuccess7(
    private val success: (Double, List<ChargingSessionData?>?) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, listOf(it))
    }

}
