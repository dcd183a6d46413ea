/*
 * Casts each QRData it receives to FeedbackTagsResponse and passes it, with the response time
 * captured at construction, to the success callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse

class FeedBackTagsQRDataHandler(private val success: (Double, FeedbackTagsResponse) -> Unit, private val responseTime: Double) : (QRData) -> Unit {
    override operator fun invoke(it: QRData) {
        success(responseTime, it as FeedbackTagsResponse)
    }
}
