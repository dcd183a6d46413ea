/*
 * Sends an authenticated JSON POST for a vehicle event and reports the result through the success
 * or failure callbacks. invoke sets up the shared client, posts to the event's URL, measures the
 * response time and decodes the body as UserVehicle. For map and create-custom events the data
 * goes to ParseHTTPResponses.getVehicleData with a CustomVehicleDataCallback that forwards the
 * converted vehicle to success; other events get the raw data. Errors are routed to failure, and
 * the finally block closes the client after every call.
 */
package com.midetia.coffee.services

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.dataModels.httpResponseModels.UserVehicle
import com.midetia.coffee.dataModels.requestModels.VehiclesAPIRequest
import com.midetia.coffee.helpers.HTTPClientService
import com.midetia.coffee.helpers.ParseHTTPResponses
import com.midetia.coffee.helpers.ServerURL
import com.midetia.coffee.network.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

import kotlin.jvm.internal.Ref

internal class AddAdminVehicleRequest(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (responseTime: Double, data: Any?) -> Unit,
    private val failure: (error: CustomError) -> Unit,
    private val token: String,
    private val requestBody: VehiclesAPIRequest? = null
) {

    suspend operator fun invoke() {
        var responseTime = 0.0
        try {
            // The shared client is assigned on each call because the finally block closes it
            // through requestBuilder.
            requestBuilder.httpClient = HTTPClientService.httpClient
            val url = getAPIURL(eventType)
            val response = requestBuilder.httpClient.post {
                url(url)
                contentType(ContentType.Application.Json)
                // Both headers are sent only when a token is given, so an empty token also drops
                // X-Request-Source.
                if (token != "") {
                    headers {
                        this.append(HttpHeaders.Authorization, token)
                        this.append("X-Request-Source", ServerURL.sourceApp)
                    }
                }
                // With a null requestBody the POST is sent without a body.
                if (requestBody != null) {
                    setBody(requestBody)
                }
            }
            responseTime = requestBuilder.responseTime(response)
            val data = response.body<UserVehicle>()
            // Mapped and custom vehicles are converted to app vehicle data before reporting success
            if (eventType == AtherEventType.MAP_ADMIN_VEHICLE || eventType == AtherEventType.CREATE_CUSTOM_VEHICLE) {
                // The time is wrapped in a DoubleRef so the callback reports the value measured
                // above.
                ParseHTTPResponses.getVehicleData(data, CustomVehicleDataCallback(success = success, responseTime = Ref.DoubleRef().apply { element = responseTime }))
            } else {
                success(responseTime, data)
            }
        } catch (error: ServerResponseException) {
            reportResponseError(error.response)
        } catch (error: ClientRequestException) {
            reportResponseError(error.response)
        } catch (error: ResponseException) {
            reportResponseError(error.response)
        } catch (error: Exception) {
            // Errors that carry no HTTP response use the fixed code 248 and an ErrorModel with
            // only the message. The time is whatever was measured so far, which stays 0.0 if the
            // failure came before a response.
            failure(CustomError(248, ErrorModel("", error.message, ""), responseTime))
        } finally {
            requestBuilder.closeHttpClient()
        }
    }

    /**
     * The failure reports the server's own status code and the error model parsed from the body
     * text.
     */
    private suspend fun reportResponseError(response: HttpResponse) {
        val errorCode = response.status.value
        val errorModel = requestBuilder.getErrorModel(response.bodyAsText())
        val responseTime = requestBuilder.responseTime(response)
        failure(CustomError(errorCode, errorModel, responseTime))
    }
}
