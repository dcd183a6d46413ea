/*
 * Forwards each CustomError to failure after overwriting its responseTime with the value captured
 * at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

internal class WalletPointsFailureCallback(private val responseTime: Double, private val failure: (CustomError) -> Unit): (CustomError) -> Unit{
    override fun invoke(it: CustomError) {
        it.responseTime = responseTime
        this.failure(it)
    }
}
