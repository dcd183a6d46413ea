/*
 * Fills a FareEstimationData handler slot by casting the received value to FeedbackTagsResponse
 * and calling the wrapped success callback with the fixed response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse

class FeedBackTagsFareHandler(private val success: (Double, FeedbackTagsResponse) -> Unit, private val responseTime: Double) : (FareEstimationData) -> Unit {
    override operator fun invoke(it: FareEstimationData) {
        // A value of another type makes the cast throw and success is not called.
        success(responseTime, it as FeedbackTagsResponse)
    }
}
