/*
 * Turns a Ktor client exception into a CustomError and hands it to the failure callback, exactly
 * once per invoke. The stack trace is always printed first, then the when picks a branch by
 * exception type. Only HTTP response errors carry a real status, a parsed error body and a
 * measured response time. Every other branch reports code 248 with the exception message.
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

import kotlinx.coroutines.CoroutineScope

class PendingPaymentByUserV2ErrorHandler(
    private val ex: Throwable,
    private val builder: RequestBuilder,
    private val failure: (CustomError) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * This must be a suspending function because bodyAsText suspends while it reads the error
     * body.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        ex.printStackTrace()
        // Branches are tried in order and the first matching type wins, so the final else takes
        // any exception that is not listed.
        when (ex) {
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                val httpStatusCode: Int = ex.response.status.value
                val errorModel = builder.getErrorModel(ex.response.bodyAsText())
                // The builder measures the response time from the failed response, so callers get
                // timing even when the request fails.
                val responseTime = builder.responseTime(ex.response)
                failure(CustomError(httpStatusCode, errorModel, responseTime))
            }
            is NoTransformationFoundException, is DoubleReceiveException -> {
                //Serialization failed.
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }
            is HttpRequestTimeoutException -> {
                //Request timeout has been expired
                printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }
            is CancellationException -> {
                //Request was cancelled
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
