/*
 * Adapts a two-argument success callback into a one-argument function, passing the stored response
 * time with each bulk order result.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData

class EmailInvoiceGenerateBulkOrderCallback(
    private val success: (Double, GenerateBulkOrderData) -> Unit,
    private val responseTime: Double
) : (GenerateBulkOrderData) -> Unit {
    override fun invoke(it: GenerateBulkOrderData) {
        success(responseTime, it)
    }
}
