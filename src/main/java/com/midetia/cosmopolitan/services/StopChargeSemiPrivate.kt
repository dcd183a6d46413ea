/*
 * Runs a charging request and reports the result through success, failure, or handleRequestFailure
 * when an exception is thrown. For a 200, the body is decoded as the response type of the event,
 * parsed by ParseHTTPResponses for the stop-charge and bulk-order events, and passed to success
 * with the response time. Any other status becomes a CustomError built from the body text.
 * closeHttpClient is called on every exit path.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RequestBuilder.stopChargeSemiPrivate(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    token: String,
    requestBody: Any?,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit
) {
    try {
        val exceptionHandler = StopChargeExceptionHandler(CoroutineExceptionHandler)
        // Only the request itself runs under the exception handler
        val response = withContext(exceptionHandler){
            executeStopChargeRequest(
                eventType = eventType,
                chargingParameters = chargingParameters,
                token = token,
                requestBody = requestBody
            )
        }
        // This is measured once for the success path, and the failure branch asks for it again.
        val responseTime = this.responseTime(response)
        // The body is read only for a 200, as the response type of the event.
        val result: Any? = when {
            response.status != HttpStatusCode.OK -> null
            eventType == AtherEventType.GENERATE_BULK_ORDER -> response.body<GenerateBulkOrderResponse>()
            else -> response.body<QRStopChargeResponse>()
        }

        // Because result is null for every non-200 status, this passes only for a 200 whose
        // decoded body is non-null.
        if (!(result==null || response.status != HttpStatusCode.OK)){
            when (eventType) {
                AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE ->{
                    // The cast matches because every event other than GENERATE_BULK_ORDER has its
                    // body decoded as QRStopChargeResponse.
                    ParseHTTPResponses.getStopChargeData(result as QRStopChargeResponse){data->
                        success(responseTime,data)
                    }
                }
                AtherEventType.GENERATE_BULK_ORDER -> {
                    ParseHTTPResponses.getGenerateBulkOrderData((result as GenerateBulkOrderResponse)
                    ) { data->
                        success(responseTime,data)
                    }
                }
                else ->{
                    // Other events get the decoded QRStopChargeResponse unparsed.
                    success(responseTime,result)
                }
            }

        }else{
            // For example, a 404 has its body read as text, and failure receives a CustomError
            // with code 404.
            val errorModel = this.getErrorModel(response.bodyAsText())
            failure(
                CustomError(
                    response.status.value,
                    errorModel,
                    this.responseTime(response)
                )
            )
        }
    } catch (t: Exception) {
        // Exceptions from the request or from body decoding end up here. The handler is launched
        // on Default and is not awaited by this function.
        coroutineScope.launch(Dispatchers.Default){
            handleRequestFailure(t, this@stopChargeSemiPrivate, failure)
        }
    } finally {
        // This runs for a success, a non-200 status and a caught exception alike.
        closeHttpClient()
    }
}
