/*
 * Adapts a two-argument success callback into a single-argument ChargingSessionData handler.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class ChargingSessionSuccessCallback(
    private val success: ((Double, Any?) -> Unit),
    private val responseTime: Double
) : Function1<ChargingSessionData, Unit> {
    override fun invoke(data: ChargingSessionData) {
        // Passes the response time captured at construction along with the data.
        success.invoke(responseTime, data)
    }
}
