/*
 * Ensures every failed request ends in exactly one call to the failure callback. HTTP error
 * responses are decoded from their status and body by getErrorMessage. Every other exception
 * becomes a CustomError with code 248.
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

// Maps a failed request's exception to a CustomError and passes it to the failure callback.
suspend fun handleRequestException(
    ex: Exception,
    requestBuilder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    ex.printStackTrace()
    // The when yields the error for non-HTTP cases, while the ResponseException branch returns on
    // its own, so failure never runs twice.
    val errorMessage = when (ex) {
        is ResponseException -> {
            printLogs("API Exception: " + ex.message + " ::: " + ex)
            val status = ex.response.status.value
            // Reading the body suspends, which is why the whole function is suspend.
            val body = ex.response.bodyAsText()
            return failure(
                getErrorMessage(status, body, requestBuilder.responseTime(ex.response))
            )
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: " + ex.message + " ::: " + ex)
            // Null messages become an empty string through orEmpty.
            CustomError(248, errorMessage = ex.message.orEmpty())
        }

        is NullPointerException -> {
            printLogs("NullPointerException: " + ex.message + " ::: " + ex)
            // The exception's own message is dropped in favour of fixed text.
            CustomError(248, errorMessage = "Unable to fetch the response")
        }

        is CancellationException -> {
            printLogs("CancellationException: " + ex.message + " ::: " + ex)
            CustomError(248, errorMessage = ex.message.orEmpty())
        }

        else -> {
            printLogs("Exception: " + ex.message + " ::: " + ex)
            CustomError(248, errorMessage = ex.message.orEmpty())
        }
    }
    // Only reached by the non-HTTP branches.
    failure(errorMessage)
}
