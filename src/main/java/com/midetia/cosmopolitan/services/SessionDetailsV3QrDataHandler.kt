/*
 * Adapts a QRData callback to the session success callback, casting the QRData to
 * ChargingSessionData and passing it with the stored responseTime.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class SessionDetailsV3QrDataHandler(
    private val success: (responseTime: Double, startSession: ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(it: QRData) {
        success(responseTime, it as ChargingSessionData)
    }

}
