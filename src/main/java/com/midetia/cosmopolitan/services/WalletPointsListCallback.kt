/*
 * Wraps a response-time-plus-GetWalletPointsResponse callback into a (List<LocationsData>) ->
 * Unit, supplying the captured response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

internal class WalletPointsListCallback(private val success: (responseTimeMetric: Double, GetWalletPointsResponse) -> Unit, private val responseTime: Double): (List<LocationsData>) -> Unit{
    override fun invoke(it: List<LocationsData>) {
        // The cast succeeds only if the list object is also a GetWalletPointsResponse. Otherwise
        // it throws ClassCastException.
        this.success(responseTime, it as GetWalletPointsResponse)
    }
}
