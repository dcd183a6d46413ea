/*
 * Passes a FareEstimationData result unchanged to the wrapped success callback, preceded by the
 * response time stored at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class AllIssuesSuccess4(private  val success: (responseTime: Double, Any) -> Unit, private  val responseTime: Double): (FareEstimationData) -> Unit {
    override fun invoke(it: FareEstimationData) {
        success(responseTime, it)
    }
}
