/*
 * Sends an authenticated GET for one of several event types, decodes the body into the model that
 * event type expects, and passes it to success together with the measured response time. A non-OK
 * status becomes a CustomError holding the status code, the parsed error body and the response
 * time. The request, decoding and both callbacks run inside runCatching, so anything they throw
 * goes to handleRequestFailure instead. The HTTP client is closed once per call, after the
 * callbacks have returned and before that failure handling is launched.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * For every successful parse, success receives the response time first and the decoded result,
 * typed as Any?, second; the caller must cast the result according to eventType.
 */
internal suspend fun RequestBuilder.getLocationsListV2Request(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    // The whole exchange is wrapped so that network errors, deserialization errors and exceptions
    // thrown by the success or failure callbacks all end up in the onFailure block below.
    val result = runCatching {
        // The as? cast means a queryParams value that is not a HashMap of strings is sent as null
        // rather than throwing.
        val response = callGetApi(
            eventType,
            urlParameters,
            queryParams as? HashMap<String, String>,
            token
        )
        // The time is captured once here so that every branch of the when reports the same value.
        val responseTime = responseTime(response)
        if (response.status == HttpStatusCode.OK) {
            // Each listed event type decodes the body into its own model and hands it to a
            // matching ParseHTTPResponses parser, which calls back with the shaped result; a body
            // that does not match the model throws inside runCatching.
            when (eventType) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    ParseHTTPResponses.getLocationsV2Data(
                        response.body<List<LocationsV2Item>>(),
                        success = { list ->
                            success(responseTime, list)
                        }
                    )
                }

                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    ParseHTTPResponses.getFavRecentsData(
                        response.body<List<LocationsV2Item>>(),
                        success = { favRecents ->
                            success(responseTime, favRecents)
                        }
                    )
                }

                AtherEventType.GET_QR_DETAILS_V2 -> {
                    ParseHTTPResponses.getQRData(
                        response.body<QRResponse>(),
                        success = { qrResponse ->
                            success(responseTime, qrResponse)
                        }
                    )
                }

                AtherEventType.GET_FARE_ESTIMATION -> {
                    ParseHTTPResponses.getFareEstimationData(
                        response.body<List<FareEstimationResponse>>(),
                        success = { fareEstimation ->
                            success(responseTime, fareEstimation)
                        }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS -> {
                    ParseHTTPResponses.getSessionsData(
                        response.body<SessionDetails>(),
                        success = { sessionDetails ->
                            success(responseTime, sessionDetails)
                        }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    ParseHTTPResponses.getSessionsDataV2(
                        response.body<SessionDetailsResponse>(),
                        success = { sessionDetails ->
                            success(responseTime, sessionDetails)
                        }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    ParseHTTPResponses.getSessionsDataV3(
                        response.body<SessionDetailsResponse>(),
                        success = { sessionDetails ->
                            success(responseTime, sessionDetails)
                        }
                    )
                }

                // This is the only branch whose parser can reject a decoded body; its CustomError
                // is stamped with this request's response time before being forwarded.
                AtherEventType.GET_DISTANCE -> {
                    ParseHTTPResponses.getDistance(
                        response.body<GoogleApiDistanceResponse>(),
                        success = { duration ->
                            success(responseTime, duration)
                        },
                        failure = {
                            failure(it.apply { this.responseTime = responseTime })
                        }
                    )
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    ParseHTTPResponses.getPaymentsData(
                        response.body<PaymentDetailsResponse>(),
                        success = { paymentDetails ->
                            success(responseTime, paymentDetails)
                        }
                    )
                }

                AtherEventType.SESSION_HISTORY -> {
                    ParseHTTPResponses.getSessionDisplayData(
                        response.body<SessionHistoryResponse>(),
                        success = { paymentDetails ->
                            success(responseTime, paymentDetails)
                        }
                    )
                }

                else -> {
                    // Any event type not listed above skips the parsers and is decoded directly as
                    // a list of LocationsData.
                    success(
                        responseTime,
                        response.body<List<LocationsData>>()
                    )
                }
            }
        } else {
            // The error model is built from the raw body text, and the response time is read from
            // the response again instead of reusing the value captured above.
            failure(
                CustomError(
                    response.status.value,
                    getErrorModel(response.bodyAsText()),
                    responseTime(response)
                )
            )
        }
    }
    // Runs whether the block succeeded or threw, and before any failure handling starts.
    closeHttpClient()
    // Errors thrown while calling or parsing are reported on a background dispatcher
    result.onFailure { throwable ->
        coroutineScope.launch(Dispatchers.Default) {
            // Errors that were thrown have no measured response time, so the reported CustomError
            // always carries 0.0.
            handleRequestFailure(throwable, this@getLocationsListV2Request, failure = {
                failure(it.apply { responseTime = 0.0 })
            })
        }
    }
}
