/*
 * Error value with a default code of 248; responseTime is a var, so it can change after
 * construction.
 */
package com.obbetia.connectedplatformlib.dataModels.errorModel

data class CustomError(
    val errorCode: Int = 248,
    val errorMessage: String,
    var responseTime: Double = 0.0
)
