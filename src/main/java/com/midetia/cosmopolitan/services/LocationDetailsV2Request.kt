/*
 * Runs a GET request through a RequestBuilder with a token and measures its response time. On HTTP
 * 200 it decodes the body into a type chosen by the event type, passes it to the matching
 * ParseHTTPResponses parser, and forwards the parser's result to success along with the timing.
 * Any other status turns the body text into an error model, which failure receives as a
 * CustomError. Anything thrown goes to an exception handler launched on the builder's coroutine
 * scope, and the finally block closes the HTTP client on every path.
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
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * success receives the elapsed time from responseTime and the parsed payload, while failure
 * receives a CustomError carrying the status, message and time.
 */
suspend fun RequestBuilder.getLocationDetailsV2Request(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    try {
        // The safe cast turns anything that is not a HashMap, including null, into null, so
        // callGetApi then gets no parameter map.
        val reqParams = queryParams as? HashMap<*, *>
        val response = callGetApi(eventType, urlParameters, reqParams, token)
        // This is computed once and reused by every success path and by the distance failure
        // below.
        val timeDiff = responseTime(response)

        if (response.status == HttpStatusCode.OK) {
            when (eventType) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    // If the body decodes to null, the non-null cast throws, and control lands in
                    // the catch block instead of reaching success.
                    val responseBody =
                        response.call.bodyNullable(typeInfo<List<LocationsV2Item>>()) as List<LocationsV2Item>
                    ParseHTTPResponses.getLocationsV2Data(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    val responseBody =
                        response.call.bodyNullable(typeInfo<List<LocationsV2Item>>()) as List<LocationsV2Item>
                    ParseHTTPResponses.getFavRecentsData(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.GET_QR_DETAILS_V2 -> {
                    val responseBody = response.call.bodyNullable(typeInfo<QRResponse>()) as QRResponse
                    ParseHTTPResponses.getQRData(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.GET_FARE_ESTIMATION -> {
                    val responseBody = response.call.bodyNullable(typeInfo<List<FareEstimationResponse>>()) as List<FareEstimationResponse>
                    ParseHTTPResponses.getFareEstimationData(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.GET_SESSION_DETAILS -> {
                    val responseBody = response.call.bodyNullable(typeInfo<SessionDetails>()) as SessionDetails
                    ParseHTTPResponses.getSessionsData(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    val responseBody =
                        response.call.bodyNullable(typeInfo<SessionDetailsResponse>()) as SessionDetailsResponse
                    ParseHTTPResponses.getSessionsDataV2(responseBody) { success(timeDiff, it) }
                }
                // This decodes the same response type as V2 and differs only in the parser it
                // calls.
                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    val responseBody =
                        response.call.bodyNullable(typeInfo<SessionDetailsResponse>()) as SessionDetailsResponse
                    ParseHTTPResponses.getSessionsDataV3(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.GET_DISTANCE -> {
                    val responseBody =
                        response.call.bodyNullable(typeInfo<GoogleApiDistanceResponse>()) as GoogleApiDistanceResponse
                    // This is the only parser given a failure callback, because a 200 response can
                    // still carry an unusable distance result. The error is stamped with code 200
                    // and the measured time.
                    ParseHTTPResponses.getDistance(
                        responseBody,
                        { success(timeDiff, it) },
                        { failure(it.copy(errorCode = HttpStatusCode.OK.value, responseTime = timeDiff)) }
                    )
                }
                AtherEventType.PAYMENT_DETAILS -> {
                    val responseBody =
                        response.call.bodyNullable(typeInfo<PaymentDetailsResponse>()) as PaymentDetailsResponse
                    ParseHTTPResponses.getPaymentsData(responseBody) { success(timeDiff, it) }
                }
                AtherEventType.SESSION_HISTORY -> {
                    val responseBody =
                        response.call.bodyNullable(typeInfo<SessionHistoryResponse>()) as SessionHistoryResponse
                    ParseHTTPResponses.getSessionDisplayData(responseBody) { success(timeDiff, it) }
                }
                else -> {
                    // Unlisted event types decode a single LocationsV2Item and pass it to success
                    // without any parser.
                    val responseBody =
                        response.call.bodyNullable(typeInfo<LocationsV2Item>()) as LocationsV2Item
                    success(timeDiff, responseBody)
                }
            }

        } else {
            val statusCode = response.status.value
            // The raw body text is read whatever the content type, so getErrorModel must cope with
            // non-JSON error pages.
            val errorMsg = getErrorModel(
                response.bodyAsText()
            )
            failure(CustomError(statusCode, errorMsg, responseTime(response)))
            return
        }
    } catch (ex: Throwable) {
        // The handler runs asynchronously on Dispatchers.Default, so failure may fire after this
        // function has returned and after the client is closed. It fires only when the handler
        // yields a non-null error.
        coroutineScope.launch(Dispatchers.Default) {
            LocationDetailsV2ExceptionHandler(ex, this@getLocationDetailsV2Request) { error -> error?.let(failure) }.handle()
        }
    } finally {
        // This runs after success, after failure, or right after the exception handler has been
        // launched.
        closeHttpClient()
    }
}
