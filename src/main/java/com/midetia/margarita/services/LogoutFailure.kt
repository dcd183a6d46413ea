/*
 * Turns an exception from a request into a CustomError passed to failure, after printing its stack
 * trace and a log line tagged by exception kind. Ktor's ResponseException carries a real response,
 * so its status code, parsed body and latency are used. Every other exception gets code 248 and an
 * ErrorModel holding only the message.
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

internal suspend inline fun logoutFailure(ex: Exception,
                                          builder: RequestBuilder,
                                          crossinline failure: (error: CustomError) -> Unit) {
    ex.printStackTrace()
    // Reading bodyAsText suspends, which is why this function must be suspend.
    if (ex is ResponseException) {
        printLogs("API Exception: ${ex.message} ::: $ex")
        failure.invoke(
            CustomError(
                ex.response.status.value ,
                builder.getErrorModel(ex.response.bodyAsText()),
                builder.responseTime(ex.response)))
    } else if (ex is NoTransformationFoundException || ex is DoubleReceiveException) {
        printLogs("Serialization Exception: ${ex.message} ::: $ex")
        // The serialization, cancellation and catch-all branches differ only in their log prefix.
        failure.invoke( CustomError(248 , ErrorModel("", ex.message, "")))
    } else if (ex is CancellationException) {
        printLogs("CancellationException: ${ex.message} ::: $ex")
        failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))
    } else {
        printLogs("Exception: ${ex.message} ::: $ex")
        failure.invoke(CustomError(248, ErrorModel("", ex.message, "")))

    }
}
