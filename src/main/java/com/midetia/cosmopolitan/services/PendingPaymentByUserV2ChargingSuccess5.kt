/*
 * Wraps a two-argument success callback as a ChargingSessionData callback that passes along a
 * response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentByUserV2ChargingSuccess5(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {

    override operator fun invoke(it: ChargingSessionData) {
        // The argument must be a PendingPaymentsByUserResponse at runtime, or the cast throws.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
