/*
 * Writes the captured response time onto the received CustomError, replacing its earlier value,
 * then passes that same object to failure.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class SessionHistorySuccess9(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit
) : (CustomError) -> Unit {
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        failure(it)
    }

}
