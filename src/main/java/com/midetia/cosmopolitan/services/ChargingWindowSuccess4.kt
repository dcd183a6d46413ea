/*
 * Forwards FareEstimationData to the success callback as a ChargingWindowResponse, with the
 * response time captured at construction. The cast throws on a mismatched type.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse

class ChargingWindowSuccess4(private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (FareEstimationData)->Unit {
  override operator fun invoke(it: FareEstimationData) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
