/*
 * Wraps a failure handler so each CustomError first gets the stored response time written onto it,
 * then is forwarded unchanged otherwise.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class PaymentDetailsFailureCallback(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit
) : (CustomError) -> Unit {
    override fun invoke(error: CustomError) {
        error.responseTime = responseTime
        failure.invoke(error)
    }
}
