/*
 * Turns a caught Throwable into a CustomError and hands it to the failure callback. HTTP error
 * responses keep their status code, parsed error body and response time, while every other
 * exception becomes code 248 carrying only its message. The checks run in a fixed order, and each
 * branch returns after reporting, so the callback runs exactly once per handle call.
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

class SessionDetailsFailureHandler(
    private val ex: Throwable,
    private val builder: RequestBuilder,
    private val failure: (CustomError) -> Unit
) {

    /**
     * Marked suspend because reading the error response body with bodyAsText suspends. The stack
     * trace is printed before any branch is chosen.
     */
    suspend fun handle() {
        ex.printStackTrace()

        // A ResponseException carries the server's reply, so its status value, for example 404,
        // becomes the error code instead of 248.
        if (ex is ResponseException) {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val responseErrorCode = ex.response.status.value
            // The body text is parsed by the RequestBuilder, and the response time is taken from
            // that same response.
            val errorModel = builder.getErrorModel(ex.response.bodyAsText())
            val responseTime = builder.responseTime(ex.response)

            failure(
                CustomError(
                    responseErrorCode,
                    errorModel,
                    responseTime
                )
            )
            return
        }

        // Both of these Ktor exceptions come from reading or converting the response body, and
        // they are reported with the shared code 248.
        if (ex is NoTransformationFoundException ||
            ex is DoubleReceiveException
        ) {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            failure(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            )
            return
        }

        if (ex is HttpRequestTimeoutException) {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            failure(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            )
            return
        }

        // This is the java.util.concurrent type, which Kotlin coroutine cancellation also uses.
        // Here it is logged and sent to failure like the other cases.
        if (ex is CancellationException) {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            failure(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            )
            return
        }

        // Any other Throwable falls through to here and is reported with code 248 and its message.
        printLogs("Exception: ${ex.message} ::: $ex")
        failure(CustomError(248, ErrorModel("", ex.message, "")))
    }
}
