/*
 * Sends a GET request to the endpoint chosen by an event type and reports the outcome through
 * callbacks instead of a return value. The reified responseType decides how the body is
 * deserialized. The when block then routes four event types through ParseHTTPResponses before
 * calling success, and all other types get the raw body. Non-200 statuses and thrown response
 * exceptions become a CustomError holding the status, the parsed error body and the latency. The
 * client is stored on the RequestBuilder receiver before the call, and closeHttpClient runs in
 * finally on every path.
 */
package com.midetia.coffee.network

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserVehiclesResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListMakersResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListModelsResponse
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

suspend inline fun <reified responseType> RequestBuilder.performHttpGet(eventType: AtherEventType,
                                                 urlParameters: String,
                                                 crossinline success: (Double, Any?) -> Unit,
                                                 crossinline failure: (CustomError) -> Unit,
                                                 queryParams: Any?,
                                                 token: String) {
    // Stays 0.0 when the request throws before any response arrives, so the generic failure
    // reports zero latency.
    var latency = 0.0
    try {
        httpClient = HTTPClientService.httpClient
        // urlParameters is appended verbatim with nothing inserted, so any separating slash must
        // already be part of it.
        val url = getAPIURL(eventType) + urlParameters
        val rawResult = httpClient.get {
            url(url)
            // Each map key becomes one query parameter with its value. A null queryParams adds
            // none.
            queryParams?.let {
                val queryParameters = queryParams as HashMap<String, Any?>
                for (queryParameter in queryParameters.keys){
                    this.parameter(queryParameter, queryParameters[queryParameter])
                }
            }
            contentType(ContentType.Application.Json)
            // An empty token sends no Authorization header at all.
            if (token != ""){
                headers {
                    append(HttpHeaders.Authorization, "Bearer $token")
                }
            }
        }
        latency = responseTime(rawResult)
        // Only exactly 200 counts as success. A 201 or 204 goes to the failure callback with its
        // body text.
        if (rawResult.status == HttpStatusCode.OK) {
            val rawResponse = rawResult.body<responseType>()
            // Each cast below requires the caller's responseType to match the event. A mismatch
            // throws ClassCastException, which the generic catch reports as code 248.
            when(eventType){
                AtherEventType.GET_VEHICLE_MAKERS -> {
                    val vehicleListMakersResponse: VehicleListMakersResponse =
                        rawResponse as VehicleListMakersResponse
                    ParseHTTPResponses.getMakersData(vehicleListMakersResponse) { vehicleMakers ->
                        success(latency, vehicleMakers)
                    }
                }
                AtherEventType.GET_VEHICLE_MODELS -> {
                    val vehicleListModelsResponse: VehicleListModelsResponse =
                        rawResponse as VehicleListModelsResponse
                    ParseHTTPResponses.getModelsData(vehicleListModelsResponse) { vehicleModels ->
                        success(latency, vehicleModels)
                    }
                }
                AtherEventType.FETCH_USER_VEHICLE_LIST -> {
                    val userVehiclesResponse: UserVehiclesResponse =
                        rawResponse as UserVehiclesResponse
                    ParseHTTPResponses.getVehiclesData(userVehiclesResponse) { vehicles ->
                        success(latency, vehicles)
                    }
                }
                AtherEventType.SESSION_HISTORY -> {
                    val sessionHistoryResponse: List<SessionHistoryResponse> =
                        rawResponse as List<SessionHistoryResponse>
                    ParseHTTPResponses.getSessionHistory(sessionHistoryResponse) { sessionHistory ->
                        success(latency, sessionHistory)
                    }
                }
                else -> success(latency, rawResponse)
            }
        }
        else {
            failure(CustomError(rawResult.status.value, getErrorModel(rawResult.bodyAsText()), latency))
        }
    }
    catch (e: ServerResponseException) {
        failure(CustomError(e.response.status.value, getErrorModel(e.response.bodyAsText()), responseTime(e.response)))
    }
    catch (e: ClientRequestException){
        failure(CustomError(e.response.status.value, getErrorModel(e.response.bodyAsText()), responseTime(e.response)))
    }
    catch (e: ResponseException){
        failure(CustomError(e.response.status.value, getErrorModel(e.response.bodyAsText()), responseTime(e.response)))
    }
    catch (e: Exception){
        // 248 is the code reported for failures that carry no HTTP response
        failure(CustomError(248, ErrorModel("", e.message, ""), latency))
    }
    finally {
        // Runs after whichever callback fired, including when an exception was caught.
        closeHttpClient()
    }
}
