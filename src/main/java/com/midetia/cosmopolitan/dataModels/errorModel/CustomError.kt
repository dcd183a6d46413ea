/*
 * Pairs an ErrorModel with an error code and a mutable response time.
 */
package com.midetia.cosmopolitan.dataModels.errorModel

data class CustomError(val errorCode :Int = 248,val errorModel: ErrorModel,var responseTime: Double = 0.0)
