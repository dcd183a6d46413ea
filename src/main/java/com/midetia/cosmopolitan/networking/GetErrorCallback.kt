/*
 * Writes the stored response time onto the error object itself, then passes that same object to
 * the failure callback.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class GetErrorCallback(
    private val responseTime: Double,
    private val failure: (customError: CustomError) -> Unit
) : (CustomError) -> Unit {
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        failure(it)
    }
}
