/*
 * Wraps a single FareEstimationData in a one-element list and forwards it to success with the
 * response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class SessionHistorySuccess4(
    private val success: (Double, List<FareEstimationData?>?) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {
    override fun invoke(it: FareEstimationData) {
        success(responseTime, listOf(it))
    }

}
