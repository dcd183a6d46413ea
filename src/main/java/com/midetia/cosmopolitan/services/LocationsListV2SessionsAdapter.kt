package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class LocationsListV2SessionsAdapter(
    private val success: (Double, List<LocationsData>?) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: List<SessionDisplayData>) {
        // Generics are erased, so each element is cast here; a mismatch surfaces at this point
        // rather than when an element is later read as LocationsData.
        success(responseTime, value.map { it as LocationsData })
    }
}
