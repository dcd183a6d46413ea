/*
 * Fetches one GET endpoint through the request builder and converts the outcome into either a
 * success callback with a response time and fare estimation data, or a failure callback with a
 * CustomError. On HTTP 200 the event type picks both the body model to decode and the
 * ParseHTTPResponses routine, and an adapter wraps success together with the measured response
 * time. Other statuses are turned into a CustomError from the status code and the parsed error
 * body. Any thrown error is held until the HTTP client is closed, then passed to
 * FareEstimationFailureHandler on the builder's coroutine scope.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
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
 * The success and failure callbacks are supplied by the caller; run decides which one fires and
 * with what data.
 */
class FareEstimationRequest(private val requestBuilder: RequestBuilder, private val eventType: AtherEventType, private val urlParameters: String, private val queryParams: Any?, private val token: String, private val success: (Double, FareEstimationData) -> Unit, private val failure: (CustomError) -> Unit) {

    suspend fun run() {
        var requestError: Throwable? = null
        try {
            // A queryParams value that is not a HashMap becomes null through the safe cast, so the
            // call is made without query parameters.
            val response: HttpResponse = requestBuilder.callGetApi(eventType, urlParameters, queryParams as? HashMap<*, *>, token)
            // Measured once and shared by every adapter below, so all success paths report the
            // same time for this response.
            val responseTime = requestBuilder.responseTime(response)
            if (response.status == HttpStatusCode.OK) {
                when (eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> ParseHTTPResponses.getLocationsV2Data(response.call.body<List<LocationsV2Item>>(), FareEstimationFromLocations(success, responseTime))
                    AtherEventType.GET_FAVOURITES_RECENTS -> ParseHTTPResponses.getFavRecentsData(response.call.body<List<LocationsV2Item>>(), FareEstimationLocationsCallback(success, responseTime))
                    AtherEventType.GET_QR_DETAILS_V2 -> ParseHTTPResponses.getQRData(response.call.body<QRResponse>(), FareEstimationFromQRData(success, responseTime))
                    AtherEventType.GET_FARE_ESTIMATION -> ParseHTTPResponses.getFareEstimationData(response.call.body<List<FareEstimationResponse>>(), FareEstimationPassThrough(success, responseTime))
                    AtherEventType.GET_SESSION_DETAILS -> ParseHTTPResponses.getSessionsData(response.call.body<SessionDetails>(), FareEstimationFromSession(success, responseTime))
                    AtherEventType.GET_SESSION_DETAILS_V2 -> ParseHTTPResponses.getSessionsDataV2(response.call.body<SessionDetailsResponse>(), FareEstimationFromSessionV2(success, responseTime))
                    AtherEventType.GET_SESSION_DETAILS_V3 -> ParseHTTPResponses.getSessionsDataV3(response.call.body<SessionDetailsResponse>(), FareEstimationFromSessionV3(success, responseTime))
                    // GET_DISTANCE is the only branch that also gets a failure adapter, so its
                    // parser can report an error together with the response time.
                    AtherEventType.GET_DISTANCE -> ParseHTTPResponses.getDistance(response.call.body<GoogleApiDistanceResponse>(), FareEstimationFromString(success, responseTime), FareEstimationFailureWithTime(responseTime, failure))
                    AtherEventType.PAYMENT_DETAILS -> ParseHTTPResponses.getPaymentsData(response.call.body<PaymentDetailsResponse>(), FareEstimationPaymentsCallback(success, responseTime))
                    AtherEventType.SESSION_HISTORY -> ParseHTTPResponses.getSessionDisplayData(response.call.body<SessionHistoryResponse>(), FareEstimationSessionsCallback(success, responseTime))
                    else -> success(responseTime, response.call.body<FareEstimationData>())
                }
            } else {
                // For example, a 404 reply gives statusCode 404 and its raw body text is handed to
                // getErrorModel.
                val statusCode = response.status.value
                val rawResponse = response.bodyAsText()
                val errorModel = requestBuilder.getErrorModel(rawResponse)
                // Response time is read again here rather than reusing the value from the OK
                // branch.
                failure(CustomError(statusCode, errorModel, requestBuilder.responseTime(response)))
            }
        } catch (error: Throwable) {
            // The error is kept instead of rethrown so closeHttpClient still runs; exceptions
            // thrown inside the success or failure callbacks land here too.
            requestError = error
        }
        // Runs after both the success and error paths, since the catch above handles every
        // Throwable.
        requestBuilder.closeHttpClient()
        // Any failure during the request is reported on the builder's scope after the client is closed
        requestError?.let { throwable ->
            requestBuilder.coroutineScope.launch(Dispatchers.Default) {
                // The handler is built with the held error and then invoked directly.
                FareEstimationFailureHandler(throwable, requestBuilder, failure)()
            }
        }
    }
}
