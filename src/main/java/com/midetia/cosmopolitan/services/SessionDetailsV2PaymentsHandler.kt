/*
 * Passes received payments data to the success callback as ChargingSessionData, together with the
 * response time supplied when the handler was built.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class SessionDetailsV2PaymentsHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    override fun invoke(payments: PaymentsData) {
        success(responseTime, payments as ChargingSessionData)
    }

}
