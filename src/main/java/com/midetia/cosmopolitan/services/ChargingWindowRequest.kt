/*
 * Performs a single GET through the RequestBuilder and routes the outcome into one of two
 * callbacks. On HTTP 200 the event type picks the ParseHTTPResponses parser that decodes the body,
 * and the parser's result goes to success with the measured response time. Any other status builds
 * a CustomError from the status code and body text. Exceptions from the call, decoding or
 * callbacks are held until the finally block, which closes the builder's HTTP client and then
 * launches ChargingWindowErrorHandler.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ChargingWindowResponse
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
 * Runs one GET call for the given event type and passes the parsed result to success, or a
 * CustomError to failure. Each parsed value reaches success as the parser's own type.
 */
internal suspend fun getChargingWindowRequest(requestBuilder: RequestBuilder, eventType: AtherEventType, urlParameters: String?, queryParams: Any?, token: String?, success: (Double, Any?) -> Unit, failure: (CustomError) -> Unit) {

    // Held outside the try so the finally block can hand it to the error handler after the client
    // is closed.
    var exception: Throwable? = null

    try {

        // A safe cast, so a queryParams value that is not a HashMap becomes null instead of
        // throwing.
        val queryParameters = queryParams as? HashMap<String, Any>
        // Null urlParameters or token are sent as empty strings.
        val httpResponse = requestBuilder.callGetApi(eventType, urlParameters.orEmpty(), queryParameters, token.orEmpty())
        // Measured once here and reused by every success branch below.
        val responseTime = requestBuilder.responseTime(httpResponse)
        // Only exactly 200 is treated as success; a 201 or 204 takes the failure branch.
        if (httpResponse.status == HttpStatusCode.OK) {

            when (eventType) {

                // If the body cannot be deserialized, body() throws and the exception is caught
                // below rather than reaching failure directly.
                AtherEventType.GET_LOCATIONS_LIST_V2 -> ParseHTTPResponses.getLocationsV2Data(httpResponse.call.body<List<LocationsV2Item>>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_FAVOURITES_RECENTS -> ParseHTTPResponses.getFavRecentsData(httpResponse.call.body<List<LocationsV2Item>>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_QR_DETAILS_V2 -> ParseHTTPResponses.getQRData(httpResponse.call.body<QRResponse>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_FARE_ESTIMATION -> ParseHTTPResponses.getFareEstimationData(httpResponse.call.body<List<FareEstimationResponse>>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_SESSION_DETAILS -> ParseHTTPResponses.getSessionsData(httpResponse.call.body<SessionDetails>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> ParseHTTPResponses.getSessionsDataV2(httpResponse.call.body<SessionDetailsResponse>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> ParseHTTPResponses.getSessionsDataV3(httpResponse.call.body<SessionDetailsResponse>()) {
                    success(responseTime, it)
                }

                AtherEventType.GET_DISTANCE -> {
                    // This parser can reject the decoded body on its own, so it takes a second,
                    // failure lambda.
                    ParseHTTPResponses.getDistance(httpResponse.call.body<GoogleApiDistanceResponse>(), {
                        success(responseTime, it)
                    }) { error: CustomError ->
                        val responseCode = 400
                        // The parser's own code is replaced by 400, while its error model and the
                        // response time are kept.
                        failure(CustomError(responseCode, error.errorModel, responseTime))
                    }
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    ParseHTTPResponses.getPaymentsData(httpResponse.call.body<PaymentDetailsResponse>()) {
                        success(responseTime, it)
                    }
                }

                AtherEventType.SESSION_HISTORY -> {
                    ParseHTTPResponses.getSessionDisplayData(httpResponse.call.body<SessionHistoryResponse>()) {
                        success(responseTime, it)
                    }
                }

                else -> {
                    // Event types without a listed parser get the raw ChargingWindowResponse, with
                    // no parsing step.
                    success(responseTime, httpResponse.call.body<ChargingWindowResponse>())
                }

            }

        } else {
            val code = httpResponse.status.value
            // The unparsed text is read so getErrorModel can build the error model from whatever
            // the server returned.
            val body = httpResponse.bodyAsText()
            failure(CustomError(code, requestBuilder.getErrorModel(body), requestBuilder.responseTime(httpResponse)))
        }
    } catch (cause: Throwable) {
        // Exceptions thrown by the success or failure callbacks themselves also land here, since
        // both run inside the try.
        exception = cause
    } finally {
        // Runs on every path, so the client is closed before any error handler is launched.
        requestBuilder.closeHttpClient()
        // Any failure is reported on the builder's scope, off the calling coroutine
        exception?.let {
            // launch does not wait, so this function can return before the handler runs, and
            // failure may then be invoked on a Default dispatcher thread.
            requestBuilder.coroutineScope.launch(Dispatchers.Default) {
                ChargingWindowErrorHandler(it, requestBuilder, failure).handleError()
            }
        }
    }

}
