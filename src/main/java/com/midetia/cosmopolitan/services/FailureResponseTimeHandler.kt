/*
 * Used as a (CustomError) -> Unit, it wraps another failure callback with the same signature.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

/**
 * This class adds response time for failures
 */
class FailureResponseTimeHandler(private val responseTime: Double, private val failure: (CustomError) -> Unit): (CustomError) -> Unit {

    override fun invoke(customError: CustomError) {
        // Mutates the incoming error in place, overwriting any response time it already carried,
        // before failure sees it.
        customError.responseTime = responseTime
        return failure(customError)
    }
}
