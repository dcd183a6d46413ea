/*
 * Performs an authenticated GET call for a given event type and hands the outcome to one of two
 * callbacks, together with the measured response time. A 200 response is decoded into a type
 * chosen by the event type, passed through the matching ParseHTTPResponses helper, and delivered
 * to success. Event types without a helper deliver the body decoded as the caller's reified type.
 * Any other status becomes a CustomError for failure. The HTTP client is closed after every
 * attempt, and thrown exceptions are routed to handleException.
 */
package com.midetia.cosmopolitan.networking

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
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

/**
 * reified lets the fallback branch decode the body as customResponseType; success is crossinline
 * because it is called from inside the parser lambdas, and failure is noinline because it is
 * passed on as a value.
 */
internal suspend inline fun <reified customResponseType> RequestBuilder.createHTTPGetRequest(
    eventType: AtherEventType,
    urlParameters: String,
    queryParams: Any?,
    token: String,
    crossinline success: (Double, Any?) -> Unit,
    noinline failure: (error: CustomError) -> Unit
) {
    // Anything thrown inside this block, including by the direct success and failure calls, ends
    // up in onFailure instead of escaping to the caller.
    runCatching {
        val response = callGetApi(
            eventType,
            urlParameters,
            queryParams as? HashMap<*, *>,
            token
        )
        val duration = responseTime(response)

        if (response.status == HttpStatusCode.OK) {
            when (eventType) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> ParseHTTPResponses.getLocationsV2Data(
                    response.body<List<LocationsV2Item>>(),
                    { success(duration, it) }
                )

                AtherEventType.GET_FAVOURITES_RECENTS -> ParseHTTPResponses.getFavRecentsData(
                    response.body<List<LocationsV2Item>>(),
                    { success(duration, it) }
                )

                AtherEventType.GET_QR_DETAILS_V2 -> ParseHTTPResponses.getQRData(
                    response.body<QRResponse>(),
                    { success(duration, it) }
                )

                AtherEventType.GET_FARE_ESTIMATION -> ParseHTTPResponses.getFareEstimationData(
                    response.body<List<FareEstimationResponse>>(),
                    { success(duration, it) }
                )

                AtherEventType.GET_SESSION_DETAILS -> ParseHTTPResponses.getSessionsData(
                    response.body<SessionDetails>(),
                    { success(duration, it) }
                )

                AtherEventType.GET_SESSION_DETAILS_V2 -> ParseHTTPResponses.getSessionsDataV2(
                    response.body<SessionDetailsResponse>(),
                    { success(duration, it) }
                )

                AtherEventType.GET_SESSION_DETAILS_V3 -> ParseHTTPResponses.getSessionsDataV3(
                    response.body<SessionDetailsResponse>(),
                    { success(duration, it) }
                )

                // Only GET_DISTANCE gives its parser a failure path; its errors are stamped with
                // status 200 and the measured duration because the HTTP call itself returned OK.
                AtherEventType.GET_DISTANCE -> ParseHTTPResponses.getDistance(
                    response.body<GoogleApiDistanceResponse>(),
                    { success(duration, it) },
                    { error ->
                        failure(error.copy(errorCode = HttpStatusCode.OK.value, responseTime = duration))
                    }
                )

                AtherEventType.PAYMENT_DETAILS -> ParseHTTPResponses.getPaymentsData(
                    response.body<PaymentDetailsResponse>(),
                    { success(duration, it) }
                )

                AtherEventType.SESSION_HISTORY -> ParseHTTPResponses.getSessionDisplayData(
                    response.body<SessionHistoryResponse>(),
                    { success(duration, it) }
                )

                else -> success(duration, response.body<customResponseType>())
            }
        } else {
            // A non-200 status, for example 404, yields CustomError(404, the error model parsed
            // from the raw body text, the response time).
            failure(
                CustomError(
                    response.status.value,
                    getErrorModel(response.bodyAsText()),
                    responseTime(response)
                )
            )
        }
    }.also {
        // also runs on both success and failure, so the client is already closed when
        // handleException receives an exception.
        closeHttpClient()
    }.onFailure {
        handleException(it, failure)
    }
}
