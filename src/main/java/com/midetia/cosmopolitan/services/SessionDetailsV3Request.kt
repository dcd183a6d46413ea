/*
 * Sends one authenticated GET request through a RequestBuilder and reports the outcome through
 * success or failure callbacks. On a 200 response, the event type decides which model the body is
 * deserialized into and which ParseHTTPResponses method, if any, shapes it before success receives
 * it with the measured response time. Any other status becomes a CustomError built from the status
 * code and the parsed error body. Exceptions are handed to handleRequestFailure on the builder's
 * own scope.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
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
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callers get success with the response time and a payload whose type depends entirely on
 * eventType, so they must cast the Any? to match the event they asked for.
 */
suspend fun CoroutineScope.sessionDetailsV3Request(
    requestBuilder: RequestBuilder,
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {

    // Wrapping the whole exchange means an exception from the request, from deserialization, or
    // from inside the success or failure callbacks is held in result rather than thrown to the
    // caller.
    val result = runCatching {
        // Generic arguments are erased, so this only checks for a HashMap; any other Map type, or
        // null, gives null, which is what callGetApi then receives.
        val dataToSend = queryParams as? HashMap<String, Any>

        val response = requestBuilder.callGetApi(
            eventType,
            urlParameters,
            dataToSend,
            token
        )

        // Measured once so that every success callback and the GET_DISTANCE parse failure report
        // the same value.
        val responseTime = requestBuilder.responseTime(response)

        // Only exactly 200 counts as success; 201, 204 or any other status goes to the error
        // branch.
        if (response.status == HttpStatusCode.OK) {
            // Each branch fixes the type that body() deserializes into; if the JSON does not fit
            // that type, body() throws and the exception ends up in result.
            when (eventType) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    val httpResponse: List<LocationsV2Item> = response.body()
                    ParseHTTPResponses.getLocationsV2Data(httpResponse) { responseData ->
                        success(responseTime, responseData)
                    }
                }

                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    val httpResponse: List<LocationsV2Item> = response.body()
                    ParseHTTPResponses.getFavRecentsData(httpResponse) { responseData ->
                        success(responseTime, responseData)
                    }
                }

                AtherEventType.GET_QR_DETAILS_V2 -> {
                    val httpResponse: QRResponse = response.body()
                    ParseHTTPResponses.getQRData(httpResponse) { responseData ->
                        success(responseTime, responseData)
                    }
                }

                AtherEventType.GET_FARE_ESTIMATION -> {

                    val httpResponse: List<FareEstimationResponse> = response.body()
                    ParseHTTPResponses.getFareEstimationData(httpResponse) { responseData ->
                        success(responseTime, responseData)
                    }
                }

                AtherEventType.GET_SESSION_DETAILS -> {

                    val httpResponse: SessionDetails = response.body()
                    ParseHTTPResponses.getSessionsData(httpResponse) { responseData ->
                        success(responseTime, responseData)
                    }
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    val httpResponse: SessionDetailsResponse = response.body()
                    ParseHTTPResponses.getSessionsDataV2(httpResponse) { sessionsData ->
                        success(responseTime, sessionsData)
                    }
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    val httpResponse: SessionDetailsResponse = response.body()
                    ParseHTTPResponses.getSessionsDataV3(httpResponse) { sessionsData ->
                        success(responseTime, sessionsData)
                    }
                }

                // This is the only parser here with its own failure path, and its error is
                // reported as code 500 with the parser's error model and the response time from
                // above.
                AtherEventType.GET_DISTANCE -> {
                    val httpResponse: GoogleApiDistanceResponse = response.body()
                    ParseHTTPResponses.getDistance(httpResponse, { sessionsData ->
                        success(responseTime, sessionsData)
                    }, { error ->
                        failure(CustomError(500, error.errorModel, responseTime))
                    })
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    val httpResponse: PaymentDetailsResponse = response.body()
                    ParseHTTPResponses.getPaymentsData(httpResponse) { sessionsData ->
                        success(responseTime, sessionsData)
                    }
                }

                AtherEventType.SESSION_HISTORY -> {
                    val httpResponse: SessionHistoryResponse = response.body()
                    ParseHTTPResponses.getSessionDisplayData(httpResponse) { sessionsData ->
                        success(responseTime, sessionsData)
                    }
                }

                else -> {
                    // Every event type not listed above is read as ChargingSessionData and passed
                    // to success as it is, without a parser.
                    val httpResponse: ChargingSessionData = response.body()
                    success(responseTime, httpResponse)
                }
            }
        } else {
            // The error body is read as text and turned into an error model by the request
            // builder, and this failure is delivered synchronously, unlike the exception path
            // below.
            val errorCode = response.status.value
            val responseBody = response.bodyAsText()
            val errorModel = requestBuilder.getErrorModel(responseBody)
            val responseTime = requestBuilder.responseTime(response)
            val customError = CustomError(errorCode, errorModel, responseTime)
            failure(customError)
        }
    }

    // The client is closed whether the request succeeded or not, before any failure is reported
    requestBuilder.closeHttpClient()

    // Exceptions are reported from a new coroutine on Dispatchers.Default in the builder's scope,
    // so this failure callback can run after this function has returned and on another thread.
    result.onFailure { throwable ->
        requestBuilder.coroutineScope.launch(Dispatchers.Default) {
            // The status code and error model come from the exception's response when it has one,
            // otherwise code 248 with the exception message.
            handleRequestFailure(throwable, requestBuilder, failure)
        }
    }

}
