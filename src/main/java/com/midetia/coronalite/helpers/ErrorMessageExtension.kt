package com.midetia.coronalite.helpers

import com.midetia.coronalite.dataModels.errorModel.CustomError

/**
 * Receiver form of getErrorMessage: this is the HTTP status.
 */
fun Int.getErrorMessage(message: String, responseTime: Double): CustomError = getErrorMessage(this, message, responseTime)
