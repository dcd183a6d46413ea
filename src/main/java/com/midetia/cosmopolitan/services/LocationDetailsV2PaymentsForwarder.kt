/*
 * Hands received payment data to success as a LocationsV2Item through a direct cast, paired with
 * the response time set when the forwarder was built; the object is not copied.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item

class LocationDetailsV2PaymentsForwarder(
    private val success: (Double, LocationsV2Item) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    override fun invoke(payments: PaymentsData) {
        success(responseTime, payments as LocationsV2Item)
    }
}
