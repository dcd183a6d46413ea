/*
 * Feeds a QR-data result into the pending-payments success callback, paired with the response time
 * captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentV3QrSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {
    override fun invoke(it: QRData) {
        // Any QRData that is not a PendingPaymentsByUserResponse makes this cast throw before
        // success runs.
        success.invoke(responseTime, it as PendingPaymentsByUserResponse)
    }
}
