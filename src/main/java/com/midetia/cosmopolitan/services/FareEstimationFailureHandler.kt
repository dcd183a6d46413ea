/*
 * Sorts a request failure by exception type, logs it with a matching prefix and reports exactly
 * one CustomError. Only ResponseException carries server details: the HTTP status code, the error
 * body parsed through the builder, and the response time the builder derives from the response.
 * Every other case reports code 248 with the exception message as ErrorModel's middle field and no
 * time argument. The stack trace is printed first for every exception.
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

// Turns a failed request into a CustomError and hands it to the failure callback.
class FareEstimationFailureHandler(
    val exception: Throwable,
    private val builder: RequestBuilder,
    val failure: ((CustomError) -> Unit)) {

    /**
     * Suspending because reading the error body suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        exception.printStackTrace()
        when (exception) {
            is ResponseException -> {
                printLogs("API Exception: ${exception.message} ::: $exception")
                val code = exception.response.status.value
                val errorMessage = exception.response.bodyAsText()
                val model = builder.getErrorModel(errorMessage)
                val time = builder.responseTime(exception.response)
                failure(CustomError(code, model, time))
            }
            is NoTransformationFoundException, is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${exception.message} ::: $exception")
                failure(CustomError(248, ErrorModel("", exception.message, "")))
            }
            is HttpRequestTimeoutException -> {
                printLogs("HttpRequestTimeoutException: ${exception.message} ::: $exception")
                failure(CustomError(248, ErrorModel("", exception.message, "")))
            }
            is CancellationException -> {
                printLogs("CancellationException: ${exception.message} ::: $exception")
                failure(CustomError(248, ErrorModel("", exception.message, "")))
            }
            else -> {
                printLogs("Exception: ${exception.message} ::: $exception")
                failure(CustomError(248, ErrorModel("", exception.message, "")))
            }
        }
    }
}
