/*
 * Adapts a timed PaymentsData success callback to accept a list of SessionDisplayData. The list is
 * forwarded as PaymentsData alongside the response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

internal class PaymentDetailsSessionsCallback(private val success: (Double, PaymentsData) -> Unit, private val responseTime: Double) : (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        this.success(responseTime,it as PaymentsData)
    }
}
