/*
 * Forwards a charging-session result, cast to PaymentsData, to the payments handler along with the
 * response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class PaymentDetailsChargingSessionSuccessCallback2(
    private val success: (Double, PaymentsData) -> Unit,
    private val responseTime: Double
) :
    (ChargingSessionData) -> Unit {
    override fun invoke(sessionData: ChargingSessionData) {
        success.invoke(responseTime, sessionData as PaymentsData)
    }
}
