/*
 * Describes an error with codes, a message and an optional login flag; responseTime is its only
 * mutable field.
 */
package com.midetia.coronalite.dataModels.errorModel

data class CustomError(
    val errorCode: Int = 248,
    val responseErrorCode: Int? = null,
    val errorMessage: String,
    val emailLoginRequired: Boolean? = null,
    var responseTime: Double = 0.0
)
