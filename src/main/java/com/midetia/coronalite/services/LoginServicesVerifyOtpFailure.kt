/*
 * Turns a failed verify-OTP call's exception into one CustomError for a callback. Only the
 * ResponseException branch reads the HTTP response, through suspending bodyAsText; every other
 * branch uses fixed code 248.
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

// Maps an exception from the verify-OTP request to a CustomError and hands it to the failure callback.
private suspend fun handleVerifyOtpFailure(e: Exception, builder: RequestBuilder, failure: (CustomError) -> Unit) {
    e.printStackTrace()
    // Branches are checked in order, so the first matching type decides the error.
    val errorMessage = when (e) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${e.message} ::: $e")
            CustomError(errorCode = 248, errorMessage = "Unable to fetch the response")
        }

        is ResponseException -> {
            printLogs("API Exception: ${e.message} ::: $e")
            // Builds the error from the server's status code, body text and the builder's response
            // time for that response.
            getErrorMessage(e.response.status.value, e.response.bodyAsText(), builder.responseTime(e.response))
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${e.message} ::: $e")
            // A null exception message becomes an empty string.
            CustomError(errorCode = 248, errorMessage = e.message ?: "")
        }

        is CancellationException -> {
            printLogs("CancellationException: ${e.message} ::: $e")
            // Coroutine cancellation on the JVM also lands here.
            CustomError(errorCode = 248, errorMessage = e.message ?: "")
        }

        else -> {
            printLogs("Exception: ${e.message} ::: $e")
            CustomError(errorCode = 248, errorMessage = e.message ?: "")
        }
    }
    // Runs once for every exception, after mapping.
    failure(errorMessage)
}
