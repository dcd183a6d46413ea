/*
 * Adapts a (response time, result) success callback into a one-argument callback for
 * GenerateBulkOrderData, supplying the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData

internal class BulkOrderDataCallback(private val success: (Double, Any?) -> Unit, private val responseTime: Double) : (GenerateBulkOrderData) -> Unit {
    override fun invoke(it: GenerateBulkOrderData) {
        this.success(responseTime,it)
    }
}
