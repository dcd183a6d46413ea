/*
 * Turns an exception from a failed request into a CustomError and hands it to the caller's failure
 * callback. HTTP error responses keep their status code, body text and the builder's response
 * time, while every other exception gets the fixed code 248 and a message.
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

/**
 * Maps a failed request's exception to a [CustomError] and passes it to [failure].
 */
suspend fun handleRequestFailure(
    ex: Exception,
    builder: RequestBuilder,
    failure: (error: CustomError) -> Unit
) {
    ex.printStackTrace()
    val errorMessage: CustomError = when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Reading the body with bodyAsText suspends, which is why the whole function is
            // suspend.
            getErrorMessage(
                ex.response.status.value,
                ex.response.bodyAsText(),
                builder.responseTime(ex.response)
            )
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            CustomError(
                248,
                errorMessage = ex.message ?: ""
            )
        }

        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            // The exception's own message is replaced by a fixed text here.
            CustomError(
                248,
                errorMessage = "Unable to fetch the response"
            )
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(
                248,
                errorMessage = ex.message ?: ""
            )
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            // A null exception message becomes an empty string, as in the serialization and
            // cancellation branches.
            CustomError(
                248,
                errorMessage = ex.message ?: ""
            )
        }
    }
    // Called after the when, so every branch reaches the callback.
    failure(errorMessage)
}
