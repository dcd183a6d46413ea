/*
 * Wraps a response-time-plus-GetWalletPointsResponse callback into a (ChargingSessionData) ->
 * Unit, supplying the response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

internal class WalletPointsChargingCallbackA(private val success: (responseTimeMetric: Double, GetWalletPointsResponse) -> Unit, private val responseTime: Double): (ChargingSessionData) -> Unit{
    override fun invoke(it: ChargingSessionData) {
        // Casting through Any lets this compile. It throws ClassCastException unless the object is
        // also a GetWalletPointsResponse.
        this.success(responseTime, it as Any as GetWalletPointsResponse)
    }
}
