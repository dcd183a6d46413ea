/*
 * Runs one GET request chosen by an AtherEventType and returns its outcome through callbacks
 * rather than a return value. The extension calls callGetApi. For a 200 response it decodes the
 * body into the model that matches the event type, runs the matching ParseHTTPResponses helper,
 * and passes that helper's result to success along with the measured response time. Non-200
 * responses and thrown errors become a CustomError handed to failure. closeHttpClient runs once
 * the request has been handled, on both the normal and the exception path.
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
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//fav list starts here

suspend fun RequestBuilder.getFavouriteAndRecentList(
    eventType: AtherEventType, urlParameters: String,
    queryParams: Any? = null, token: String,
    success: ((responseTime: Double, responseObject: Any?) -> Unit),
    failure: ((error: CustomError) -> Unit)
) {
    try {
        // If queryParams is not a HashMap, the safe cast turns it into null, so callGetApi
        // receives no query parameters.
        val response = callGetApi(
            eventType, urlParameters,
            queryParams as? HashMap<String, Any>, token
        )
        // Read once here so every success callback and the GET_DISTANCE failure report the same
        // timing.
        val apiResponseTime = response.responseTime()

        // Only exactly 200 counts as success, so a 201 or 204 response goes to the failure branch
        // carrying that status code.
        if (response.status == HttpStatusCode.OK) {
            // In each branch, the declared type of the local variable decides what body()
            // deserializes into. A body that does not fit that type throws and ends in the catch
            // block.
            when (eventType) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                    val responseList: List<LocationsV2Item> = response.body()
                    ParseHTTPResponses.getLocationsV2Data(
                        responseList,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.GET_FAVOURITES_RECENTS -> {
                    val responseObj: List<LocationsV2Item> = response.body()
                    ParseHTTPResponses.getFavRecentsData(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.GET_QR_DETAILS_V2 -> {
                    val responseObj: QRResponse = response.body()
                    ParseHTTPResponses.getQRData(responseObj, { result -> success(apiResponseTime, result) })
                }

                AtherEventType.GET_FARE_ESTIMATION -> {
                    val responseObj: List<FareEstimationResponse> = response.body()
                    ParseHTTPResponses.getFareEstimationData(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS -> {
                    val responseObj: SessionDetails = response.body()
                    ParseHTTPResponses.getSessionsData(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS_V2 -> {
                    val responseObj: SessionDetailsResponse = response.body()
                    ParseHTTPResponses.getSessionsDataV2(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.GET_SESSION_DETAILS_V3 -> {
                    val responseObj: SessionDetailsResponse = response.body()
                    ParseHTTPResponses.getSessionsDataV3(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.GET_DISTANCE -> {
                    val responseObj: GoogleApiDistanceResponse = response.body()
                    // This is the only parser given a failure path. Its error is restamped with
                    // code 200 and the measured time, so the caller sees a content-level failure
                    // that carries a successful HTTP status.
                    ParseHTTPResponses.getDistance(
                        responseObj,
                        { result -> success(apiResponseTime, result) },
                        { errorModel -> failure(errorModel.copy(errorCode = HttpStatusCode.OK.value, responseTime = apiResponseTime)) }
                    )
                }

                AtherEventType.PAYMENT_DETAILS -> {
                    val responseObj: PaymentDetailsResponse = response.body()
                    ParseHTTPResponses.getPaymentsData(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                AtherEventType.SESSION_HISTORY -> {
                    val responseObj: SessionHistoryResponse = response.body()
                    ParseHTTPResponses.getSessionDisplayData(
                        responseObj,
                        { result -> success(apiResponseTime, result) }
                    )
                }

                else -> {
                    // Any event type without its own branch is decoded as a plain LocationsData
                    // list and passed to success without a parser.
                    val responseList: List<LocationsData> = response.body()
                    success(apiResponseTime, responseList)
                }
            }
        } else {
            val status = response.status.value
            // The error body is read as text and converted by getErrorModel, so the caller gets
            // the server's error content as well as the status.
            val errorResponse: ErrorModel =
                response.bodyAsText().getErrorModel()
            val apiResponse = response.responseTime()
            failure(CustomError(status, errorResponse, apiResponse))

        }

    } catch (error: Throwable) {
        // Also reached when the success or failure callbacks throw, because they are invoked
        // inside the try.
        closeHttpClient()
        // Report the exception to the caller from a separate coroutine
        coroutineScope.launch(Dispatchers.Default) {
            // Code 0 and time 0.0 mark a failure with no usable HTTP response, and a missing
            // exception message is replaced before conversion. Because of launch, failure may run
            // after this function has already returned.
            failure(CustomError(0, (error.message ?: "").getErrorModel(), 0.0))
        }
        // Returning early skips the final closeHttpClient call, which has already run above.
        return
    }

    // Reached after the success path or the non-200 path, whose callbacks have both run
    // synchronously before the client is closed.
    closeHttpClient()
}
