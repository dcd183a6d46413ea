/*
 * Sets the stored response time on each CustomError it receives, which changes that object, then
 * passes the error to the wrapped failure callback.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class AllIssuesFailure(private val responseTime: Double, private val failure: (customError:
CustomError) -> Unit): (CustomError) -> Unit {
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        failure(it)
    }
}
