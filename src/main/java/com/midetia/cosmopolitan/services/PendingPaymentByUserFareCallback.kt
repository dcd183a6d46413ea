/*
 * Adapts a success callback that takes a response time and a PendingLEVPaymentResponse to a
 * FareEstimationData callback. Each call passes the stored time and the argument cast to that
 * response type.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse

class PendingPaymentByUserFareCallback(private val success: (Double, PendingLEVPaymentResponse) -> Unit, private val responseTime: Double): (FareEstimationData) -> Unit {
    override fun invoke(fareEstimation: FareEstimationData) {
        success.invoke(responseTime, fareEstimation as PendingLEVPaymentResponse)
    }
}
