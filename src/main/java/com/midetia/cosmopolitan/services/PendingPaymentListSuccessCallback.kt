/*
 * Forwards a list of locations to a pending-payment handler with the stored response time, casting
 * the whole list to PendingLEVPaymentResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class PendingPaymentListSuccessCallback(
    private val success: (Double, PendingLEVPaymentResponse) -> Unit,
    private val responseTime: Double
) :
    (List<LocationsData>) -> Unit {
    override fun invoke(list: List<LocationsData>) {
        success.invoke(responseTime, list as PendingLEVPaymentResponse)
    }
}
