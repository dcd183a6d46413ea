/*
 * Binds a fixed responseTime to the success callback, so a ChargingSessionData passed to invoke
 * reaches success unchanged, paired with that time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsV3SessionHandler5(
    private val success: (responseTime: Double, startSession: ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }

}
