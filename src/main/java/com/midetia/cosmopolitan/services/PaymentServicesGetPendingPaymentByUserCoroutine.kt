/*
 * Performs one GET request through the RequestBuilder and routes the outcome to the caller's
 * success or failure callback. On HTTP 200 the body is decoded into the model that matches the
 * event type and handed to a ParseHTTPResponses parser, together with a callback built by one of
 * the factory functions above. Each factory captures the request's responseTime, so every parsed
 * value arrives at success paired with that timing. A non-200 status becomes a CustomError, and a
 * thrown exception is reported asynchronously only after the HTTP client has been closed.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FareEstimationResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GoogleApiDistanceResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentDetailsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingLEVPaymentResponse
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
 * Converts an exception thrown during the request into a CustomError; only an HTTP error response
 * carries a status code and timing.
 */
public suspend fun PendingPaymentExceptionHandler(
    error: Throwable,
    builder: RequestBuilder,
    fail: (CustomError) -> Unit?,
) {
    handleRequestFailure(error, builder) { fail(it) }
}

/**
 * Captures responseTime and returns a lambda that forwards each parsed value to success together with that
 * fixed backend time.
 */
public suspend fun <T> PendingPaymentHistoryCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Same capture shape as the history callback, used for PAYMENT_DETAILS: if responseTime is 0.42
 * and the parser calls the lambda with a value X, the caller receives success(0.42, X).
 */
public suspend fun <T> PendingPaymentPaymentsCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Turns a parser error value into a CustomError carrying the same timing responseTime as the successful
 * paths.
 */
public suspend fun PendingPaymentDistanceFailureCallback(
    responseTime: Double,
    fail: (CustomError) -> Unit?,
): (CustomError) -> Unit = { it: CustomError ->
    fail(
        CustomError(
            it.errorCode,
            it.errorModel,
            responseTime
        )
    )
}

/**
 * Success half of the GET_DISTANCE pair; its failure half is
 * PendingPaymentDistanceFailureCallback.
 */
public suspend fun <T> PendingPaymentDistanceCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_SESSION_DETAILS_V3.
 */
public suspend fun <T> PendingPaymentSessionV3Callback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_SESSION_DETAILS_V2.
 */
public suspend fun <T> PendingPaymentSessionV2Callback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_SESSION_DETAILS.
 */
public suspend fun <T> PendingPaymentSessionCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_FARE_ESTIMATION.
 */
public suspend fun <T> PendingPaymentFareCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_QR_DETAILS_V2.
 */
public suspend fun <T> PendingPaymentQrCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_FAVOURITES_RECENTS.
 */
public suspend fun <T> PendingPaymentFavouritesRecentsCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * Used only for GET_LOCATIONS_LIST_V2.
 */
public suspend fun <T> PendingPaymentLocationsCallback(
    success: (backendtime: Double, T) -> Unit,
    responseTime: Double,
) = { it: T ->
    success(responseTime, it)
}

/**
 * queryParameters goes through a safe cast, so a value that is not a HashMap is passed to
 * callGetApi as null instead of throwing; success receives the timing first and the decoded or
 * parsed data second.
 */
public suspend fun PaymentServicesGetPendingPaymentByUserCoroutine(
    builder: RequestBuilder,
    type: AtherEventType,
    urlParameters: String,
    queryParameters: Any?,
    token: String,
    success: (backendtime: Double, data: Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    // runCatching catches anything thrown by the request, body decoding, the parsers and the
    // success or failure callbacks themselves, so an exception raised inside success is also
    // reported through failure.
    val result = runCatching {
        val response: HttpResponse = builder.callGetApi(
            type,
            urlParameters,
            queryParameters as? HashMap<String, Any>,
            token
        )
        // Computed once here and captured by whichever callback the chosen branch builds.
        val responseTime = builder.responseTime(response)
        // Only exactly 200 counts as success; for example, 201 or 204 takes the failure branch
        // with that status value.
        if (response.status == HttpStatusCode.OK) {
            // Each listed type decodes the body into its own model, and a body that does not match
            // throws inside runCatching; unlisted types fall to the else branch, which decodes
            // PendingLEVPaymentResponse and calls success directly without a parser.
            when (type) {
                AtherEventType.GET_LOCATIONS_LIST_V2 -> ParseHTTPResponses.getLocationsV2Data(
                    response.body<List<LocationsV2Item>>(),
                    PendingPaymentLocationsCallback(success, responseTime)
                )

                // Decodes the same List<LocationsV2Item> model as the locations branch but hands
                // it to a different parser.
                AtherEventType.GET_FAVOURITES_RECENTS -> ParseHTTPResponses.getFavRecentsData(
                    response.body<List<LocationsV2Item>>(),
                    PendingPaymentFavouritesRecentsCallback(success, responseTime)
                )

                AtherEventType.GET_QR_DETAILS_V2 -> ParseHTTPResponses.getQRData(
                    response.body<QRResponse>(),
                    PendingPaymentQrCallback(success, responseTime)
                )

                AtherEventType.GET_FARE_ESTIMATION -> ParseHTTPResponses.getFareEstimationData(
                    response.body<List<FareEstimationResponse>>(),
                    PendingPaymentFareCallback(success, responseTime)
                )

                AtherEventType.GET_SESSION_DETAILS -> ParseHTTPResponses.getSessionsData(
                    response.body<SessionDetails>(),
                    PendingPaymentSessionCallback(success, responseTime)
                )

                // V2 and V3 decode the same SessionDetailsResponse model and differ only in the
                // parser they call.
                AtherEventType.GET_SESSION_DETAILS_V2 -> ParseHTTPResponses.getSessionsDataV2(
                    response.body<SessionDetailsResponse>(),
                    PendingPaymentSessionV2Callback(success, responseTime)
                )

                AtherEventType.GET_SESSION_DETAILS_V3 -> ParseHTTPResponses.getSessionsDataV3(
                    response.body<SessionDetailsResponse>(),
                    PendingPaymentSessionV3Callback(success, responseTime)
                )

                // GET_DISTANCE is the only type whose parser is given a failure path as well; its
                // error is wrapped with the same timing responseTime.
                AtherEventType.GET_DISTANCE -> ParseHTTPResponses.getDistance(
                    response.body<GoogleApiDistanceResponse>(),
                    PendingPaymentDistanceCallback(success, responseTime),
                    PendingPaymentDistanceFailureCallback(responseTime, failure)
                )

                AtherEventType.PAYMENT_DETAILS -> ParseHTTPResponses.getPaymentsData(
                    response.body<PaymentDetailsResponse>(),
                    PendingPaymentPaymentsCallback(success, responseTime)
                )

                AtherEventType.SESSION_HISTORY -> ParseHTTPResponses.getSessionDisplayData(
                    response.body<SessionHistoryResponse>(),
                    PendingPaymentHistoryCallback(success, responseTime)
                )

                else -> success(responseTime, response.body<PendingLEVPaymentResponse>())
            }
        } else {
            // The CustomError carries the numeric status (for example 404), the error model built
            // from the raw body text, and a freshly computed response time.
            failure(
                CustomError(
                    response.status.value,
                    builder.getErrorModel(response.bodyAsText()),
                    builder.responseTime(response)
                )
            )
        }
    }
    // The client is closed first; any thrown error is then reported on the default dispatcher
    builder.closeHttpClient()
    // exceptionOrNull is null when the block completed, so nothing is launched; otherwise the
    // launched coroutine is not awaited, and failure may run after this function has returned, on
    // a Dispatchers.Default thread.
    result.exceptionOrNull()?.let { error ->
        builder.coroutineScope.launch(Dispatchers.Default) {
            // Only an HTTP error response yields a status code and timing here, as the handler's
            // own comment states.
            PendingPaymentExceptionHandler(error, builder, failure)
        }
    }
}
