/*
 * Adapts a callback for a list of locations into the wallet-points success callback, pairing each
 * value with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class WalletPointsListSuccess(
    private val success: (Double, GetWalletPointsResponse) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        // The cast throws when the list is not also a GetWalletPointsResponse, so success is then
        // skipped.
        success.invoke(responseTime, it as GetWalletPointsResponse)
    }
}
