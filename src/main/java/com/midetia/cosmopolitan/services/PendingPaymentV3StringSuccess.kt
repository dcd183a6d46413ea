/*
 * Passes a string result to the pending-payments success callback, paired with the stored response
 * time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentV3StringSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // A null string or any plain string fails this cast to a non-null
        // PendingPaymentsByUserResponse and throws.
        success.invoke(responseTime, it as PendingPaymentsByUserResponse)
    }
}
