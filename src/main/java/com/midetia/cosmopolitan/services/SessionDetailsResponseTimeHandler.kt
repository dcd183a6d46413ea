/*
 * Wraps a failure callback so that every error gets the stored response time written into it
 * before being passed on.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class SessionDetailsResponseTimeHandler(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit
) : (CustomError) -> Unit {
    override fun invoke(error: CustomError) {
        /** add response time to failure handler */
        error.responseTime = responseTime
        failure(error)
    }

}
