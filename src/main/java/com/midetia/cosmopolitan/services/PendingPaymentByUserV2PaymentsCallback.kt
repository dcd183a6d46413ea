/*
 * Adapts a success callback to take PaymentsData. Each invoke passes the response time captured at
 * construction and the payments cast to PendingPaymentsByUserResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentByUserV2PaymentsCallback(private val success: (Double, PendingPaymentsByUserResponse) -> Unit, private val responseTime: Double): (PaymentsData) -> Unit {
    override fun invoke(payments: PaymentsData) {
        success.invoke(responseTime, payments as PendingPaymentsByUserResponse)
    }
}
