/*
 * Adapts a time-taking success callback to one taking a nullable string, adding the fixed time
 * before passing it on.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class FareEstimationFromString(
    private val success: (Double, FareEstimationData) -> Unit,
    private val responseTime: Double
) : ((String?) -> Unit) {
    /**
     * A null response fails the cast to non-null FareEstimationData.
     */
    override fun invoke(response: String?) {
        success(responseTime, response as FareEstimationData)
    }
}
