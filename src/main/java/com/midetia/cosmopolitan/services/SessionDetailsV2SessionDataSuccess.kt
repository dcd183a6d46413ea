/*
 * Binds a fixed responseTime to the success callback, so callers pass only the
 * ChargingSessionData, which is forwarded without a cast.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsV2SessionDataSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success.invoke(responseTime, it)
    }
}
