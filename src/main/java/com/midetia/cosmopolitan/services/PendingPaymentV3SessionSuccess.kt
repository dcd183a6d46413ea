/*
 * Exposes the success callback as a function over a SessionDisplayData list, and each call passes
 * the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class PendingPaymentV3SessionSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData>) -> Unit {

    override operator fun invoke(it: List<SessionDisplayData>) {
        // The cast targets the list object itself rather than its elements, so the list must be a
        // PendingPaymentsByUserResponse.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
