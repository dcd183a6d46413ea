/*
 * Runs one GET request and turns its reply into a single success or failure callback. For an OK
 * status, the event type picks a ParseHTTPResponses parser and a typed body; any other event type
 * is read directly as a GetWalletPointsResponse. A non-OK status becomes a CustomError built from
 * the status code and the error body text. After the call the HTTP client is closed, and any
 * exception thrown along the way is handed to handleWalletPointsError on a new coroutine.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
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
 * success receives the response time first and the parsed value second. failure receives a
 * CustomError, and is also forwarded to handleWalletPointsError when something throws.
 */
internal suspend fun RequestBuilder.requestWalletPoints(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String?,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    // Everything inside, including body parsing and both callbacks, runs under
    // runCatching, so a throw from a success or failure callback is also caught here and routed to
    // handleWalletPointsError.
    val result = runCatching {
        // queryParams reaches callGetApi only if it is a HashMap. A value of any other type, such
        // as a list, arrives as null. A null token is sent as an empty string.
        val response = callGetApi(eventType, urlParameters, queryParams as? HashMap<*, *>, token.orEmpty())
        // Read once before any parsing, so each success call and the GET_DISTANCE failure carry
        // the same time.
        val responseReceivedTime = response.responseTime()
        when (response.status) {
            HttpStatusCode.OK -> {
                when (eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        // body<T>() deserializes into the type named here. A body that does not
                        // match that type throws, and runCatching sends the throw to the error
                        // path below instead of to failure.
                        ParseHTTPResponses.getLocationsV2Data(response.body<List<LocationsV2Item>>()) {
                            // Every parsed branch hands its parser output to success as it is.
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        ParseHTTPResponses.getFavRecentsData(response.body<List<LocationsV2Item>>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        ParseHTTPResponses.getQRData(response.body<QRResponse>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_FARE_ESTIMATION -> {
                        ParseHTTPResponses.getFareEstimationData(response.body<List<FareEstimationResponse>>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_SESSION_DETAILS -> {
                        ParseHTTPResponses.getSessionsData(response.body<SessionDetails>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        ParseHTTPResponses.getSessionsDataV2(response.body<SessionDetailsResponse>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        ParseHTTPResponses.getSessionsDataV3(response.body<SessionDetailsResponse>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.GET_DISTANCE -> {
                        // GET_DISTANCE is the only branch whose parser is given an error callback.
                        // Its error is copied with errorCode set to 200 and the response time, so
                        // failure can receive an OK code.
                        ParseHTTPResponses.getDistance(response.body<GoogleApiDistanceResponse>(),
                            { success(responseReceivedTime, it) },
                            { errorModel ->
                                failure(errorModel.copy(errorCode = HttpStatusCode.OK.value, responseTime = responseReceivedTime))
                            })
                    }
                    AtherEventType.PAYMENT_DETAILS -> {
                        ParseHTTPResponses.getPaymentsData(response.body<PaymentDetailsResponse>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    AtherEventType.SESSION_HISTORY -> {
                        ParseHTTPResponses.getSessionDisplayData(response.body<SessionHistoryResponse>()) {
                            success(responseReceivedTime, it)
                        }
                    }
                    else -> {
                        // Every event type not listed above ends here. The deserialized response
                        // object itself is passed to success, with no parser step.
                        success(responseReceivedTime, response.body<GetWalletPointsResponse>())
                    }
                }
            }
            else -> {
                // Takes the numeric status code, for example 404 for NotFound.
                val responseCode = response.status.value
                // The body is read as raw text, so an error reply that is not valid JSON can still
                // be passed on.
                val errorBody = response.bodyAsText()
                // getErrorModel turns the raw error body into the message stored in the
                // CustomError.
                val errorMessage = getErrorModel(errorBody)
                // The CustomError's response time is read from the response again here, not taken
                // from responseReceivedTime.
                failure(
                    CustomError(
                        responseCode,
                        errorMessage,
                        response.responseTime()
                    )
                )
            }
        }
    }
    // The client is closed after every request, whether it succeeded or not.
    closeHttpClient()
    // Failures from the request or its handling are reported on Dispatchers.Default via
    // coroutineScope, after the client has already been closed, so handleWalletPointsError must
    // not need the client.
    result.onFailure { throwable ->
        coroutineScope.launch(Dispatchers.Default) {
            // this@requestWalletPoints passes the builder itself, because inside launch the plain
            // this refers to the CoroutineScope.
            handleWalletPointsError(throwable, this@requestWalletPoints, failure)
        }
    }
}
