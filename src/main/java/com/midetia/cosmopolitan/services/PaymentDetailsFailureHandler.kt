/*
 * Turns any throwable from a payment-details request into a CustomError and passes it to the
 * failure callback, logging a message for each kind of exception.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

suspend inline fun handlePaymentDetailsFailure(
    ex: Throwable,
    requestBuilder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    // Runs before the type check, so every exception's stack trace is printed whichever branch
    // follows.
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Only an HTTP error response carries a status, body and timing, so only this branch
            // builds its error from the server's reply; the body is read as text and parsed by the
            // request builder.
            val status = ex.response.status.value
            val errorModel = requestBuilder.getErrorModel(ex.response.bodyAsText())
            val responseTime = requestBuilder.responseTime(ex.response)
            val customError = CustomError(status, errorModel, responseTime)
            failure.invoke(customError)
        }
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // All non-HTTP failures get the fixed code 248 and keep only the exception message,
            // with no response time passed.
            val customError =
                CustomError(248, ErrorModel("", ex.message, ""))
            failure.invoke(customError)
        }
        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            val customError =
                CustomError(248, ErrorModel("", ex.message, ""))
            failure.invoke(customError)
        }
        is CancellationException -> {
            // Cancellation is reported through failure like any other error rather than rethrown.
            printLogs("CancellationException: ${ex.message} ::: $ex")
            val customError =
                CustomError(248, ErrorModel("", ex.message, ""))
            failure.invoke(customError)
        }
        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            val customError =
                CustomError(248, ErrorModel("", ex.message, ""))
            failure.invoke(customError)
        }
    }
}
