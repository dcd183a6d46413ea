/*
 * Hands a PaymentsData to the success callback as a list of locations, with the response time set
 * at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class LocationsListV2PaymentsAdapter(
    private val success: (Double, List<LocationsData>?) -> Unit,
    private val responseTime: Double
) : (PaymentsData) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: PaymentsData) {
        // If the value is not a List, this cast throws ClassCastException here; element types go
        // unchecked because generics are erased.
        success(responseTime, value as List<LocationsData>)
    }
}
