/*
 * Adapts a two-argument success callback into a one-argument function, passing the response time
 * fixed at construction with each charging session result.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class EmailInvoiceChargingSessionCallback(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
