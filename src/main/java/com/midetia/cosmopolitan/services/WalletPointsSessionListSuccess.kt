/*
 * Adapts a callback for a list of session display items into the wallet-points success callback,
 * pairing each value with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class WalletPointsSessionListSuccess(
    private val success: (Double, GetWalletPointsResponse) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        // The list must also be a GetWalletPointsResponse, otherwise this cast throws before
        // success is reached.
        success.invoke(responseTime, it as GetWalletPointsResponse)
    }
}
