/*
 * Adapts the success callback to receive a list of SessionDisplayData. On invocation it casts the
 * list to ChargingSessionData and passes it after the responseTime captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class SessionDetailsV3DisplayDataSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        success.invoke(responseTime, it as ChargingSessionData)
    }
}
