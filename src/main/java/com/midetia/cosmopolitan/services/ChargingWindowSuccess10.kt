/*
 * Adapts a success callback to accept PaymentsData. The value is cast to ChargingWindowResponse,
 * and the cast throws if the runtime type differs.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse

class ChargingWindowSuccess10 (private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (PaymentsData)->Unit {
  override operator fun invoke(it: PaymentsData) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
