package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.HTTPClientService
import com.midetia.cosmopolitan.helpers.ServerURL
import com.midetia.cosmopolitan.helpers.printLogs
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class RequestBuilder {
    /**
     * SupervisorJob keeps one failed request from cancelling the others in this scope.
     */
    val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    @Suppress("unused")
    internal inline fun <reified requestType : Any, reified responseType : Any, reified customResponseType> createHTTPPostRequest(
        token: String = "",
        eventType: AtherEventType,
        requestBody: requestType,
        chargingParameters: ChargingParameters = ChargingParameters(),
        noinline success: (responseTime: Double, response: customResponseType) -> Unit,
        noinline failure: (parsedCustomError: CustomError) -> Unit
    ) {
        // Exceptions thrown inside the launched request, such as network errors, reach the caller
        // as SERVER_FAILURE through this handler.
        val handler = getCoroutineExceptionHandler(failure)
        coroutineScope.launch(handler) {
            val result =
                callPostApi(eventType, chargingParameters, token, requestBody)
            when (result.status) {
                HttpStatusCode.OK -> {
                    // Decoding errors after a 200 go to handleException, so they are reported as
                    // SERIALIZATION_FAILURE rather than SERVER_FAILURE.
                    try {
                        val str = result.bodyAsText()
                        val customResponseObject =
                            Json { ignoreUnknownKeys = true }.decodeFromString<customResponseType>(str)
                        success(responseTime(result), customResponseObject)
                    } catch (ex: Exception) {
                        handleException(ex, failure)
                    }
                }
                // Only 401 and 500 pass their real status code through to the failure callback.
                HttpStatusCode.Unauthorized, HttpStatusCode.InternalServerError -> {
                    failure(
                        CustomError(
                            result.status.value,
                            getErrorModel(result.bodyAsText())
                        )
                    )
                }
                else -> {
                    // Every status other than 200, 401 and 500 is reported as 400, so the real
                    // status code is lost to the caller.
                    failure(
                        CustomError(
                            400,
                            getErrorModel(result.bodyAsText())
                        )
                    )
                }
            }
        }
    }

    /**
     * The unchecked cast is on queryParams: anything that is not a HashMap<String, Any> becomes
     * null and sends no query parameters.
     */
    @Suppress("unused", "UNCHECKED_CAST")
    internal inline fun <reified queryMap : Any?, reified responseType : Any, reified customResponseType> createHTTPGetRequest(
        token: String = "",
        eventType: AtherEventType,
        queryParams: queryMap? = null,
        urlParameters: String = "",
        noinline success: (responseTime: Double, response: customResponseType) -> Unit,
        noinline failure: (parsedCustomError: CustomError) -> Unit
    ) {
        val handler = getCoroutineExceptionHandler(failure)
        coroutineScope.launch(handler) {
            val result =
                callGetApi(eventType, urlParameters, queryParams as? HashMap<String, Any>, token)
            when (result.status) {
                HttpStatusCode.OK -> {
                    try {
                        val str = result.bodyAsText()
                        val customResponseObject =
                            Json { ignoreUnknownKeys = true }.decodeFromString<customResponseType>(str)
                        success(responseTime(result), customResponseObject)
                    } catch (ex: Exception) {
                        handleException(ex, failure)
                    }
                }
                HttpStatusCode.Unauthorized, HttpStatusCode.InternalServerError -> {
                    failure(
                        CustomError(
                            result.status.value,
                            getErrorModel(result.bodyAsText())
                        )
                    )
                }
                else -> {
                    failure(
                        CustomError(
                            400,
                            getErrorModel(result.bodyAsText())
                        )
                    )
                }
            }
        }
    }

    //Function for get Request
    suspend fun callGetApi(
        eventType: AtherEventType,
        urlParameters: String,
        queryParams: HashMap<String, Any>?,
        token: String
    ): HttpResponse =
        withContext(CoroutineExceptionHandler { _, exception ->
            printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
            // This CustomError is built and discarded; the handler's result is not returned to
            // anyone.
            CustomError(
                248,
                ErrorModel("", exception.message, "")
            )
        }) {
            val httpClient: HttpClient = HTTPClientService.httpClient
            // urlParameters is appended directly, so it must carry its own leading separator.
            val url = getAPIURL(eventType) + urlParameters
            httpClient.get {
                url(url)
                queryParams?.map { parameter(it.key, it.value) }
                contentType(ContentType.Application.Json)
                headers {
                    // The token is sent unchanged, so any scheme prefix must already be part of
                    // it; the default empty token sends an empty header.
                    append(HttpHeaders.Authorization, token)
                    append("X-Request-Source", ServerURL.sourceApp)
                }
            }
        }


    //Function for post Request
    private suspend inline fun <reified requestType : Any> callPostApi(
        eventType: AtherEventType,
        chargingParameters: ChargingParameters,
        token: String,
        requestBody: requestType
    ): HttpResponse =
        withContext(CoroutineExceptionHandler { _, exception ->
            printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
            // This CustomError is built and discarded; the handler's result is not returned to
            // anyone.
            CustomError(
                248,
                ErrorModel("", exception.message, "")
            )
        }) {
            val httpClient: HttpClient = HTTPClientService.httpClient
            val url = getAPIURL(eventType, chargingParameters)
            httpClient.post {
                url(url)
                contentType(ContentType.Application.Json)
                headers {
                    append(HttpHeaders.Authorization, token)
                    append("X-Request-Source", ServerURL.sourceApp)
                }
                // A null body leaves the request without a body; OutgoingContent is sent as is
                // with no type info, anything else is serialized using the reified request type.
                if (requestBody != null) {
                    if (requestBody is OutgoingContent) {
                        body = requestBody
                        bodyType = null
                    } else {
                        body = requestBody as? Any ?: Unit
                        // Type info is built from the reified type so generic request bodies keep
                        // their type arguments for the serializer.
                        bodyType = typeInfoImpl(typeOf<requestType>().javaType, requestType::class, null)
                    }
                }
            }
        }

    /**
     * Failure is delivered on a new coroutine on Dispatchers.Default, so it runs after the calling
     * block has moved on.
     */
    private fun handleException(
        ex: Throwable,
        failure: (parsedCustomError: CustomError) -> Unit
    ) =
        coroutineScope.launch(Dispatchers.Default) {
            printLogs(ex.message + " ::: " + ex)
            failure(
                CustomError(
                    ResponseCodes.SERIALIZATION_FAILURE,
                    getErrorModel(ex.toString())
                )
            )
        }

    //Error Model
    fun getErrorModel(errorString: String): ErrorModel {
        // Returned unchanged when errorString is not valid ErrorModel JSON, so callers always get
        // a model.
        var errorModel = ErrorModel("failure", "", "")
        try {
            errorModel = Json.decodeFromString(errorString)
        } catch (ex: Exception) {
            printLogs("Error Model Exception: ${ex.message} ::: $ex")
        }
        return errorModel
    }

    //Close HTTP Client
    fun closeHttpClient() = HTTPClientService.httpClient.close()

    //Calculate Time
    fun responseTime(result: HttpResponse): Double =
        ((result.responseTime.timestamp - result.requestTime.timestamp) / 1000.0f).toDouble()

    /**
     * The message repeats the exception text after a newline, since toString usually already
     * includes the message.
     */
    private fun getCoroutineExceptionHandler(failure: (parsedCustomError: CustomError) -> Unit): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            printLogs("Coroutine Exception Handler: ${exception.toString()} ::: ${exception.message}")
            failure(
                CustomError(
                    ResponseCodes.SERVER_FAILURE,
                    ErrorModel("", exception.toString() + "\n" + exception.message, "")
                )
            )
        }
}
