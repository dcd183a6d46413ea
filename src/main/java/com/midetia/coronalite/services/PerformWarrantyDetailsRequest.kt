/*
 * Builds and sends one JSON HTTP request with Ktor, then reports either the decoded model with the
 * measured response time to success, or a CustomError to failure. The URL is the event's base URL
 * plus urlParameters, and the HTTP method follows apiType. Ongoing service details and warranty
 * details are decoded into fixed response types, have display fields filled in, and are then cast
 * to T. Every other event decodes into T only on HTTP 200. Any thrown exception is handed to
 * handleRequestFailure on a coroutine launched in the request builder's scope.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import io.ktor.client.request.setBody
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

/**
 * Reified T lets response.body() and the casts below work with the caller's real type at runtime,
 * which is why the function is inline. The callbacks are noinline because failure is captured by
 * the launched coroutine in the catch block.
 */
@OptIn(InternalAPI::class)
internal suspend inline fun <reified T> performWarrantyDetailsRequest(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    requestBuilder: RequestBuilder,
    noinline success: (Double, T) -> Unit,
    noinline failure: (CustomError) -> Unit,
    requestBody: Any? = null,
    header: Header
) {

    try {

        // The parameters are appended as given with no separator added, so any path slash or query
        // mark must already be part of urlParameters.
        val urlString = getAPIURL(eventType) + urlParameters

        val httpRequest = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)

            headers {
                append(HttpHeaders.Authorization, header.token)

                // The source header is sent only for the login OTP event and only when sourceApp
                // is set; its value joins sourceApp and versionName with a slash.
                if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
                    append("source", "${header.sourceApp}/${header.versionName}")
                }
            }

            url(urlString)

            // A null requestBody sends no body at all; prebuilt OutgoingContent is passed through
            // unchanged.
            requestBody?.let {
                if (it is OutgoingContent) {
                    setBody(it as OutgoingContent)
                } else {
                    // Non-content bodies are sent as String
                    setBody(it, typeInfo<String>())
                }
            }
        }

        val response = when (apiType) {
            CORONA_APIType.GET -> {
                httpRequest.method = HttpMethod.Get
                HttpStatement(httpRequest, requestBuilder.httpClient).execute()
            }
            CORONA_APIType.POST -> {
                httpRequest.method = HttpMethod.Post
                HttpStatement(httpRequest, requestBuilder.httpClient).execute()
            }
            CORONA_APIType.PUT -> {
                httpRequest.method = HttpMethod.Put
                HttpStatement(httpRequest, requestBuilder.httpClient).execute()
            }
            else -> {
                httpRequest.method = HttpMethod.Put
                HttpStatement(httpRequest, requestBuilder.httpClient).execute()
            }
        }

        // This is computed once here and passed to success; the failure path below calls
        // responseTime again on the same response.
        val responseTime = requestBuilder.responseTime(response)
        var responseModel: T?

        if (eventType == EventType.Ongoing_Service_Details) {
            // This branch decodes without checking the status code, whatever T the caller asked
            // for.
            val serviceCardResponse: ServiceCardResponse =
                response.body()

            var pickupSlotStartTime = serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime
            if (pickupSlotStartTime != null) {
                if (pickupSlotStartTime.isNotEmpty()) {
                    // The formatted time is split at its first comma: the uppercased part before
                    // it becomes slotMonthDate, and the rest after skipping the comma and one
                    // space becomes slotDayTime. For example, "12 Mar, Tue 10:00 AM" gives "12
                    // MAR" and "Tue 10:00 AM". If there is no comma, the substring index passes
                    // the end and throws, which ends up in the catch block.
                    pickupSlotStartTime =
                        CurrentDate().serviceCardEventDate(pickupSlotStartTime as String)
                    serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime =
                        pickupSlotStartTime as String
                    if (pickupSlotStartTime.isNotEmpty()) {
                        serviceCardResponse.data?.bookingDetails?.pickup?.slotMonthDate =
                            (pickupSlotStartTime.split(",")[0].uppercase())
                        serviceCardResponse.data?.bookingDetails?.pickup?.slotMonthDate?.let { slotMonthDate ->
                            serviceCardResponse.data?.bookingDetails?.pickup?.slotDayTime =
                                pickupSlotStartTime.substring(slotMonthDate.length + 2)
                        }
                    }
                } else {
                    // An empty start time stays empty, and slotMonthDate and slotDayTime are left
                    // as decoded.
                    serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime = ""
                }
            }

            // Sets the location only when both strings are non-empty, keeping just the first
            // comma-separated part of the branch. For example, branch "Sector 5, North" with
            // dealer "D" gives "Sector 5, D".
            serviceCardResponse.meta?.dealerName?.let { dealerName ->

                serviceCardResponse.meta?.branchLocation?.let { branchLocation ->
                    if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                        serviceCardResponse.data?.bookingDetails?.pickup?.pickupLocation =
                            "${branchLocation.split(",")[0]}, $dealerName"
                    }
                }

            }


            // This repeats the pickup slot formatting for the walk-in booking.
            var walkinSlotStartTime = serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime
            if (walkinSlotStartTime != null) {
                if (walkinSlotStartTime.isNotEmpty()) {
                    walkinSlotStartTime =
                        CurrentDate().serviceCardEventDate(walkinSlotStartTime as String)
                    serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime = walkinSlotStartTime as String
                    if (walkinSlotStartTime.isNotEmpty()) {
                        serviceCardResponse.data?.bookingDetails?.walkin?.slotMonthDate =
                            (walkinSlotStartTime.split(",")[0].uppercase())
                        serviceCardResponse.data?.bookingDetails?.walkin?.slotMonthDate?.let { slotMonthDate ->
                            serviceCardResponse.data?.bookingDetails?.walkin?.slotDayTime =
                                walkinSlotStartTime.substring(slotMonthDate.length + 2)
                        }
                    }
                } else {
                    serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime = ""
                }
            }


            // Same rule as for pickup, but the result is written to the walk-in booking's
            // pickupLocation.
            serviceCardResponse.meta?.dealerName?.let { dealerName ->

                serviceCardResponse.meta?.branchLocation?.let { branchLocation ->
                    if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                        serviceCardResponse.data?.bookingDetails?.walkin?.pickupLocation =
                            "${branchLocation.split(",")[0]}, $dealerName"
                    }
                }

            }

            // Because T is reified, this cast is checked at runtime. A caller whose T is not
            // ServiceCardResponse gets a ClassCastException, which is routed to failure through
            // the catch block.
            responseModel = serviceCardResponse as T

            success(responseTime, responseModel)
            return
        } else if (eventType == EventType.WarrantyDetails) {
            // As with service details, this body is decoded without a status check.
            val warrantyDetailsResponse: WarrantyDetailsResponse =
                response.body()
            // Warranty description set
            warrantyDetailsResponse.batteryWarranty?.let { batteryWarranty ->
                batteryWarranty.sWarrantyDescription =
                    requestBuilder.getWarrantyDescription(
                        batteryWarranty.warrantyStartDate,
                        batteryWarranty.warrantyEndDate,
                        batteryWarranty.maxWarrantyOdo,
                        batteryWarranty.latestOdoReading,
                        batteryWarranty.status
                    )
            }
            // Each warranty section gets a description only when it is present; the text comes
            // from the requestBuilder helper, based on its dates, odometer limit, latest reading
            // and status.
            warrantyDetailsResponse.vehicleWarranty?.let { vehicleWarranty ->
                vehicleWarranty.sWarrantyDescription =
                    requestBuilder.getWarrantyDescription(
                        vehicleWarranty.warrantyStartDate,
                        vehicleWarranty.warrantyEndDate,
                        vehicleWarranty.maxWarrantyOdo,
                        vehicleWarranty.latestOdoReading,
                        vehicleWarranty.status
                    )
                // sInvoiceDate is filled only when invoiceDate is non-null; otherwise it keeps its
                // decoded value.
                vehicleWarranty.invoiceDate?.let { invoiceDate ->
                    vehicleWarranty.sInvoiceDate = requestBuilder.getWarrantyDate(invoiceDate)
                }
            }

            // response set
            responseModel = warrantyDetailsResponse as T

            success(responseTime, responseModel)
            return
        } else {
            // Only exactly 200 counts as success here; any other status, including other 2xx
            // codes, is reported to failure.
            if (response.status == HttpStatusCode.OK) {
                responseModel = response.body()

                // If the body decodes to null, the assertion throws, and that exception goes
                // through the catch block instead of reaching success.
                success(responseTime, responseModel!!)
                return
            } else {
                // The raw status code and body text are passed to getErrorMessage to build the
                // CustomError.
                val errorCode = response.status.value
                val errorData = response.bodyAsText()

                failure(getErrorMessage(errorCode, errorData, requestBuilder.responseTime(response)))
                return
            }
        }
    } catch (e: Exception) {
        // Failure is reported asynchronously on applicationDispatcher, so this function returns
        // before the failure callback runs. The same route handles network, decoding, cast and
        // index errors.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleRequestFailure(e, requestBuilder, failure)
        }
    }
}
