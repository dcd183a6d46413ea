/*
 * Performs one GET request for a vehicle or session-history endpoint chosen by AtherEventType, and
 * reports the outcome through the success or failure callback. run puts the shared
 * HTTPClientService client into the RequestBuilder, appends urlParameters to the event's base URL,
 * and treats any non-200 status as a failure. A successful body is decoded into an event-specific
 * response type. handleVehicles then routes it through ParseHTTPResponses, whose handlers call
 * success with the measured response time. Every path ends by closing the builder's client.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlin.jvm.internal.Ref

class FetchUserVehicleListRequest(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val urlParameters: String,
    private val success: (Double, Any?) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val queryParams: Any?,
    private val token: String)
{
    suspend fun run() {

        // Starts at 0.0, so a failure raised before any response arrives reports zero time.
        var responseTimeTaken: Double = 0.0

        // Failures are split in the handlers below: ResponseException and its 4xx and 5xx subtypes
        // go through reportFailure, while any other exception is reported as status 248 with its
        // message and the time measured so far.
        try {

            // Assigned again on each run, because the finally block closes the builder's client.
            requestBuilder.httpClient = HTTPClientService.httpClient

            val apiURL = getAPIURL(eventType) + urlParameters

            val getRequest = requestBuilder.httpClient.get {
                url(apiURL)
                queryParams?.let {
                    // Each map entry becomes one query parameter; a queryParams object that is not
                    // a HashMap throws here and is reported by the generic Exception handler.
                    val params =  queryParams as HashMap<String, Any>

                    for (key in params.keys) {
                        parameter(key, params[key])
                    }
                }
                contentType(ContentType.Application.Json)

                // When the token is empty, neither the Authorization header nor the
                // X-Request-Source header is sent.
                if (token != "") {
                    headers(AuthHeadersInit(token))
                }
            }
            responseTimeTaken = requestBuilder.responseTime(getRequest)

            // Any status other than 200, including other 2xx codes, goes to failure with the
            // server's error body parsed by getErrorModel; the early return still runs the finally
            // block.
            if (getRequest.status != HttpStatusCode.OK) {
                val errorText = getRequest.bodyAsText()
                failure(
                    CustomError(
                        getRequest.status.value,
                        requestBuilder.getErrorModel(errorText),
                        responseTimeTaken
                    )
                )
                return
            }
            // The decoded type must match the cast handleVehicles applies for the same event;
            // FETCH_USER_VEHICLE_LIST and any event not listed here decode as
            // UserVehiclesResponse.
            val vehicleListData: Any = when (eventType) {
                AtherEventType.GET_VEHICLE_MAKERS -> getRequest.body<VehicleListMakersResponse>()
                AtherEventType.GET_VEHICLE_MODELS -> getRequest.body<VehicleListModelsResponse>()
                AtherEventType.SESSION_HISTORY -> getRequest.body<List<SessionHistoryResponse>>()
                else -> getRequest.body<UserVehiclesResponse>()
            }
            handleVehicles(vehicleListData, responseTimeTaken)

        } catch (e: ServerResponseException) {
            // 5xx - response
            reportFailure(e.response)
        } catch (e: ClientRequestException) {
            // 4xx - response
            reportFailure(e.response)
        } catch (e: ResponseException) {
            // any other non-success response
            reportFailure(e.response)
        } catch (e: Exception) {
            // Exception
            failure(CustomError(
                248,
                ErrorModel(
                    "",
                    e.message,
                    ""
                ),
                responseTimeTaken
            ))
        } finally {
            // Runs after success, after the early failure return and after any caught exception,
            // so each run closes the client once.
            requestBuilder.closeHttpClient()
        }
    }
    /**
     * Reads the error body and measures the time from the exception's own response, since
     * responseTimeTaken may not have been set when the exception was thrown.
     */
    private suspend fun reportFailure(response: HttpResponse) {
        val errorText = response.bodyAsText()
        failure(
            CustomError(
                response.status.value,
                requestBuilder.getErrorModel(errorText),
                requestBuilder.responseTime(response)
            )
        )
    }
    /**
     * Casts response to the type run decoded for this eventType; events not listed here pass the
     * decoded body straight to success.
     */
    private fun handleVehicles(response: Any, responseTimeTaken: Double) {
        when (eventType) {
            AtherEventType.GET_VEHICLE_MAKERS -> {
                ParseHTTPResponses.getMakersData(response as VehicleListMakersResponse, MakersResultHandler(success, responseTimeTaken))
            }
            AtherEventType.GET_VEHICLE_MODELS -> {
                // Wraps the response time in a Kotlin Ref.DoubleRef holder for this callback,
                // while MakersResultHandler takes a plain Double.
                ParseHTTPResponses.getModelsData(response as VehicleListModelsResponse, ModelsDataCallback(success, Ref.DoubleRef().apply { element = responseTimeTaken }))
            }
            AtherEventType.FETCH_USER_VEHICLE_LIST -> {
                ParseHTTPResponses.getVehiclesData(response as UserVehiclesResponse, UserVehiclesCallback(success, Ref.DoubleRef().apply { element = responseTimeTaken }))
            }
            AtherEventType.SESSION_HISTORY -> {
                ParseHTTPResponses.getSessionHistory(response as List<SessionHistoryResponse>, SessionHistoryCallback(success, Ref.DoubleRef().apply { element = responseTimeTaken }))
            }
            else -> {
                success(responseTimeTaken, response)
            }

        }
    }
}
