/*
 * Maps any Throwable from a network call onto a CustomError and hands it to the failure callback.
 * Only a ResponseException carries the real HTTP status, an error body parsed by the
 * RequestBuilder and a response time. Every other case reports code 248 with the exception
 * message. The function suspends because reading the error body with bodyAsText suspends.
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

suspend fun handleRequestFailure(
    ex: Throwable,
    builder: RequestBuilder,
    failure: ((CustomError) -> Unit)
) {
    ex.printStackTrace()
    when (ex) {

        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Runs after the body has been read as text, so the status, parsed model and timing
            // all come from the same response.
            failure.invoke(
                CustomError(
                    ex.response.status.value,
                    builder.getErrorModel(ex.response.bodyAsText()),
                    builder.responseTime(ex.response)
                )
            )
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            // Both body-conversion failures share this branch.
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
        }

        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
        }

        //Cancelled coroutine
        is CancellationException -> {
            // Cancellation goes to the callback like any other failure instead of being rethrown.
            printLogs("CancellationException: ${ex.message} ::: $ex")
            failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
        }
    }
}
