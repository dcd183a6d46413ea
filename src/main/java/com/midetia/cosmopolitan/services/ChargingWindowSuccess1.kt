/*
 * Adapts a success callback to accept a list of LocationsData by casting the list to
 * ChargingWindowResponse and passing it on with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class ChargingWindowSuccess1(private val success: (responseTime: Double, response: ChargingWindowResponse)->Unit, private val responseTime: Double) : (List<LocationsData>)->Unit {
  override operator fun invoke(it: List<LocationsData>) {
    success.invoke(responseTime, it as ChargingWindowResponse) }
}
