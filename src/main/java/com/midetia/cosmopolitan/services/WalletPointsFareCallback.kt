package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

/**
 * Wraps a response-time-plus-GetWalletPointsResponse callback into a (FareEstimationData) -> Unit,
 * supplying the response time captured at construction.
 */
internal class WalletPointsFareCallback(private val success: (responseTimeMetric: Double, GetWalletPointsResponse) -> Unit, private val responseTime: Double): (FareEstimationData) -> Unit{
    override fun invoke(it: FareEstimationData) {
        // Casting through Any lets this compile. It throws ClassCastException unless the object is
        // also a GetWalletPointsResponse.
        this.success(responseTime, it as Any as GetWalletPointsResponse)
    }
}
