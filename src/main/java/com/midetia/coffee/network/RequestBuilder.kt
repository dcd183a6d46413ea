/*
 * Builds and sends JSON HTTP calls to the app's API and hands each result to a success or failure
 * callback. The POST, GET and DELETE helpers get the URL from the event type through getAPIURL,
 * launch a coroutine on applicationDispatcher and return at once. All of them pass their work to
 * sendRequest. sendRequest adds the auth and source headers, counts only a 200 status as success,
 * and picks a parser by event type, falling back to the caller's decoder. Error bodies go through
 * getErrorModel, and thrown exceptions become a CustomError with code 248.
 */
package com.midetia.coffee.network

import com.midetia.coffee.applicationDispatcher
import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel

import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserVehicle
import com.midetia.coffee.dataModels.httpResponseModels.UserVehiclesResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListMakersResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListModelsResponse
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.helpers.json
import com.midetia.coffee.helpers.printLogs
import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class RequestBuilder {

    /**
     * sendRequest sends through HTTPClientService.httpClient, not this field; only closeHttpClient
     * reads it.
     */
    lateinit var httpClient: HttpClient

    /**
     * POST with a JSON body. A created or mapped vehicle is parsed into UserVehiclesData; other
     * replies decode into the callback's type.
     */
    internal inline fun <reified RequestBody, reified customResponseType> createHTTPPostRequest(
        eventType: AtherEventType,
        noinline success: (Double, customResponseType) -> Unit,
        noinline failure: (CustomError) -> Unit,
        authorizationToken: String = "",
        body: RequestBody
    ) {
        // GlobalScope ties the call to no lifecycle, so callbacks can still run after the caller
        // is gone; they run on applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) {
            // The body's type is captured here while RequestBody is still reified, so sendRequest
            // can serialize a generic body.
            sendRequest(HttpMethod.Post, getAPIURL(eventType), null, authorizationToken, body, typeInfo<RequestBody>(), eventType, success, failure) {
                json.decodeFromString<customResponseType>(it)
            }
        }
    }

    /**
     * GET used by the user calls: path is appended to the event's URL and requestParams go in the
     * query.
     */
    internal inline fun <reified customResponseType> createHTTPGetRequest(
        eventType: AtherEventType,
        path: String = "",
        noinline success: (Double, customResponseType) -> Unit,
        noinline failure: (CustomError) -> Unit,
        authorizationToken: String = "",
        requestParams: Map<String, Any?>? = null
    ) {
        GlobalScope.launch(applicationDispatcher) {
            // The type arguments are spelled out because a null body leaves nothing to infer them
            // from; a null bodyType means no body is set.
            sendRequest<Unit, customResponseType>(HttpMethod.Get, getAPIURL(eventType) + path, requestParams, authorizationToken, null, null, eventType, success, failure) {
                json.decodeFromString<customResponseType>(it)
            }
        }
    }

    /**
     * GET used by the vehicle calls, which name the path pathParamsString and the query qParams.
     */
    internal inline fun <reified customResponseType> createHTTPGetRequest(
        eventType: AtherEventType,
        pathParamsString: String = "",
        noinline success: (Double, customResponseType) -> Unit,
        noinline failure: (CustomError) -> Unit,
        token: String,
        qParams: HashMap<String, Any>? = null
    ) {
        // The named arguments authorizationToken and requestParams select the other overload
        // instead of this one. A HashMap<String, Any> is accepted where Map<String, Any?> is
        // expected.
        createHTTPGetRequest(eventType, pathParamsString, success, failure, authorizationToken = token, requestParams = qParams)
    }

    internal inline fun <reified RequestBody, reified Response> createHTTPDeleteRequest(
        eventType: AtherEventType,
        urlParameters: String = "",
        noinline success: (responseTime: Double, response: Response) -> Unit,
        noinline failure: (CustomError) -> Unit,
        token: String = "",
        requestBody: RequestBody
    ) {
        GlobalScope.launch(applicationDispatcher) {
            // urlParameters is appended to the URL as given, with no encoding or separator added.
            sendRequest(HttpMethod.Delete, getAPIURL(eventType) + urlParameters, null, token, requestBody, typeInfo<RequestBody>(), eventType, success, failure) {
                json.decodeFromString<Response>(it)
            }
        }
    }

    /**
     * Sends one request and reports exactly one outcome. Vehicle lists, makers, models, a single
     * vehicle and the session history are parsed into their app models; every other 200 reply is
     * decoded by decode.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <RequestBody, Response> sendRequest(
        method: HttpMethod,
        url: String,
        query: Map<String, Any?>?,
        token: String,
        body: RequestBody?,
        bodyType: TypeInfo?,
        eventType: AtherEventType,
        success: (Double, Response) -> Unit,
        failure: (CustomError) -> Unit,
        decode: (String) -> Response
    ) {
        try {
            val response = HTTPClientService.httpClient.request {
                this.method = method
                url(url)
                contentType(ContentType.Application.Json)
                // Ktor's parameter skips null values, so a key mapped to null is left out of the
                // query.
                query?.forEach { (key, value) -> parameter(key, value) }
                headers {
                    // Authorization is always appended here, whatever token holds, unlike
                    // DeleteRequestHeaders, which leaves it out for a null token.
                    append(HttpHeaders.Authorization, token)
                    append("X-Request-Source", ServerURL.sourceApp)
                }
                // GET calls pass null for both body and bodyType, so they send no body.
                if (body != null && bodyType != null) setBody(body, bodyType)
            }
            val time = responseTime(response)
            val text = response.bodyAsText()
            // Any status other than exactly 200, including 201 or 204, goes to failure with the
            // body parsed as an error.
            if (response.status != HttpStatusCode.OK) {
                failure(CustomError(response.status.value, getErrorModel(text), time))
                return
            }
            // The cast to Response is erased at runtime, so a parser result that doesn't match the
            // caller's type only fails when the success lambda uses it.
            val parsed: (Any?) -> Unit = { success(time, it as Response) }
            // For these event types, decode is ignored and the reply goes through the matching
            // ParseHTTPResponses helper.
            when (eventType) {
                AtherEventType.FETCH_USER_VEHICLE_LIST ->
                    ParseHTTPResponses.getVehiclesData(json.decodeFromString<UserVehiclesResponse>(text), parsed)
                AtherEventType.CREATE_CUSTOM_VEHICLE, AtherEventType.MAP_ADMIN_VEHICLE ->
                    ParseHTTPResponses.getVehicleData(json.decodeFromString<UserVehicle>(text), parsed)
                AtherEventType.GET_VEHICLE_MAKERS ->
                    ParseHTTPResponses.getMakersData(json.decodeFromString<VehicleListMakersResponse>(text), parsed)
                AtherEventType.GET_VEHICLE_MODELS ->
                    ParseHTTPResponses.getModelsData(json.decodeFromString<VehicleListModelsResponse>(text), parsed)
                AtherEventType.SESSION_HISTORY ->
                    ParseHTTPResponses.getSessionHistory(json.decodeFromString<List<SessionHistoryResponse>>(text), parsed)
                else -> success(time, decode(text))
            }
        } catch (ex: Exception) {
            // This catches failures in the request, in decoding and in the callbacks, so a success
            // callback that throws also leads to failure.
            printLogs("Exception: ${ex.message} ::: $ex")
            // No response time is passed here, because none may exist.
            failure(CustomError(248, ErrorModel("", ex.message, "")))
        }
    }

    /**
     * Returns ErrorModel("failure", "", "") whenever the text is not a valid ErrorModel.
     */
    fun getErrorModel(errorString: String) : ErrorModel {
        var errorModel: ErrorModel = ErrorModel("failure", "", "")
        try {
            // This local json shadows the imported json helper and uses the default Json settings,
            // so any unknown key in the body makes decoding fail and the fallback is returned.
            val json = Json
            errorModel =
                json.decodeFromString(ErrorModel.serializer(),errorString)
        } catch (e: Exception) {}
        return errorModel
    }

    fun closeHttpClient() {
        // Calling close on an unassigned lateinit property would throw
        // UninitializedPropertyAccessException.
        if(this::httpClient.isInitialized)
            httpClient.close()
    }

    // Elapsed time between request and response, in seconds.
    fun responseTime(result: HttpResponse): Double {
        // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250 give
        // 0.25.
        return (result.responseTime.timestamp - result.requestTime.timestamp).toDouble() / 1000
    }
}
