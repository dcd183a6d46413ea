/*
 * Sends one HTTP call for an OTP or service-details event through the shared client in
 * RequestBuilder, then calls success with the decoded body or failure with a CustomError. run
 * builds one request block (JSON content type, headers from SignupApiHeadersBlock, URL, optional
 * body) and applies it under the method chosen by apiType. Ongoing-service and warranty responses
 * are decoded into their own models and given display fields before success is called. Every other
 * event goes through a status check. Exceptions go to handleRequestException on
 * applicationDispatcher.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import io.ktor.client.request.setBody
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GenerateOTPResponse
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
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
 * Make API request to generate OTP regarding
 * [com.midetia.coronalite.constants.EventType] which are present in EventType.kt
 *
 * This class used for GenerateOTP which need Some Headers like Authorization and source on request
 */

internal class GenerateOTPWithTokenRequest(private val eventType: EventType,
                                             private val urlParameters: String,
                                             private val apiType: CORONA_APIType,
                                             private val requestBuilder: RequestBuilder,
                                             private var success: (timeTaken: Double,
                                                                   data: GenerateOTPResponse?) -> Unit,

                                             private val failure: (CustomError) -> Unit,

                                             private val requestBody: Any?,
                                             private val header: Header) {
    suspend fun run() {
        try {
            // urlParameters is appended to the event's base URL with no separator added, so it
            // must already carry any slash or query text the endpoint needs.
            val callApi = getAPIURL(eventType) + urlParameters

            // Shared configuration applied after each branch below sets the method, so every
            // branch sends the same headers, URL and body and differs only in HTTP method.
            val api: HttpRequestBuilder.() -> Unit = {
                contentType(ContentType.Application.Json)
                headers(SignupApiHeadersBlock(header, eventType))
                url(callApi)
                requestBody?.let {
                    // A body that is already OutgoingContent is sent unchanged. Any other non-null
                    // body is serialized as GenerateOTPRequest. A null requestBody sends no body.
                    when (it) {
                        is OutgoingContent -> setBody(it as OutgoingContent)
                        else -> {
                            setBody(it, typeInfo<GenerateOTPRequest>())
                        }
                    }
                }
            }

            val method: HttpResponse = when (apiType) {
                CORONA_APIType.GET -> HttpStatement(
                        HttpRequestBuilder().apply {
                            method = HttpMethod.Get
                            api()
                        },
                        requestBuilder.httpClient
                ).execute()

                CORONA_APIType.POST -> HttpStatement(
                        HttpRequestBuilder().apply {
                            method = HttpMethod.Post
                            api()
                        },
                        requestBuilder.httpClient
                ).execute()

                CORONA_APIType.PUT -> HttpStatement(
                        HttpRequestBuilder().apply {
                            method = HttpMethod.Put
                            api()
                        },
                        requestBuilder.httpClient
                ).execute()

                // Any other API type is sent as PUT
                else -> HttpStatement(
                        HttpRequestBuilder().apply {
                            method = HttpMethod.Put
                            api()
                        },
                        requestBuilder.httpClient
                ).execute()
            }
            val timeTaken = requestBuilder.responseTime(method)
            // These two event types decode their own response model and reach success without the
            // HTTP 200 check used for all other events.
            if (eventType == EventType.Ongoing_Service_Details) {
                val responseList =
                        method.call.bodyNullable(typeInfo<ServiceCardResponse>()) as ServiceCardResponse
                // Shared by the pickup and walk-in blocks; each block overwrites it before reading
                // it.
                var eventDate = ""
                responseList.let {
                    it.data?.let {
                        it.bookingDetails?.let {
                            it.pickup?.let {
                                // An empty start time is stored as an empty string and no month or
                                // day fields are set. A null start time leaves all slot fields
                                // unchanged.
                                it.slotStartTime?.let { startTime ->
                                    if (startTime.isNotEmpty()) {
                                        eventDate = CurrentDate().serviceCardEventDate(startTime)
                                        it.slotStartTime = eventDate
                                        if (eventDate.isNotEmpty()) {
                                            // The text before the first comma becomes the
                                            // upper-cased month key, and the day/time part starts
                                            // two characters after that key, skipping the comma
                                            // and one following character. For example, "Mar 12,
                                            // 10:30 AM" gives slotMonthDate "MAR 12" and
                                            // slotDayTime "10:30 AM". If eventDate has no comma,
                                            // the start index runs past its end, substring throws,
                                            // and the catch block reports the error.
                                            it.slotMonthDate = eventDate.split(",")[0].uppercase(Locale.ROOT)
                                            it.slotMonthDate?.let { key ->
                                                it.slotDayTime =
                                                        eventDate.substring(startIndex = key.length + 2)
                                            }
                                        }
                                    } else {
                                        eventDate = ""
                                        it.slotStartTime = eventDate
                                    }
                                }
                                // Runs even when the pickup has no start time. It is set only when
                                // both meta fields are non-empty, and it joins the part of
                                // branchLocation before its first comma with the dealer name:
                                // "North, City" and "D1" give "North, D1".
                                responseList.meta?.dealerName?.let { dealerName ->
                                    val branchLocation = responseList.meta?.branchLocation
                                    if (!branchLocation.isNullOrEmpty() && dealerName.isNotEmpty()) {
                                        it.pickupLocation = "${branchLocation.split(",")[0]}, $dealerName"
                                    }
                                }
                            }
                            // Walk-in slots get the same date split and location rule as pickup
                            // slots, written onto the walk-in object.
                            it.walkin?.let {
                                it.slotStartTime?.let { startTime ->
                                    if (startTime.isNotEmpty()) {
                                        eventDate = CurrentDate().serviceCardEventDate(startTime)
                                        it.slotStartTime = eventDate
                                        if (eventDate.isNotEmpty()) {
                                            it.slotMonthDate = eventDate.split(",")[0].uppercase(Locale.ROOT)
                                            it.slotMonthDate?.let { key ->
                                                it.slotDayTime =
                                                        eventDate.substring(startIndex = key.length + 2)
                                            }
                                        }
                                    } else {
                                        eventDate = ""
                                        it.slotStartTime = eventDate
                                    }
                                }
                                responseList.meta?.dealerName?.let { dealerName ->
                                    val branchLocation = responseList.meta?.branchLocation
                                    if (!branchLocation.isNullOrEmpty() && dealerName.isNotEmpty()) {
                                        it.pickupLocation = "${branchLocation.split(",")[0]}, $dealerName"
                                    }
                                }
                            }
                        }

                    }
                }
                success(timeTaken, responseList as GenerateOTPResponse)
            } else if (eventType == EventType.WarrantyDetails) {
                // RequestBuilder derives each warranty description from its dates, odometer limit,
                // latest reading and status. A missing battery or vehicle warranty is skipped.
                val responseList =
                        method.call.bodyNullable(typeInfo<WarrantyDetailsResponse>()) as WarrantyDetailsResponse
                responseList.let { mainData ->
                    mainData.batteryWarranty?.let {
                        it.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                                it.warrantyStartDate,
                                it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status
                        )
                    }
                    mainData.vehicleWarranty?.let {
                        it.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                                it.warrantyStartDate,
                                it.warrantyEndDate,
                                it.maxWarrantyOdo, it.latestOdoReading, it.status
                        )
                        // Only the vehicle warranty's invoice date is formatted here. It must
                        // parse as a Long; otherwise toLong throws and the catch block handles it.
                        it.invoiceDate?.let { key ->
                            it.sInvoiceDate = requestBuilder.getWarrantyDate(key.toLong())
                        }
                    }
                }
                success(timeTaken, responseList as GenerateOTPResponse)
            } else {
                // Only status 200 counts as success; any other status, including other 2xx codes,
                // becomes a CustomError built from the status code, raw body text and response
                // time.
                if (method.status == HttpStatusCode.OK) {
                    val responseList =
                            method.call.bodyNullable(typeInfo<GenerateOTPResponse>()) as GenerateOTPResponse
                    success(timeTaken, responseList)
                } else {
                    failure(
                            getErrorMessage(
                                    method.status.value,
                                    method.bodyAsText(),
                                    requestBuilder.responseTime(method)
                            )
                    )
                }

            }

        } catch (e: Exception) {
            // The exception is not rethrown. failure is reached through handleRequestException in
            // a new coroutine, so run may return before the callback fires.
            requestBuilder.coroutineScope.launch(applicationDispatcher) {
                handleRequestException(e, requestBuilder, failure)
            }

        }
    }

}
