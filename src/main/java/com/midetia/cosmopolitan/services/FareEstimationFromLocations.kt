/*
 * Adapts a callback expecting a response time to one taking only a location list, adding the fixed
 * time; the list must itself be FareEstimationData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FareEstimationFromLocations(
    private val success: (Double, FareEstimationData) -> Unit,
    private val responseTime: Double
) : ((List<LocationsData>) -> Unit) {
    /**
     * The as cast throws ClassCastException unless the list instance also implements
     * FareEstimationData.
     */
    override fun invoke(locations: List<LocationsData>) {
        success(responseTime, locations as FareEstimationData)
    }
}
