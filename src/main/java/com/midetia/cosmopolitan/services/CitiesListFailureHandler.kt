/*
 * Writes the stored response time onto the incoming error in place, then passes that same error to
 * failure.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class CitiesListFailureHandler (private val responseTime: Double, private val failure:(CustomError) -> Unit) :
    (CustomError) -> Unit {
    override fun invoke(error: CustomError) {
        error.responseTime = responseTime
        failure(error)
    }

}
