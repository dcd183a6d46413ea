/*
 * Adapts a time-taking feedback-tags callback to one taking a location list, adding the fixed
 * time; the list must itself be FeedbackTagsResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class FeedbackTagsFromLocations(
    private val success: (Double, FeedbackTagsResponse) -> Unit,
    private val responseTime: Double
) : ((List<LocationsData>) -> Unit) {
    /**
     * The as cast throws ClassCastException when the list instance is not a FeedbackTagsResponse.
     */
    override fun invoke(locations: List<LocationsData>) {
        success(responseTime, locations as FeedbackTagsResponse)
    }
}
