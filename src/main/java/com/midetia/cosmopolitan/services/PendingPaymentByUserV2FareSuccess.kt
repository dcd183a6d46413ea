/*
 * Adapts a success callback that takes a response time and a response so it can be used where a
 * FareEstimationData callback is expected.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentByUserV2FareSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {

    override operator fun invoke(it: FareEstimationData) {
        // The cast fails unless the argument is really a PendingPaymentsByUserResponse.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
