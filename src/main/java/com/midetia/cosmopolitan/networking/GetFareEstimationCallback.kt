/*
 * Forwards a fare-estimation result to the shared success callback together with the response time
 * fixed when this object was built.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class GetFareEstimationCallback(
    private val success: (timeTaken: Double, Any) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit{
    override fun invoke(it: FareEstimationData) {
        success(responseTime, it)
    }
}
