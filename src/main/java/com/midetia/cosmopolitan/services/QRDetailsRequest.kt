/*
 * Sends one authenticated GET through a RequestBuilder and reports the outcome through callbacks.
 * On HTTP 200 the event type decides which response model the body is decoded into and which
 * ParseHTTPResponses helper shapes it before success receives the response time and the result.
 * Other statuses go to failure with the status code, a message read from the error body and the
 * response time. Any throwable raised during the request, decoding or callbacks is stored in error
 * and reported through handleRequestFailure on the builder's coroutine scope, after the HTTP
 * client has been closed.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the inputs for a single request and its two callbacks; run reports each outcome through
 * success, failure or handleRequestFailure.
 */
class QRDetailsRequest(
    val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val urlParameters: String,
    private val queryParams: Any?,
    private val token: String,
    private val success: (timeTaken: Double, responseData: Any?) -> Unit,
    private val failure: (error: CustomError) -> Unit
) {
    /**
     * Set only in the catch block and read in finally to decide whether failure is reported
     * asynchronously.
     */
    var error: Throwable? = null

    suspend fun run() {
        try {
            val response: HttpResponse = requestBuilder.callGetApi(
                eventType,
                urlParameters = urlParameters,
                // Query parameters are only forwarded when given as a HashMap
                queryParams = queryParams as? HashMap<String, String>,
                token
            )
            // Computed once and shared by every success branch; the error branch reads the time
            // again from the same response.
            val responseTime = requestBuilder.responseTime(response)
            if (response.status == HttpStatusCode.OK) {
                // Each branch decodes the body into the model its helper expects, so a type
                // mismatch throws here and ends in the catch block.
                when (eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        ParseHTTPResponses.getLocationsV2Data(
                            response.body<List<LocationsV2Item>>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        ParseHTTPResponses.getFavRecentsData(
                            response.body<List<LocationsV2Item>>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        ParseHTTPResponses.getQRData(
                            response.body<QRResponse>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.GET_FARE_ESTIMATION -> {
                        ParseHTTPResponses.getFareEstimationData(
                            response.body<List<FareEstimationResponse>>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.GET_SESSION_DETAILS -> {
                        ParseHTTPResponses.getSessionsData(
                            response.body<SessionDetails>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        ParseHTTPResponses.getSessionsDataV2(
                            response.body<SessionDetailsResponse>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        ParseHTTPResponses.getSessionsDataV3(
                            response.body<SessionDetailsResponse>(),
                            { success(responseTime, it) }
                        )
                    }
                    // The only branch given a failure path: QRDetailsErrorAdapter wraps the
                    // response time and failure so getDistance can report an error instead of a
                    // result.
                    AtherEventType.GET_DISTANCE -> {
                        ParseHTTPResponses.getDistance(
                            response.body<GoogleApiDistanceResponse>(),
                            { success(responseTime, it) },
                            QRDetailsErrorAdapter(responseTime, failure)
                        )
                    }
                    AtherEventType.PAYMENT_DETAILS -> {
                        ParseHTTPResponses.getPaymentsData(
                            response.body<PaymentDetailsResponse>(),
                            { success(responseTime, it) }
                        )
                    }
                    AtherEventType.SESSION_HISTORY -> {
                        ParseHTTPResponses.getSessionDisplayData(
                            response.body<SessionHistoryResponse>(),
                            { success(responseTime, it) }
                        )
                    } else -> {
                        // Event types without a helper get the body decoded straight into QRData
                        // and passed to success unchanged.
                        success(responseTime, response.body<QRData>())
                    }
                }
            } else {
                // Any status other than 200, including other 2xx codes, is treated as a failure.
                val errorMessage = requestBuilder.getErrorModel(response.bodyAsText())
                failure(
                    CustomError(
                        response.status.value,
                        errorMessage,
                        requestBuilder.responseTime(
                            response
                        )
                    )
                )
            }
        } catch (exception: Throwable) {
            // Catches everything thrown in the try block, including exceptions raised inside the
            // success and failure callbacks.
            error = exception
        } finally {
            // Runs on success, HTTP error and exception alike, so the client is closed before any
            // failure report is launched.
            requestBuilder.closeHttpClient()
            error?.let {
                // Launched on Dispatchers.Default instead of being called inline, so run returns
                // without waiting and failure may be invoked on a Default thread.
                requestBuilder.coroutineScope.launch(Dispatchers.Default) {
                    handleRequestFailure(it, requestBuilder, failure)
                }
            }
        }
    }
}
