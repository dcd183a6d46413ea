/*
 * Sends a distance request for two coordinate pairs and reports the parsed result or a CustomError
 * through callbacks. getDistance builds the query map, then, on a fresh RequestBuilder, launches a
 * coroutine that issues the GET and passes a 200 body to ParseHTTPResponses.getDistance or turns
 * any other status into a CustomError. A throwable is held until the HTTP client is closed and is
 * then mapped to a CustomError in a separate coroutine. Both callbacks fire asynchronously, never
 * before getDistance returns.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionHistoryResponse
import com.midetia.cosmopolitan.dataModels.requestModels.DistanceRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; each call builds its own parameter map and RequestBuilder, so nothing
 * here is shared between calls.
 */
object GoogleApiServices {

    /**
     * success receives the response time and the parsed text; failure receives a CustomError
     * carrying a status code, an error model and, when a response exists, its time.
     */
    fun getDistance(
            distanceRequest: DistanceRequest, success: (Double, String) -> Unit, failure: (CustomError) -> Unit
    ) {
        val requestURLParams = HashMap<String, Any>()
        // If any of the four coordinates is exactly 0.0, nothing is sent and neither callback
        // runs, so a caller passing a source latitude of 0.0 waits with no answer.
        if (distanceRequest.sourceLatitude != 0.0 && distanceRequest.sourceLongitude != 0.0 &&
                distanceRequest.destinationLatitude != 0.0 && distanceRequest.destinationLongitude != 0.0
        ) {
            // Each point becomes "lat,lng" through Double.toString, e.g. 12.97 and 77.59 give
            // "12.97,77.59".
            requestURLParams["origin"] =
                    distanceRequest.sourceLatitude.toString() + "," + distanceRequest.sourceLongitude.toString()
            requestURLParams["destination"] =
                    distanceRequest.destinationLatitude.toString() + "," + distanceRequest.destinationLongitude.toString()
            requestURLParams["sensor"] = false
            requestURLParams["mode"] = "driving"
            requestURLParams["alternatives"] = true
            requestURLParams["key"] = distanceRequest.googleAPIKEY
            // Inside this block coroutineScope, callGetApi, getErrorModel, responseTime and
            // closeHttpClient resolve on this new builder, so the client closed below is the one
            // used for this request.
            with(RequestBuilder()) {
                val eventType = AtherEventType.GET_DISTANCE
                // The handler built with failure covers throwables that escape the coroutine;
                // those raised in the try block are caught below instead.
                coroutineScope.launch(getCoroutineExceptionHandler(failure)) {
                    // The throwable is held rather than reported in the catch so that
                    // closeHttpClient runs first on every path.
                    var throwable: Throwable? = null
                    try {
                        val requestProperties = ""
                        val response =
                                callGetApi(eventType, requestProperties, requestURLParams, "")
                        // Read once so the success callback and a parser failure report the same
                        // time.
                        val responseTime = response.responseTime()
                        if (response.status == HttpStatusCode.OK) {
                            when (eventType) {
                                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                                    ParseHTTPResponses.getLocationsV2Data(response.call.body<List<LocationsV2Item>>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.GET_FAVOURITES_RECENTS -> {
                                    ParseHTTPResponses.getFavRecentsData(response.call.body<List<LocationsV2Item>>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.GET_QR_DETAILS_V2 -> {
                                    ParseHTTPResponses.getQRData(response.call.body<QRResponse>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.GET_FARE_ESTIMATION -> {
                                    ParseHTTPResponses.getFareEstimationData(response.call.body<List<FareEstimationResponse>>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.GET_SESSION_DETAILS -> {
                                    ParseHTTPResponses.getSessionsData(response.call.body<SessionDetails>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                                    ParseHTTPResponses.getSessionsDataV2(response.call.body<SessionDetailsResponse>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                                    ParseHTTPResponses.getSessionsDataV3(response.call.body<SessionDetailsResponse>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                // The body is decoded as GoogleApiDistanceResponse; when the
                                // parser rejects it, the response time is copied onto its error
                                // before passing it on, so timing is reported on both outcomes.
                                AtherEventType.GET_DISTANCE -> {
                                    ParseHTTPResponses.getDistance(
                                            response.call.body<GoogleApiDistanceResponse>(),
                                            success = {
                                                success(responseTime, it as String)
                                            },
                                            failure = { error ->
                                                error.responseTime = responseTime
                                                failure(error)
                                            }
                                    )
                                }
                                AtherEventType.PAYMENT_DETAILS -> {
                                    ParseHTTPResponses.getPaymentsData(response.call.body<PaymentDetailsResponse>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                AtherEventType.SESSION_HISTORY -> {
                                    ParseHTTPResponses.getSessionDisplayData(response.call.body<SessionHistoryResponse>()) {
                                        success(responseTime, it as String)
                                    }
                                }
                                else -> {
                                    val data = response.call.body<String>()
                                    success(responseTime, data)
                                }
                            }
                        } else {
                            // Any status other than 200, other 2xx codes included, lands here; the
                            // raw body text is handed to getErrorModel and combined with the
                            // status code and time.
                            val statusCode = response.status.value
                            val kioskErrorModel = getErrorModel(response.bodyAsText())
                            failure(CustomError(statusCode, kioskErrorModel, response.responseTime()))
                        }
                    } catch (th: Throwable) {
                        // Catching Throwable also catches cancellation and errors thrown by the
                        // callbacks themselves, so those also end in failure.
                        throwable = th
                    }
                    // Runs after the callbacks on the non-throwing paths and before any error is
                    // reported on the throwing path.
                    closeHttpClient()
                    throwable?.let {
                        // Reporting runs in a new coroutine on Dispatchers.Default from the same
                        // scope, so it is not inline with this coroutine and may run on another
                        // thread.
                        coroutineScope.launch(Dispatchers.Default){
                            it.printStackTrace()
                            // A ResponseException carries the HTTP response, so only this branch
                            // reports the real status code, error body and response time.
                            if (it is ResponseException) {
                                printLogs("API Exception: ${it.message} ::: $it")
                                val code = it.response.status.value
                                val errorModel = getErrorModel(it.response.bodyAsText())
                                failure(CustomError(code, errorModel, it.response.responseTime()))
                            } else if (it is NoTransformationFoundException || it is DoubleReceiveException) {
                                printLogs("Serialization Exception: ${it.message} ::: $it")
                                // Every non-HTTP throwable maps to the same code 248, with the
                                // exception message as the middle ErrorModel field and no response
                                // time; the branches differ only in their log prefix.
                                failure(CustomError(248, ErrorModel("", it.message, "")))
                            } else if (it is HttpRequestTimeoutException) {
                                printLogs("HttpRequestTimeoutException: ${it.message} ::: $it")
                                failure(CustomError(248, ErrorModel("", it.message, "")))
                            } else if (it is CancellationException) {
                                // Coroutine cancellation exceptions extend
                                // java.util.concurrent.CancellationException on the JVM, so a
                                // cancelled request reaches this branch as well.
                                printLogs("CancellationException: ${it.message} ::: $it")
                                failure(CustomError(248, ErrorModel("", it.message, "")))
                            } else {
                                printLogs("Exception: ${it.message} ::: $it")
                                failure(CustomError(248, ErrorModel("", it.message, "")))
                            }
                        }
                    }
                }
            }
        }
    }
}
