/*
 * Wraps a failure callback so each CustomError it receives has its responseTime overwritten in
 * place with the stored value first.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class SessionDetailsV3ResponseTimeHandler(
    private val responseTime: Double,
    private val failure: (CustomError) -> Unit
) : (CustomError) -> Unit {
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        failure(it)
    }

}
