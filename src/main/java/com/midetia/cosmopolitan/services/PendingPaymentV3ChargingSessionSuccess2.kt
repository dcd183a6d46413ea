/*
 * Turns a charging-session result into a call of the pending-payments success callback, passing
 * the stored response time first and the cast value second.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse

class PendingPaymentV3ChargingSessionSuccess2(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        // If the delivered value is not a PendingPaymentsByUserResponse, the cast throws before
        // success runs.
        success.invoke(responseTime, it as PendingPaymentsByUserResponse)
    }
}
