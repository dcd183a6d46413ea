/*
 * Forwards a fare-estimation result to the payments handler with the stored response time; the
 * cast succeeds only if the object is also a PaymentsData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class PaymentDetailsFareSuccessCallback(
    private val success: (Double, PaymentsData) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {
    override fun invoke(fareEstimationData: FareEstimationData) {
        success.invoke(responseTime, fareEstimationData as PaymentsData)
    }
}
