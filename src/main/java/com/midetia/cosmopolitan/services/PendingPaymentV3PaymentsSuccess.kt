/*
 * Adapts a success callback that takes a response time and a pending-payments response into a
 * one-argument PaymentsData callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentV3PaymentsSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {

    override operator fun invoke(it: PaymentsData) {
        // The stored response time is passed first, and the cast requires a
        // PendingPaymentsByUserResponse at runtime.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
