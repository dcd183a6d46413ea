/*
 * Forwards a nullable String to the success callback as a ChargingWindowResponse. A null value, or
 * one that is not that type, makes the cast throw.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse

class ChargingWindowSuccess8(private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (String?)->Unit {
  override operator fun invoke(it: String?) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
