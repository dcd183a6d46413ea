/*
 * Converts a failed response into a CustomError and gates library log output. An error body that
 * looks like a JSON object is decoded with the shared json instance, and otherwise a fixed message
 * is used. Log lines print only while LibConstants.printLogsData is true.
 */
@file:JvmName("UtilsKt")

package com.midetia.coronalite.helpers

import com.midetia.coronalite.constants.LibConstants
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.dataModels.errorModel.ErrorModel

fun getErrorMessage(
  status: Int,
  message: String,
  responseTime: Double
): CustomError {
  var errorModel = ErrorModel()
  val errorMessage =
    if (message.isNotEmpty() && message.trim().startsWith("{")) {
      try {
        errorModel = json.decodeFromString<ErrorModel>(message)
        val decodedMessage = errorModel.message
        val decodedError = errorModel.error
        // The message field wins over error, and the raw body is used when both are null or empty;
        // for example, {"error":"Bad token"} gives Bad token.
        if (!decodedMessage.isNullOrEmpty()) {
          decodedMessage
        } else if (!decodedError.isNullOrEmpty()) {
          decodedError
        } else {
          message
        }
      } catch (e: Exception) {
        "Unable to fetch the response"
      }
    } else {
      "Unable to fetch the response"
    }
  // responseErrorCode and emailLoginRequired keep ErrorModel defaults when decoding was skipped or failed.
  return CustomError(
    errorCode = status,
    responseErrorCode = errorModel.errorCode,
    errorMessage = errorMessage,
    emailLoginRequired = errorModel.emailLoginRequired,
    responseTime = responseTime
  )
}

fun printLogs(message: String) {
  if (LibConstants.printLogsData) {
    println("CoronaLite:::-> $message")
  }
}
