/*
 * Each charging session received becomes a one-element list, passed to success along with the
 * response time stored when this forwarder was built.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class FavouriteAndRecentRecentChargingForwarder(
    private val success: (Double, List<ChargingSessionData>) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {
    override fun invoke(session: ChargingSessionData) {
        success(responseTime, listOf(session))
    }

}
