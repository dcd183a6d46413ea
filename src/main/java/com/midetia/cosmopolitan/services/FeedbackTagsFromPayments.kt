/*
 * Adapts a time-taking feedback-tags callback to one taking PaymentsData, adding the fixed time
 * and casting the payments to FeedbackTagsResponse.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse

class FeedbackTagsFromPayments(
    private val success: (Double, FeedbackTagsResponse) -> Unit,
    private val responseTime: Double
) : ((PaymentsData) -> Unit) {
    /**
     * Throws ClassCastException unless the payments object also implements FeedbackTagsResponse.
     */
    override fun invoke(payments: PaymentsData) {
        success(responseTime, payments as FeedbackTagsResponse)
    }
}
