/*
 * Maps any throwable from a request to exactly one call of failure. HTTP error responses keep
 * their status code, parsed error body and measured response time. Every other failure is logged
 * by its kind and reported with code 248 and the exception message. The function is suspend
 * because reading the error body suspends.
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

// Turns a failed request into a CustomError; non-HTTP failures are reported with code 248.
suspend fun handlePendingPaymentV3Exception(
    ex: Throwable,
    builder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    ex.printStackTrace()
    // Branches are tried from top to bottom and the first type match wins, so a timeout that is
    // also a cancellation takes the timeout branch.
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: " + ex.message + " ::: " + ex)
            val statusCode = ex.response.status.value
            // The raw body text goes to the builder to parse: a 404 reply, for example, becomes
            // CustomError(404, parsed model, response time).
            val errorModel = builder.getErrorModel(ex.response.bodyAsText())
            val responseTime = builder.responseTime(ex.response)
            failure(CustomError(statusCode, errorModel, responseTime))
        }
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: " + ex.message + " ::: " + ex)
            // Unlike the HTTP branch, no response time is passed here or in the branches below.
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: " + ex.message + " ::: " + ex)
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        is CancellationException -> {
            printLogs("CancellationException: " + ex.message + " ::: " + ex)
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
        else -> {
            printLogs("Exception: " + ex.message + " ::: " + ex)
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
    }
}
