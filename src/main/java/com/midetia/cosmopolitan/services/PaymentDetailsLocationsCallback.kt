/*
 * Adapts a timed PaymentsData success callback to accept a list of LocationsData. The list is
 * forwarded as PaymentsData together with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

internal class PaymentDetailsLocationsCallback(private val success: (Double, PaymentsData) -> Unit, private val responseTime: Double) : (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        this.success(responseTime,it as PaymentsData)
    }
}
