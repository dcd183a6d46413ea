/*
 * Lets a one-argument ChargingSessionData callback reach the success callback, adding the
 * constructor's responseTime as the first argument.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsV2SessionSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success.invoke(responseTime, it)
    }
}
