/*
 * Stamps each incoming CustomError with the stored response time, overwriting any earlier value,
 * then hands it to the wrapped failure callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class FeedBackTagsFailureHandler(private val responseTime: Double, private val failure: (CustomError) -> Unit) : (CustomError) -> Unit {
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        failure(it)
    }
}
