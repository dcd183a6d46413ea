/*
 * Turns an exception from a phone-number change request into a CustomError and passes it to the
 * caller's failure callback. HTTP error responses are decoded from their status, body and response
 * time. All other exceptions become error code 248, carrying the exception's message or an empty
 * string.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.helpers.printLogs
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

internal suspend fun handleChangePhoneNoFailure(
    ex: Exception,
    builder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    ex.printStackTrace()
    // ResponseException must be matched before the else branch so that HTTP errors keep the
    // server's status and body.
    val errorMessage = when (ex) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = "Unable to fetch the response")
        }

        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Reading the body suspends, which is why this handler is a suspend function.
            getErrorMessage(
                ex.response.status.value,
                ex.response.bodyAsText(),
                builder.responseTime(ex.response)
            )
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = ex.message ?: "")
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = ex.message ?: "")
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            CustomError(errorCode = 248, errorMessage = ex.message ?: "")
        }
    }
    // The callback runs once, after logging, within the calling coroutine.
    failure(errorMessage)
}
