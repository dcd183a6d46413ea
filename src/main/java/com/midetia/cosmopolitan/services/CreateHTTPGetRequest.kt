package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fires the GET for eventType and reports through exactly one of success or failure unless a
 * callback itself throws; success receives the parsed model typed as Any?, so callers must cast it
 * according to the event type.
 */
internal fun RequestBuilder.createHTTPGetRequest(
    eventType: AtherEventType,
    urlParameters: String, queryParams: Any?,
    token: String?,
    success: (timeConsumed: Double, Any?) -> Unit,
    failure: (error: CustomError) -> Unit
) {
    // Returns immediately; both callbacks run later on the coroutine, not on the caller's thread.
    coroutineScope.launch {
        runCatching {
            val response =
                callGetApi(eventType, urlParameters, queryParams as? HashMap<String, String>, token.orEmpty())
            // Measured once and captured by every success callback below, so all branches report
            // the same elapsed time.
            val timeConsumed = responseTime(response)
            // Only 200 counts as success; any other status, including other 2xx codes, goes to the
            // error branch.
            if (response.status == HttpStatusCode.OK) {
                when (eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        ParseHTTPResponses.getLocationsV2Data(
                            response.body<List<LocationsV2Item>>(),
                            { items -> success(timeConsumed, items) }
                        )
                    }

                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        ParseHTTPResponses.getFavRecentsData(
                            response.body<List<LocationsV2Item>>(),
                            { items -> success(timeConsumed, items) }
                        )
                    }

                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        ParseHTTPResponses.getQRData(
                            response.body<QRResponse>(),
                            { qrItem -> success(timeConsumed, qrItem) }
                        )
                    }

                    AtherEventType.GET_FARE_ESTIMATION -> {
                        ParseHTTPResponses.getFareEstimationData(
                            response.body<List<FareEstimationResponse>>(),
                            success = { estimationItem ->
                                success(timeConsumed, estimationItem)
                            }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS -> {
                        ParseHTTPResponses.getSessionsData(
                            response.body<SessionDetails>(),
                            success = { sessionDetails ->
                                success(timeConsumed, sessionDetails)
                            }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        ParseHTTPResponses.getSessionsDataV2(
                            response.body<SessionDetailsResponse>(),
                            success = { sessionDetailsResponse ->
                                success(timeConsumed, sessionDetailsResponse)
                            }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        ParseHTTPResponses.getSessionsDataV3(
                            response.body<SessionDetailsResponse>(),
                            success = { sessionDetailsResponse ->
                                success(timeConsumed, sessionDetailsResponse)
                            }
                        )
                    }

                    AtherEventType.GET_DISTANCE -> {
                        // This is the only branch with an error callback; it reports code 203 with
                        // the literal message text and the measured time instead of the parser's
                        // own error.
                        ParseHTTPResponses.getDistance(
                            response.body<GoogleApiDistanceResponse>(),
                            success = {
                                success(timeConsumed, it)
                            },
                            failure = {
                                failure(
                                    CustomError(
                                        203,
                                        ErrorModel(message = "error.message"),
                                        timeConsumed
                                    )
                                )
                            }
                        )
                    }

                    AtherEventType.PAYMENT_DETAILS -> {
                        ParseHTTPResponses.getPaymentsData(
                            response.body<PaymentDetailsResponse>(),
                            { paymentDetails -> success(timeConsumed, paymentDetails) }
                        )
                    }

                    AtherEventType.SESSION_HISTORY -> {
                        ParseHTTPResponses.getSessionDisplayData(
                            response.body<SessionHistoryResponse>(),
                            success = { sessionHistoryResponse ->
                                success(
                                    timeConsumed,
                                    sessionHistoryResponse
                                )
                            }
                        )
                    }

                    else -> {
                        // Event types without a dedicated parser expect a flat string-to-string
                        // JSON object; a nested or non-string body fails deserialization and ends
                        // in onFailure.
                        success(timeConsumed, response.body<HashMap<String, String>>())
                    }
                }
            } else {
                val errorCode = response.status.value
                val errorMessage = getErrorModel(response.bodyAsText())
                // Recomputed from the same response, so it should match the value taken before the
                // status check.
                val timeConsumed = responseTime(response)
                failure(CustomError(errorCode, errorMessage, timeConsumed))
            }
        }.also {
            // Runs whether the request succeeded or threw, so the client is closed before any
            // failure is reported, even if parsing in a branch threw.
            closeHttpClient()
        }.onFailure { error: Throwable ->
            coroutineScope.launch(Dispatchers.Default) {
                // Any throw inside runCatching lands here, including network errors and body
                // deserialization failures, so a body that does not match the expected type
                // reaches failure through errorHandler rather than success.
                handleRequestFailure(error, this@createHTTPGetRequest, failure)
            }
        }
    }
}

/**
 * Creates a GET HTTP request based on the event type and provided parameters.
 *
 * This function constructs and executes an HTTP GET request using the [RequestBuilder], and handles
 * the response based on the event type. If the response status is successful (HTTP 200 OK), it parses
 * the response body into the corresponding data models with ParseHTTPResponses.* methods
 * via callbacks (success). If the response status is not OK or an exception occurs, it invokes the failure callback
 * with an appropriate error.
 *
 * @param eventType The type of event/request to be made (e.g, getting locations, payment details)
 * @param urlParameters The URL path parameters for the request.
 * @param queryParams The query parameters for the request. Null if no parameters are needed.
 * @param token The token for request authorization.
 * @param success The callback function invoked on successful response with the responseTime and parsed data.
 * @param failure The callback function invoked on failure with a [CustomError] object.
 * @param builder The [RequestBuilder] instance used to build the HTTP request.
 */
internal suspend fun createHttpGetRequest(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String,
    success: (responseTime: Double?, data: Any?) -> Unit,
    failure: (error: CustomError) -> Unit,
    builder: RequestBuilder
) {
    // Anything thrown inside this block, including a failed request or a body that does not match
    // the expected model, is caught here and reported through handleRequestFailure instead of escaping to
    // the caller.
    runCatching {
        // A queryParams value that is not a HashMap becomes null, so the request is sent without
        // query parameters rather than failing on the cast.
        val params: HashMap<String, Any?>? = queryParams as? HashMap<String, Any?>
        val response: HttpResponse = builder.callGetApi(eventType, urlParameters, params, token)

        val responseTime = builder.responseTime(response)

        // Only 200 counts as success; any other status, including other 2xx codes, goes to the
        // error branch.
        if (response.status == HttpStatusCode.OK) {
            // The ParseHTTPResponses.run scope makes its parse methods callable by their bare
            // names; each one receives success and responseTime through its callback.
            ParseHTTPResponses.run {
                when (eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        val responseData = response.body<List<LocationsV2Item>>()
                        getLocationsV2Data(
                            responseData,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        val data = response.body<List<LocationsV2Item>>()
                        getFavRecentsData(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        val data = response.body<QRResponse>()
                        getQRData(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_FARE_ESTIMATION -> {
                        val data = response.body<List<FareEstimationResponse>>()
                        getFareEstimationData(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS -> {
                        val data = response.body<SessionDetails>()
                        getSessionsData(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        // Versions 2 and 3 of session details read the same SessionDetailsResponse
                        // model and differ only in the parser they are passed to.
                        val data = response.body<SessionDetailsResponse>()
                        getSessionsDataV2(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        val data = response.body<SessionDetailsResponse>()
                        getSessionsDataV3(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    AtherEventType.GET_DISTANCE -> {
                        val data = response.body<GoogleApiDistanceResponse>()
                        // Distance is the only event given a failure callback during parsing, so a
                        // 200 response whose content is unusable can still be reported as an
                        // error.
                        getDistance(
                            data,
                            success = { success(responseTime, it) },
                            failure = FailureResponseTimeHandler(responseTime, failure)
                        )
                    }

                    AtherEventType.PAYMENT_DETAILS -> {
                        val data = response.body<PaymentDetailsResponse>()
                        getPaymentsData(data, { success(responseTime, it) })
                    }

                    AtherEventType.SESSION_HISTORY -> {
                        val data = response.body<SessionHistoryResponse>()
                        getSessionDisplayData(
                            data,
                            { success(responseTime, it) }
                        )
                    }

                    else -> {
                        // Event types without a dedicated parser expect a JSON list of strings,
                        // and it is passed to success unparsed; a body of any other shape throws
                        // and ends up in the failure path.
                        success(responseTime, response.body<List<String>>())
                    }
                }
            }
        } else {
            val errorCode: Int = response.status.value
            // The raw error body is read as text first, so getErrorModel falls back to its default
            // model when the server sends a body that does not fit ErrorModel, and the status code
            // is still reported.
            val errorResponse: String = response.bodyAsText()
            val errorModel: ErrorModel = builder.getErrorModel(errorResponse)
            // The response time is measured again here, separately from responseTime, so the error
            // carries its own timing value.
            val time = builder.responseTime(response)
            failure(CustomError(errorCode, errorModel, time))
        }
    }.also {
        // The client is closed before any failure is reported
        builder.closeHttpClient()
    }.onFailure { error ->
        builder.coroutineScope.launch(Dispatchers.Default) {
            // handleRequestFailure runs in a new coroutine on Dispatchers.Default, so the failure
            // callback may arrive on a different thread after this function has already returned.
            handleRequestFailure(error, builder, failure)
        }
    }
}
