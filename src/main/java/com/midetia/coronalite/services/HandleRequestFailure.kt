/*
 * Turns an exception from a network request into a CustomError and passes it to the caller's
 * failure callback, after printing the stack trace and logging a line tagged by exception type.
 * Only a ResponseException draws its error from the HTTP response; every other branch uses code
 * 248.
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
 * Must suspend because reading the response body with bodyAsText suspends.
 */
internal suspend fun handleRequestFailure(
    ex: Exception,
    builder: RequestBuilder,
    failure: (error: CustomError) -> Unit
) {
    // Each branch of the when assigns this exactly once, so the compiler accepts the val.
    val errorMessage: CustomError
    ex.printStackTrace()

    when (ex) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            errorMessage = CustomError(errorCode = 248, errorMessage = "Unable to fetch the response")
        }

        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Status code, body text and the builder's response time are handed to
            // getErrorMessage.
            errorMessage =
                getErrorMessage(ex.response.status.value, ex.response.bodyAsText(), builder.responseTime(ex.response))
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // A null exception message becomes an empty string.
            errorMessage = CustomError(errorCode = 248, errorMessage = ex.message.orEmpty())
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            errorMessage = CustomError(errorCode = 248, errorMessage = ex.message.orEmpty())
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            errorMessage = CustomError(errorCode = 248, errorMessage = ex.message.orEmpty())
        }
    }

    // Runs once, with whichever error the matched branch built.
    failure(errorMessage)
}
