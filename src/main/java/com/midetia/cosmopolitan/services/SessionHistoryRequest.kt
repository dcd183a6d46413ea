/*
 * Sends a GET request through the RequestBuilder and picks a decode type by event type. It hands
 * the decoded body to a ParseHTTPResponses helper, whose callback forwards the result to success
 * with the measured response time. A non-OK status goes straight to failure with the status code,
 * the parsed error body and the time. Any throwable from the call, decoding, parsing or the
 * callbacks is captured as a value and not rethrown. The HTTP client is closed on every path, and
 * after that a captured error is passed to handleSessionHistoryFailure in a coroutine launched on
 * the builder's coroutineScope.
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
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun RequestBuilder.sessionHistoryRequest(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String?,
    success: (responseTime: Double, data: Any?) -> Unit,
    failure: (error: CustomError) -> Unit
) {
    // The try works as an expression: null means success or failure has already been called, and a
    // non-null value is the throwable still to report once the client is closed.
    val failureCause: Throwable? = try {
        // If queryParams is not a HashMap, the safe cast passes null, and a null token is sent as
        // an empty string.
        val response = callGetApi(
            eventType,
            urlParameters,
            queryParams as? HashMap<String, Any>,
            token.orEmpty()
        )

        // The time is measured once and reused by every success branch; the non-OK branch measures
        // it again from the same response.
        val responseTime = responseTime(response)
        // Only exactly 200 counts as success, so a status such as 201 or 204 goes to the failure
        // branch.
        if (response.status == HttpStatusCode.OK) {
            when (eventType) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    val data = response.body<List<LocationsV2Item>>()
                    ParseHTTPResponses.getLocationsV2Data(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }
                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    // This branch decodes the same element type as GET_LOCATIONS_LIST_V2 but uses
                    // a different parser helper.
                    val data = response.body<List<LocationsV2Item>>()
                    ParseHTTPResponses.getFavRecentsData(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                AtherEventType.GET_QR_DETAILS_V2 -> {
                    val data = response.body<QRResponse>()
                    ParseHTTPResponses.getQRData(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                AtherEventType.GET_FARE_ESTIMATION -> {
                    val data = response.body<List<FareEstimationResponse>>()

                    ParseHTTPResponses.getFareEstimationData(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                //  on this api it will return object
                AtherEventType.GET_SESSION_DETAILS -> {
                    val data = response.body<SessionDetails>()

                    ParseHTTPResponses.getSessionsData(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    val data = response.body<SessionDetailsResponse>()

                    ParseHTTPResponses.getSessionsDataV2(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    // V2 and V3 decode the same SessionDetailsResponse and differ only in the
                    // parser helper called.
                    val data = response.body<SessionDetailsResponse>()
                    ParseHTTPResponses.getSessionsDataV3(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                AtherEventType.GET_DISTANCE -> {
                    val data = response.body<GoogleApiDistanceResponse>()

                    // This is the only branch that passes the failure callback into its parser, so
                    // a 200 response can still end in failure here.
                    ParseHTTPResponses.getDistance(
                        data,
                        { result -> success(responseTime, result) },
                        { error -> failure(error) }
                    )
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    val data = response.body<PaymentDetailsResponse>()

                    ParseHTTPResponses.getPaymentsData(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                AtherEventType.SESSION_HISTORY -> {
                    val data = response.body<SessionHistoryResponse>()
                    ParseHTTPResponses.getSessionDisplayData(
                        data,
                        { result -> success(responseTime, result) }
                    )
                }

                else -> {
                    // Every event type not listed above is decoded as a list of SessionDisplayData
                    // and passed to success as is, with no parser helper.
                    val data = response.body<List<SessionDisplayData>>()
                    success(responseTime, data)
                }
            }
        } else
            failure(CustomError(response.status.value, getErrorModel(response.bodyAsText()), responseTime(response)))
        // Reached after success or failure has run, so no deferred error remains.
        null
    } catch (error: Throwable) {
        // Because this catches Throwable, it also catches exceptions thrown from inside the
        // success or failure callbacks and cancellation exceptions. These are then reported
        // through the failure handler.
        error
    }

    // Runs on every path, including after a caught error, before any failure handling starts.
    closeHttpClient()

    failureCause?.let { error ->
        (coroutineScope.launch(Dispatchers.Default) {
            handleSessionHistoryFailure(
                error,
                this@sessionHistoryRequest,
                failure
            )
        })
    }
}
