/*
 * Turns a throwable caught while fetching location details into one CustomError for the failure
 * callback, after printing its stack trace and logging its message. Only an HTTP error response
 * yields its real status code, a parsed error body and a response time. Every other case builds an
 * error with the fixed code 248 and the exception message. The handler holds one throwable, so
 * each instance is meant for a single handle call.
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

// Handles exceptions thrown during location detail fetch operations and maps them to
// CustomError objects passed to the failure callback.

class LocationDetailsV2ExceptionHandler(
    private val ex: Throwable,
    private val builder: RequestBuilder,
    private val failure: (CustomError?) -> Unit
) {

    /**
     * Each branch calls failure exactly once, so the callback gets one error per handled
     * throwable.
     */
    suspend fun handle() {
        ex.printStackTrace()
        when (ex) {

            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                // Reading the body suspends, which is why handle is a suspend function; the raw
                // text is then given to builder.getErrorModel.
                val errorBody = ex.response.bodyAsText()
                failure(
                    CustomError(
                        ex.response.status.value,
                        builder.getErrorModel(errorBody),
                        builder.responseTime(ex.response)
                    )
                )
            }

            is NoTransformationFoundException,
            is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            is HttpRequestTimeoutException -> {
                printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            is CancellationException -> {
                printLogs("CancellationException: ${ex.message} ::: $ex")
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }

            else -> {
                printLogs("Exception: ${ex.message} ::: $ex")
                // Anything not matched above, including throwables that are not exceptions, ends
                // up with the same code and message-only model.
                failure(CustomError(248, ErrorModel("", ex.message, "")))
            }
        }
    }
}
