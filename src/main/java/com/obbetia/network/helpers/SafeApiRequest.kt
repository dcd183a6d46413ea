/*
 * Wraps a suspend API call so callers receive a Result instead of an exception, checking
 * connectivity before the call runs. Events for called, success and failure go through
 * EventInterface, with elapsed time in seconds. Throwables are mapped to GenericError, or to
 * CustomError when an HTTP error carries a body. For a 401 with a body, getErrorMessage also
 * triggers sessionExpired.
 */
package com.obbetia.network.helpers

import com.obbetia.common.utils.APIEventName
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.NoInternetException
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import com.obbetia.networkutils.sessionExpired
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

open class SafeApiRequest(
    private val networkMonitor: NetworkMonitor,
    private val eventInterface: EventInterface
) {

    /**
     * Throws only on coroutine cancellation. Every other failure, including non-I/O throwables,
     * becomes a Result error, and each outcome is logged once.
     */
    suspend fun <T : Any> apiRequest(
        apiEventName: APIEventName,
        dataRequest: suspend () -> T
    ): Result<T> {
        eventInterface.logAPICalledEvent(apiEventName.eventName)
        // The timer starts after the called event is logged, so that logging is not counted in the
        // response time.
        val startTime = System.currentTimeMillis()
        return try {
            when (networkMonitor.isCurrentlyConnected()) {
                true -> {
                    // dataRequest runs in the caller's coroutine. Anything it throws, such as
                    // Retrofit's HttpException for a non-2xx response, lands in the catch below.
                    val response = dataRequest.invoke()
                    eventInterface.logAPISuccessEvent(
                        apiEventName.eventName,
                        getResponseTime(startTime)
                    )
                    Result.Success(response)
                }

                // Thrown inside the try so the offline case goes through the same mapping and
                // failure log as every other error.
                false -> throw NoInternetException()
            }
        } catch (ex: Throwable) {
            // Letting cancellation escape keeps the coroutine's cancel visible to its parent
            // instead of turning it into an error Result.
            if (ex is CancellationException) throw ex
            // Only HTTP errors carry a status code
            var statusCode: Int? = null
            // SocketTimeoutException is an IOException, so its branch must come before the
            // IOException branch. Swapping them would lose the "Timed out" message.
            val result = when (ex) {
                is SocketTimeoutException -> Result.GenericError(
                    exception = ex,
                    errorMessage = "Timed out"
                )

                is IOException -> Result.GenericError(exception = ex)
                is HttpException -> {
                    val code = ex.code()
                    statusCode = code
                    // If the response or its error body is null, the result falls through to
                    // GenericError. statusCode stays set, so the failure log below still records
                    // the code, for example 500.
                    val response = ex.response()
                    val responseBody = response?.errorBody()
                    if (response != null && responseBody != null) {
                        // This branch returns early and logs its failure inside also. That skips
                        // the shared log below, so the failure is not logged twice.
                        return Result.CustomError<T>(
                            errorBody = responseBody,
                            statusCode = code,
                            exception = ex,
                            errorMessage = getErrorMessage(code)
                        )
                                .also {
                            eventInterface.logAPIFailureEvent(
                                apiEventName.eventName, hashMapOf(
                                    "api_status_code" to code,
                                    "api_status_msg" to it.errorMessage
                                ),
                                getResponseTime(startTime)
                            )
                        }
                    } else Result.GenericError(exception = ex)

                }

                is NoInternetException -> Result.GenericError(exception = ex)
                else -> Result.GenericError(exception = ex)
            }
            // Every branch that reaches this line builds a GenericError, which the cast treats as
            // Result.Error. statusCode is null here except for an HttpException without a body.
            eventInterface.logAPIFailureEvent(
                apiEventName.eventName, hashMapOf(
                    "api_status_code" to statusCode,
                    "api_status_msg" to (result as Result.Error<*>).errorMessage
                ),
                getResponseTime(startTime)
            )
            result
        }
    }

    /**
     * Converts elapsed milliseconds to seconds, for example 2340 ms becomes 2.34.
     */
    private fun getResponseTime(startTime: Long) =
        (System.currentTimeMillis() - startTime) / 1000.0


    private fun getErrorMessage(code: Int): String {
        return when (code) {
            // -1 is grouped with 408 and 504 as "Timeout". Unlisted codes, such as 500, get
            // "Something went wrong".
            408, -1, 504 -> "Timeout"
            401 -> {
                // This is a side effect, and it only runs from the CustomError path. A 401 without
                // an error body never calls sessionExpired.
                sessionExpired()
                "Unauthorised"
            }

            404 -> "Not found"
            else -> "Something went wrong"
        }
    }
}
