/*
 * Stamps a fixed response time onto the incoming CustomError, which changes the caller's object,
 * then forwards that same object to the wrapped failure callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class PendingPaymentByUserV2Failure(
    private val responseTime : Double,
    private val failure: (CustomError) -> Unit
) :(CustomError) -> Unit {

    override operator fun invoke( it: CustomError) {
        it.responseTime = responseTime
        failure(it)
    }
}
