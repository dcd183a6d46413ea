/*
 * Turns a throwable from a bulk-order request into a CustomError and delivers it to the failure
 * callback. Invoking it prints the stack trace and then matches the exception type. An HTTP
 * ResponseException yields the real status code, an error model parsed from the response body by
 * the RequestBuilder, and the measured response time. Serialization, timeout, cancellation and any
 * other exceptions carry only the exception message. The call suspends because reading the error
 * body suspends.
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

internal class BulkOrderErrorHandler(private val ex: Throwable, private val builder: RequestBuilder, private val failure: (CustomError) -> Unit) {

    suspend operator fun invoke() {
        ex.printStackTrace()
        // ResponseException is checked first, and each branch logs its own prefix so the log shows
        // which kind of failure occurred.
        when (ex) {
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                val errorResponse = ex.response
                val statusCode = errorResponse.status.value
                val errorModel = builder.getErrorModel(ex.response.bodyAsText())
                val responseTime = builder.responseTime(errorResponse)
                failure(CustomError(statusCode, errorModel, responseTime))
            }

            is NoTransformationFoundException, is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // Every non-HTTP branch reports code 248 with empty first and third ErrorModel
                // fields and no response time; only the log prefix differs.
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            is HttpRequestTimeoutException -> {
                printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            is CancellationException -> {
                printLogs("CancellationException: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            else -> {
                printLogs("Exception: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }
        }
    }
}
