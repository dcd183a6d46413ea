/*
 * Adapts a time-taking feedback-tags callback to one taking a SessionDisplayData list, adding the
 * fixed time and casting the list to FeedbackTagsResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class FeedbackTagsFromSessions(
    private val success: (Double, FeedbackTagsResponse) -> Unit,
    private val responseTime: Double
) : ((List<SessionDisplayData>) -> Unit) {
    /**
     * The cast checks only the list object, not its elements, and throws ClassCastException if the
     * list is not a FeedbackTagsResponse.
     */
    override fun invoke(sessions: List<SessionDisplayData>) {
        success(responseTime, sessions as FeedbackTagsResponse)
    }
}
