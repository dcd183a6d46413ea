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
 * This function handles any errors that occur during an HTTP request.
 * It takes into account different types of errors, like exceptions related to the request or the response.
 * @param ex The exception that occurred during the request.
 * @param failure A function that's called when the error occurs, passing along the custom error details.
 */
internal suspend fun RequestBuilder.handleRequestError(
    ex: Exception,
    failure: (CustomError) -> Unit
) {
    ex.printStackTrace()

    // Every branch yields a CustomError, so failure is always invoked exactly once when no branch
    // throws.
    val errorMessage = when (ex) {
        is NullPointerException -> {
            printLogs("NullPointerException: ${ex.message} ::: $ex")
            CustomError(
                248,
                errorMessage = "Unable to fetch the response"
            )
        }

        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // The status code, body and timing of the failed response are mapped by
            // getErrorMessage.
            val statusCode = ex.response.status.value
            // Reading the body suspends and happens inside the error path, so a failure while
            // reading it escapes this function and failure is never called.
            val responseBody = ex.response.bodyAsText()
            getErrorMessage(statusCode, responseBody, responseTime(ex.response))
        }

        is NoTransformationFoundException,
        is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            CustomError(
                248,
                errorMessage = ex.message ?: ""
            )
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            CustomError(
                248,
                errorMessage = ex.message ?: ""
            )
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            CustomError(
                248,
                errorMessage = ex.message ?: ""
            )
        }
    }
    failure(errorMessage)
}
