/*
 * Receives QR data and forwards it to the success callback as ChargingSessionData along with the
 * response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class SessionDetailsQrHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(qrData: QRData) {
        success(responseTime, qrData as ChargingSessionData)
    }

}
