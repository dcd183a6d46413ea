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
