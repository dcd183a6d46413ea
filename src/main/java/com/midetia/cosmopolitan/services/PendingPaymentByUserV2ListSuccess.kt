/*
 * Presents the success callback as a function over a LocationsData list, supplying the response
 * time captured when the object is built.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class PendingPaymentByUserV2ListSuccess(
    private val success: (Double, PendingPaymentsByUserResponse) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {

    override operator fun invoke(it: List<LocationsData>) {
        // The cast checks the list object itself against PendingPaymentsByUserResponse, not its
        // elements.
        success(responseTime, it as PendingPaymentsByUserResponse)
    }
}
