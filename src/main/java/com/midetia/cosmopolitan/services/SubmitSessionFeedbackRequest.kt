/*
 * Sends a session-feedback HTTP call as an extension on RequestBuilder and reports the outcome
 * only through the success or failure callbacks, never a return value. An OK response is read as
 * CommonSuccessResponse, then cast and parsed for stop-charge and bulk-order events or passed on
 * as-is for other event types. Non-OK responses and thrown exceptions become a CustomError.
 * Exceptions are reported from a coroutine launched in coroutineScope. closeHttpClient runs in the
 * finally block on every path.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * success receives the value from responseTime plus the parsed data; failure receives a
 * CustomError.
 */
internal suspend fun RequestBuilder.submitSessionFeedbackRequest(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    token: String,
    requestBody: Any?,
    success: (responseTime: Double, data: Any?) -> Unit,
    failure: (CustomError) -> Unit,
) {
    try {
        val result: HttpResponse = withContext(
            CoroutineExceptionHandler { _, _ -> }
        ) {
            // The trailing () calls the invoke operator on the call object built from these
            // arguments.
            SubmitSessionFeedbackHttpCall(eventType, chargingParameters, requestBody, token)()
        }

        // This is a var because the non-OK branch computes it again before building the error.
        var endTime = responseTime(result)
        // Reads the body as CommonSuccessResponse only for an OK response; other responses go to
        // the else branch.
        val response: CommonSuccessResponse? =
            if (result.status == HttpStatusCode.OK) result.body<CommonSuccessResponse>() else null

        if (response != null && result.status == HttpStatusCode.OK) {
            when (eventType) {
                AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                    // The cast assumes the deserialized body is also a QRStopChargeResponse; a
                    // ClassCastException here falls to the catch's else branch and is reported
                    // with status 248.
                    ParseHTTPResponses.getStopChargeData(response as QRStopChargeResponse) {
                        success(endTime, it)
                    }
                }

                AtherEventType.GENERATE_BULK_ORDER -> {
                    ParseHTTPResponses.getGenerateBulkOrderData(response as GenerateBulkOrderResponse) {
                        success(endTime, it)
                    }
                }

                else -> {
                    // Event types without a dedicated parser get the CommonSuccessResponse itself
                    // as data.
                    success(endTime, response)
                }
            }

        } else {
            var statusCode = result.status.value
            // Error details come from the raw body text through getErrorModel, so a body that is
            // not valid JSON still reaches this branch.
            val responseString: String = result.bodyAsText()
            val errorModel = getErrorModel(responseString)
            endTime = responseTime(result)
            failure(CustomError(statusCode, errorModel, endTime))
        }
    } catch (exception: Exception) {
        // failure runs in a new coroutine on Dispatchers.Default, so it may be called after this
        // function has returned and after the finally block has run.
        coroutineScope.launch(context = Dispatchers.Default) {
            exception.printStackTrace()
            when (exception) {
                is ResponseException -> {
                    printLogs("API Exception: ${exception.message} ::: $exception")
                    // A ResponseException carries the server response, so the error keeps the real
                    // HTTP status and body instead of 248.
                    val statusCode = exception.response.status.value
                    val responseString: String = exception.response.bodyAsText()
                    val errorModel = getErrorModel(responseString)
                    val endTime = responseTime(exception.response)
                    failure(CustomError(statusCode, errorModel, endTime))
                }

                is NoTransformationFoundException, is DoubleReceiveException -> {
                    printLogs("Serialization Exception: ${exception.message} ::: $exception")
                    // Failures with no HTTP response all use 248 as the status and put the
                    // exception message in the middle field of ErrorModel.
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }

                is HttpRequestTimeoutException -> {
                    printLogs("HttpRequestTimeoutException: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }

                is CancellationException -> {
                    printLogs("CancellationException: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }

                else -> {
                    printLogs("Exception: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }
            }
        }

    } finally {
        // Runs whether the call succeeded, returned an error status or threw.
        closeHttpClient()
    }
}
