/*
 * Converts an exception thrown during a close-ticket request into a CustomError and hands it to
 * the failure callback. The stack trace is printed first, then each branch logs one line with its
 * own prefix. For a ResponseException, the error comes from getErrorMessage, which gets the HTTP
 * status, the body text and the builder's response time. Every other branch builds code 248 with
 * the exception's message.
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

suspend fun handleCloseTicketError(ex: Exception, builder: RequestBuilder, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    val errorMessage =
            when (ex) {
                is NullPointerException -> {
                    printLogs("NullPointerException: ${ex.message} ::: $ex")
                    // A NullPointerException gets fixed text instead of its own message.
                    CustomError(248, errorMessage = "Unable to fetch the response")
                }
                is ResponseException -> {
                    printLogs("API Exception: ${ex.message} ::: $ex")
                    // bodyAsText suspends to read the response body, which is why this function is
                    // suspend.
                    getErrorMessage(ex.response.status.value, ex.response.bodyAsText(), builder.responseTime(ex.response))
                }
                is NoTransformationFoundException,
                is DoubleReceiveException,
                -> {

                    printLogs("Serialization Exception: ${ex.message} ::: $ex")
                    CustomError(248, errorMessage = ex.message ?: "")
                }
                is CancellationException -> {
                    printLogs("CancellationException: ${ex.message} ::: $ex")
                    // Coroutine cancellation is also caught here and reported through failure
                    // rather than rethrown.
                    CustomError(248, errorMessage = ex.message ?: "")
                }
                else -> {
                    printLogs("Exception: ${ex.message} ::: $ex")
                    CustomError(248, errorMessage = ex.message ?: "")
                }
            }
    // Every branch yields a CustomError, so failure runs exactly once per call.
    failure(errorMessage)
}
