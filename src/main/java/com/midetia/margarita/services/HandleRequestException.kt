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

internal suspend inline fun handleRequestException(
    exception : Exception,
    requestBuilder : RequestBuilder,
    crossinline failure : (error : CustomError) -> Unit
) {
    // Every exception is printed before it is classified, whatever branch handles it.
    exception.printStackTrace()
    when(exception){

        // Thrown by ktor for a response whose status code is not a success; the error body is read from that response.
        is ResponseException -> {
            printLogs("API Exception: ${exception.message} ::: $exception")
            // Status, error model and response time all come from the response carried by the
            // exception, as in the non-OK path of the caller.
            failure(CustomError(exception.response.status.value, requestBuilder.getErrorModel(exception.response.bodyAsText()), requestBuilder.responseTime(exception.response)))
        }

        //NoTransformationFoundException occurs if the responseBody cannot be converted back to its expected type.
        //DoubleReceiveException occurs if body is consumed once and after that if again some api tries to consume the body ktor throws exception.
        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${exception.message} ::: $exception")
            // Errors with no usable response are all reported with the fixed code 248, with only
            // the exception message filled in.
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }

        is CancellationException -> {
            // Cancellation is reported to failure rather than rethrown, so callers see it like any
            // other error.
            printLogs("CancellationException: ${exception.message} ::: $exception")
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }

        else -> {
            printLogs("Exception: ${exception.message} ::: $exception")
            failure(CustomError(248, ErrorModel("", exception.message, "")))
        }
    }
}
