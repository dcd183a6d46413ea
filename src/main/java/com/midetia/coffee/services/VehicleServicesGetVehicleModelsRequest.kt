/*
 * Sends a GET request to an endpoint picked by event type and reports the outcome through one of
 * two callbacks. The extension sets the shared client from HTTPClientService, builds the URL and
 * query string, and on a 200 passes the body to a ParseHTTPResponses routine chosen by event type,
 * along with a callback that adds the measured response time. Non-200 statuses and Ktor response
 * exceptions become a CustomError holding the status and parsed error body. closeHttpClient runs
 * in finally whatever the outcome.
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
import com.midetia.coffee.network.RequestBuilder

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
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

internal suspend fun RequestBuilder.getVehicleModelsRequest(
    eventType: AtherEventType,
    urlParameters: String,
    success: (time: Double, response: Any?) -> Unit,
    failure: (error: CustomError) -> Unit,
    queryParams: Any?,
    token: String
) {
    // Stays 0.0 if the request throws before a response arrives, so the generic catch then reports
    // 0.0.
    var responseTime = 0.0
    try {
        httpClient = HTTPClientService.httpClient
        val url = "${getAPIURL(eventType)}$urlParameters"
        val httpResponse = httpClient.get {
            url(url)
            // queryParams must be a HashMap<String, Any?>, or the cast throws and the generic
            // catch reports it; e.g. {"page": 2} appends page=2, and Ktor skips null values.
            queryParams?.let {
                @Suppress("UNCHECKED_CAST")
                val params = it as HashMap<String, Any?>
                for (key in params.keys) {
                    parameter(key, params[key])
                }
            }
            contentType(type = ContentType.Application.Json)
            // An empty token means the request is sent without auth headers.
            if(token!=""){
                headers {
                    AuthHeaders(token)(this)
                }
            }
        }
        responseTime = this.responseTime(httpResponse)

        if (httpResponse.status == HttpStatusCode.OK) {
            // Any other event type is read as VehicleListModelsResponse and passed to success
            // without a parser.
            when (eventType) {
                AtherEventType.GET_VEHICLE_MAKERS -> ParseHTTPResponses.getMakersData(
                    httpResponse.body<VehicleListMakersResponse>(),
                    { success(responseTime, it) }
                )
                AtherEventType.GET_VEHICLE_MODELS -> ParseHTTPResponses.getModelsData(
                    httpResponse.body<VehicleListModelsResponse>(),
                    { success(responseTime, it) }
                )
                AtherEventType.FETCH_USER_VEHICLE_LIST -> ParseHTTPResponses.getVehiclesData(
                    httpResponse.body<UserVehiclesResponse>(),
                    { success(responseTime, it) }
                )
                AtherEventType.SESSION_HISTORY -> ParseHTTPResponses.getSessionHistory(
                    httpResponse.body<List<SessionHistoryResponse>>(),
                    { success(responseTime, it) }
                )
                else -> {
                    success(responseTime, httpResponse.body<VehicleListModelsResponse>())
                }
            }
        } else {
            // Any status other than 200 lands here, including other 2xx codes such as 201.
            failure(
                CustomError(
                    httpResponse.status.value,
                    getErrorModel(httpResponse.bodyAsText()),
                    responseTime
                )
            )
        }
    }

    // 4xx - responses
    catch (e: ClientRequestException) {
        failure(
            CustomError(
                e.response.status.value,
                getErrorModel(e.response.bodyAsText()),
                this.responseTime(e.response)
            )
        )
    }

    // 5xx - responses
    catch (e: ServerResponseException) {
        failure(
            CustomError(
                e.response.status.value,
                getErrorModel(e.response.bodyAsText()),
                this.responseTime(e.response)
            )
        )
    }
    catch (e: ResponseException) {
        // Handles the remaining ResponseException subtypes, such as redirects; it must follow the
        // two subclass catches, or it would catch those cases first.
        failure(
            CustomError(
                e.response.status.value,
                getErrorModel(e.response.bodyAsText()),
                this.responseTime(e.response)
            )
        )
    }
    catch (e: Exception) {
        // Errors that come with no response, such as network or deserialization failures, get code
        // 248 and the exception message.
        failure(CustomError(248, ErrorModel("", e.message, ""), responseTime))
    }
    finally {
        // Runs after the success or failure callback has already returned.
        closeHttpClient()
    }
}
