/*
 * Wraps one fare estimate in a single-item list and hands it to success with the response time
 * stored at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class FareEstimationSuccessHandler(private val  success:(Double, List<FareEstimationData>) -> Unit,private val responseTime: Double) :
    (FareEstimationData) -> Unit {
    override fun invoke(fareEstimation: FareEstimationData) {
        success(responseTime, listOf(fareEstimation))
    }

}
