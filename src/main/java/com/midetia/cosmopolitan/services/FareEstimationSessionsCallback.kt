/*
 * Wraps a two-argument success handler as a callback on a SessionDisplayData list; each invoke
 * passes the responseTime fixed at construction and the list, cast to FareEstimationData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class FareEstimationSessionsCallback(private val success: (responseTime: Double, response: FareEstimationData) -> Unit, private val responseTime: Double ) :
    (List<SessionDisplayData>) -> Unit {
    override fun invoke(it: List<SessionDisplayData>) {
        success(responseTime, it as FareEstimationData)
    }
}
