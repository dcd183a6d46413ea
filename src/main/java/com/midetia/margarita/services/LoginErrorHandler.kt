/*
 * Turns a failed request's exception into a CustomError and passes it to the failure callback,
 * logging it first. A ResponseException carries the server's HTTP status, an error model that the
 * RequestBuilder parses from the response body text, and the response time. Every other exception
 * gives status 248 and puts the exception message in the ErrorModel's middle field. Build it with
 * the exception, builder and callback, then call the instance from a coroutine, since reading the
 * body suspends.
 */
package com.midetia.margarita.services

import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.errorModel.ErrorModel
import com.midetia.margarita.helpers.printLogs
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

class LoginErrorHandler(
    private val ex: Exception,
    private val builder: RequestBuilder,
    private val failure: (response: CustomError) -> Unit,
) {
    suspend operator fun invoke() {
        // Runs before the branch, so every case logs both a stack trace and a labelled printLogs
        // line.
        ex.printStackTrace()
        when (ex) {
            is ResponseException -> {
                //Exception carrying an HTTP error response
                printLogs("API Exception: ${ex.message} ::: $ex")
                // The body is read as text here, and the builder turns it into the error model
                // together with the response's timing.
                failure.invoke(
                    CustomError(
                        ex.response.status.value,
                        builder.getErrorModel(ex.response.bodyAsText()),
                        builder.responseTime(ex.response)
                    )
                )
            }
            is NoTransformationFoundException, is DoubleReceiveException -> {
                //Exception for serialization
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // The serialization, cancellation and fallback branches build the same error and
                // differ only in their log label; none of them passes a response time.
                failure.invoke(
                    CustomError(
                        248,
                        ErrorModel("", ex.message, "")
                    )
                )
            }
            is CancellationException -> {
                //Cancelled coroutine or request
                printLogs("CancellationException: ${ex.message} ::: $ex")
                // On the JVM, coroutine cancellation throws this same exception type, so a
                // cancelled job lands here and is reported through failure instead of being
                // rethrown.
                failure.invoke(
                    CustomError(
                        248,
                        ErrorModel("", ex.message, "")
                    )
                )
            }
            else -> {
                //Exception for other exceptions
                printLogs("Exception: ${ex.message} ::: $ex")
                failure.invoke(
                    CustomError(
                        248,
                        ErrorModel("", ex.message, "")
                    )
                )
            }
        }
    }
}
