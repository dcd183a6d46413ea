/*
 * Turns a failed location-list request into a CustomError and passes it to the failure callback.
 * Construct it with the thrown exception, then call handle from a coroutine; handle is suspend
 * because reading an HTTP error body suspends. A Ktor ResponseException carries the real status,
 * the parsed error body and a response time from RequestBuilder. Every other exception type maps
 * to a status of 248 with the exception message and empty status and error strings. Each branch
 * ends by calling failure once.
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

class LocationsListV2FailureHandler(private val ex: Throwable, private val requestBuilder: RequestBuilder, private val failure: (CustomError) -> Unit) {

    /**
     * Logs the stack trace first, then picks a branch by the runtime type of ex; branches are
     * checked in order, so an exception matching an earlier case never reaches a later one.
     */
    suspend fun handle() {
        ex.printStackTrace()

        when (ex) {

            // Api Error cases
            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                val status = ex.response.status.value
                // Reading the body suspends, and the text is handed to getErrorModel to build the
                // ErrorModel.
                val bodyStr = ex.response.bodyAsText()
                val errorModel = requestBuilder.getErrorModel(bodyStr)
                // Unlike the other branches, this one takes its response time from the response
                // through RequestBuilder; for example, a 404 reply yields CustomError(404, parsed
                // model, that reply's time).
                val responseTime = requestBuilder.responseTime(ex.response)
                val error = CustomError(
                    status,
                    errorModel, responseTime
                )
                return failure(error)
            }

            // Serialization Exceptions
            is NoTransformationFoundException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // Non-HTTP failures carry no response, so the error gets the fixed code 248, the
                // exception message (which may be null) and no response time argument.
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }

            // Serialization Exceptions
            is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }

            // Http Timeout Exception
            is HttpRequestTimeoutException -> {
                printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }

            // Cancellation Exception
            is CancellationException -> {
                printLogs("CancellationException: ${ex.message} ::: $ex")
                // Cancellation is also converted into a 248 error and reported through failure.
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }



            // Generic Exception
            else -> {
                // Any other Throwable lands here, so no exception type is left unmapped.
                printLogs("Exception: ${ex.message} ::: $ex")
                val error = CustomError(
                    248,
                    ErrorModel(status = "", message = ex.message, error = "")
                )
                return failure(error)
            }
        }
    }

}
