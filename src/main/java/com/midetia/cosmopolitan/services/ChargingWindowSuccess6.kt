/*
 * Accepts ChargingSessionData and passes it to the wrapped success callback, cast to
 * ChargingWindowResponse and paired with the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse

class ChargingWindowSuccess6(private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (ChargingSessionData)->Unit {
  override operator fun invoke(it: ChargingSessionData) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
