/*
 * Hands each ChargingSessionData result, as is, to the wrapped success callback together with the
 * response time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class AllIssuesSuccess6(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
