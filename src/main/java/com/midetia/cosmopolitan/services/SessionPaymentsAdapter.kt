/*
 * Adapts a success callback that expects ChargingSessionData so it can take PaymentsData, casting
 * the value and passing it on with the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData

class SessionPaymentsAdapter(private val success: (Double, ChargingSessionData) -> Unit,
                                      private val responseTime: Double ) :
        ( PaymentsData ) -> Unit{
    override fun invoke(it: PaymentsData) {
        success(responseTime,it as ChargingSessionData)
    }
}
