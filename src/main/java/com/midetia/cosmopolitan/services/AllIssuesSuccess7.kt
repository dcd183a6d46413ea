/*
 * Forwards a ChargingSessionData result untouched to the success callback, paired with the
 * response time that was fixed when constructed.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class AllIssuesSuccess7(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it)
    }
}
