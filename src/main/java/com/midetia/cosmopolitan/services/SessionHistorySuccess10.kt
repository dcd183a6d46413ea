/*
 * Wraps a single PaymentsData in a one-element list and forwards it to success with the response
 * time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class SessionHistorySuccess10(
    private val success: (Double, List<PaymentsData?>?) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        success(responseTime, listOf(it))
    }

}
