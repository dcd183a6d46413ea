/*
 * Wraps a failure callback so that every CustomError passed on carries the response time given at
 * construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class PendingPaymentV3Failure(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit,
) : (CustomError) -> Unit {
    override fun invoke(it: CustomError) {
        // Mutates the passed error in place, replacing any response time already set on it.
        it.responseTime = responseTime
        failure.invoke(it)
    }
}
