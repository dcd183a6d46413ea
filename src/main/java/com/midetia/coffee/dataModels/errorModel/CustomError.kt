/*
 * Pairs an integer error code and an ErrorModel with a mutable response time, which defaults to
 * 0.0.
 */
package com.midetia.coffee.dataModels.errorModel

data class CustomError(
 val errorCode: Int,
 val errorModel: ErrorModel,
 var responseTime : Double = 0.0
)
