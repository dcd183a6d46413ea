/*
 * Adapts a fare-estimation callback into the pending-payments success callback, sending the
 * response time fixed at construction along with each value it receives.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentV3FareSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {
    override fun invoke(it: FareEstimationData) {
        // The cast throws when the fare value is not a PendingPaymentsByUserResponse, so success
        // is not called.
        success.invoke(responseTime, it as PendingPaymentsByUserResponse)
    }
}
