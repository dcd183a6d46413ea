/*
 * Sends a POST request to the endpoint that getAPIURL maps from eventType, reads the reply as a
 * UserVehicle, and reports the result through the success or failure callbacks instead of
 * returning it. execute puts the shared HTTPClientService client into requestBuilder, builds and
 * runs the request, and uses requestBuilder to time the response and to parse error bodies into
 * ErrorModel values. For MAP_ADMIN_VEHICLE and CREATE_CUSTOM_VEHICLE, the vehicle goes through
 * ParseHTTPResponses.getVehicleData before success is called. requestBuilder's client is closed in
 * finally on every path.
 */
package com.midetia.coffee.services

import io.ktor.client.request.setBody
import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.UserVehicle
import com.midetia.coffee.dataModels.requestModels.AddCustomVehicleRequest
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.network.RequestBuilder

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

/**
 * Holds everything one request needs. success receives the measured response time and either the
 * UserVehicle or the value getVehicleData hands back. failure receives a CustomError.
 */
class AddCustomVehicleCall(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (Double, Any?) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val token: String,
    private val requestBody: Any?
) {
    @OptIn(InternalAPI::class)
    suspend fun execute() {
        // Starts at 0.0 and is set only once a response arrives, so errors thrown before that
        // report 0.0.
        var responseTime = 0.0
        try {
            // Assigned on each execute because the finally block closes requestBuilder's client at
            // the end of every run.
            requestBuilder.httpClient = HTTPClientService.httpClient
            val url: String = getAPIURL(eventType)
            val request = HttpRequestBuilder().apply {
                this.url(url)
                contentType(ContentType.Application.Json)
                // With an empty token neither header is sent, and that includes X-Request-Source.
                if (token != "") {
                    headers {
                        append(HttpHeaders.Authorization, token)
                        append("X-Request-Source", ServerURL.sourceApp)
                    }
                }
                if (requestBody != null) {
                    // OutgoingContent is passed through as it is. Any other body is serialized
                    // with the type info of AddCustomVehicleRequest under the JSON content type.
                    if (requestBody is OutgoingContent) {
                        setBody(requestBody)
                    } else {
                        setBody(requestBody, typeInfo<AddCustomVehicleRequest>())
                    }
                }
                method = HttpMethod.Post
            }
            val response: HttpResponse = HttpStatement(request, requestBuilder.httpClient).execute()
            responseTime = requestBuilder.responseTime(response)
            // The cast throws if the body comes back null. That lands in the generic Exception
            // handler with responseTime already set.
            val vehicle: UserVehicle = response.call.bodyNullable(typeInfo<UserVehicle>()) as UserVehicle
            if (eventType == AtherEventType.MAP_ADMIN_VEHICLE || eventType == AtherEventType.CREATE_CUSTOM_VEHICLE) {
                // Admin and custom vehicles are parsed further before being reported
                ParseHTTPResponses.getVehicleData(vehicle) {
                    success(responseTime, it)
                }
            } else {
                success(responseTime, vehicle)
            }
        } catch (e: ServerResponseException) {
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
            // Any other failure, including a failed cast, reports the fixed code 248, the
            // exception message and whatever responseTime had been reached.
            failure(
                CustomError(
                    248,
                    ErrorModel("", e.message, ""),
                    responseTime
                )
            )
        } finally {
            // Runs after success or failure has been invoked, whichever path was taken.
            requestBuilder.closeHttpClient()
        }
    }

}
