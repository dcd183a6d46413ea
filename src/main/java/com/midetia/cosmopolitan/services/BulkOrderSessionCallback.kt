/*
 * Adapts a (response time, result) success callback into a one-argument callback for
 * ChargingSessionData, supplying the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

internal class BulkOrderSessionCallback(private val success: (Double, Any?) -> Unit, private val responseTime: Double) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        this.success(responseTime,it)
    }
}
