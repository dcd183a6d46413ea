/*
 * Turns a throwable from the session-details call into a CustomError passed to failure. HTTP error
 * responses keep their status code, parsed error body and response time. Every other throwable is
 * logged and reported with code 248 and its message, so only the log line tells those cases apart.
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

internal suspend fun sessionDetailsV3FailureHandler(
    ex: Throwable,
    builder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    // Runs before branching, so every throwable also reaches standard error whichever case
    // matches.
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Example: a 401 response yields CustomError(401, the model parsed from its body text,
            // the builder's response time).
            val statusCode = ex.response.status.value
            // bodyAsText suspends, which is why this function is suspend.
            val errorModel = builder.getErrorModel(ex.response.bodyAsText())
            val responseTime = builder.responseTime(ex.response)
            failure(CustomError(statusCode, errorModel, responseTime))
        }

        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }

        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }

        is CancellationException -> {
            // Coroutine cancellation on the JVM throws this class, so a cancelled request also
            // lands here and goes to failure.
            printLogs("CancellationException: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
    }
}
