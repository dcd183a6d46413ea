/*
 * Wraps a two-argument success handler as a callback on PaymentsData; each invoke passes the
 * responseTime fixed at construction and the value, cast to FareEstimationData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class FareEstimationPaymentsCallback(private val success: (responseTime: Double, response: FareEstimationData) -> Unit, private val responseTime: Double ) :
    (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        success(responseTime, it as FareEstimationData)
    }
}
