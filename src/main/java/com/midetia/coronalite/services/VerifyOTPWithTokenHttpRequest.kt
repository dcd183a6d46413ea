/*
 * Sends one HTTP request for an event and returns its result through callbacks, not a return
 * value. The URL comes from the event type plus the caller's parameters, the headers from
 * AuthHeadersBuilder, and the method and body from the API type and body argument. Responses for
 * ongoing service details and warranty details are first reshaped into display fields and then
 * passed to the success callback. Any other event is parsed only on HTTP 200 and is otherwise
 * reported as a failure. Thrown exceptions go to handleRequestFailure in a new coroutine on the
 * builder's scope.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPWithTokenResponse
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

/**
 * onCompletion receives the measured response time with the parsed body, while failure receives a
 * message built from the status code, the body text and the response time.
 */
internal suspend fun verifyOTPWithTokenHttpRequest(eventType: EventType, urlParameters: String, apiType: CORONA_APIType,
                                                   requestBuilder: RequestBuilder,
                                                   onCompletion: APIsResponseCallBackSuccess<VerifyOTPWithTokenResponse>,
                                                   failure: APIsResponseCallBackFailure, requestBody: Any?, header: Header) {
    try {
        // The parameters are appended directly, so any separator they need must already be in
        // urlParameters.
        val url = eventType.getAPIURL() + urlParameters
        val response: HttpResponse = requestBuilder.httpClient.request {
            contentType(ContentType.Application.Json)
            headers(AuthHeadersBuilder(header, eventType))
            url(url)
            when (requestBody) {
                is OutgoingContent -> {
                    // Ready-made content is sent as it is, without a body type.
                    setBody(requestBody)
                }
                // A null body sends the request with no body at all.
                null -> {}
                else -> {
                    // Every other body object is serialized as if it were a
                    // VerifyOTPWithTokenRequest, whatever its runtime class.
                    setBody(requestBody, typeInfo<VerifyOTPWithTokenRequest>())
                }
            }
            // Any other API type falls back to PUT.
            method = when (apiType) {
                CORONA_APIType.GET -> HttpMethod.Get
                CORONA_APIType.POST -> HttpMethod.Post
                CORONA_APIType.PUT -> HttpMethod.Put
                else -> {HttpMethod.Put}
            }
        }
        // The response time is measured once, before any branch, so every success path reports the
        // same value.
        val responseTime = requestBuilder.responseTime(response)

        // The two special event types below parse the body and call onCompletion whatever the HTTP
        // status is; a body that cannot be parsed throws and ends up in the catch block.
        if (eventType == EventType.Ongoing_Service_Details) {
            val serviceCardResponse = response.body<ServiceCardResponse>()

            serviceCardResponse.data?.bookingDetails?.pickup?.let { pickup ->
                pickup.slotStartTime?.let {
                    if (it.isNotEmpty()) {
                        // The raw slot start time is replaced by the formatted one, and that
                        // formatted string is then split into a month-date part and a day-time
                        // part.
                        val eventDate = CurrentDate().serviceCardEventDate(it)
                        pickup.slotStartTime = eventDate
                        if (eventDate.isNotEmpty()) {
                            // The text before the first comma, uppercased, becomes the month-date,
                            // and the day-time starts two characters after it to skip the comma
                            // and space; "ab, cd" gives "AB" and "cd".
                            pickup.slotMonthDate = eventDate.split(",")[0].uppercase()
                            pickup.slotMonthDate?.let {
                                pickup.slotDayTime = eventDate.substring(it.length + 2)
                            }
                        }
                    } else {
                        // An empty start time stays empty, and the month-date and day-time fields
                        // are left untouched.
                        pickup.slotStartTime = ""
                    }
                }
                serviceCardResponse.meta?.let { metaResponse ->
                    metaResponse.dealerName?.let { dealerName ->
                        metaResponse.branchLocation?.let { branchLocation ->
                            if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                // Only the part of the branch location before its first comma is
                                // kept, so "North, City" with dealer "D" gives "North, D".
                                pickup.pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                            }
                        }
                    }
                }
            }
            // Walk-in bookings get the same reshaping as pickups, done separately, so a response
            // can have both filled.
            serviceCardResponse.data?.bookingDetails?.walkin?.let { walkin ->
                walkin.slotStartTime?.let {
                    if (it.isNotEmpty()) {
                        val eventDate = CurrentDate().serviceCardEventDate(it)
                        walkin.slotStartTime = eventDate

                        if (eventDate.isNotEmpty()) {
                            walkin.slotMonthDate = eventDate.split(",")[0].uppercase()
                            walkin.slotMonthDate?.let {
                                walkin.slotDayTime = eventDate.substring(it.length + 2)
                            }
                        }
                    } else {
                        walkin.slotStartTime = ""
                    }
                }
                serviceCardResponse.meta?.let { metaResponse ->
                    metaResponse.dealerName?.let { dealerName ->
                        metaResponse.branchLocation?.let { branchLocation ->
                            if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                walkin.pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                            }
                        }
                    }
                }
            }
            // The reshaped service card response is handed to the callback typed as
            // VerifyOTPWithTokenResponse.
            onCompletion(responseTime, serviceCardResponse as VerifyOTPWithTokenResponse)
            return
        }

        if (eventType == EventType.WarrantyDetails) {
            val warrantyResponse = response.body<WarrantyDetailsResponse>()
            warrantyResponse.batteryWarranty?.let {
                // Each warranty block gets a description built from its dates, odometer values and
                // status; only the vehicle block also formats its invoice date, and only when one
                // is present.
                it.sWarrantyDescription = requestBuilder.getWarrantyDescription(it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status)
            }
            warrantyResponse.vehicleWarranty?.let {
                it.sWarrantyDescription = requestBuilder.getWarrantyDescription(it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status)
                it.invoiceDate?.let { invoiceDate ->
                    it.sInvoiceDate = requestBuilder.getWarrantyDate(invoiceDate)
                }
            }

            onCompletion(responseTime, warrantyResponse as VerifyOTPWithTokenResponse)
            return
        }
        // Only exactly 200 counts as success here, so other 2xx codes also go to failure.
        if (response.status == HttpStatusCode.OK) {
            val verifyOTPResponse = response.body<VerifyOTPWithTokenResponse>()
            onCompletion(responseTime, verifyOTPResponse)
        } else {
            failure(response.status.value.getErrorMessage(response.bodyAsText(), requestBuilder.responseTime(response)))
        }
    }
    catch (e: Exception) {
        // Failure handling runs in a separately launched coroutine, so this function returns
        // before the failure callback runs.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleRequestFailure(e, requestBuilder, failure)
        }
    }

}
