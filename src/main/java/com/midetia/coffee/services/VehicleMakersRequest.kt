/*
 * Performs one GET for a vehicle-related event and sends the outcome to either the success or the
 * failure callback. On a 200 response, the body is decoded as the type for that event and passed
 * to a ParseHTTPResponses helper, along with a callback that carries the measured response time.
 * Any other status, and any exception, becomes a CustomError. The client is attached to
 * requestBuilder at the start and closed in the finally block.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlin.jvm.internal.Ref

/**
 * A class dedicated for making VehicleMakersRequest
 * @param requestBuilder A RequestBuilder instance that holds the HTTP client
 * @param eventType For eg. getVehicles
 * @param urlParameters Path suffix appended to the base URL of the event, for eg. /vehicles
 * @param success Success Callback
 * @param failure Similarly failure Callback
 * @param queryParams In case if GET query parameters are sent
 * @param token Authorization header value, skipped when empty
 */
class VehicleMakersRequest(
    private var requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val urlParameters: String,
    private val success: (Double, Any?) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val queryParams: Any? = null,
    private val token: String?
) {

    /**
     * An exception thrown while decoding or parsing a 200 body lands in the generic catch and is
     * reported through failure.
     */
    suspend operator fun invoke() {
        // This stays 0.0 if an exception occurs before the time is measured, and the generic catch
        // reports that value.
        var responseTime = 0.0
        try {
            // The client is attached here because the finally block closes it through
            // requestBuilder, whatever the outcome.
            requestBuilder.httpClient = HTTPClientService.httpClient
            val urlString: String = getAPIURL(eventType) + urlParameters
            val httpClient = requestBuilder.httpClient

            val httpStatement = httpClient.get(
                urlString,
                block = {
                    if(queryParams != null){
                       // Only a HashMap is accepted, and any other type throws at this cast and
                       // ends with code 248. Each key becomes one query parameter, so {page=2}
                       // adds page=2 to the URL.
                       val mapData:HashMap<String, Any> = queryParams as HashMap<String, Any>
                        for (key in mapData.keys.asIterable()){
                            parameter(key,mapData[key])
                        }
                    }
                    contentType(ContentType.Application.Json)
                    if(token != "") {
                        headers(AuthHeaders(token))
                    }
                }
            )

            // The time is measured before the status check, so the success callbacks and the
            // non-200 failure both carry it.
            responseTime = requestBuilder.responseTime(httpStatement)
            // Only exactly 200 counts as success, so a 204 goes to the failure branch with its
            // status code.
            if (httpStatement.status == HttpStatusCode.OK) {

                val response: HttpResponse = httpStatement

                // The body is decoded in each branch below as the type its event expects.

                when (eventType) {
                    AtherEventType.GET_VEHICLE_MAKERS -> {
                        ParseHTTPResponses.getMakersData(
                            response.body<VehicleListMakersResponse>(), MakersCallback(success, responseTime)
                        )
                    }

                    // The time is wrapped in a Ref.DoubleRef because this callback takes a holder,
                    // unlike MakersCallback, which takes a plain Double. The two branches below do
                    // the same.
                    AtherEventType.GET_VEHICLE_MODELS -> {
                        ParseHTTPResponses.getModelsData(
                            response.body<VehicleListModelsResponse>(), ModelsDataCallback(
                                success, Ref.DoubleRef().apply { element = responseTime }
                            )
                        )
                    }

                    AtherEventType.FETCH_USER_VEHICLE_LIST -> {
                        ParseHTTPResponses.getVehiclesData(
                            response.body<UserVehiclesResponse>(),
                            UserVehiclesCallback(
                                success, Ref.DoubleRef().apply { element = responseTime }
                            )
                        )
                    }

                    // The body is decoded as a list of session history entries.
                    AtherEventType.SESSION_HISTORY -> {
                        ParseHTTPResponses.getSessionHistory(
                            response.body<List<SessionHistoryResponse>>(), SessionHistoryCallback(
                                success, Ref.DoubleRef().apply { element = responseTime }
                            )
                        )
                    }

                    else -> {
                        // Any other event is decoded as the makers response and passed straight to
                        // success without a parse helper.
                        success(responseTime,response.body<VehicleListMakersResponse>())
                    }

                }
            }
            else{
                // The raw body text goes to getErrorModel, and the result is sent with the status
                // code and the time measured above.
                val errorModel = requestBuilder.getErrorModel(httpStatement.bodyAsText())
                failure(
                    CustomError(
                        httpStatement.status.value,
                        errorModel,
                        responseTime
                    )
                )
            }


        } catch (e: ServerResponseException) {
            // ServerResponseException and ClientRequestException are subclasses of
            // ResponseException, so they must be caught before it. Each handler takes its time
            // from the exception's response.
            val errorModel = requestBuilder.getErrorModel(e.response.bodyAsText())
            failure(
                CustomError(
                    e.response.status.value,
                    errorModel,
                    requestBuilder.responseTime(e.response)
                )
            )
        } catch (e: ClientRequestException) {
            val errorModel = requestBuilder.getErrorModel(e.response.bodyAsText())
            failure(
                CustomError(
                    e.response.status.value,
                    errorModel,
                    requestBuilder.responseTime(e.response)
                )
            )
        } catch (e: ResponseException) {
            // This catches the remaining response exceptions, such as redirect responses.
            val errorModel = requestBuilder.getErrorModel(e.response.bodyAsText())
            failure(
                CustomError(
                    e.response.status.value,
                    errorModel,
                    requestBuilder.responseTime(e.response)
                )
            )
        } catch (e: Exception) {
            // Exceptions with no HTTP response, such as connection errors or a failed body decode,
            // get the fixed code 248, the exception message and whatever responseTime was reached.
            failure(
                CustomError(
                    248,
                    ErrorModel(
                        error = "",
                        message = e.message,
                        status = ""
                    ),
                    responseTime
                )
            )
        } finally {
            // This runs on every path, including when success or failure throws, so the client is
            // always closed.
            requestBuilder.closeHttpClient()
        }
    }
}
