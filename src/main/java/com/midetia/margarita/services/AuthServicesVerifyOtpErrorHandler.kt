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

internal class AuthServicesVerifyOtpErrorHandler(
    val ex: Exception,
    val requestBuilder: RequestBuilder,
    private val failure: (CustomError) -> Unit
) {
    /**
     * Every exception ends in exactly one failure call; only ResponseException carries the real
     * HTTP status and timing.
     */
    suspend operator fun invoke() {
        ex.printStackTrace()
        when (ex) {
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                // Status, error model and time are all taken from the response attached to the
                // exception.
                val statusCode = ex.response.status.value
                val errorModel = requestBuilder.getErrorModel(ex.response.bodyAsText())
                val totalTime = requestBuilder.responseTime(
                    ex.response
                )
                failure(CustomError(statusCode, errorModel, totalTime))
            }

            /** This exception is thrown when the content-type header sent along with the
             * response does not matches the type passed as type in receive function or
             * when the client is trying to read the body as more than one types*/
            is NoTransformationFoundException,
            is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // Without a usable response, the fixed code 248 stands in for the status and only
                // the exception message is kept.
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            is CancellationException -> {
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
