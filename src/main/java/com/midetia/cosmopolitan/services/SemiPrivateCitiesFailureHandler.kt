/*
 * Converts an exception from a semi-private cities request into a CustomError and reports it
 * through failure. handle must run in a coroutine because it may read the HTTP response body. An
 * HTTP error response keeps its own status code, parsed error body and measured response time.
 * Serialization, timeout, cancellation and any other exception become status 248, carrying only
 * the exception message.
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

class SemiPrivateCitiesFailureHandler(private val ex: Throwable, private val requestBuilder: RequestBuilder, private val failure: (CustomError) -> Unit) {

    /**
     * The stack trace is printed before classification; the when tests ex against each type in
     * order, and the first match wins.
     */
    suspend fun handle() {
        ex.printStackTrace()

        when (ex) {
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                val status = ex.response.status.value
                // bodyAsText suspends while the error body is read, then RequestBuilder parses the
                // text into the ErrorModel.
                val bodyStr = ex.response.bodyAsText()
                val errorModel = requestBuilder.getErrorModel(bodyStr)
                // For example, a 500 reply produces CustomError(500, parsed body model, time taken
                // from the response).
                val responseTime = requestBuilder.responseTime(ex.response)
                val error = CustomError(
                    status,
                    errorModel, responseTime
                )
                return failure(error)
            }
            is NoTransformationFoundException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // With no response available, the status is the fixed 248 and the ErrorModel has
                // blank status and error fields.
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }
            is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }
            is HttpRequestTimeoutException -> {
                printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }
            is CancellationException -> {
                printLogs("CancellationException: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }
            else -> {
                // Catches every remaining Throwable, so each handle call ends in exactly one
                // failure call unless reading a response body throws.
                printLogs("Exception: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }
        }
    }
}
