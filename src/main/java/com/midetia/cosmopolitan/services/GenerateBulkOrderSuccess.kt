/*
 * Turns a callback taking a Double and a value into a GenerateBulkOrderData consumer, passing the
 * stored response time first and the data second.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData

internal class GenerateBulkOrderSuccess(private val success: (Double,Any?) -> Unit, private val responseTime: Double) : (GenerateBulkOrderData) -> Unit {
    override fun invoke(it: GenerateBulkOrderData) {
        success(this.responseTime,it)
    }
}
