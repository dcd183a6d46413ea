/*
 * Performs one authenticated GET request through a RequestBuilder and hands the outcome to the
 * caller's success or failure callback. On HTTP 200, the event type selects the body type to
 * deserialize and the ParseHTTPResponses parser that shapes it, and success then receives the
 * result with the measured response time. Any other status becomes a CustomError built from the
 * status code and the parsed error body. The HTTP client is closed after every attempt, and a
 * thrown exception is only reported after that close, on a coroutine in the builder's scope.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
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


class PendingPaymentV3Request(
    private val builder: RequestBuilder,
    private val eventType: AtherEventType,
    private val urlParameters: String,
    private val queryParams: Any?,
    private val token: String,
    private val success: (responseTime: Double, response: Any?) -> Unit,
    private val failure: (CustomError) -> Unit
) {

    /**
     * Declared as a suspend operator, so a caller runs the request by writing request() from a
     * coroutine.
     */
    suspend operator fun invoke() {
        // Holds a caught exception so the client can be closed before the failure is reported, on
        // both the normal and the exceptional path.
        var thrown: Throwable? = null
        try {
            // The as? cast passes null for any queryParams value that is not a HashMap, so a Map
            // of another class is silently dropped.
            val response = builder.callGetApi(eventType, urlParameters, queryParams as? HashMap<*, *>,
                token,)

            // Measured once and shared by every success branch and by the GET_DISTANCE parser
            // error below.
            val timer = builder.responseTime(response)

            // Event types with no branch of their own are decoded as PendingPaymentsByUserResponse
            // and given to success without a parser.
            if (response.status == HttpStatusCode.OK) {
                // The response body is parsed according to the requested event type
                when (eventType) {
                    // Each parser result is handed to success as the parser's own type.
                    AtherEventType.GET_LOCATIONS_LIST_V2 ->
                        ParseHTTPResponses.getLocationsV2Data(
                            response.call.body<List<LocationsV2Item>>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.GET_FAVOURITES_RECENTS ->
                        ParseHTTPResponses.getFavRecentsData(
                            response.call.body<List<LocationsV2Item>>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.GET_QR_DETAILS_V2 ->
                        ParseHTTPResponses.getQRData(
                            response.call.body<QRResponse>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.GET_FARE_ESTIMATION ->
                        ParseHTTPResponses.getFareEstimationData(
                            response.call.body<List<FareEstimationResponse>>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.GET_SESSION_DETAILS ->
                        ParseHTTPResponses.getSessionsData(
                            response.call.body<SessionDetails>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.GET_SESSION_DETAILS_V2 ->
                        ParseHTTPResponses.getSessionsDataV2(
                            response.call.body<SessionDetailsResponse>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.GET_SESSION_DETAILS_V3 ->
                        ParseHTTPResponses.getSessionsDataV3(
                            response.call.body<SessionDetailsResponse>()
                        ) { success.invoke(timer, it) }
                    // This is the only parser here that can report an error. It reaches failure
                    // with errorCode 200 and the request timer, even though the HTTP call itself
                    // succeeded.
                    AtherEventType.GET_DISTANCE ->
                        ParseHTTPResponses.getDistance(
                            response.call.body<GoogleApiDistanceResponse>(),
                            { success.invoke(timer, it) },
                            { error -> failure.invoke(error.copy(errorCode = HttpStatusCode.OK.value, responseTime = timer)) }
                        )
                    AtherEventType.PAYMENT_DETAILS ->
                        ParseHTTPResponses.getPaymentsData(
                            response.call.body<PaymentDetailsResponse>()
                        ) { success.invoke(timer, it) }
                    AtherEventType.SESSION_HISTORY ->
                        ParseHTTPResponses.getSessionDisplayData(
                            response.call.body<SessionHistoryResponse>()
                        ) { success.invoke(timer, it) }
                    else ->
                        success.invoke(timer, response.call.body<PendingPaymentsByUserResponse>())
                }
            } else {
                val statusCode = response.status.value
                val errorBody = response.bodyAsText()
                val errorModel = builder.getErrorModel(errorBody)
                // Measured again here, after the error body has been read, rather than reusing a
                // timer from before the read.
                val totalResponseTime = builder.responseTime(response)
                failure.invoke(
                    CustomError(
                        statusCode,
                        errorModel,
                        totalResponseTime

                    )
                )
            }
        } catch (error: Throwable) {
            // Catching Throwable means network errors, body deserialization errors and exceptions
            // thrown inside success or failure all end up here.
            thrown = error
        }

        // Runs after every attempt, whether it succeeded, returned a non-200 status or threw.
        builder.closeHttpClient()
        thrown?.let { error ->
            builder.coroutineScope.launch(Dispatchers.Default) {
                // Code -1 and a response time of 0.0 mark a failure with no usable response. A
                // null message becomes an empty string before error parsing. Because this is
                // launched on the builder's scope, invoke returns without waiting for failure to
                // run.
                failure.invoke(CustomError(-1, builder.getErrorModel(error.message.orEmpty()), 0.0))
            }
        }
    }
}
