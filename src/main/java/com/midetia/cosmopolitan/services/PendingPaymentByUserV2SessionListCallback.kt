/*
 * Adapts a success callback to take a list of SessionDisplayData. Each invoke passes the response
 * time captured at construction and the list cast to PendingPaymentsByUserResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class PendingPaymentByUserV2SessionListCallback(private val success: (Double, PendingPaymentsByUserResponse) -> Unit, private val responseTime: Double): (List<SessionDisplayData>) -> Unit {
    override fun invoke(sessions: List<SessionDisplayData>) {
        success.invoke(responseTime, sessions as PendingPaymentsByUserResponse)
    }
}
