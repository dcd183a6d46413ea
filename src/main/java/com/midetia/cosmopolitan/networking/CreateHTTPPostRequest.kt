/*
 * Sends a POST request for an event type and reports the result through one of two callbacks. A
 * 200 response with a non-null body is decoded as U. For stop-charge and bulk-order events that
 * body goes through ParseHTTPResponses before success is called. Any other status becomes a
 * CustomError built from the raw response text and is passed to failure. Exceptions are handed to
 * handleException on a Default-dispatcher coroutine, and closeHttpClient runs in the finally block
 * whichever way the try ends.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * T is the request body type and U is the type the 200 body is decoded into; a null
 * chargingParameters becomes a default ChargingParameters() and a null token becomes an empty
 * string before the call.
 */
private suspend inline fun <reified T, reified U> RequestBuilder.createHTTPPostRequest(eventType: AtherEventType, chargingParameters: ChargingParameters?, token: String?, requestBody: T?, noinline success: (responseTime: Double, response: U?) -> Unit, noinline failure: (CustomError) -> Unit) {
    try {
        // callPostApi switches to its own exception-handling context
        val httpResponse: HttpResponse = callPostApi(eventType, chargingParameters ?: ChargingParameters(), requestBody, token.orEmpty())
        var responseTime = responseTime(httpResponse)
        // Only exactly 200 is decoded, so a 201 or 204 also takes the failure branch below.
        val responseBody: U? = if (httpResponse.status == HttpStatusCode.OK) httpResponse.body() else null

        if (responseBody != null && httpResponse.status == HttpStatusCode.OK) {
            when (eventType) {
                // Both stop-charge events need U to be QRStopChargeResponse; any other U makes
                // this cast throw, and the catch below reports that through handleException.
                AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                    ParseHTTPResponses.getStopChargeData(
                        (responseBody as QRStopChargeResponse)
                    ) { stopChargeData -> success(responseTime, stopChargeData as U?) }
                }

                AtherEventType.GENERATE_BULK_ORDER -> {
                    ParseHTTPResponses.getGenerateBulkOrderData(
                        (responseBody as GenerateBulkOrderResponse)
                    ) { bulkOrderData -> success(responseTime, bulkOrderData as U?) }
                }

                else -> {
                    success(responseTime, responseBody)
                }
            }
        } else {
            val statusCode: Int = httpResponse.status.value
            // The raw text is read here because the typed body above is only read for a 200 and is
            // not used as an error.
            val errorBody: String? = httpResponse.bodyAsText()
            val errorModel: ErrorModel = errorBody.getErrorModel()
            responseTime = responseTime(httpResponse)
            with(
                CustomError(statusCode, errorModel, responseTime)
            ) {
                failure(this)
            }
        }
    } catch (ex: Exception) {
        // handleException runs in a new coroutine, so failure can be called after this function
        // has returned and after closeHttpClient has run in the finally block.
        coroutineScope.launch(Dispatchers.Default) {
            handleException(ex, failure)
        }
    } finally {
        closeHttpClient()
    }
}
