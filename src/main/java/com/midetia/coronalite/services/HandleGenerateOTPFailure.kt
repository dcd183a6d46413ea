/*
 * Converts an exception from an OTP request into a CustomError: HTTP response errors are mapped
 * from the server's status, body and timing, and all other kinds get code 248 with the exception's
 * message.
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
 * Logs the exception and reports it to [failure] as a [CustomError].
 */
suspend fun handleGenerateOTPFailure(
    ex: Exception,
    builder: RequestBuilder,
    failure: ((CustomError) -> Unit)
) {
    // Prints the trace for every exception kind before classifying it.
    ex.printStackTrace()
    // Branches are tried in order and the first matching type wins.
    val errorMessage = when (ex) {
        is NullPointerException -> {
            "NullPointerException: ${ex.message} ::: $ex".printLogs()
            CustomError(248, errorMessage = "Unable to fetch the response")
        }

        is ResponseException -> {
            "API Exception: ${ex.message} ::: $ex".printLogs()
            // Reading the body suspends, which is why this function is suspend.
            getErrorMessage(
                ex.response.status.value,
                ex.response.bodyAsText(),
                builder.responseTime(ex.response)
            )
        }

        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            "Serialization Exception: ${ex.message} ::: $ex".printLogs()
            // A null message becomes an empty string.
            CustomError(248, errorMessage = ex.message ?: "")
        }

        is CancellationException -> {
            "CancellationException: ${ex.message} ::: $ex".printLogs()
            CustomError(248, errorMessage = ex.message ?: "")
        }

        else -> {
            "Exception: ${ex.message} ::: $ex".printLogs()
            CustomError(248, errorMessage = ex.message ?: "")
        }
    }

    // The callback is invoked once the error has been built and logged.
    failure.invoke(errorMessage)
}
