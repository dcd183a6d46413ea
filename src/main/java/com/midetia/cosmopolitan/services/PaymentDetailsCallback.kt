/*
 * Adapts a timed success callback into a one-argument PaymentsData callback, passing the stored
 * response time first.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

internal class PaymentDetailsCallback(private val success: (Double, PaymentsData) -> Unit, private val responseTime: Double) : (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        this.success(responseTime,it)
    }
}
