/*
 * Turns a payments-data callback into the wallet-points success callback, passing the response
 * time captured at construction ahead of the cast value.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

class WalletPointsPaymentsSuccess(
    private val success: (Double, GetWalletPointsResponse) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    override fun invoke(it: PaymentsData) {
        // If the payments value is not a GetWalletPointsResponse, the cast throws and success is
        // never invoked.
        success.invoke(responseTime, it as GetWalletPointsResponse)
    }
}
