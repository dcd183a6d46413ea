/*
 * Adapts a success callback that expects PendingPaymentsByUserResponse to one taking a list of
 * LocationsData. It forwards the stored response time and the list cast to that type.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class PendingPaymentByUserV2ListCallback(private val success: (Double, PendingPaymentsByUserResponse) -> Unit, private val responseTime: Double): (List<LocationsData>) -> Unit {
    override fun invoke(locations: List<LocationsData>) {
        success.invoke(responseTime, locations as PendingPaymentsByUserResponse)
    }
}
