/*
 * Forwards QR data, cast to PaymentsData, to the payments handler together with the response time
 * stored at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData

class PaymentDetailsQrSuccessCallback(
    private val success: (Double, PaymentsData) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(qrData: QRData) {
        success.invoke(responseTime, qrData as PaymentsData)
    }

}
