/*
 * Turns an exception from a request into a CustomError and passes it to the failure callback. A
 * ResponseException keeps the real status code, the error model parsed from its response body and
 * the response time. Every other exception, including serialization errors and cancellation, is
 * reported with code 248 and its message.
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

internal class UpdateUserContactNoErrorHandler(
    private val ex: Exception,
    private val requestBuilder: RequestBuilder,
    private val failure: (error: CustomError) -> Unit
) {
    suspend operator fun invoke() {
        val exception = ex
        // The stack trace is printed before any branch is chosen, so every exception is logged
        // this way as well as by its branch log.
        ex.printStackTrace()
        // Branches are tested top to bottom, and ResponseException comes first so that HTTP errors
        // keep their own status code.
        when (exception) {
            is ResponseException -> {
                printLogs(message = "API Exception: ${exception.message} ::: $exception")
                val error = CustomError(
                    exception.response.status.value,
                    requestBuilder.getErrorModel(exception.response.bodyAsText()),
                    requestBuilder.responseTime(
                        result = exception.response
                    )
                )
                failure(error)
            }
            is NoTransformationFoundException,
            is DoubleReceiveException -> {
                printLogs(message = "Serialization Exception: ${exception.message} ::: $exception")
                failure(
                    CustomError(
                        248,
                        ErrorModel("", exception.message, "")
                    )
                )
            }
            is CancellationException -> {
                // On the JVM, kotlinx coroutines use this java.util.concurrent type for
                // cancellation, so a cancelled request lands here rather than in else.
                printLogs(message = "CancellationException: ${exception.message} ::: $exception")
                failure(
                    CustomError(
                        248,
                        ErrorModel("", exception.message, "")
                    )
                )
            }
            else -> {
                printLogs(message = "Exception: ${exception.message} ::: $exception")
                failure(
                    CustomError(
                        248,
                        ErrorModel("", exception.message, "")
                    )
                )
            }
        }
    }
}
