/*
 * Turns an exception thrown during an HTTP call into a CustomError and hands it to the failure
 * callback. invoke picks a branch by exception type. A ResponseException yields the real HTTP
 * status, an error model that the RequestBuilder parses from the response body, and a response
 * time. Every other case (serialization, timeout, cancellation or anything else) yields code 248
 * with the exception message.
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

class QRDetailsFailureHandler(private val ex: Throwable, private val builder: RequestBuilder,
                     private val failure: (CustomError) -> Unit) {
    /**
     * This is a suspend function because the ResponseException branch reads the response body with
     * bodyAsText, which suspends.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The stack trace is printed for every exception before it is sorted into a branch.
        ex.printStackTrace()
        when (ex) {
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                val code = ex.response.status.value
                val response = ex.response
                // The body is read as text and turned into an error model by the builder; the
                // status code and response time come from the same response.
                val errorModel = builder.getErrorModel(ex.response.bodyAsText())
                val resTime = builder.responseTime(response)
                val customError = CustomError(code, errorModel, resTime)
                failure(customError)
            }
            is NoTransformationFoundException, is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // No usable response exists here, so CustomError is built without a response time,
                // and the exception message goes into the middle field of ErrorModel.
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
}
