/*
 * Accepts a nullable String and passes it, cast to ChargingSessionData, to the success callback
 * along with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData

class SessionDetailsV2StringSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        success.invoke(responseTime, it as ChargingSessionData)
    }
}
