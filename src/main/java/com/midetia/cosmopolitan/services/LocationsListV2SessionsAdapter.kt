package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class LocationsListV2SessionsAdapter(
    private val success: (Double, List<LocationsData>?) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: List<SessionDisplayData>) {
        // Generics are erased, so elements stay SessionDisplayData and are not checked here; a
        // mismatch surfaces only when an element is read as LocationsData.
        success(responseTime, value as List<LocationsData>)
    }
}
