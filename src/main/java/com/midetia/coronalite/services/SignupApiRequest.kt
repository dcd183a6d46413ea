/*
 * Builds and runs one Ktor HTTP call per invocation and post-processes the reply before passing it
 * on through callbacks. signupApiRequest builds a JSON request from the event's base URL, the
 * headers from VerifyOtpHeaders and an optional body. It picks the HTTP method from the API type
 * and measures response time through the shared RequestBuilder. For ongoing service details and
 * warranty details, display fields are rewritten in place on the parsed model; every other event
 * is parsed straight into SignupResponse. Exceptions anywhere in this path are not rethrown but
 * passed to the RequestBuilder's error handler on a newly launched coroutine.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.SignupRequest
import com.midetia.coronalite.dataModels.requestModels.SignupResponse
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.getApplicationDispatcher
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder
import io.ktor.client.call.body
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
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.launch

/**
 * Sends one request and hands the parsed result to success or failure. The service-card event
 * bypasses the status check and always goes to success, cast to SignupResponse; the warranty
 * event goes to success, cast the same way, only on an OK status.
 */
suspend fun signupApiRequest(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    requestBuilder: RequestBuilder,
    success: (Double, SignupResponse) -> Unit,
    failure: (CustomError) -> Unit,
    requestBody: Any?,
    header: Header,
) {
    try {
        // urlParameters is appended verbatim with no separator, so any slash or query mark must
        // already be part of it.
        val url = getAPIURL(eventType) + urlParameters
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.contentType(ContentType.Application.Json)
        // The header block is a function object that appends to the request's HeadersBuilder;
        // which headers it adds depends on the event type.
        httpRequestBuilder.headers(VerifyOtpHeaders(header, eventType))
        httpRequestBuilder.url(url)
        // The body is attached for every method, GET included
        if (requestBody != null) {
            // Prebuilt OutgoingContent is sent as is; any other object is serialized using
            // SignupRequest's type info, whatever its runtime class.
            if (requestBody is OutgoingContent) {
                httpRequestBuilder.setBody(requestBody)
            } else {
                httpRequestBuilder.setBody(requestBody, typeInfo<SignupRequest>())
            }
        }
        // Each branch only sets the method and then executes the same builder against the shared
        // httpClient.
        val httpResponse: HttpResponse = when (apiType) {
            CORONA_APIType.GET -> {
                httpRequestBuilder.method = HttpMethod.Get
                HttpStatement(httpRequestBuilder, requestBuilder.httpClient).execute()
            }

            CORONA_APIType.POST -> {
                httpRequestBuilder.method = HttpMethod.Post
                HttpStatement(httpRequestBuilder, requestBuilder.httpClient).execute()
            }

            CORONA_APIType.PUT -> {
                httpRequestBuilder.method = HttpMethod.Put
                HttpStatement(httpRequestBuilder, requestBuilder.httpClient).execute()
            }

            else -> {
                httpRequestBuilder.method = HttpMethod.Put
                HttpStatement(httpRequestBuilder, requestBuilder.httpClient).execute()
            }
        }
        // Computed once here and handed to every success callback below.
        val responseTime = requestBuilder.responseTime(httpResponse)
        // Parsing and Handling ongoing event data...
        if (eventType == EventType.Ongoing_Service_Details) {
            // The body is deserialized as ServiceCardResponse, and its pickup and walk-in entries
            // are rewritten in place before the object is handed on.
            val serviceCardResponse: ServiceCardResponse = httpResponse.call.body()
            val bookingDetails = serviceCardResponse.data?.bookingDetails
            if (bookingDetails != null) {
                val pickup = bookingDetails.pickup
                if (pickup != null) {
                    val pickupStartTime = pickup.slotStartTime
                    if (pickupStartTime != null) {
                        if (pickupStartTime.isNotEmpty()) {
                            val pickupDate = CurrentDate().serviceCardEventDate(pickupStartTime)
                            pickup.slotStartTime = pickupDate
                            if (pickupDate.isNotEmpty()) {
                                // slotMonthDate is the uppercased text before the first comma, and
                                // slotDayTime is what follows after skipping that part plus two
                                // characters. If the formatted value were "Mar 05, Mon 10:00",
                                // they would be "MAR 05" and "Mon 10:00". A value with no comma
                                // makes the substring index run past the end, which throws and
                                // ends in the catch block.
                                pickup.slotMonthDate = pickupDate.split(",")[0].uppercase()
                                val pickupMonthDate = pickup.slotMonthDate
                                if (pickupMonthDate != null) {
                                    pickup.slotDayTime = pickupDate.substring(pickupMonthDate.length + 2)
                                }
                            }
                        } else {
                            // An empty start time is kept empty and the month, day and time fields
                            // are left unset; a null start time is left untouched.
                            pickup.slotStartTime = ""
                        }
                    }
                    val dealerName = serviceCardResponse.meta?.dealerName
                    if (dealerName != null) {
                        val branchLocation = serviceCardResponse.meta?.branchLocation
                        if (!branchLocation.isNullOrEmpty() && dealerName.isNotEmpty()) {
                            // Only the first comma-separated part of the branch location is kept.
                            // For example, "Baner, Pune" with dealer "Dealer A" gives "Baner,
                            // Dealer A". This happens only when both values are non-empty.
                            pickup.pickupLocation = "${branchLocation.split(",")[0]}, $dealerName"
                        }
                    }
                }

                // Walk-in slots get the same date splitting and location text as pickup, written
                // into the walk-in entry's own fields.
                val walkin = bookingDetails.walkin
                if (walkin != null) {
                    val walkinStartTime = walkin.slotStartTime
                    if (walkinStartTime != null) {
                        if (walkinStartTime.isNotEmpty()) {
                            val walkinDate = CurrentDate().serviceCardEventDate(walkinStartTime)
                            walkin.slotStartTime = walkinDate
                            if (walkinDate.isNotEmpty()) {
                                walkin.slotMonthDate = walkinDate.split(",")[0].uppercase()
                                val walkinMonthDate = walkin.slotMonthDate
                                if (walkinMonthDate != null) {
                                    walkin.slotDayTime = walkinDate.substring(walkinMonthDate.length + 2)
                                }
                            }
                        } else {
                            walkin.slotStartTime = ""
                        }
                    }
                    val dealerName = serviceCardResponse.meta?.dealerName
                    if (dealerName != null) {
                        val branchLocation = serviceCardResponse.meta?.branchLocation
                        if (!branchLocation.isNullOrEmpty() && dealerName.isNotEmpty()) {
                            walkin.pickupLocation = "${branchLocation.split(",")[0]}, $dealerName"
                        }
                    }
                }
            }
            success(responseTime, serviceCardResponse as SignupResponse)
            return
        }

        if (eventType == EventType.WarrantyDetails) {
            // Any non-OK status goes to failure with the status code, the raw body text and the
            // measured response time.
            if (httpResponse.status != HttpStatusCode.OK) {
                failure(
                    getErrorMessage(
                        httpResponse.status.value,
                        httpResponse.bodyAsText(),
                        responseTime
                    )
                )
                return
            }
            val warrantyDetailsResponse: WarrantyDetailsResponse = httpResponse.call.body()
            // Each warranty section that is present gets a description built from its dates,
            // odometer limit, latest reading and status; a missing section is skipped.
            warrantyDetailsResponse.batteryWarranty?.let { batteryWarranty ->
                batteryWarranty.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                    batteryWarranty.warrantyStartDate,
                    batteryWarranty.warrantyEndDate,
                    batteryWarranty.maxWarrantyOdo,
                    batteryWarranty.latestOdoReading,
                    batteryWarranty.status
                )
            }
            warrantyDetailsResponse.vehicleWarranty?.let { vehicleWarranty ->
                vehicleWarranty.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                    vehicleWarranty.warrantyStartDate,
                    vehicleWarranty.warrantyEndDate,
                    vehicleWarranty.maxWarrantyOdo,
                    vehicleWarranty.latestOdoReading,
                    vehicleWarranty.status
                )
                // The formatted invoice date is set only when the raw invoice date is present.
                vehicleWarranty.invoiceDate?.let {
                    vehicleWarranty.sInvoiceDate =
                        requestBuilder.getWarrantyDate(
                            it
                        )
                }
            }
            success(responseTime, warrantyDetailsResponse as SignupResponse)
            return
        }
        // For all other events only an exact 200 counts as success; any other status, including
        // other 2xx codes, goes to failure.
        if (httpResponse.status == HttpStatusCode.OK) {
            val signupResponse: SignupResponse = httpResponse.call.body()
            success(responseTime, signupResponse)
        } else {
            val errorMessage =
                getErrorMessage(
                    httpResponse.status.value,
                    httpResponse.bodyAsText(),
                    requestBuilder.responseTime(httpResponse)
                )
            failure(errorMessage)
        }
    } catch (e: Exception) {
        // The error is handled on a newly launched coroutine, so failure may run after this
        // function has already returned.
        requestBuilder.coroutineScope.launch(getApplicationDispatcher()) {
            requestBuilder.handleRequestError(e, failure)
        }
    }
}
