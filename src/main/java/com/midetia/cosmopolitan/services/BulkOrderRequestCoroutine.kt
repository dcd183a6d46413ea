/*
 * Performs one charging-related HTTP call for an event type and routes the outcome to success or
 * failure callbacks. The call runs under a no-op exception handler, and the response time is then
 * taken from the response. A 200 response body is deserialized by event type and either handed to
 * ParseHTTPResponses with a callback wrapper that adds the time, or passed straight to success.
 * Any other status is parsed into an error model for failure, and thrown exceptions go to
 * BulkOrderErrorHandler. The builder's HTTP client is closed at the end, so an instance serves a
 * single call.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BulkOrderRequestCoroutine(
    private val builder: RequestBuilder,
    private val eventType: AtherEventType,
    private val chargingParameters: ChargingParameters,
    private val token: String,
    private val requestBody: Any?,
    private val success: (Double, Any?) -> Unit,
    private val failure: (CustomError) -> Unit,
) {

    suspend operator fun invoke() {
        try {
            // Using the CoroutineExceptionHandler companion as the key makes this element replace
            // any handler already in the context while the call runs.
            val exceptionHandler = BulkOrderExceptionHandler(CoroutineExceptionHandler)
            val response = withContext(exceptionHandler) {
                generateBulkOrderHttpCall(eventType, chargingParameters, requestBody, token)
            }
            // The same time value is passed on every success path below.
            val time = builder.responseTime(response)
            // The body is read only after the status check, with the type the event expects.
            if (response.status == HttpStatusCode.OK) {
                when (eventType) {
                    AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                        // Both stop-charge events read the body as a QRStopChargeResponse.
                        val stopChargeResponse = response.call.bodyNullable(typeInfo<QRStopChargeResponse>()) as QRStopChargeResponse
                        ParseHTTPResponses.getStopChargeData(stopChargeResponse, BulkOrderSessionCallback(success, time))
                    }

                    // The parser receives a callback that pairs the GenerateBulkOrderData it
                    // produces with the response time.
                    AtherEventType.GENERATE_BULK_ORDER -> {
                        val apiResponse = response.call.bodyNullable(typeInfo<GenerateBulkOrderResponse>()) as GenerateBulkOrderResponse
                        ParseHTTPResponses.getGenerateBulkOrderData(apiResponse, BulkOrderDataCallback(success, time))
                    }

                    else -> {
                        // Any other event type skips the parser and passes the raw
                        // GenerateBulkOrderResponse with the time straight to success.
                        val apiResponse = response.call.bodyNullable(typeInfo<GenerateBulkOrderResponse>()) as GenerateBulkOrderResponse
                        success.invoke(time, apiResponse)
                    }
                }
            } else {
                // For a non-200 status such as 404, the body text is parsed into an error model,
                // and failure gets 404, that model and the response time.
                val body = response.bodyAsText()
                val errorModel = builder.getErrorModel(body)
                val responseTime = builder.responseTime(response)
                failure(CustomError(response.status.value, errorModel, responseTime))
            }
        } catch (e: Exception) {
            // Error handling runs in a new coroutine on the Default dispatcher in the builder's
            // scope, so failure may be called after invoke has returned.
            builder.coroutineScope.launch(Dispatchers.Default) {
                BulkOrderErrorHandler(e, builder, failure).invoke()
            }
        } finally {
            // This runs after a success, an error status or an exception alike, so the builder's
            // HTTP client is closed after every call.
            builder.closeHttpClient()
        }
    }
}
