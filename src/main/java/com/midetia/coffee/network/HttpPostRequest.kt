/*
 * Sends one JSON POST to the URL chosen by the event type and reports the outcome through either
 * the success or the failure callback. execute puts the shared HTTPClientService client on the
 * RequestBuilder and builds the request. The builder also supplies response timing and parses
 * error bodies. For two vehicle event types, the body is decoded as UserVehicle and converted by
 * ParseHTTPResponses before success runs. The builder's client is closed in finally whichever way
 * the call ends.
 */
package com.midetia.coffee.network

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.UserVehicle
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class HttpPostRequest(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (Double, Any?) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val token: String,
    private val requestBody: Any?
) {
    suspend fun execute() {
            // Starts at 0.0, so the generic Exception branch reports 0.0 when the failure happens
            // before a response is timed.
            var responseTime =  0.0
        try {
            requestBuilder.httpClient = HTTPClientService.httpClient
            val apiURL = getAPIURL(eventType)

            val httpResponse: HttpResponse = requestBuilder.httpClient.request {
                url(apiURL)
                contentType(ContentType.Application.Json)
                // The Authorization header is added only for a non-empty token, and the token is
                // used as given, with no scheme prefix added here.
                if (token != "") headers { append(HttpHeaders.Authorization, token) }
                // A null requestBody sends the POST with no body.
                requestBody?.let { body -> setBody(body) }
                method = HttpMethod.Post
            }

            responseTime = requestBuilder.responseTime(httpResponse)
            val responseBody: Any? =
                if (eventType == AtherEventType.MAP_ADMIN_VEHICLE || eventType == AtherEventType.CREATE_CUSTOM_VEHICLE)
                    httpResponse.body<UserVehicle>()
                else httpResponse.body<Any?>()
            // Vehicle responses are parsed into vehicle data before reaching the success callback
            if (eventType == AtherEventType.MAP_ADMIN_VEHICLE || eventType == AtherEventType.CREATE_CUSTOM_VEHICLE)
                // success runs inside the parser's callback, so it fires only if getVehicleData
                // calls back. The cast relies on the same event-type check that chose UserVehicle
                // decoding above.
                ParseHTTPResponses.getVehicleData(
                    responseBody as UserVehicle
                ) { vehicleData -> success(responseTime, vehicleData) }
            else success(responseTime, responseBody)
        } catch (e: ServerResponseException) {
            // In Ktor, ServerResponseException and ClientRequestException are subclasses of
            // ResponseException, so these catches must come before it. All three build the same
            // CustomError from the status, the parsed error body and the timing.
            failure(
                CustomError(
                    e.response.status.value,
                    requestBuilder.getErrorModel(e.response.bodyAsText()),
                    requestBuilder.responseTime(e.response)
                )
            )
        } catch (e: ClientRequestException) {
            failure(
                CustomError(
                    e.response.status.value,
                    requestBuilder.getErrorModel(e.response.bodyAsText()),
                    requestBuilder.responseTime(e.response)
                )
            )
        } catch (e: ResponseException) {
            failure(
                CustomError(
                    e.response.status.value,
                    requestBuilder.getErrorModel(e.response.bodyAsText()),
                    requestBuilder.responseTime(e.response)
                )
            )
        } catch (e: Exception) {
            // Catches everything else, including body decoding errors and exceptions thrown by
            // success itself, and reports them with the fixed code 248 and the exception message.
            failure(
                CustomError(
                    248,
                    ErrorModel("", e.message, ""),
                    responseTime
                )
            )
        } finally {
            // Runs after success and after every failure branch alike.
            requestBuilder.closeHttpClient()
        }
    }
}
