/*
 * Wraps a two-argument success handler as a callback on a LocationsData list; each invoke passes
 * the stored responseTime and the list, cast to FareEstimationData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FareEstimationLocationsCallback(private val success: (responseTime: Double, response: FareEstimationData) -> Unit, private val responseTime: Double ) :
    (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success(responseTime, it as FareEstimationData)
    }
}
