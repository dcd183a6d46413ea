/*
 * Turns any exception thrown during a request into a CustomError and reports it through the
 * failure callback without rethrowing it. HTTP error responses keep their status code, the error
 * model that the RequestBuilder parses from the body, and the response time. Every other
 * exception, including cancellation and timeouts, gets code 248 with the exception message as the
 * middle ErrorModel field. The function suspends because reading the error body is a suspend call.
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

suspend fun handleAllIssuesError(ex: Throwable, builder: RequestBuilder, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val statusCode = ex.response.status.value
            // Reads the failed response body as text so the builder can parse it into an
            // ErrorModel, which suspends here.
            val error = builder.getErrorModel(ex.response.bodyAsText())
            val responseTime = builder.responseTime(ex.response)
            val customError = CustomError(statusCode, error, responseTime)
            failure(customError)
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // This two-argument CustomError gets no response time, unlike the HTTP branch, and the
            // same holds for the branches below.
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }

        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            val customError = CustomError(248, ErrorModel("", ex.message, ""))
            failure(customError)
        }
    }
}
