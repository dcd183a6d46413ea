/*
 * Pairs an ErrorModel with an error code and a response code, and responseTime is the only field
 * that can be reassigned.
 */
package com.midetia.sharedmodule.data.model.errorModel

data class CustomError(
    val errorCode: Int = 248,
    val errorModel: ErrorModel = ErrorModel(),
    var responseTime: Double = 0.0,
    val responseCode: Int = Int.MAX_VALUE,
)
