/*
 * Sends one ticket-related HTTP request through the shared Ktor client in RequestBuilder, then
 * reshapes the decoded body according to the event type and reports the outcome through the
 * success or failure callback. The URL comes from the event type plus caller-supplied parameters,
 * and the method comes from the API type. Service-card and warranty events are rejected on any
 * non-200 status before decoding. Their response objects are then filled in place with display
 * fields such as slot dates, locations and warranty descriptions. Other events are decoded
 * straight into AllTickets, and any thrown exception is passed to handleRequestFailure on a
 * launched coroutine.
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
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.BookingDetails
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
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

@OptIn(InternalAPI::class)
private suspend fun requestAllTickets(
        eventType: EventType,
        urlParameters: String,
        apiType: CORONA_APIType,
        requestBuilder: RequestBuilder,
        success: (responseTime: Double, response: AllTickets) -> Unit,
        failure: (CustomError) -> Unit,
        requestBody: Any? = null,
        header: Header) {
    try {
        // urlParameters is appended with no separator, so the caller must supply any leading slash
        // or query mark itself.
        var URL = eventType.getAPIURL() + urlParameters

        val response = requestBuilder.httpClient
            .request(URL) {
                contentType(ContentType.Application.Json)
                headers {
                    append(HttpHeaders.Authorization, header.token)
                    // The source header is sent only for the login OTP event and only when
                    // sourceApp is present, as "sourceApp/versionName".
                    if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
                        append("source","${header.sourceApp}/${header.versionName}")
                    }
                }
                // A null body sends no payload, which is the normal case for GET calls.
                if (requestBody != null) {
                    // OutgoingContent is sent as it stands with no type info; any other body is
                    // serialized according to its own type.
                    if (requestBody is OutgoingContent) {
                        setBody(requestBody as OutgoingContent)
                    } else {
                        setBody(requestBody)
                    }
                }
                // Any API type other than GET, POST or PUT falls back to PUT.
                when (apiType) {
                    CORONA_APIType.GET -> method = HttpMethod.Get
                    CORONA_APIType.POST -> method = HttpMethod.Post
                    CORONA_APIType.PUT -> method = HttpMethod.Put
                    else -> method = HttpMethod.Put
                }
            }

        // This single timing value is passed to success and to the status-gate failure for the
        // special event types.
        val currentTime = requestBuilder.responseTime(response)
        // Checking the status first means an error body is never decoded as ServiceCardResponse or
        // WarrantyDetailsResponse.
        if ((eventType == EventType.Ongoing_Service_Details || eventType == EventType.WarrantyDetails) &&
            response.status != HttpStatusCode.OK) {
            // The failure message is built from the numeric status, the raw body text and the
            // measured time.
            failure(getErrorMessage(response.status.value, response.bodyAsText(), currentTime))
            return
        }
        if (eventType == EventType.Ongoing_Service_Details) {
            var serviceCardResponse = response.body<ServiceCardResponse>()

            //set service date time
            var booking: BookingDetails? = serviceCardResponse?.data?.bookingDetails
            // pickup is mutated in place on the decoded response, so the object handed to success
            // already carries the reformatted fields.
            var pickup = booking?.pickup

            pickup?.slotStartTime?.let { startTime ->
                if (startTime.isNotEmpty()) {
                    // The raw start time is replaced by its formatted form, which is then split
                    // into a month-date part and a day-time part.
                    var formatedDate = CurrentDate().serviceCardEventDate(startTime)
                    pickup.slotStartTime = formatedDate
                    if (formatedDate.isNotEmpty()) {
                        // For a formatted value such as "Mar 12, Tue 10:00", slotMonthDate becomes
                        // "MAR 12" and slotDayTime becomes formatted.substring(6 + 2), which is
                        // "Tue 10:00". The + 2 skips the comma and the character after it.
                        var setData = formatedDate.split(",")
                        pickup.slotMonthDate = setData[0].uppercase()

                        pickup?.slotMonthDate?.let { filterDate ->
                            var dayTime = formatedDate.substring(filterDate.length + 2)
                            pickup.slotDayTime = dayTime
                        }
                    }
                } else {
                    // An empty start time stays empty, and the month and day-time fields are left
                    // untouched.
                    pickup.slotStartTime = ""
                }
            }

            //set pickup location
            serviceCardResponse.meta?.dealerName?.let { dealerName ->
                serviceCardResponse.meta?.branchLocation?.let { branchLocation ->
                    if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                        // The location uses only the first comma-separated segment of the branch.
                        // For example, "Sector 5, Pune" with dealer "D1" gives "Sector 5, D1". It
                        // is set only when both parts are non-empty.
                        var pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                        pickup?.pickupLocation = pickupLocation
                    }
                }
            }

            //set walkin date time
            booking?.walkin?.let { walkin ->
                walkin?.slotStartTime?.let { startTime ->
                    if (startTime.isNotEmpty()) {
                        // Walk-in slots go through the same formatting and splitting as pickup,
                        // with the same no-comma exception path.
                        var formatedDate = CurrentDate().serviceCardEventDate(startTime)
                        walkin.slotStartTime = formatedDate
                        if (formatedDate.isNotEmpty()) {
                            var setData = formatedDate.split(",")
                            walkin.slotMonthDate = setData[0].uppercase()
                            walkin?.slotMonthDate?.let { filterDate ->
                                var dayTime = formatedDate.substring(filterDate.length + 2)
                                walkin.slotDayTime = dayTime
                            }
                        }
                    } else {
                        // As with pickup, an empty walk-in start time stays empty and the derived
                        // fields are left unset.
                        walkin.slotStartTime = ""
                    }
                }

                //set walkin location
                serviceCardResponse.meta?.dealerName?.let { dealerName ->
                    serviceCardResponse.meta?.branchLocation?.let { branchLocation ->
                        if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                            // The walk-in location follows the pickup rule but is set only when a
                            // walk-in booking exists, while the pickup location does not depend on
                            // it.
                            var pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                            walkin.pickupLocation = pickupLocation
                        }
                    }
                }
            }

            // The service card and warranty branches are reached only with a 200 status, like
            // the general branch below.
            success(currentTime, serviceCardResponse as AllTickets)

        } else if (eventType == EventType.WarrantyDetails) {
            // Each warranty's display description is computed by RequestBuilder from its dates,
            // odometer limits and status. Only the vehicle warranty also gets a formatted invoice
            // date.
            var ticketResponse = response.body<WarrantyDetailsResponse>()

            //set battery warranty description
            ticketResponse.batteryWarranty?.let { batteryWarranty ->
                batteryWarranty.sWarrantyDescription =
                    requestBuilder.getWarrantyDescription(
                        batteryWarranty.warrantyStartDate,
                        batteryWarranty.warrantyEndDate, batteryWarranty.maxWarrantyOdo,
                        batteryWarranty.latestOdoReading, batteryWarranty.status
                    )
            }

            //set vehicle warranty description
            ticketResponse.vehicleWarranty?.let { vehicleWarranty ->
                vehicleWarranty.sWarrantyDescription =
                    requestBuilder.getWarrantyDescription(
                        vehicleWarranty.warrantyStartDate,
                        vehicleWarranty.warrantyEndDate, vehicleWarranty.maxWarrantyOdo,
                        vehicleWarranty.latestOdoReading, vehicleWarranty.status
                    )
                //set invoice date
                vehicleWarranty.invoiceDate?.let { invoiceDate ->
                    vehicleWarranty.sInvoiceDate = requestBuilder.getWarrantyDate(invoiceDate)
                }
            }

            success(currentTime, ticketResponse as AllTickets)
        } else {
            // The general branch does its own status check, because the gate above applies only to
            // the two special event types.
            if (response.status == HttpStatusCode.OK) {
                val userData = response.body<AllTickets>()
                success(currentTime, userData)
            } else {
                val statusCode = response.status.value
                val errorResponse = response.bodyAsText()
                // This failure path calls responseTime again instead of reusing currentTime.
                val errorMsg = getErrorMessage(statusCode, errorResponse, requestBuilder.responseTime(response))
                failure(errorMsg)
            }
        }
    } catch (e: Exception) {
        // Failure handling is launched on applicationDispatcher in the builder's scope, so the
        // failure callback runs there asynchronously rather than inside this call.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleRequestFailure(e, requestBuilder, failure)
        }
    }
}
