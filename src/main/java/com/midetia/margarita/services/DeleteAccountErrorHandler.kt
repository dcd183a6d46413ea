/*
 * Turns an exception from the delete-account request into a CustomError and hands it to the
 * failure callback, logging it first. A ResponseException carries an HTTP response, so its status
 * code, parsed error body and response time are used. Every other exception becomes code 248 with
 * the exception message and empty strings in the other ErrorModel fields.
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

suspend inline fun DeleteAccountErrorHandler(
    ex: Exception,
    requestBuilder: RequestBuilder,
    failure: (CustomError) -> Unit,
) {
    // The stack trace is printed for every exception before its type is checked.
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val responseCode = ex.response.status.value
            // Reads the error body as text and parses it through the builder into an ErrorModel.
            val result = ex.response.bodyAsText()
            val errorModel = requestBuilder.getErrorModel(result)
            failure(CustomError(responseCode, errorModel, requestBuilder.responseTime(ex.response)))
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            failure(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            )
        }

        is CancellationException -> {
            // On the JVM, coroutine cancellation exceptions extend this class, so a cancelled
            // request is reported here as a failure.
            printLogs("CancellationException: ${ex.message} ::: $ex")
            failure(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            )
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            failure(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            )
        }
    }
}
