/*
 * Turns each received charging session into a one-element list and passes it to success, together
 * with the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class FavouriteAndRecentChargingForwarder(
    private val success: (Double, List<ChargingSessionData>) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        success(responseTime, listOf(session))
    }
}
