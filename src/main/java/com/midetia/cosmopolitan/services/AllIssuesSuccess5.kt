/*
 * Passes a ChargingSessionData result unchanged to the wrapped success callback, preceded by the
 * response time stored at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class AllIssuesSuccess5(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
