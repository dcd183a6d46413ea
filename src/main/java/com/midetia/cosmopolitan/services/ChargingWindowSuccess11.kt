/*
 * Lets a (List<SessionDisplayData>) callback slot feed the ChargingWindowResponse success
 * callback. It casts the list and sends it along with the fixed response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class ChargingWindowSuccess11(private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (List<SessionDisplayData>)->Unit {
  override operator fun invoke(it: List<SessionDisplayData>) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
