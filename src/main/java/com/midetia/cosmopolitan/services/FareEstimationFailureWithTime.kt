/*
 * Wraps a failure callback so each forwarded error first has its responseTime overwritten, in
 * place, with the constructor's value.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class FareEstimationFailureWithTime(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit
) : ((CustomError) -> Unit) {
    override fun invoke(error: CustomError) {
        error.responseTime = responseTime
        failure(error)
    }
}
