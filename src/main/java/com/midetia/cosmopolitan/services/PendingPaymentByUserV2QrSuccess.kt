/*
 * Wraps a success callback that takes a response time and a response so it can be called with a
 * single QRData argument.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentByUserV2QrSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (QRData) -> Unit {

    override operator fun invoke(it: QRData) {
        // This works only if the QRData object is a PendingPaymentsByUserResponse.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
