/*
 * Adapts a two-argument success callback to one that takes a list of LocationsData. Each call
 * passes the stored response time and the list cast to PendingLEVPaymentResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class PendingPaymentByUserLocationsCallback(private val success: (Double, PendingLEVPaymentResponse) -> Unit, private val responseTime: Double): (List<LocationsData>) -> Unit {
    override fun invoke(locations: List<LocationsData>) {
        success.invoke(responseTime, locations as PendingLEVPaymentResponse)
    }
}
