/*
 * Forwards the stored response time and the string cast to PendingLEVPaymentResponse. A null
 * string fails that cast because the target type is non-null.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse

class PendingPaymentByUserStringCallback(private val success: (Double, PendingLEVPaymentResponse) -> Unit, private val responseTime: Double): (String?) -> Unit {
    override fun invoke(response: String?) {
        success.invoke(responseTime, response as PendingLEVPaymentResponse)
    }
}
