/*
 * Turns any throwable from a session-history request into a CustomError and passes it to the
 * failure callback, after printing the stack trace and a log line. A Ktor ResponseException keeps
 * its HTTP status, the error body parsed by the RequestBuilder and the response time. Every other
 * branch builds an ErrorModel from the exception message and uses code 248 with no response time.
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

suspend fun handleSessionHistoryFailure(
    ex: Throwable,
    builder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val errorCode: Int = ex.response.status.value
            // Reading the body with bodyAsText is a suspend call, which is why this function must
            // be suspend; how the text becomes an ErrorModel is up to getErrorModel.
            val errorModel =
                builder.getErrorModel(ex.response.bodyAsText())
            val responseTime = builder.responseTime(ex.response)
            val customError = CustomError(errorCode, errorModel, responseTime)
            failure(customError)
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val customError = CustomError(248, errorModel)
            failure(customError)
        }

        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val customError = CustomError(248, errorModel)
            failure(customError)
        }

        is CancellationException -> {
            // On the JVM, coroutine cancellation also throws
            // java.util.concurrent.CancellationException, so a cancelled request lands in this
            // branch and is reported through failure.
            printLogs("CancellationException: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val customError = CustomError(248, errorModel)
            failure(customError)
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val customError = CustomError(248, errorModel)
            failure(customError)
        }
    }
}
