/*
 * Sends one GET request and delivers the outcome only through the success and failure callbacks;
 * the function returns as soon as its coroutine is launched. Inside the coroutine, the request's
 * status picks the path. On 200 OK, the event type selects both the body type to decode and the
 * ParseHTTPResponses helper that shapes the result before success receives it. Any other status
 * goes to failure with the server's error body. Exceptions are caught and reported to failure with
 * code 0, after the per-call HTTP client has been closed.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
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

/**
 * A non-HashMap params value reaches callGetApi as null because of the safe cast, and a null token
 * is sent as an empty string.
 */
internal fun QRChargingServices.getFeedBackTags(eventType: AtherEventType, urlParameters: String, params: Any?, token: String?, success: (endToEndTime: Double, response: Any?) -> Unit, failure: (error: CustomError) -> Unit) {
    // Each call builds its own RequestBuilder, and its client is closed after the request, so
    // builders are not shared between calls.
    val builder: RequestBuilder = RequestBuilder()
    builder.coroutineScope.launch {
        // Anything thrown in this block ends up in onFailure below. That includes exceptions
        // raised inside the success or failure callbacks themselves.
        val result = runCatching {
            val response = builder.callGetApi(eventType, urlParameters, params as? HashMap<String, String>, token.orEmpty())
            // The time is measured once here and passed to success by every branch of the when.
            val endToEndTime = builder.responseTime(response)
            // Only exactly 200 takes the success path. A 201 or 204, for example, falls to the
            // else branch and is reported as failure with that status.
            if (response.status == HttpStatusCode.OK) {
                when(eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        // The decoded list shadows the HTTP response inside this branch.
                        val response = response.body<List<LocationsV2Item>>()
                        // Whatever the parse helper produces reaches success as it is.
                        ParseHTTPResponses.getLocationsV2Data(response, { success(endToEndTime, it) })
                    }
                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        val response = response.body<List<LocationsV2Item>>()
                        ParseHTTPResponses.getFavRecentsData(response, {success(endToEndTime, it)})
                    }
                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        val response = response.body<QRResponse>()
                        ParseHTTPResponses.getQRData(response, {success(endToEndTime, it)})
                    }
                    AtherEventType.GET_FARE_ESTIMATION -> {
                        val response = response.body<List<FareEstimationResponse>>()
                        ParseHTTPResponses.getFareEstimationData(response, {success(endToEndTime, it)})
                    }
                    AtherEventType.GET_SESSION_DETAILS -> {
                        val response = response.body<SessionDetails>()
                        ParseHTTPResponses.getSessionsData(response, {success(endToEndTime, it)})
                    }
                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        val response = response.body<SessionDetailsResponse>()
                        ParseHTTPResponses.getSessionsDataV2(response, {success(endToEndTime, it)})
                    }
                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        val response = response.body<SessionDetailsResponse>()
                        ParseHTTPResponses.getSessionsDataV3(response, {success(endToEndTime, it)})
                    }
                    // GET_DISTANCE is the only branch that also gives its parser the failure
                    // callback, so a 200 response can still end in failure.
                    AtherEventType.GET_DISTANCE -> {
                        val response = response.body<GoogleApiDistanceResponse>()
                        ParseHTTPResponses.getDistance(response, {success(endToEndTime, it)}, {
                            failure(it)
                        })
                    }
                    AtherEventType.PAYMENT_DETAILS -> {
                        val response = response.body<PaymentDetailsResponse>()
                        ParseHTTPResponses.getPaymentsData(response, {success(endToEndTime, it)})
                    }
                    AtherEventType.SESSION_HISTORY -> {
                        val response = response.body<SessionHistoryResponse>()
                        ParseHTTPResponses.getSessionDisplayData(response, {success(endToEndTime, it)})
                    }
                    else -> {
                        // Every event type not listed above is decoded as FeedbackTagsResponse and
                        // handed to success without a parse helper.
                        val response = response.body<FeedbackTagsResponse>()
                        success(endToEndTime, response)
                    }
                }
            } else {
                // Non-OK status: report the server's error body together with the response time
                failure(CustomError(response.status.value, builder.getErrorModel(response.bodyAsText()), builder.responseTime(response)))
            }
        }
        // This runs after every attempt, whether it succeeded, returned an error status or threw,
        // and before any thrown error is reported.
        builder.closeHttpClient()
        result.onFailure { error ->
            builder.coroutineScope.launch(Dispatchers.Default) {
                // Code 0 and time 0.0 mark errors that were thrown rather than returned as HTTP
                // statuses. If the exception has no message, an empty string goes to
                // getErrorModel.
                failure(CustomError(0, builder.getErrorModel(error.message.orEmpty()), 0.0))
            }
        }
    }
}
