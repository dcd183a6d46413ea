/*
 * Lets a success callback for FeedbackTagsResponse stand in where a ChargingSessionData handler is
 * expected, passing the response time stored at construction as its first argument.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse

class ChargingSessionFeedBackHandler(private val success: (Double, FeedbackTagsResponse) -> Unit, private val responseTime: Double) : (ChargingSessionData) -> Unit {
    override fun invoke(it: ChargingSessionData) {
        success(responseTime, it as FeedbackTagsResponse)
    }
}
