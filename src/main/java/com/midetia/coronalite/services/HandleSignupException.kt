/*
 * Turns an exception from a signup request into a CustomError and hands it to the failure
 * callback. Each branch logs the exception first. HTTP error responses are mapped through
 * getErrorMessage using their status, body and response time, while every other kind of exception
 * gets error code 248.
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

/**
 * Suspends because the ResponseException branch reads the response body with bodyAsText.
 */
internal suspend fun <T> handleSignupException(
    ex: Exception,
    builder: RequestBuilder,
    failure: (error: CustomError) -> Unit
) {
    ex.printStackTrace()
    val errorMessage = when (ex) {
        is NullPointerException -> {
            "NullPointerException: ${ex.message} ::: $ex".printLogs()
            // Null-pointer failures get fixed text instead of the exception's own message.
            CustomError(
                errorCode = 248,
                errorMessage = "Unable to fetch the response",
            )
        }

        is ResponseException -> {
            "API Exception: ${ex.message} ::: $ex".printLogs()
            val statusCode = ex.response.status.value
            // The body is read as raw text so getErrorMessage receives the server's reply
            // unparsed.
            val bodyResponse: String = ex.response.bodyAsText()

            getErrorMessage(
                statusCode,
                bodyResponse,
                builder.responseTime(ex.response)
            )
        }

        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            "Serialization Exception: ${ex.message} ::: $ex".printLogs()
            CustomError(
                errorCode = 248,
                errorMessage = ex.message ?: ""
            )
        }

        is CancellationException -> {
            "CancellationException: ${ex.message} ::: $ex".printLogs()
            CustomError(
                errorCode = 248,
                errorMessage = ex.message ?: ""
            )
        }

        else -> {
            "Exception: ${ex.message} ::: $ex".printLogs()
            CustomError(
                errorCode = 248,
                errorMessage = ex.message ?: ""
            )
        }
    }
    // The callback runs exactly once, with the error the matching branch built.
    failure(errorMessage)
}
