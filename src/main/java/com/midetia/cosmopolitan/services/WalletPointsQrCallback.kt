/*
 * Wraps a response-time-plus-GetWalletPointsResponse callback into a (QRData) -> Unit, supplying
 * the captured response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

internal class WalletPointsQrCallback(private val success: (responseTimeMetric: Double, GetWalletPointsResponse) -> Unit, private val responseTime: Double): (QRData) -> Unit{
    override fun invoke(it: QRData) {
        // Casting through Any lets this compile. It throws unless the object is also a
        // GetWalletPointsResponse.
        this.success(responseTime, it as Any as GetWalletPointsResponse)
    }
}
