/*
 * Turns an exception from an HTTP call into a CustomError and passes it to failure, after printing
 * the stack trace and logging the message. Only ResponseException carries a response, so only that
 * branch uses the server's status code, its parsed error body and the response time. Every other
 * branch reports code 248 with the exception message and empty strings for the other ErrorModel
 * fields.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.helpers.printLogs
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

internal suspend inline fun RequestBuilder.handleException(ex: Throwable, failure: (CustomError) -> Unit) {
    ex.printStackTrace()
    when (ex) {
        is ResponseException -> {
            printLogs("API Exception: " + ex.message + " ::: " + ex)
            // Reading the body suspends, so this function must be called from a coroutine; the
            // text is parsed by getErrorModel just as on the non-200 path of
            // createHTTPPostRequest.
            val errorBody: String? = ex.response.bodyAsText()
            val errorModel: ErrorModel = errorBody.getErrorModel()
            with(
                CustomError(
                    ex.response.status.value,
                    errorModel,
                    responseTime(ex.response)
                )
            ) {
                failure(this)
            }
        }


        is NoTransformationFoundException -> {
            printLogs("Serialization Exception: " + ex.message + " ::: " + ex)
            with(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            ) {
                failure(this)
            }
        }

        is DoubleReceiveException -> {
            printLogs("Serialization Exception: " + ex.message + " ::: " + ex)
            with(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            ) {
                failure(this)
            }
        }

        is HttpRequestTimeoutException -> {
            printLogs(
                "HttpRequestTimeoutException: " + ex.message + " ::: " + ex
            )
            with(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            ) {
                failure(this)
            }
        }

        is CancellationException -> {
            printLogs("CancellationException: " + ex.message + " ::: " + ex)
            with(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            ) {
                failure(this)
            }
        }

        else -> {
            printLogs("Exception: " + ex.message + " ::: " + ex)
            with(
                CustomError(
                    248,
                    ErrorModel("", ex.message, "")
                )
            ) {
                failure(this)
            }
        }
    }

}
