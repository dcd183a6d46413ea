/*
 * Adapts a two-argument success callback into a single-argument GenerateBulkOrderData handler.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData

class BulkOrderSuccessCallback(
    private val success: ((Double, Any?) -> Unit),
    private val responseTime: Double
) : Function1<GenerateBulkOrderData, Unit> {
    override fun invoke(data: GenerateBulkOrderData) {
        // Passes the response time captured at construction along with the data.
        success.invoke(responseTime, data)
    }
}
