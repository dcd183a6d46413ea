/*
 * Sends HTTP GET and POST calls through a shared Ktor client on a background coroutine scope, and
 * reports each reply to either a success callback with the elapsed time in seconds or a failure
 * callback with a CustomError. Each builder launches a coroutine and calls callGetApi or
 * callPostApi, which build the URL from the event type and attach the JSON content type, the
 * Authorization header and the X-Request-Source header. The builder then branches on the status: a
 * 200 body is decoded, for some event types through a ParseHTTPResponses parser, while 401 and 500
 * keep their code and every other status is reported as 400. Exceptions inside decoding go through
 * handleException, and exceptions escaping the coroutine go through the handler from
 * getCoroutineExceptionHandler.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.helpers.json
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
import io.ktor.client.request.setBody
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Holds no per-request state, so one instance can serve concurrent requests; all of them share the
 * scope below and the client from HTTPClientService.
 */
class RequestBuilder {
    /**
     * Created on first use. SupervisorJob keeps a failed request coroutine from cancelling the
     * others. Callbacks invoked directly in these coroutines run on IO threads, so callers must
     * switch threads themselves before touching UI.
     */
    val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Posts requestBody for eventType and reports exactly one outcome. Stop-charge and bulk-order
     * replies are parsed into their app models before success; other replies decode straight into
     * the callback's type.
     */
    @Suppress("UNCHECKED_CAST")
    internal inline fun <reified requestType, reified customResponseType> createHTTPPostRequest(
        eventType: AtherEventType,
        chargingParameters: ChargingParameters = ChargingParameters(),
        token: String = "",
        requestBody: requestType,
        noinline success: (responseTime: Double, response: customResponseType) -> Unit,
        noinline failure: (parsedCustomError: CustomError) -> Unit
    ) {
        // Catches whatever escapes the launched block, such as network errors thrown by
        // callPostApi or a failed read of a non-OK body, and reports it to failure as
        // SERVER_FAILURE.
        val handler = getCoroutineExceptionHandler(failure)
        coroutineScope.launch(handler) {
            // Suspends until the full response arrives. An exception from the request leaves
            // withContext and reaches the handler installed on launch.
            val result =
                callPostApi(eventType, chargingParameters, token, requestBody)
            when (result.status) {
                HttpStatusCode.OK -> {
                    try {
                        // Read inside the try, so a failed read or decode goes to failure as
                        // SERIALIZATION_FAILURE rather than SERVER_FAILURE.
                        val bodyText = result.bodyAsText()
                        // Elapsed seconds between the request and response timestamps, for example
                        // 1250 ms gives 1.25.
                        val time = responseTime(result)
                        when (eventType) {
                            // Both stop-charge types decode into the same wire model, and the
                            // parser's result is cast to customResponseType, so the caller must
                            // pick the type that parser produces.
                            AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE ->
                                ParseHTTPResponses.getStopChargeData(json.decodeFromString<QRStopChargeResponse>(bodyText)) {
                                    success(time, it as customResponseType)
                                }
                            AtherEventType.GENERATE_BULK_ORDER ->
                                ParseHTTPResponses.getGenerateBulkOrderData(json.decodeFromString<GenerateBulkOrderResponse>(bodyText)) {
                                    success(time, it as customResponseType)
                                }
                            else -> success(time, json.decodeFromString<customResponseType>(bodyText))
                        }
                    } catch (ex: Exception) {
                        // Exceptions thrown by the success callback itself are also caught here,
                        // so a caller can receive failure after success has already started
                        // running.
                        handleException(ex, failure)
                    }
                }
                // Only these two statuses keep their real code. The body is read as an ErrorModel,
                // and text that does not decode yields the fallback model.
                HttpStatusCode.Unauthorized, HttpStatusCode.InternalServerError -> {
                    failure(
                        CustomError(
                            result.status.value,
                            getErrorModel(result.bodyAsText())
                        )
                    )
                }
                else -> {
                    // Any other status, including other 2xx codes such as 201 or 204, is reported
                    // with code 400; a 404 reply, for example, arrives as CustomError(400, decoded
                    // body).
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
     * GET for eventType; urlParameters is appended to the path and queryParameters, when it is a
     * map, is sent as query parameters. Location, QR, fare, session, distance, payment and history
     * replies are parsed into their app models; other replies decode into the callback's type.
     */
    @Suppress("UNCHECKED_CAST")
    internal inline fun <reified customResponseType> createHTTPGetRequest(
        eventType: AtherEventType,
        urlParameters: String = "",
        queryParameters: Any? = null,
        token: String = "",
        noinline success: (responseTime: Double, response: customResponseType) -> Unit,
        noinline failure: (parsedCustomError: CustomError) -> Unit
    ) {
        val handler = getCoroutineExceptionHandler(failure)
        coroutineScope.launch(handler) {
            val result =
                callGetApi(eventType, urlParameters, queryParameters as? Map<*, *>, token)
            when (result.status) {
                HttpStatusCode.OK -> {
                    try {
                        val bodyText = result.bodyAsText()
                        val time = responseTime(result)
                        // One shared adapter hands each parser's result, whatever its type, to
                        // success after the same cast and with the same measured time.
                        val parsed: (Any?) -> Unit = { success(time, it as customResponseType) }
                        when (eventType) {
                            AtherEventType.GET_LOCATIONS_LIST_V2 ->
                                ParseHTTPResponses.getLocationsV2Data(json.decodeFromString<List<LocationsV2Item>>(bodyText), parsed)
                            AtherEventType.GET_FAVOURITES_RECENTS ->
                                ParseHTTPResponses.getFavRecentsData(json.decodeFromString<List<LocationsV2Item>>(bodyText), parsed)
                            AtherEventType.GET_QR_DETAILS_V2 ->
                                ParseHTTPResponses.getQRData(json.decodeFromString<QRResponse>(bodyText), parsed)
                            AtherEventType.GET_FARE_ESTIMATION ->
                                ParseHTTPResponses.getFareEstimationData(json.decodeFromString<List<FareEstimationResponse>>(bodyText), parsed)
                            AtherEventType.GET_SESSION_DETAILS ->
                                ParseHTTPResponses.getSessionsData(json.decodeFromString<SessionDetails>(bodyText), parsed)
                            AtherEventType.GET_SESSION_DETAILS_V2 ->
                                ParseHTTPResponses.getSessionsDataV2(json.decodeFromString<SessionDetailsResponse>(bodyText), parsed)
                            AtherEventType.GET_SESSION_DETAILS_V3 ->
                                ParseHTTPResponses.getSessionsDataV3(json.decodeFromString<SessionDetailsResponse>(bodyText), parsed)
                            // This is the one branch here whose parser is also given a failure
                            // path, so an OK reply can still end in failure.
                            AtherEventType.GET_DISTANCE ->
                                ParseHTTPResponses.getDistance(json.decodeFromString<GoogleApiDistanceResponse>(bodyText), parsed) {
                                    // Stamps the measured latency onto the error, so a distance
                                    // failure carries the same timing that a success would.
                                    it.responseTime = time
                                    failure(it)
                                }
                            AtherEventType.PAYMENT_DETAILS ->
                                ParseHTTPResponses.getPaymentsData(json.decodeFromString<PaymentDetailsResponse>(bodyText), parsed)
                            AtherEventType.SESSION_HISTORY ->
                                ParseHTTPResponses.getSessionDisplayData(json.decodeFromString<SessionHistoryResponse>(bodyText), parsed)
                            else -> success(time, json.decodeFromString<customResponseType>(bodyText))
                        }
                    } catch (ex: Exception) {
                        // Same routing as in the POST builder: any decode, cast or callback
                        // exception is reported from a new coroutine.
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
                    // Status handling matches the POST builder, for example a 403 reply is
                    // reported with code 400.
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
        queryParams: Map<*, *>?,
        token: String
    ): HttpResponse =
        withContext(CoroutineExceptionHandler { _, exception ->
            printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
            CustomError(
                ResponseCodes.SERVER_FAILURE,
                ErrorModel("", exception.message, "")
            )
        }) {
            // The same client instance that closeHttpClient closes, so every later request from
            // either builder goes to that closed instance.
            val httpClient: HttpClient = HTTPClientService.httpClient
            // urlParameters is appended raw, with no separator or encoding; passing "/42" adds
            // exactly those three characters to the base URL.
            val url = getAPIURL(eventType) + urlParameters
            httpClient.get {
                url(url)
                // Keys are converted with toString, and Ktor's parameter skips entries whose value
                // is null.
                queryParams?.forEach { parameter(it.key.toString(), it.value) }
                // Set even though a GET sends no body here.
                contentType(ContentType.Application.Json)
                headers {
                    // The token is sent exactly as given, so the caller must supply the complete
                    // header value, including any scheme prefix.
                    append(HttpHeaders.Authorization, token)
                    append("X-Request-Source", ServerURL.sourceApp)
                }
            }
        }


    //Function for post Request
    internal suspend inline fun <reified requestType> callPostApi(
        eventType: AtherEventType,
        chargingParameters: ChargingParameters,
        token: String,
        requestBody: requestType
    ): HttpResponse =
        withContext(CoroutineExceptionHandler { _, exception ->
            printLogs("CoroutineExceptionHandler: ${exception.message} ::: $exception")
            CustomError(
                ResponseCodes.SERVER_FAILURE,
                ErrorModel("", exception.message, "")
            )
        }) {
            val httpClient: HttpClient = HTTPClientService.httpClient
            // The POST URL comes only from the event type and chargingParameters; there is no path
            // suffix as in callGetApi.
            val url = getAPIURL(eventType, chargingParameters)
            httpClient.post {
                url(url)
                contentType(ContentType.Application.Json)
                headers {
                    append(HttpHeaders.Authorization, token)
                    append("X-Request-Source", ServerURL.sourceApp)
                }
                // A null body sends the request with no body at all.
                if (requestBody != null) {
                    // Prebuilt content such as form or multipart data is passed through untouched,
                    // without JSON serialization.
                    if (requestBody is OutgoingContent) {
                        setBody(requestBody as OutgoingContent)
                    } else {
                        // The reified type keeps generic request bodies' type arguments for the
                        // serializer.
                        setBody(requestBody, typeInfo<requestType>())
                    }
                }
            }
        }

    /**
     * Reports on Dispatchers.Default in a fresh coroutine, so this failure runs on a different
     * dispatcher from the IO coroutine that caught the exception.
     */
    internal fun handleException(
        ex: Throwable,
        failure: (parsedCustomError: CustomError) -> Unit
    ) =
        coroutineScope.launch(Dispatchers.Default) {
            // ex.toString() is the class name plus the message, not JSON, so the getErrorModel
            // call below normally returns its fallback model.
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
        // Fallback returned whenever decoding fails, with status "failure" and empty other fields.
        var errorModel = ErrorModel("failure", "", "")
        try {
            // Uses the default Json instance, which rejects unknown keys, so an error body with
            // any field outside ErrorModel also yields the fallback. The target type is inferred
            // from the variable.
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
     * The JvmName is needed because this extension compiles to the same JVM signature as the
     * member responseTime(HttpResponse).
     */
    @JvmName("responseTimeOf")
    fun HttpResponse.responseTime(): Double = responseTime(this)

    /**
     * A null receiver is treated as empty text and so receives the fallback model; the JvmName
     * avoids the same signature clash as above.
     */
    @JvmName("errorModelOf")
    fun String?.getErrorModel(): ErrorModel = getErrorModel(this.orEmpty())

    /**
     * Builds the handler used by both builders. The message joins toString and message, so the
     * exception class name appears in the error text.
     */
    internal fun getCoroutineExceptionHandler(failure: (parsedCustomError: CustomError) -> Unit): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            printLogs("Coroutine Exception Handler: ${exception.toString()} ::: ${exception.message}")
            // Also fires when a failure callback itself throws, so failure can be invoked a second
            // time for the same request.
            failure(
                CustomError(
                    ResponseCodes.SERVER_FAILURE,
                    ErrorModel("", exception.toString() + "\n" + exception.message, "")
                )
            )
        }
}
