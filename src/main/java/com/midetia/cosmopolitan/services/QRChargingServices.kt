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
 * Sends a GET for eventType and routes the outcome to exactly one of success or failure. Callbacks
 * get the elapsed time first, then the parsed ChargingSessionData. Inline with reified T and
 * crossinline lambdas so the callbacks can be called from inside the launched coroutines.
 */
internal suspend inline fun <reified T> RequestBuilder.createHTTPGetRequest(
    eventType: AtherEventType,
    urlParameters:String,
    queryParams : T?,
    token:String,
    crossinline success:(Double,ChargingSessionData)->Unit,
    crossinline failure:(CustomError)->Unit){
    runCatching {
        // queryParams is passed only if it is a HashMap<String,String>; any other type, or null,
        // sends no query parameters.
        val responses = this.callGetApi(eventType,urlParameters,queryParams as? HashMap<String,String>,token)
        // Measured once here so every success callback and the GET_DISTANCE failure report the
        // same duration.
        val duration = responseTime(responses)
        when(responses.status){
            HttpStatusCode.OK ->{
                when(eventType) {
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        val response:List<LocationsV2Item> = responses.body()
                        ParseHTTPResponses.getLocationsV2Data(response,
                            ) {
                                // Each parsed result is handed to success on a new coroutine on
                                // Dispatchers.Default, not on the caller's thread. The callback
                                // may therefore run after this function has returned.
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        val response:List<LocationsV2Item> = responses.body()
                        ParseHTTPResponses.getFavRecentsData(response,
                            ){
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        val response:QRResponse = responses.body()
                        ParseHTTPResponses.getQRData(response,
                           ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_FARE_ESTIMATION -> {
                        val response:List<FareEstimationResponse> = responses.body()
                        ParseHTTPResponses.getFareEstimationData(response,
                             ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_SESSION_DETAILS -> {
                        val response:SessionDetails = responses.body()
                        ParseHTTPResponses.getSessionsData(response
                        ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        val response:SessionDetailsResponse = responses.body()
                        ParseHTTPResponses.getSessionsDataV2(response,
                             ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        val response:SessionDetailsResponse = responses.body()
                        ParseHTTPResponses.getSessionsDataV3(response,
                           ) {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.GET_DISTANCE -> {
                        val response: GoogleApiDistanceResponse = responses.body()
                        // GET_DISTANCE is the only branch whose parser can reject a 200 response;
                        // that rejection is reported through failure with status 200.
                        ParseHTTPResponses.getDistance(response,
                            {
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            },{
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    // The parser's message is used as errorMessage as is, with
                                    // statusCode fixed to 200.
                                    failure(CustomError(
                                        statusCode = HttpStatusCode.OK.value,
                                        errorMessage = it,
                                        errorReportTime = duration
                                    ))
                                }
                            })
                    }
                    AtherEventType.PAYMENT_DETAILS -> {
                        val response: PaymentDetailsResponse = responses.body()
                        ParseHTTPResponses.getPaymentsData(response,
                            ){
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    AtherEventType.SESSION_HISTORY -> {
                        val response: SessionHistoryResponse = responses.body()
                        ParseHTTPResponses.getSessionDisplayData(response,
                           ){
                                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                                    success(duration, it)
                                }
                            }
                    }
                    else -> {
                        // Any other event returns the charging session data directly
                        val response: ChargingSessionData = responses.body()
                        // Unlike the parsed branches, this success runs directly on the calling
                        // coroutine, before this function returns.
                        success(duration, response)
                    }
                }
            }
            else->{
                // On a non-200 status the body is read as text so getErrorModel can pull a message
                // from it. The raw status code is kept in the CustomError.
                val reason = responses.bodyAsText()
                val parsedReason = getErrorModel(reason)
                // Here failure is called directly rather than on a launched coroutine, and
                // responseTime is computed again instead of reusing duration.
                failure(CustomError(
                    statusCode = responses.status.value,
                    errorMessage = parsedReason,
                    errorReportTime = responseTime(responses)
                ))
            }
        }
    }.also {
        // also runs whether the block succeeded or threw, so the HTTP client is closed on every
        // path before onFailure handles an error. A throwing body() or parser ends up in onFailure
        // rather than in any success callback.
        this.closeHttpClient()
    }.onFailure { exception ->
        coroutineScope.launch(Dispatchers.Default) {
            // Exceptions caught by runCatching, such as network or deserialisation errors, are
            // turned into a failure report on the builder's coroutineScope. Success callbacks that
            // were already launched before the exception are not cancelled.
            SessionDetailsErrorReport(exception, this@createHTTPGetRequest, failure)
        }
    }
}
