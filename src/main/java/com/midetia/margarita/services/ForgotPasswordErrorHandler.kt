/*
 * Turns an exception raised during a request into a CustomError passed to the failure callback,
 * after printing its stack trace and a log line naming the case. A ResponseException keeps the
 * server's status code, its parsed error body and the response time. Every other exception is
 * reported with code 248 and its message as the middle ErrorModel field, without a response time
 * argument.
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

internal class ForgotPasswordErrorHandler(
    private val ex: Exception,
    private val builder: RequestBuilder,
    private val failure: (CustomError) -> Unit
) {

    suspend fun run(){
        ex.printStackTrace()
        when (ex) {
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                // Reading the body text is a suspending call, which is why run must itself be
                // suspend.
                failure(
                    CustomError(
                        ex.response.status.value,
                        builder.getErrorModel(ex.response.bodyAsText()),
                        builder.responseTime(ex.response)
                    )
                )
            }
            is NoTransformationFoundException, is DoubleReceiveException -> {
                // Ktor raises these when a body cannot be converted to the requested type or is
                // read a second time.
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                failure(
                    CustomError(
                        248,
                        ErrorModel(
                            "", ex.message, ""
                        ),
                    )
                )
            }
            is CancellationException -> {
                // Cancellation is reported as an ordinary failure rather than rethrown, so it ends
                // here like any other error.
                printLogs("CancellationException: ${ex.message} ::: $ex")
                failure(
                    CustomError(
                        248,
                        ErrorModel(
                            "", ex.message, ""
                        )
                    )
                )
            }
            else -> {
                printLogs("Exception: ${ex.message} ::: $ex")
                failure(
                    CustomError(
                        248,
                        ErrorModel(
                            "", ex.message, ""
                        )
                    )
                )
            }
        }
    }
}
