/*
 * Turns any exception from a request into a CustomError and hands it to the failure callback. It
 * is a suspend extension on RequestBuilder because reading an error response's body suspends, and
 * that case uses the builder's getErrorModel and responseTime.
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

suspend fun RequestBuilder.handlePendingPaymentByUserFailure(ex: Throwable, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    // A when takes the first branch that matches, so an exception that fits two of these types is
    // handled by the earlier branch.
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Only this branch carries the server's real status and body. For example, a 404 reply
            // becomes CustomError(404, the parsed body, its response time).
            failure(CustomError(ex.response.status.value, getErrorModel(ex.response.bodyAsText()), responseTime(ex.response)))
        }
        is NoTransformationFoundException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // Every branch other than ResponseException reports the fixed code 248, puts the
            // exception message in the middle field of ErrorModel and passes no response time.
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            // The Kotlin coroutine CancellationException is an alias of this type, so coroutine
            // cancellation also lands here and is reported through failure.
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
    }
}
