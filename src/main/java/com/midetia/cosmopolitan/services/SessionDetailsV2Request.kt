/*
 * Sends an authenticated GET through RequestBuilder, then chooses a response model and a
 * ParseHTTPResponses parser by event type and reports the parsed result together with the measured
 * response time. A 200 response is decoded for its type and parsed, any other status becomes a
 * CustomError built from the raw body, and a thrown exception is passed to
 * handleSessionDetailsV2Exception on a launched coroutine. closeHttpClient is called after every
 * attempt, before any exception is reported.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun RequestBuilder.getSessionDetailsV2Request(type: AtherEventType, urlParameters: String, queryParams: Any?, token: String,
                                                               success: (Double, Any?) -> Unit, failure: (error: CustomError) -> Unit){

    runCatching {
        // Because generic types are erased, this safe cast checks only the HashMap class and not
        // its key or value types; any other type, or null, yields null.
        val hashMap = queryParams as? HashMap<String, String>
        val responseFromServer = callGetApi(type, urlParameters, hashMap, token)

        // Measured once here and passed to every success callback below.
        val responseTime = responseTime(responseFromServer)

        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 go to the failure
        // branch.
        if (responseFromServer.status == HttpStatusCode.OK) {
            when(type){

                AtherEventType.GET_FARE_ESTIMATION -> {
                    val response = responseFromServer.call.body<List<FareEstimationResponse>>()

                    // Each parser gets a lambda that puts the response time first, so success
                    // always receives (time, parsed data).
                    ParseHTTPResponses.getFareEstimationData(response, { success(responseTime, it) })
                }

                AtherEventType.GET_SESSION_DETAILS -> {
                    val response = responseFromServer.call.body<SessionDetails>()

                    ParseHTTPResponses.getSessionsData(response, { success(responseTime, it) })
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    val response = responseFromServer.call.body<SessionDetailsResponse>()

                    ParseHTTPResponses.getSessionsDataV2(response, { success(responseTime, it) })
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    val response = responseFromServer.call.body<SessionDetailsResponse>()

                    ParseHTTPResponses.getSessionsDataV3(response, { success(responseTime, it) })
                }

                AtherEventType.GET_DISTANCE -> {
                    val response = responseFromServer.call.body<GoogleApiDistanceResponse>()

                    // The only branch whose parser also gets a failure path, wrapped so that the
                    // error carries the response time as well.
                    ParseHTTPResponses.getDistance(response, { success(responseTime, it) },
                        FailureResponseTimeHandler(responseTime, failure))
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    val response = responseFromServer.call.body<PaymentDetailsResponse>()

                    ParseHTTPResponses.getPaymentsData(response, { success(responseTime, it) })
                }

                AtherEventType.SESSION_HISTORY -> {
                    val response = responseFromServer.call.body<SessionHistoryResponse>()

                    ParseHTTPResponses.getSessionDisplayData(response, { success(responseTime, it) })
                }

                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    val response = responseFromServer.call.body<List<LocationsV2Item>>()

                    ParseHTTPResponses.getLocationsV2Data(response, { success(responseTime, it) })
                }

                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    val response = responseFromServer.call.body<List<LocationsV2Item>>()

                    ParseHTTPResponses.getFavRecentsData(response, { success(responseTime, it) })
                }

                AtherEventType.GET_QR_DETAILS_V2 -> {
                    val response = responseFromServer.call.body<QRResponse>()

                    ParseHTTPResponses.getQRData(response, { success(responseTime, it) })
                }
                else -> {
                    // Every other event type is decoded as ChargingSessionData and passed on as it
                    // is, with no parser step.
                    val response = responseFromServer.call.body<ChargingSessionData>()

                    success(responseTime, response)
                }
            }

        } else {

            // The error holds the HTTP status code, the error model parsed from the body text, and
            // a response time computed again here rather than the value already stored.
            failure(CustomError(responseFromServer.status.value,
                getErrorModel(responseFromServer.bodyAsText()), responseTime(responseFromServer)))

        }

    }.also {
        // also runs whether runCatching succeeded or failed, so the client is closed before
        // onFailure handles an exception.
        closeHttpClient()
    }.onFailure { error ->

        coroutineScope.launch (Dispatchers.Default){
            // Exceptions thrown by the success or failure callbacks are caught by runCatching and
            // end up here too. The handler is launched on Dispatchers.Default, so this function
            // returns without waiting for failure to be called.
            handleSessionDetailsV2Exception(error, this@getSessionDetailsV2Request, failure)
        }

    }
}
