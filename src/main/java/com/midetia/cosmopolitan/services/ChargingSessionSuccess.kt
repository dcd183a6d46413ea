/*
 * Turns a callback taking a Double and a value into a ChargingSessionData consumer, passing the
 * stored response time first and the data second.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

internal class ChargingSessionSuccess(private val success: (Double,Any?) -> Unit, private val responseTime: Double)  : (ChargingSessionData) -> Unit{
    override fun invoke(it: ChargingSessionData) {
        success(this.responseTime,it)
    }
}
