/*
 * Receives QRData and forwards it, cast to ChargingSessionData, to the success callback together
 * with the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class SessionDetailsV2QRDataSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (QRData) -> Unit {
    override fun invoke(it: QRData) {
        success.invoke(responseTime, it as ChargingSessionData)
    }
}
