/*
 * Forwards a list of session display data to a pending-payment handler with the stored response
 * time; the list itself must also be a PendingLEVPaymentResponse, else the cast throws.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class PendingPaymentSessionListSuccessCallback(
    private val success: (Double, PendingLEVPaymentResponse) -> Unit,
    private val responseTime: Double
) :
    (List<SessionDisplayData>) -> Unit {
    override fun invoke(list: List<SessionDisplayData>) {
        success.invoke(responseTime, list as PendingLEVPaymentResponse)
    }
}
