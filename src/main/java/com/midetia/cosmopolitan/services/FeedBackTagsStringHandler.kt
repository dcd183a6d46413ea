/*
 * Wraps a success callback so a nullable String result is cast to FeedbackTagsResponse and
 * delivered with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse

class FeedBackTagsStringHandler(private val success: (Double, FeedbackTagsResponse) -> Unit, private val responseTime: Double) : (String?) -> Unit {
    override operator fun invoke(it: String?) {
        // A null argument makes this cast throw, since the target type is non-nullable.
        success(responseTime, it as FeedbackTagsResponse)
    }
}
