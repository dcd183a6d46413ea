/*
 * Sends one HTTP request through the ktor client held by requestBuilder, then decodes and adjusts
 * the reply according to eventType. The address comes from getAPIURL(eventType) plus
 * urlParameters, and apiType picks the verb. Ongoing service cards and warranty replies get
 * display fields filled in before success is called; every other event decodes as TicketDetails on
 * 200 and reports failure otherwise. Any exception is passed to handleTicketDetailsFailure on the
 * application dispatcher instead of being thrown to the caller.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import io.ktor.client.request.setBody
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.TicketDetails
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.getApplicationDispatcher
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI

import kotlinx.coroutines.launch

/**
 * Holds all inputs for one call, and execute() reads them without changing them. The results go
 * only to the success and failure callbacks; execute() itself returns nothing.
 */
class TicketDetailsRequest(
    private val eventType: EventType,
    private val urlParameters: String,
    private val apiType: CORONA_APIType,
    private val requestBuilder: RequestBuilder,
    private val success: (Double, TicketDetails) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val requestBody: Any?,
    private val header: Header
) {

    @OptIn(InternalAPI::class)
    suspend fun execute() {
        // Everything from URL building to the callbacks sits inside this try, so a failed decode
        // or a bad substring index ends in the catch block.
        try {
            // No separator is added, so urlParameters must carry its own leading slash or query
            // marker if the base URL needs one.
            val url = getAPIURL(eventType) + urlParameters
            // The same configuration lambda is handed to whichever verb is chosen below, so
            // headers, URL and body are identical for GET, POST and PUT.
            val httpReq: HttpRequestBuilder.() -> Unit = {
                this.contentType(ContentType.Application.Json)
                headers {
                    // The token is sent as given, with no scheme prefix added here.
                    this.append(HttpHeaders.Authorization, header.token)
                    // The source header is added only for OTP login requests and only when
                    // sourceApp is set; a null versionName would appear as the text "null", e.g.
                    // "app/null" instead of "app/1.2".
                    if (eventType == EventType.Generate_Login_OTP) {
                        if (header.sourceApp != null) this@headers.append(
                            name = "source",
                            value = "${header.sourceApp}/${header.versionName}"
                        )
                    }
                }
                url(url)
                if (requestBody != null) {
                    // OutgoingContent is sent unchanged with no type info; any other body is
                    // serialized according to its own type.
                    if (requestBody is OutgoingContent) {
                        setBody(requestBody as OutgoingContent)
                    } else {
                        setBody(requestBody)
                    }
                }
            }
            // Any apiType other than GET or POST is sent as PUT.
            val response = when (apiType) {
                CORONA_APIType.GET -> {
                    requestBuilder.httpClient.get(httpReq)
                }
                CORONA_APIType.POST -> {
                    requestBuilder.httpClient.post(httpReq)
                }
                CORONA_APIType.PUT -> {
                    requestBuilder.httpClient.put(httpReq)
                }
                else -> {
                    requestBuilder.httpClient.put(httpReq)
                }
            }
            // This value goes to success as its Double argument; the failure path computes it
            // again from the same response.
            val responseTime = requestBuilder.responseTime(response)

            // Only the else branch checks the status code; the two named events decode the body
            // directly, whatever the status.
            when (eventType) {
                EventType.Ongoing_Service_Details -> {
                    val result = response.body<ServiceCardResponse>()
                    result.data?.apply {
                        bookingDetails?.apply {
                            pickup?.apply {
                                // A null start time leaves all slot fields untouched, while an
                                // empty one is written back as empty.
                                val date = slotStartTime
                                if (date != null) {
                                    if (date.isNotEmpty()) {
                                        val formattedDate =
                                            CurrentDate().serviceCardEventDate(date)
                                        this.slotStartTime = formattedDate
                                        if (formattedDate.isNotEmpty()) {
                                            // If serviceCardEventDate returns "12 Jan, 10:30 AM",
                                            // base[0] is "12 Jan", slotMonthDate becomes "12 JAN",
                                            // and substring(6 + 2) skips the comma and space to
                                            // give "10:30 AM". A result without a comma makes the
                                            // index run past the end and throws.
                                            val base = formattedDate.split(",")
                                            this.slotMonthDate = base[0].uppercase()
                                            this.slotMonthDate?.let {
                                                this.slotDayTime =
                                                    formattedDate.substring(it.length + 2)
                                            }
                                        }
                                    } else {
                                        this.slotStartTime = ""
                                    }
                                }
                                // This runs even when the start time is null, and it needs both
                                // dealer and branch to be non-empty; otherwise pickupLocation
                                // keeps its decoded value.
                                result.meta?.let { meta ->
                                    meta.dealerName?.let { dealer ->
                                        meta.branchLocation?.let { branch ->
                                            if (branch.isNotEmpty() && dealer.isNotEmpty()) {
                                                // Only the text before the first comma of the branch
                                                // is kept, so "Sector 5, North City" with dealer
                                                // "Main Motors" becomes "Sector 5, Main Motors".
                                                val branchFilter = branch.split(",")
                                                this.pickupLocation =
                                                    branchFilter[0] + ", " + dealer
                                            }
                                        }
                                    }
                                }

                            }
                            // The walk-in slot gets the same date split and location rule as
                            // pickup, with the location written to its own pickupLocation field.
                            walkin?.apply {
                                val date = slotStartTime
                                if (date != null) {
                                    if (date.isNotEmpty()) {
                                        val formattedDate =
                                            CurrentDate().serviceCardEventDate(date)
                                        this.slotStartTime = formattedDate
                                        if (formattedDate.isNotEmpty()) {
                                            val base = formattedDate.split(",")
                                            this.slotMonthDate = base[0].uppercase()
                                            this.slotMonthDate?.let {
                                                this.slotDayTime =
                                                    formattedDate.substring(it.length + 2)
                                            }
                                        }
                                    } else {
                                        this.slotStartTime = ""
                                    }
                                }
                                result.meta?.let { meta ->
                                    meta.dealerName?.let { dealer ->
                                        meta.branchLocation?.let { branch ->
                                            if (branch.isNotEmpty() && dealer.isNotEmpty()) {
                                                val branchFilter = branch.split(",")
                                                this.pickupLocation =
                                                    branchFilter[0] + ", " + dealer
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The cast requires ServiceCardResponse to be a TicketDetails; if it is not,
                    // the cast throws and the catch block reports the error.
                    success(responseTime, result as TicketDetails)
                }
                EventType.WarrantyDetails -> {
                    val result = response.body<WarrantyDetailsResponse>()
                    result.batteryWarranty?.let {
                        // The battery and vehicle descriptions come from the same five fields, so
                        // both are worded the same way.
                        it.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                            it.warrantyStartDate,
                            it.warrantyEndDate,
                            it.maxWarrantyOdo,
                            it.latestOdoReading,
                            it.status
                        )
                    }
                    result.vehicleWarranty?.let {
                        it.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                            it.warrantyStartDate,
                            it.warrantyEndDate,
                            it.maxWarrantyOdo,
                            it.latestOdoReading,
                            it.status
                        )
                        // Only the vehicle warranty has an invoice date to format; a null date
                        // leaves sInvoiceDate as decoded.
                        it.invoiceDate?.let { date -> it.sInvoiceDate = requestBuilder.getWarrantyDate(date) }
                    }
                    success(responseTime, result as TicketDetails)
                }
                else -> {
                    // Any status except exactly 200, including other 2xx codes, is reported
                    // through failure with the raw body text.
                    if (response.status == HttpStatusCode.OK) {
                        val result = response.body<TicketDetails>()
                        success(responseTime, result)
                    } else {
                        failure(
                            getErrorMessage(
                                response.status.value,
                                response.bodyAsText(),
                                requestBuilder.responseTime(response)
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The handler is launched in requestBuilder's scope rather than awaited, so execute()
            // returns before failure is called.
            requestBuilder.coroutineScope.launch(getApplicationDispatcher()) {
                handleTicketDetailsFailure(e, requestBuilder, failure)
            }
        }
    }
}
