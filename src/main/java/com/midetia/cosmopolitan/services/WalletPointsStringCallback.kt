/*
 * Wraps a response-time-plus-GetWalletPointsResponse callback into a (String?) -> Unit, supplying
 * the captured response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

internal class WalletPointsStringCallback(private val success: (responseTimeMetric: Double, GetWalletPointsResponse) -> Unit, private val responseTime: Double): (String?) -> Unit{
    override fun invoke(it: String?) {
        // A null argument fails at the cast to non-null Any.
        this.success(responseTime, it as Any as GetWalletPointsResponse)
    }
}
