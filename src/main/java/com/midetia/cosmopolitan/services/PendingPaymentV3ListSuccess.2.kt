package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

/**
 * Adapts a list callback to the two-argument success callback, always passing the response time
 * captured at construction first.
 */
class PendingPaymentV3ListSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success.invoke(responseTime, it as PendingPaymentsByUserResponse)
    }
}
