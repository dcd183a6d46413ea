/*
 * Sends one authenticated GET through the shared RequestBuilder and turns the reply into a
 * callback. A 200 reply is decoded into the model for the event type, and most models then pass
 * through a ParseHTTPResponses helper before success receives them. Any other status becomes a
 * CustomError built from the body text. Exceptions are held until the HTTP client is closed and
 * then sent to failure on the builder's scope, so the function can return before failure runs.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches one GET endpoint chosen by type, decodes the body into that type's model and passes the
 * parsed result and the response time to success, or a CustomError to failure.
 */
suspend fun getPaymentDetailsRequest(
    builder: RequestBuilder,
    type: AtherEventType,
    urlParameters: String = "",
    queryParams: Any? = null,
    token: String,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    var throwable: Throwable? = null
    try {
        // The safe cast turns query parameters that are not a HashMap, such as any other Map, into
        // null before they reach callGetApi.
        val httpResponse = builder.callGetApi(type, urlParameters, queryParams as? HashMap<String, String>, token)
        // Measured once and given to every success call and to the GET_DISTANCE error, so all
        // outcomes of one call carry the same figure.
        val responseTime = builder.responseTime(httpResponse)
        // Only exactly 200 counts as success, so a 201 or 204 reply takes the error branch with
        // that status code.
        if (httpResponse.status == HttpStatusCode.OK) {
            when (type) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    val data: List<LocationsV2Item> = httpResponse.body()
                    // The parser result reaches success as the parser's own type.
                    ParseHTTPResponses.getLocationsV2Data(data) { success(responseTime, it) }
                }

                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    val data: List<LocationsV2Item> = httpResponse.body()
                    ParseHTTPResponses.getFavRecentsData(data) { success(responseTime, it) }
                }

                AtherEventType.GET_QR_DETAILS_V2 -> {
                    val data: QRResponse = httpResponse.body()
                    ParseHTTPResponses.getQRData(data) { success(responseTime, it) }
                }

                AtherEventType.GET_FARE_ESTIMATION -> {
                    val data: List<FareEstimationResponse> = httpResponse.body()
                    ParseHTTPResponses.getFareEstimationData(data) { success(responseTime, it) }
                }

                AtherEventType.GET_SESSION_DETAILS -> {
                    val data: SessionDetails = httpResponse.body()
                    ParseHTTPResponses.getSessionsData(data) { success(responseTime, it) }
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    val data: SessionDetailsResponse = httpResponse.body()
                    ParseHTTPResponses.getSessionsDataV2(data) { success(responseTime, it) }
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    val data: SessionDetailsResponse = httpResponse.body()
                    ParseHTTPResponses.getSessionsDataV3(data) { success(responseTime, it) }
                }

                AtherEventType.GET_DISTANCE -> {
                    val data: GoogleApiDistanceResponse = httpResponse.body()
                    // This parser can also fail on a 200 reply. Its error is rewrapped with status
                    // 200 and the measured response time.
                    ParseHTTPResponses.getDistance(
                        data,
                        { success(responseTime, it) },
                        { error: CustomError -> failure(CustomError(HttpStatusCode.OK.value, error.errorModel, responseTime)) }
                    )
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    val data: PaymentDetailsResponse = httpResponse.body()
                    ParseHTTPResponses.getPaymentsData(data) { success(responseTime, it) }
                }

                AtherEventType.SESSION_HISTORY -> {
                    val data: SessionHistoryResponse = httpResponse.body()
                    ParseHTTPResponses.getSessionDisplayData(data) { success(responseTime, it) }
                }
                else -> {
                    // Every event type not listed above is decoded straight into PaymentsData and
                    // passed to success without a parser step.
                    val data: PaymentsData = httpResponse.body()
                    success.invoke(responseTime, data)
                }
            }
        } else {
            val statusCode = httpResponse.status.value
            // The error model comes from the raw body text, and the response time is measured
            // again from the same response.
            val errorModel = builder.getErrorModel(httpResponse.bodyAsText())
            val customError = CustomError(statusCode, errorModel, builder.responseTime(httpResponse))
            failure.invoke(customError)
        }
    } catch (t: Throwable) {
        // Catches anything thrown by the request, by body decoding, or by the success and failure
        // callbacks themselves, so failure can follow a success call that threw.
        throwable = t
    }

    // Runs on every path: after the callbacks on the normal path, and before the deferred failure
    // when an exception was caught.
    builder.closeHttpClient()
    // Failures are reported on the builder's scope after the client is closed
    throwable?.let { t ->
        builder.coroutineScope.launch(Dispatchers.Default) {
            // With no response to read, the status is 0 and the time is 0.0, and the error model
            // is built from the exception message instead of a body.
            failure(CustomError(0, builder.getErrorModel(t.message ?: ""), 0.0))
        }
    }
}
