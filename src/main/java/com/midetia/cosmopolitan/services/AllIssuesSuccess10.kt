/*
 * Passes a PaymentsData result, unchanged, to the wrapped success callback together with the
 * response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class AllIssuesSuccess10(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        success(responseTime, it)
    }
}
