/*
 * Sends JSON POST requests for an event type and reports each outcome through callbacks instead of
 * return values. createHTTPPostRequest launches a coroutine on one scope and builds the request
 * from the event's URL, token and body. It then passes either the elapsed seconds and decoded body
 * to success, or a CustomError to failure. Non-200 statuses, thrown exceptions and throwables that
 * escape the coroutine each take their own path into a CustomError, with error bodies parsed by
 * getErrorModel. The client and scope are created lazily on first use, and closeHttpClient closes
 * the client taken from HTTPClientService.
 */
package com.midetia.margarita.networking

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.errorModel.ErrorModel
import com.midetia.margarita.helpers.HTTPClientService
import com.midetia.margarita.helpers.ServerURL
import com.midetia.margarita.helpers.printLogs
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class RequestBuilder {
    val httpClient by lazy { HTTPClientService.httpClient }
    /**
     * The SupervisorJob keeps one failed request from cancelling the scope and the other requests
     * launched in it.
     */
    val coroutineScope by lazy { CoroutineScope(applicationDispatcher + SupervisorJob()) }

    /**
     * Reified type parameters let typeInfo pick serializers for the request and response types at
     * run time. The callbacks are crossinline because they run inside the launched coroutine, not
     * in the caller's frame.
     */
    internal inline fun <reified requestType, reified responseType> createHTTPPostRequest(
            eventType: AtherEventType,
            crossinline success: (Double, responseType) -> Unit,
            crossinline failure: (CustomError) -> Unit,
            requestBody: requestType?,
            token: String = ""
    ) {
        // This handler only sees throwables that the try block below does not catch, such as
        // non-Exception errors.
        coroutineScope.launch(getCoroutineExceptionHandler(failure)) {
            try {
                val result = httpClient.post {
                    url(getAPIURL(eventType))
                    contentType(ContentType.Application.Json)
                    headers {
                        append(HttpHeaders.Authorization, token)
                        append("X-Request-Source", ServerURL.sourceApp)
                    }
                    // A null requestBody sends the request with no body at all.
                    requestBody?.let { body ->
                        when (body) {
                            is OutgoingContent -> {
                                // OutgoingContent is already serialized, so the client sends it
                                // as is.
                                setBody(body as OutgoingContent)
                            }
                            else -> {
                                setBody(body, typeInfo<requestType>())
                            }
                        }
                    }
                }

                // Timing is read before the status check so that both the success and failure
                // paths can report it.
                val time: Double = responseTime(result)

                // Only exactly 200 counts as success, so 201 or 204 go to failure with the body
                // parsed as an ErrorModel.
                if (result.status == HttpStatusCode.OK) {
                    val data = result.call.bodyNullable(typeInfo<responseType>()) as responseType
                    success(time, data)
                } else {
                    failure(CustomError(result.status.value, getErrorModel(result.bodyAsText()), responseTime(result)))
                }
            } catch (ex: Exception) {
                // Exceptions thrown by the success callback also land here, so failure can run
                // after success for the same request.
                handleException(ex, failure)
            }
        }
    }

    /**
     * Launches a new coroutine because reading the error body with bodyAsText suspends.
     * createHTTPPostRequest ignores the returned Job.
     */
    internal inline fun handleException(ex: Exception, crossinline failure: (CustomError) -> Unit): Job = coroutineScope.launch(applicationDispatcher) {
        ex.printStackTrace()
        failure.invoke(
            when(ex) {
                is ResponseException -> {
                    printLogs("API Exception: ${ex.message} ::: ${ex}")
                    // A ResponseException carries the server response, so its status, error body
                    // and timing are reported the same way as a non-200 result.
                    CustomError(ex.response.status.value, getErrorModel(ex.response.bodyAsText()), responseTime(ex.response))
                }
                is NoTransformationFoundException, is DoubleReceiveException -> {
                    printLogs("Serialization Exception: ${ex.message} ::: ${ex}")
                    // Serialization, cancellation and other failures all use code 248, put the
                    // exception message in the error's second field and carry no timing.
                    CustomError(248, ErrorModel("", ex.message, ""))
                }
                is CancellationException -> {
                    printLogs("CancellationException: ${ex.message} ::: ${ex}")
                    CustomError(248, ErrorModel("", ex.message, ""))
                }
                else -> {
                    printLogs("Exception: ${ex.message} ::: ${ex}")
                    CustomError(248, ErrorModel("", ex.message, ""))
                }
            }
        )
    }

    /**
     * Get [ErrorModel] from String
     */
    fun getErrorModel(errorString: String): ErrorModel {
        // This default is returned when the text is not valid ErrorModel JSON, so callers get a
        // model instead of an exception.
        var errorModel = ErrorModel("failure", "", "", 0, "", "")
        try {
            errorModel = Json.decodeFromString(ErrorModel.serializer(), errorString)
        } catch (ex: Exception) {
            printLogs("Error Model Exception: ${ex.message} ::: ${ex}")
        }
        return errorModel
    }

    /**
     * The JvmName annotations stop these extensions from clashing with the member functions that
     * have the same JVM signature, such as getErrorModel(String).
     */
    @JvmName("errorModelOf")
    fun String.getErrorModel(): ErrorModel = getErrorModel(this)

    @JvmName("responseTimeOf")
    fun HttpResponse.responseTime(): Double = responseTime(this)

    /**
     * Close network client
     */
    fun closeHttpClient() {
        httpClient.close()
    }

    /**
     * Get response time of the request.
     */
    fun responseTime(result: HttpResponse): Double {
        // The timestamps are in milliseconds, so 1500 ms between request and response gives 1.5
        // seconds.
        return (result.responseTime.timestamp - result.requestTime.timestamp).toDouble() / 1000.toFloat()
    }
    internal inline fun getCoroutineExceptionHandler(crossinline failure: (CustomError) -> Unit) =
        CoroutineExceptionHandler { _, throwable ->
            printLogs("CoroutineExceptionHandler: ${throwable.message} ::: $throwable")
            // Mirrors the catch-all branch of handleException, so callers see the same code
            // whichever path caught the error.
            failure.invoke(CustomError(248, ErrorModel("", throwable.message, "")))
        }
}
