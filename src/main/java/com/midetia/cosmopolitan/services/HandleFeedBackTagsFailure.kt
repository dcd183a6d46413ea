/*
 * Maps any Throwable from an HTTP request onto a CustomError and hands it to the failure callback
 * after logging it. Only a ResponseException carries a server response, so only that branch reads
 * the status, error body and response time through the RequestBuilder; every other branch uses
 * code 248 with the exception message. Reading the body suspends, which is why the function is
 * suspend.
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

suspend fun HandleFeedBackTagsFailure(exception: Throwable, requestBuilder: RequestBuilder, failure: (CustomError) -> Unit) {
    exception.printStackTrace()
    when (exception) {
        is ResponseException -> {
            printLogs("API Exception: ${exception.message} ::: $exception")
            // The HTTP status number, for example 404, becomes the CustomError code unchanged.
            val errorCode = exception.response.status.value
            val errorModel = requestBuilder.getErrorModel(exception.response.bodyAsText())
            val responseTime = requestBuilder.responseTime(exception.response)
            failure(CustomError(errorCode, errorModel, responseTime))
        }
        // Failures without a server response are reported with the generic code 248
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${exception.message} ::: $exception")
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }
        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${exception.message} ::: $exception")
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }
        is CancellationException -> {
            printLogs("CancellationException: ${exception.message} ::: $exception")
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }
        else -> {
            printLogs("Exception: ${exception.message} ::: $exception")
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }

    }
}
