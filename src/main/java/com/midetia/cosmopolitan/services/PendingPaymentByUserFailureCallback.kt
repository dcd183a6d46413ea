package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class PendingPaymentByUserFailureCallback(private val responseTime: Double, private val failure: (CustomError) -> Unit) :
    (CustomError) -> Unit {
    override fun invoke(p1: CustomError) {
        // Overwrites any earlier timing on the shared error object before passing it on.
        p1.responseTime = responseTime
        failure.invoke(p1)
    }
}
