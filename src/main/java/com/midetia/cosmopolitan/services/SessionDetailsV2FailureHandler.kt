/*
 * Wraps a failure callback so that each CustomError passing through has this handler's
 * responseTime written onto it before it is forwarded.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class SessionDetailsV2FailureHandler(
    private val responseTime: Double,
    private val failure: ((error: CustomError) -> Unit),
) :
    ((CustomError) -> Unit) {
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        failure.invoke(it)
    }
}
