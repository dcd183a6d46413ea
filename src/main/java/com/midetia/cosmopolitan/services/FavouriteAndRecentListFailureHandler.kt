/*
 * Converts a throwable raised while requesting a favourite or recent list into a CustomError and
 * delivers it through failure. The stack trace is printed first, then a message specific to the
 * branch is logged. Only HTTP response errors carry the real status code, an error body parsed by
 * RequestBuilder and a response time from RequestBuilder. Every other case uses status 248, with
 * the exception message in the middle field of ErrorModel.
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

suspend fun handleFavouriteAndRecentListFailure(ex: Throwable, requestBuilder: RequestBuilder, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            val response = ex.response
            // bodyAsText reads the response body, which is why this function must be suspend. For
            // example, a 404 response yields CustomError(404, parsed body, its response time).
            val error = CustomError(
                response.status.value,
                requestBuilder.getErrorModel(response.bodyAsText()),
                requestBuilder.responseTime(response)
            )
            failure(error)
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            val err = CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
            failure(err)
        }

        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            val err = CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
            failure(err)
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            val err = CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
            failure(err)
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            val err = CustomError(
                248,
                ErrorModel("", ex.message, "")
            )
            failure(err)
        }
    }
}
