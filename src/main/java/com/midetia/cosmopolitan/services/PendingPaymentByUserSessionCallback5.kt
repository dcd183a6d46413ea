/*
 * Adapts a success callback to take ChargingSessionData. On each call it passes the stored
 * response time and the session cast to PendingLEVPaymentResponse, exactly like the other numbered
 * session callbacks.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse

class PendingPaymentByUserSessionCallback5(private val success: (Double, PendingLEVPaymentResponse) -> Unit, private val responseTime: Double): (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        success.invoke(responseTime, session as PendingLEVPaymentResponse)
    }
}
