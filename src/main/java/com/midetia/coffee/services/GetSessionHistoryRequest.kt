/*
 * Sends a GET request for one event type and reports the outcome through either the success or the
 * failure callback. The URL is the event's base URL plus a suffix; an optional parameters map
 * becomes the query string, and auth headers are added only when a token is given. On status 200,
 * the body is decoded into the type that event expects and passed through a ParseHTTPResponses
 * helper, whose callback reports success with the response time. Non-200 statuses and ktor
 * response exceptions become a CustomError with the status, the parsed error body and the timing;
 * the client is closed in finally whatever the outcome.
 */
package com.midetia.coffee.services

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
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.network.RequestBuilder
import com.midetia.coffee.network.getErrorModel

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

/*
For GET Method Requests
 */
private suspend fun getSessionHistoryRequest(
    requestBuilder: RequestBuilder,
    atherEventType: AtherEventType,
    urlParameters: String,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit,
    parameters: Any?,
    token: String
) {
    // Stays 0.0 if the request fails before a response is timed, so the generic catch then reports
    // zero.
    var responseTime = 0.0
    try {
        requestBuilder.apply {
            httpClient = HTTPClientService.httpClient
            // The suffix is appended as-is with no separator added, so a base URL plus "/42"
            // yields exactly that concatenation.
            val requestUrl = getAPIURL(atherEventType) + urlParameters
            val response = HttpStatement(HttpRequestBuilder().apply {
                url(requestUrl)
                // Null parameters skip the query step; anything other than a HashMap fails the
                // cast with a ClassCastException, which lands in the generic catch.
                parameters?.let { requestParams ->
                    // Json Body having type as HashMap<String, Any?>
                    // To query  parameters: .parameter(key, value)
                    val params = requestParams as HashMap<String, Any?>
                    for (key in params.keys) {
                        // Every key becomes a query parameter; ktor's parameter skips null values
                        // rather than sending them.
                        parameter(key, params[key])
                    }
                }
                contentType(ContentType.Application.Json)
                        // An empty token omits both headers, including the request source header.
                        if (token != "") {
                    headers {
                        append(HttpHeaders.Authorization, token)
                        append("X-Request-Source", ServerURL.sourceApp)
                    }
                }
                method = HttpMethod.Get
            }, httpClient).execute()
            responseTime = responseTime(response)
            // Only exactly 200 counts as success here, so other 2xx codes such as 204 are reported
            // as failures.
            if (response.status != HttpStatusCode.OK) {
                failure(CustomError(
                    response.status.value,
                    response.bodyAsText().getErrorModel(),
                    responseTime))
                // Returning still runs the finally block, so the client is closed on this path
                // too.
                return
            }
            // The body is decoded in each branch as the type its event expects.
            when (atherEventType) {
                AtherEventType.GET_VEHICLE_MAKERS -> ParseHTTPResponses.getMakersData(
                    response.body<VehicleListMakersResponse>(), {
                        success(responseTime, it)
                    }
                )
                AtherEventType.GET_VEHICLE_MODELS -> ParseHTTPResponses.getModelsData(
                    response.body<VehicleListModelsResponse>(),
                    {
                        success(responseTime, it)
                    }
                )
                AtherEventType.FETCH_USER_VEHICLE_LIST -> ParseHTTPResponses.getVehiclesData(
                    response.body<UserVehiclesResponse>(),
                    {
                        success(responseTime, it)
                    }
                )
                AtherEventType.SESSION_HISTORY -> ParseHTTPResponses.getSessionHistory(
                    response.body<List<SessionHistoryResponse>>(),
                    {
                        success(responseTime, it)
                    }
                )
                else -> {
                    // Event types without their own branch skip the parse step and receive the
                    // body decoded as a session-history list regardless of the event.
                    success(responseTime, response.body<List<SessionHistoryResponse>>())
                }
            }
        }
    } catch (error: ServerResponseException) {
        // ServerResponseException and ClientRequestException are subclasses of ResponseException,
        // so they must be caught before it; all three report the same status, error body and
        // timing.
        requestBuilder.apply {
            failure(CustomError(
                error.response.status.value,
                error.response.bodyAsText().getErrorModel(),
                responseTime(error.response)))         }
    } catch (error: ClientRequestException) {
        requestBuilder.apply {
            failure(CustomError(
                error.response.status.value,
                error.response.bodyAsText().getErrorModel(),
                responseTime(error.response)))
        }
    } catch (error: ResponseException) {
        requestBuilder.apply {
            failure(CustomError(
                error.response.status.value,
                error.response.bodyAsText().getErrorModel(),
                responseTime(error.response)))
        }
    } catch (exception: Exception) {
        // Non-HTTP failures use code 248 with the exception message and whatever responseTime held
        // when the error occurred.
        failure(CustomError(248, ErrorModel("", exception.message, ""), responseTime))
    } finally { requestBuilder.closeHttpClient() }
}
