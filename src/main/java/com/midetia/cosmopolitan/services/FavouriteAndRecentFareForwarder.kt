/*
 * Wraps each fare estimate in a one-element list and hands it to success, together with the
 * response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class FavouriteAndRecentFareForwarder(
    private val success: (Double, List<FareEstimationData>) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {
    override fun invoke(fareEstimation: FareEstimationData) {
        success(responseTime, listOf(fareEstimation))
    }
}
