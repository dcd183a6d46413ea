/*
 * Lets a QRData callback drive a success callback. Each invoke forwards the response time fixed at
 * construction and the QRData cast to PendingLEVPaymentResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse

class PendingPaymentByUserQrCallback(private val success: (Double, PendingLEVPaymentResponse) -> Unit, private val responseTime: Double): (QRData) -> Unit {
    override fun invoke(qrData: QRData) {
        success.invoke(responseTime, qrData as PendingLEVPaymentResponse)
    }
}
