/*
 * Stamps each incoming CustomError with the response time fixed at construction, then forwards
 * that same mutated object to the failure callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class LocationDetailsV2ErrorAdapter(
    private val responseTime: Double,
    private val failure: (CustomError?) -> Unit
) : (CustomError) -> Unit {
    override fun invoke(value: CustomError) {
        value.responseTime = responseTime
        failure(value)
    }
}
