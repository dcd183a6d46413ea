/*
 * Maps an exception from a ticket-details request to a CustomError and passes it to the caller's
 * failure callback, after printing the stack trace and a log line tagged with the exception kind.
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

suspend inline fun handleTicketDetailsFailure(
    ex: Exception,
    builder: RequestBuilder,
    crossinline failure: (CustomError) -> Unit
) {
    ex.printStackTrace()
    // The first matching branch wins; HTTP error responses get a message built from the response,
    // and every other case gets code 248.
    val errorMessage = when (ex) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            CustomError(248, errorMessage = "Unable to fetch the response")
        }

        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Reading the body suspends, which is why this function is suspend; a 404 response
            // passes 404 with its body text.
            getErrorMessage(
                ex.response.status.value,
                ex.response.bodyAsText(),
                builder.responseTime(ex.response)
            )
        }
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // A null exception message becomes an empty string.
            CustomError(248, errorMessage = ex.message ?: "")
        }
        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(248, errorMessage = ex.message ?: "")
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            CustomError(248, errorMessage = ex.message ?: "")
        }
    }

    // Runs once, after the mapping; crossinline stops the lambda from returning out of the caller.
    failure(errorMessage)
}
