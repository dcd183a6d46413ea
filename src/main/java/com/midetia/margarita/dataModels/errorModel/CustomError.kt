/*
 * Error wrapper that pairs a code with an ErrorModel; responseTime is mutable and defaults to 0.0.
 */
package com.midetia.margarita.dataModels.errorModel

data class CustomError(
    val errorCode: Int = 248,
    val errorModel: ErrorModel,
    var responseTime: Double = 0.0
)
