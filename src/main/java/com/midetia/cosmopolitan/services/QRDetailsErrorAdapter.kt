/*
 * Wraps a failure callback so each CustomError gets the stored response time written onto it
 * before it is forwarded.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError

class QRDetailsErrorAdapter(private val responseTime: Double,private val failure: (CustomError) -> Unit ) :
( CustomError ) -> Unit{
    override fun invoke(it: CustomError) {
        // The error object is changed in place, so any other holder of the same instance also sees
        // this response time.
        it.responseTime = responseTime
        failure(it)
    }
}
