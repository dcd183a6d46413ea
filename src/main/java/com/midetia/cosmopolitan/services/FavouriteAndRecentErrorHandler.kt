/*
 * Writes the response time fixed at construction onto each incoming error, replacing any earlier
 * value, then forwards that same error object to failure.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class FavouriteAndRecentErrorHandler(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit,
) : (CustomError) -> Unit {
    override fun invoke(error: CustomError) {
        error.responseTime = responseTime
        failure.invoke(error)
    }
}
