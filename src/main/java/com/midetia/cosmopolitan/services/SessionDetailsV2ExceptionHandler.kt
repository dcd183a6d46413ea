/*
 * Sorts a request failure by exception type, logs it and reports it to the failure callback as a
 * CustomError. A server response keeps its status code, parsed error body and response time. Every
 * other failure gets code 248 and the exception message. Each branch calls failure once.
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

// Turns a failed request into a CustomError and hands it to failure.
internal suspend fun handleSessionDetailsV2Exception(
    ex: Throwable,
    builder: RequestBuilder,
    failure: (CustomError) -> Unit
) {
    // The trace is printed before the match, so every exception type gets one, including those
    // that collapse into code 248.
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: ${ex.message} ::: $ex")
            // Only this branch has a response to read. A status such as 404 becomes the code, and
            // the body is read by a suspend call, which is why this function suspends. The builder
            // then parses the body and supplies the response time.
            val code = ex.response.status.value
            val body = ex.response.bodyAsText()
            val errorModel = builder.getErrorModel(body)
            val responseTime = builder.responseTime(ex.response)
            val errorMain = CustomError(code, errorModel, responseTime)
            failure.invoke(errorMain)
        }

        is NoTransformationFoundException, is DoubleReceiveException -> {
            printLogs("Serialization Exception: ${ex.message} ::: $ex")
            // With no response there is no body or timing, so the model holds only the exception
            // message between two empty strings.
            val errorModel = ErrorModel("", ex.message, "")
            val errorMain = CustomError(248, errorModel)
            failure.invoke(errorMain)
        }

        is HttpRequestTimeoutException -> {
            printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val errorMain = CustomError(248, errorModel)
            failure.invoke(errorMain)
        }

        is CancellationException -> {
            printLogs("CancellationException: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val errorMain = CustomError(248, errorModel)
            failure.invoke(errorMain)
        }

        else -> {
            printLogs("Exception: ${ex.message} ::: $ex")
            val errorModel = ErrorModel("", ex.message, "")
            val errorMain = CustomError(248, errorModel)
            failure.invoke(errorMain)
        }
    }
}
