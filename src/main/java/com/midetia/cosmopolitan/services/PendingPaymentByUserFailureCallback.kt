/*
 * Wraps a failure callback so that every error it forwards first has its responseTime field set to
 * the value captured when this wrapper was built.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class PendingPaymentByUserFailureCallback(private val responseTime: Double, private val failure: (CustomError) -> Unit) :
    (CustomError) -> Unit {
    override fun invoke(error: CustomError) {
        error.responseTime = responseTime
        failure.invoke(error)
    }
}
