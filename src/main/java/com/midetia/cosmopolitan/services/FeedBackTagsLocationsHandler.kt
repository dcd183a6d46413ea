/*
 * Forwards a received list of LocationsData to the success callback, cast as a
 * FeedbackTagsResponse, together with the response time fixed at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FeedBackTagsLocationsHandler(private val success: (Double, FeedbackTagsResponse) -> Unit, private val responseTime: Double) : (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success(responseTime, it as FeedbackTagsResponse)
    }
}
