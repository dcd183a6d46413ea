/*
 * Sends a GET request for one event type on the RequestBuilder's coroutine scope and hands the
 * outcome back only through callbacks. A 200 response is decoded into that event's wire model and
 * passed through the matching ParseHTTPResponses parser before reaching success. Other statuses
 * become a CustomError carrying the status code, the parsed error body and the response time. Any
 * exception inside the request block is reported as a 500 error, and the HTTP client is closed
 * after every attempt, whether or not the block threw.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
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
 * T is reified so that the fallback branch can call response.body<T>() and each parser result can
 * be cast to T. The caller must choose a T that matches what the parser for that event produces.
 * Both callbacks are noinline because they are captured by lambdas that run inside the launched
 * coroutine.
 */
internal inline fun <reified T> RequestBuilder.createHTTPGetRequest(
    eventType: AtherEventType,
    urlParameters : String? = "",
    queryParams : Any?,
    token : String,
    noinline success: (responseTime:Double,data: T) -> Unit,
    noinline failure: (error: CustomError) -> Unit
){
    // Returns without waiting for the request, so results arrive only through the callbacks.
    coroutineScope.launch {
        runCatching {
            // A null urlParameters is sent as an empty string. A queryParams value that is not a
            // HashMap, such as a String, becomes null through the safe cast and is dropped without
            // an error.
            val response: HttpResponse = this@createHTTPGetRequest.callGetApi(
                eventType,
                urlParameters.orEmpty(),
                queryParams as? HashMap<*, *>,
                token
            )

            // Measured once and reused by every success path and by the GET_DISTANCE failure path.
            val responseTime:Double = this@createHTTPGetRequest.responseTime(response)

            //checking if response code is 200 or not
            if (response.status == HttpStatusCode.OK) {
                // Each listed event deserializes into its own model first, and its parser then
                // calls back with the transformed value.
                when(eventType){
                    AtherEventType.GET_LOCATIONS_LIST_V2 -> {
                        ParseHTTPResponses.getLocationsV2Data(
                            response.body<List<LocationsV2Item>>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.GET_FAVOURITES_RECENTS -> {
                        ParseHTTPResponses.getFavRecentsData(
                            response.body<List<LocationsV2Item>>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.GET_QR_DETAILS_V2 -> {
                        ParseHTTPResponses.getQRData(
                            response.body<QRResponse>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.GET_FARE_ESTIMATION -> {
                        ParseHTTPResponses.getFareEstimationData(
                            response.body<List<FareEstimationResponse>>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS -> {
                        ParseHTTPResponses.getSessionsData(
                            response.body<SessionDetails>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS_V2 -> {
                        ParseHTTPResponses.getSessionsDataV2(
                            response.body<SessionDetailsResponse>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.GET_SESSION_DETAILS_V3 -> {
                        ParseHTTPResponses.getSessionsDataV3(
                            response.body<SessionDetailsResponse>(), { success(responseTime, it as T) }
                        )
                    }

                    // This is the only branch whose parser can reject a 200 body. Its failure is
                    // reported with status 200 and the parser's errorModel, because the HTTP call
                    // itself succeeded.
                    AtherEventType.GET_DISTANCE -> {
                        ParseHTTPResponses.getDistance(
                            response.body<GoogleApiDistanceResponse>(), { success(responseTime, it as T) }
                            , {
                                failure(
                                    CustomError(
                                        HttpStatusCode.OK.value,
                                        it.errorModel,
                                        responseTime
                                    )
                                )
                            }
                        )
                    }

                    AtherEventType.PAYMENT_DETAILS -> {
                        ParseHTTPResponses.getPaymentsData(
                            response.body<PaymentDetailsResponse>(), { success(responseTime, it as T) }
                        )
                    }

                    AtherEventType.SESSION_HISTORY -> {
                        ParseHTTPResponses.getSessionDisplayData(
                            response.body<SessionHistoryResponse>(), { success(responseTime, it as T) }
                        )
                    }

                    else -> {
                        // Events without a dedicated parser are deserialized straight into T.
                        success(responseTime,response.body<T>())
                    }
                }
            } else {
                // The raw body text is turned into an error model. For example, a 404 response
                // yields CustomError(404, parsed body, response time).
                failure(
                    CustomError(
                        response.status.value,
                        getErrorModel(response.bodyAsText()),
                        responseTime(response)
                    )
                )
            }
        }.also {
            // Runs on both success and failure, so it also runs before onFailure reports an
            // exception.
            closeHttpClient()
        }.onFailure { e ->
            // report the failure off the request coroutine
            coroutineScope.launch(Dispatchers.Default) {
                // This path catches network errors, decoding errors and exceptions thrown by the
                // callbacks. It uses 0.0 as the response time, and a null exception message
                // becomes the text "null".
                failure(
                    CustomError(
                        500,
                        getErrorModel(e.message.toString()),
                        0.0
                    )
                )
            }
        }
    }
}
