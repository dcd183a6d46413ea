/*
 * Hands a list of locations to the payments handler with the stored response time, casting the
 * list itself to PaymentsData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class PaymentDetailsListSuccessCallback(
    private val success: (Double, PaymentsData) -> Unit,
    private val responseTime: Double
) :
    (List<LocationsData>) -> Unit {
    override fun invoke(list: List<LocationsData>) {
        success.invoke(responseTime, list as PaymentsData)
    }
}
