package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse

/**
 * Adapts a PaymentsData result to the (responseTime, PendingLEVPaymentResponse) success signature.
 */
class PendingPaymentDetailsSuccessCallback(
    private val success: (Double, PendingLEVPaymentResponse) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    override fun invoke(payments: PaymentsData) {
        // The cast succeeds only if payments is also a PendingLEVPaymentResponse; otherwise
        // ClassCastException is thrown.
        success.invoke(responseTime, payments as PendingLEVPaymentResponse)
    }
}
