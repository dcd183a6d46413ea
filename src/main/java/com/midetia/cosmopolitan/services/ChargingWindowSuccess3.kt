/*
 * Adapts a success callback to accept QRData by casting it to ChargingWindowResponse. A value of
 * any other runtime type makes the cast throw.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse

class ChargingWindowSuccess3(private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (QRData)->Unit {
  override operator fun invoke(it: QRData) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
