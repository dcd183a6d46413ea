/*
 * Sends a GET request for one event type and reports the outcome through the success or failure
 * callback. The URL is the event type's base URL with urlParameters appended, plus optional query
 * parameters and a token header. On a 200 response, the event type picks the response model to
 * decode, and four types pass it through a ParseHTTPResponses helper before success. Any other
 * status or any thrown exception ends in failure. The client is taken from HTTPClientService on
 * entry and closed in finally, after the callback has run.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserDetailsResponse
import com.midetia.coffee.dataModels.httpResponseModels.UserVehiclesResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListMakersResponse
import com.midetia.coffee.dataModels.httpResponseModels.VehicleListModelsResponse
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses
import com.midetia.coffee.network.RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal suspend fun RequestBuilder.getUserDetailsRequest(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    // Stays 0.0 if an exception is thrown before a response arrives, so such failures report a
    // time of zero.
    var time = 0.0

    try {
        httpClient = HTTPClientService.httpClient

        val appendedURL = getAPIURL(eventType) + urlParameters

        val response = httpClient.request {

            url(appendedURL)
            if (queryParams != null) {
                // The cast requires queryParams to be a HashMap<String, Any?>; any other type
                // throws ClassCastException, which the generic Exception branch turns into a
                // failure.
                val params = queryParams as HashMap<String, Any?>
                for (key in params.keys)
                    parameter("$key", params[key])
            }
            contentType(ContentType.Application.Json)

            // An empty token sends no headers from UserDetailsHeaders at all.
            if(token != "")
                headers(UserDetailsHeaders(token))

            method = HttpMethod.Get
        }

        time = responseTime(response)

        // Only exactly 200 counts as success; for example, 201 or 204 goes to the failure branch
        // and its body is parsed as an error.
        if (response.status == HttpStatusCode.OK) {
            when (eventType) {
                AtherEventType.GET_VEHICLE_MAKERS -> {
                    ParseHTTPResponses.getMakersData(response.body<VehicleListMakersResponse>()) { data -> success(time, data) }
                }
                AtherEventType.GET_VEHICLE_MODELS -> {
                    ParseHTTPResponses.getModelsData(response.body<VehicleListModelsResponse>()) { data -> success(time, data) }
                }
                AtherEventType.FETCH_USER_VEHICLE_LIST -> {
                    ParseHTTPResponses.getVehiclesData(response.body<UserVehiclesResponse>()) { data -> success(time, data) }
                }

                AtherEventType.SESSION_HISTORY -> {
                    ParseHTTPResponses.getSessionHistory(response.body<List<SessionHistoryResponse>>()) { data -> success(time, data) }
                }
                else -> {
                    // Any event type not listed above is decoded as UserDetailsResponse and passed
                    // to success unchanged.
                    val body = response.body<UserDetailsResponse>()
                    success(time, body)
                }
            }
        } else {
            val errorModel = getErrorModel(response.bodyAsText())
            failure(CustomError(response.status.value, errorModel, time))
        }
    } catch (e: ServerResponseException) {
        val errorModel = getErrorModel(e.response.bodyAsText())
        failure(CustomError(e.response.status.value, errorModel, responseTime(e.response)))
    } catch (e: ClientRequestException) {
        val errorModel = getErrorModel(e.response.bodyAsText())
        failure(CustomError(e.response.status.value, errorModel, responseTime(e.response)))
    } catch (e: ResponseException) {
        val errorModel = getErrorModel(e.response.bodyAsText())
        failure(CustomError(e.response.status.value, errorModel, responseTime(e.response)))
    } catch (e: Exception) {
        // Covers exceptions with no HTTP response, such as a failed cast or a decoding error.
        failure(
            CustomError(
                248,
                ErrorModel("", e.message, ""),
                time
            )
        )
    } finally {
        closeHttpClient()
    }
}
