/*
 * Forwards a generated bulk-order result to the shared success callback, together with the
 * response time fixed when this object was built.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData

class PostBulkOrderCallback(
    private val success: (timeTaken: Double, Any) -> Unit ,
    private val responseTime:Double
) : (GenerateBulkOrderData) -> Unit {
    override fun invoke(it: GenerateBulkOrderData) {
        success(responseTime, it)
    }
}
