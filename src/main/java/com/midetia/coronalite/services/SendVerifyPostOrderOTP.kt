/*
 * Sends one request for a post-order OTP or a related lookup and hands the decoded result to
 * callbacks instead of returning it. The URL comes from the event type plus caller-supplied
 * parameters, the HTTP method from the API type, and the body is sent as JSON. Ongoing service
 * details and warranty details are decoded into their own response types and reshaped with
 * formatted slot times, locations and warranty text before reaching success. Every other event
 * type reaches success only on HTTP 200 and goes to failure otherwise. Any thrown exception is
 * passed on asynchronously through a coroutine.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPResponse
import com.midetia.coronalite.dataModels.requestModels.VerifyPostOrderOTPRequest
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Results arrive only through success, with the measured response time first, or through failure,
 * so callers get no return value.
 */
suspend fun sendVerifyPostOrderOTP(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    requestBuilder: RequestBuilder,
    success: (Double, VerifyOTPResponse) -> Unit,
    failure: (CustomError) -> Unit,
    requestBody: Any?,
    header: Header
) {
    try {
        // urlParameters is appended as-is with no separator, so it must carry any leading slash or
        // query marker the base URL needs.
        val requestUrl = "${getAPIURL(eventType)}$urlParameters"
        val requestObject = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            headers {
                // Header entries depend on both the header object and the event type, so the same
                // header can yield different entries per event.
                verifyPostOrderOTPHeaders(header, eventType).forEach { key, value ->
                    append(key, value)
                }
            }
            url(requestUrl)
            if (requestBody != null) {
                // Prebuilt OutgoingContent is sent untouched. Anything else is serialized as
                // VerifyPostOrderOTPRequest whatever its runtime type, and a null body sends no
                // body.
                if (requestBody is OutgoingContent) {
                    setBody(requestBody)
                } else {
                    setBody(requestBody, typeInfo<VerifyPostOrderOTPRequest>())
                }
            }
        }

        // Each branch only sets the HTTP method; any API type other than GET, POST or PUT is sent
        // as PUT.
        val response: HttpResponse = when (apiType) {
            CORONA_APIType.GET -> {
                val client = requestBuilder.httpClient
                requestObject.method = HttpMethod.Get
                HttpStatement(requestObject, client).execute()
            }
            CORONA_APIType.POST -> {
                val client = requestBuilder.httpClient
                requestObject.method = HttpMethod.Post
                HttpStatement(requestObject, client).execute()
            }
            CORONA_APIType.PUT -> {
                val client = requestBuilder.httpClient
                requestObject.method = HttpMethod.Put
                HttpStatement(requestObject, client).execute()
            }
            else -> {
                val client = requestBuilder.httpClient
                requestObject.method = HttpMethod.Put
                HttpStatement(requestObject, client).execute()
            }
        }

        // Measured once here and passed to success; the failure path measures again from the same
        // response.
        val execTime = requestBuilder.responseTime(response)
        // For these two event types the body is decoded and success is called without checking the
        // response status.
        if (eventType == EventType.Ongoing_Service_Details) {
            val resp = response.call.bodyNullable(typeInfo<ServiceCardResponse>()) as ServiceCardResponse
            resp.data?.bookingDetails?.let { bookingDetails ->
                bookingDetails.pickup?.let { pickup ->
                    pickup.slotStartTime?.let { slotStartTime ->
                        if (slotStartTime.isNotEmpty()) {
                            // The raw slot time is replaced by the formatted event date, so
                            // slotStartTime no longer holds the server's value after this.
                            val eventDate = CurrentDate().serviceCardEventDate(slotStartTime)
                            pickup.slotStartTime = eventDate

                            if (eventDate.isNotEmpty()) {
                                // Splits at the first comma. If eventDate were "Mar 05, 10:00 AM",
                                // slotMonthDate becomes "MAR 05" and slotDayTime starts at index 6
                                // + 2 = 8, giving "10:00 AM". A date with no comma pushes the
                                // substring index past the end and throws, which the catch below
                                // receives.
                                pickup.slotMonthDate =
                                    eventDate.split(",")[0].uppercase(Locale.ROOT)
                                pickup.slotMonthDate?.let { slotMonthDate ->
                                    pickup.slotDayTime = eventDate.substring(
                                        slotMonthDate.length + 2
                                    )
                                }
                            }
                        } else {
                            // An empty slot time stays empty and leaves slotMonthDate and
                            // slotDayTime unset.
                            pickup.slotStartTime = ""
                        }
                    }
                    // The location is rewritten only when both dealer name and branch location are
                    // non-empty; for example, branch "Sector 5, Pune" with dealer "DealerX" gives
                    // "Sector 5, DealerX".
                    resp.meta?.dealerName?.let { dealerName ->
                        resp.meta?.branchLocation?.let { branchLocation ->
                            if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                pickup.pickupLocation =
                                    "${branchLocation.split(",")[0]}, $dealerName"
                            }
                        }
                    }
                }
                // Walk-in bookings get the same slot and location formatting as pickup, so changes
                // must be made to both blocks together.
                bookingDetails.walkin?.let { walkIn ->
                    walkIn.slotStartTime?.let { slotStartTime ->
                        if (slotStartTime.isNotEmpty()) {
                            val eventDate = CurrentDate().serviceCardEventDate(slotStartTime)
                            walkIn.slotStartTime = eventDate

                            if (eventDate.isNotEmpty()) {
                                walkIn.slotMonthDate =
                                    eventDate.split(",")[0].uppercase(Locale.ROOT)
                                walkIn.slotMonthDate?.let { slotMonthDate ->
                                    walkIn.slotDayTime = eventDate.substring(
                                        slotMonthDate.length + 2
                                    )
                                }
                            }
                        } else {
                            walkIn.slotStartTime = ""
                        }
                    }
                    resp.meta?.dealerName?.let { dealerName ->
                        resp.meta?.branchLocation?.let { branchLocation ->
                            if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                walkIn.pickupLocation =
                                    "${branchLocation.split(",")[0]}, $dealerName"
                            }
                        }
                    }
                }
            }
            success(execTime, resp as VerifyOTPResponse)
        } else if (eventType == EventType.WarrantyDetails) {
            val resp = response.call.bodyNullable(typeInfo<WarrantyDetailsResponse>()) as WarrantyDetailsResponse
            // Each warranty that is present gets a description built from its dates, odometer
            // values and status; a missing warranty stays null.
            resp.let { warrantyResponse ->
                warrantyResponse.batteryWarranty?.let { batteryWarranty ->
                    batteryWarranty.sWarrantyDescription =
                        requestBuilder.getWarrantyDescription(
                            batteryWarranty.warrantyStartDate,
                            batteryWarranty.warrantyEndDate,
                            batteryWarranty.maxWarrantyOdo,
                            batteryWarranty.latestOdoReading,
                            batteryWarranty.status
                        )
                }
                warrantyResponse.vehicleWarranty?.let { vehicleWarranty ->
                    vehicleWarranty.sWarrantyDescription =
                        requestBuilder.getWarrantyDescription(
                            vehicleWarranty.warrantyStartDate,
                            vehicleWarranty.warrantyEndDate,
                            vehicleWarranty.maxWarrantyOdo,
                            vehicleWarranty.latestOdoReading,
                            vehicleWarranty.status
                        )
                    // The formatted invoice date is set only for the vehicle warranty, and only
                    // when an invoice date exists.
                    vehicleWarranty.invoiceDate?.let { invoiceDate ->
                        vehicleWarranty.sInvoiceDate =
                            requestBuilder.getWarrantyDate(invoiceDate)
                    }
                }
            }
            success(execTime, resp as VerifyOTPResponse)
        } else if (response.status == HttpStatusCode.OK) {
            // Only status 200 counts as success here; other 2xx codes go to failure.
            success(
                execTime,
                response.call.bodyNullable(typeInfo<VerifyOTPResponse>()) as VerifyOTPResponse
            )
        } else {
            // The status code, raw body text and a fresh timing are turned into a CustomError for
            // the caller.
            failure(
                getErrorMessage(
                    response.status.value, response.bodyAsText(), requestBuilder.responseTime(
                        response
                    )
                )
            )
        }
    } catch (e: Exception) {
        // The handler runs in a new coroutine on the application dispatcher, so this function
        // returns before failure is called. Coroutine cancellation is also an Exception and ends
        // up here.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleVerifyPostOrderOtpFailure(e, requestBuilder, failure)
        }
    }

}
