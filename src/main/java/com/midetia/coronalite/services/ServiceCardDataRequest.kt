/*
 * Sends one JSON request for a service card event through the builder's httpClient and hands the
 * parsed result to success together with the value from responseTime. The request's URL, headers
 * and HTTP method come from eventType, header and apiType. For ongoing service details the pickup
 * and walk-in slots are rewritten in place into display fields before success runs. For warranty
 * details description and invoice-date text is filled in. Other events succeed only on HTTP 200.
 * Any thrown exception is handed to handleRequestFailure in a new coroutine.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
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
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType

import kotlinx.coroutines.launch

//***********************   SERVICE CARD API'S   ****************************//


/* Sends a service card request and passes the parsed response to success, or an error message to failure */
 internal suspend inline fun <reified T: Any> RequestBuilder.serviceCardDataRequest(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    success:    (Double,ServiceCardResponse)    -> Unit,
    noinline failure:    (CustomError)  -> Unit,
    requestBody: T? = null,
    header: Header
)  {

    try {

        // urlParameters is appended to the base URL as is, so it must carry any separator or query
        // prefix it needs.
        val finalURL = getAPIURL(eventType) + urlParameters

        val response: HttpResponse = httpClient.request {
            contentType(ContentType.Application.Json)
            headers {
                serviceCardHeaders(header, eventType)
            }
            url(finalURL)
            // A null body sends no body; prebuilt OutgoingContent is set directly, and any other
            // value goes through setBody with its reified type.
            if(requestBody != null) {
                when(requestBody) {
                    is OutgoingContent -> this.setBody(requestBody as OutgoingContent)
                    else -> setBody(requestBody)
                }
            }
            // Any apiType other than POST, GET or PUT falls back to PUT.
            method = when (apiType) {
                CORONA_APIType.POST -> HttpMethod.Post
                CORONA_APIType.GET -> HttpMethod.Get
                CORONA_APIType.PUT -> HttpMethod.Put
                else -> HttpMethod.Put
            }
        }

        // Measured once here and passed as the first argument to success.
        val current = responseTime(response)

        // The status code is checked only in the last branch; these two branches parse the body
        // whatever the status.
        if(eventType == EventType.Ongoing_Service_Details) {
            val serviceCardResponse = response.body<ServiceCardResponse>()

            val bookingDetails = serviceCardResponse.data?.bookingDetails
            val pickup = bookingDetails?.pickup
            if (pickup != null) {
                pickup.slotStartTime?.let {
                    if(it.isNotEmpty()) {
                        // The formatted text is split at its first comma. For a value of "12 Mar,
                        // 10:30 AM", slotMonthDate becomes "12 MAR", startIndex is 6 + 2 = 8,
                        // which skips the comma and the following space, and slotDayTime becomes
                        // "10:30 AM".
                        val slotStartTime = CurrentDate().serviceCardEventDate(it)
                        pickup.slotStartTime = slotStartTime

                        if(slotStartTime.isNotEmpty()) {
                            pickup.slotMonthDate = slotStartTime.split(",")[0].uppercase()
                            pickup.slotMonthDate?.let { monthDate ->
                                val startIndex = monthDate.length+2
                                pickup.slotDayTime = slotStartTime.substring(startIndex)
                            }
                        }
                    } else {
                        // An empty slot time stays empty, and slotMonthDate and slotDayTime are
                        // left unset.
                        pickup.slotStartTime = ""
                    }
                }
                serviceCardResponse.meta?.let { meta ->
                    meta.dealerName?.let {dealerName ->
                        meta.branchLocation?.let { branchLocation ->
                            if(branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                // Keeps only the part of branchLocation before its first comma, so
                                // "Andheri, Mumbai" with dealer "Dealer" gives "Andheri, Dealer".
                                // This is set only when both values are present and non-empty.
                                pickup.pickupLocation = branchLocation.split(",")[0]+ ", " + dealerName
                            }
                        }
                    }
                }
            }

            // Walk-in details get the same slot and location rewriting as pickup, on their own
            // fields, and both are handled when both exist.
            val walkin = bookingDetails?.walkin
            if (walkin != null) {
                walkin.slotStartTime?.let {
                    if(it.isNotEmpty()) {
                        val slotStartTime = CurrentDate().serviceCardEventDate(it)
                        walkin.slotStartTime = slotStartTime

                        if(slotStartTime.isNotEmpty()) {
                            walkin.slotMonthDate = slotStartTime.split(",")[0].uppercase()
                            walkin.slotMonthDate?.let { monthDate ->
                                val startIndex = monthDate.length+2
                                walkin.slotDayTime = slotStartTime.substring(startIndex)
                            }
                        }
                    } else {
                        walkin.slotStartTime = ""
                    }
                }
                serviceCardResponse.meta?.let { meta ->
                    meta.dealerName?.let {dealerName ->
                        meta.branchLocation?.let { branchLocation ->
                            if(branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                walkin.pickupLocation = branchLocation.split(",")[0]+ ", " + dealerName
                            }
                        }
                    }
                }
            }
            // success receives the response with the rewritten pickup and walk-in fields.
            success(current, serviceCardResponse)
        } else if(eventType == EventType.WarrantyDetails) {

            val warrantyDetailsResponse = response.body<WarrantyDetailsResponse>()

            val batteryWarrantyDetails = warrantyDetailsResponse.batteryWarranty
            // The description text is built from the warranty dates, odometer limit, latest
            // reading and status, and only for sections present in the response.
            batteryWarrantyDetails?.let {
                it.sWarrantyDescription = getWarrantyDescription(it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status)
            }

            val vehicleWarrantyDetails = warrantyDetailsResponse.vehicleWarranty
            vehicleWarrantyDetails?.let { vehicleWarranty ->
                vehicleWarranty.sWarrantyDescription = getWarrantyDescription(vehicleWarranty.warrantyStartDate, vehicleWarranty.warrantyEndDate, vehicleWarranty.maxWarrantyOdo, vehicleWarranty.latestOdoReading, vehicleWarranty.status)
                vehicleWarranty.invoiceDate?.let {
                    // invoiceDate is converted to Long for getWarrantyDate and is skipped when
                    // null.
                    vehicleWarranty.sInvoiceDate = getWarrantyDate(it.toLong())
                }
            }

            success(current, warrantyDetailsResponse as ServiceCardResponse)
        }
        else {
            if(response.status == HttpStatusCode.OK){
                val okResponse = response.body<ServiceCardResponse>()
                success(current, okResponse)
            } else {
                // The error is built from the status code, the raw body text and a second
                // responseTime reading.
                failure(response.status.value.getErrorMessage(response.bodyAsText(), responseTime(response)))
            }
        }
    } catch (exception: Exception) {
        // failure is reached from a coroutine launched on applicationDispatcher, so this function
        // returns before failure runs.
        coroutineScope.launch(applicationDispatcher) {
            handleRequestFailure(exception, this@serviceCardDataRequest, failure)
        }
    }
}
