/*
 * Hands a payments result to the shared success callback, preceded by the response time captured
 * when this object was constructed.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class GetPaymentsDataCallback(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        success(responseTime, it)
    }
}
