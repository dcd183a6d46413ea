/*
 * Turns an exception thrown during a request into a CustomError and passes it to the failure
 * callback, after printing the stack trace and a log line that names the kind of exception. A
 * ResponseException yields an error built by getErrorMessage from the server's status code, body
 * text and the builder's response time. Every other case yields a CustomError with code 248. The
 * function is suspend because bodyAsText suspends while it reads the response body.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.helpers.printLogs
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

internal suspend fun handleGeneratePostOrderOTPError(
    ex: Exception,
    builder: RequestBuilder,
    failure: (CustomError?) -> Unit
) {
    ex.printStackTrace()
    val errorMessage = when (ex) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            CustomError(248,
                null,
                "Unable to fetch the response",
                null
            )
        }
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Only this branch reads the server response. For example, a 404 passes 404 and its
            // body text on, while a NullPointerException gets code 248 and a fixed message.
            getErrorMessage(
                ex.response.status.value,
                ex.response.bodyAsText(),
                builder.responseTime(ex.response)
            )
        }
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // A null exception message becomes an empty string, so these branches always hand the
            // callback a non-null message.
            CustomError(248,
                null,
                ex.message ?: "",
                null
            )
        }
        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(248,
                null,
                ex.message ?: "",
                null
            )
        }
        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            CustomError(248,
                null,
                ex.message ?: "",
                null
            )
        }
    }
    failure(errorMessage)
}
