/*
 * Forwards an existing FareEstimationData unchanged, with no cast, adding the response time fixed
 * at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class FareEstimationPassThrough(
    private val success: (Double, FareEstimationData) -> Unit,
    private val responseTime: Double
) : ((FareEstimationData) -> Unit) {
    override fun invoke(fareEstimation: FareEstimationData) {
        success(responseTime, fareEstimation)
    }
}
