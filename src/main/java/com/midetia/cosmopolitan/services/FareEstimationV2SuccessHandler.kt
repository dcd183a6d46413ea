/*
 * Adapts a success callback to accept FareEstimationData, pairing each result with the response
 * time given to the constructor.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FareEstimationV2SuccessHandler(private val success: (responseTime: Double, data: List<LocationsData>) -> Unit
, private val responseTime: Double) : (FareEstimationData) -> Unit {

    /**
     * resData is cast to List<LocationsData> before the callback runs.
     */
    override fun invoke(resData: FareEstimationData) {
        return success(responseTime, resData as List<LocationsData>)
    }

}
