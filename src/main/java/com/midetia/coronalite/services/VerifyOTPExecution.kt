/*
 * Sends one JSON HTTP request through the receiver's httpClient, decodes the reply and reports it
 * through a success or failure callback. The URL is the event's base URL with urlParameters
 * appended, and apiType picks the HTTP method. For Ongoing_Service_Details the pickup and walk-in
 * slot times are reformatted and a pickup location is built. For WarrantyDetails, descriptions and
 * an invoice date are filled in before success is called. Other events decode as T only on status
 * 200, and any exception reports failure from a coroutine launched on applicationDispatcher.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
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
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

/**
 * T is reified so the generic branch can decode with typeInfo<T>() and cast to T. The callbacks
 * are crossinline because failure is also called inside the launched lambda in the catch block.
 */
internal suspend inline fun <reified T> RequestBuilder.executeVerifyOTP(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    crossinline success: (Double, T) -> Unit,
    crossinline failure: (CustomError) -> Unit,
    body: Any? = null,
    header: Header
) {
    try {
        val url = getAPIURL(eventType) + urlParameters

        val request = HttpRequestBuilder()
        request.contentType(ContentType.Application.Json)
        request.headers {
            append(HttpHeaders.Authorization, header.token)
            // The source header is added only for Generate_Login_OTP when sourceApp is set, so
            // sourceApp "app" with versionName "1.2" sends "app/1.2".
            if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
                append("source", "${header.sourceApp}/${header.versionName}")
            }
        }
        request.url(url)

        if (body != null) {
            // OutgoingContent is sent as it is. Any other non-null body is serialized with
            // VerifyOTPRequest's type info, whatever its runtime class.
            if (body is OutgoingContent) {
                request.setBody(body)
            } else {
                request.setBody(body, typeInfo<VerifyOTPRequest>())
            }
        }
        val response: HttpResponse = when (apiType) {
            CORONA_APIType.GET -> {
                request.method = HttpMethod.Get
                HttpStatement(request, httpClient).execute()
            }
            CORONA_APIType.POST -> {
                request.method = HttpMethod.Post
                HttpStatement(request, httpClient).execute()
            }
            CORONA_APIType.PUT -> {
                request.method = HttpMethod.Put
                HttpStatement(request, httpClient).execute()
            }
            else -> {
                request.method = HttpMethod.Put
                HttpStatement(request, httpClient).execute()
            }
        }

        // This time is passed to success. The failure branch computes its own time from the same
        // response.
        val responseTime = responseTime(response)

        if(eventType == EventType.Ongoing_Service_Details) {
            val serviceCardResponse: ServiceCardResponse =
                response.call.bodyNullable(
                    typeInfo<ServiceCardResponse>()
                ) as ServiceCardResponse

            // With a formatted value of "12 Mar, 10:30 AM", slotMonthDate becomes "12 MAR" (length
            // 6) and slotDayTime becomes substring(8), "10:30 AM", which skips the ", " separator.
            // A formatted value without a comma makes substring go past the end and throw, which
            // ends in the catch block.
            serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime?.let { eventDate ->
                if (eventDate.isNotEmpty()) {
                    val slotStartTime = CurrentDate().serviceCardEventDate(eventDate)
                    // The raw slot time is replaced by the formatted one, so later steps split the
                    // formatted text.
                    serviceCardResponse.data.bookingDetails?.pickup?.slotStartTime = slotStartTime
                    if (slotStartTime.isNotEmpty()) {
                        serviceCardResponse.data.bookingDetails?.pickup?.slotMonthDate =
                            slotStartTime.split(",")[0].uppercase()
                        serviceCardResponse.data.bookingDetails?.pickup?.slotMonthDate?.length?.let {
                            serviceCardResponse.data.bookingDetails?.pickup?.slotDayTime =
                                slotStartTime.substring(it + 2)
                        }
                    }
                } else {
                    // A raw empty value is kept as an empty string, and month and day fields are
                    // left unset.
                    serviceCardResponse.data.bookingDetails?.pickup?.slotStartTime = ""
                }
            }
            // Pickup location is "<first part of branch location>, <dealer name>"
            serviceCardResponse.data?.bookingDetails?.pickup?.let { pickup ->
                serviceCardResponse.meta?.dealerName?.let { dealerName ->
                    val branchLocation = serviceCardResponse.meta.branchLocation
                    if (!branchLocation.isNullOrEmpty() && dealerName.isNotEmpty()) {
                        // A branchLocation of "Sector 5, North" and a dealerName of "Dealer" give
                        // "Sector 5, Dealer". Nothing is written if either value is null or empty.
                        pickup.pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                    }
                }
            }

            // The walk-in slot gets the same formatting and splitting as the pickup slot above.
            serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime?.let { eventDate ->
                if (eventDate.isNotEmpty()) {
                    val slotStartTime = CurrentDate().serviceCardEventDate(eventDate)
                    serviceCardResponse.data.bookingDetails?.walkin?.slotStartTime = slotStartTime
                    if (slotStartTime.isNotEmpty()) {
                        serviceCardResponse.data.bookingDetails?.walkin?.slotMonthDate =
                            slotStartTime.split(",")[0].uppercase()
                        serviceCardResponse.data.bookingDetails?.walkin?.slotMonthDate?.length?.let {
                            serviceCardResponse.data.bookingDetails?.walkin?.slotDayTime =
                                slotStartTime.substring(it + 2)
                        }
                    }
                } else {
                    serviceCardResponse.data.bookingDetails?.walkin?.slotStartTime = ""
                }
            }
            serviceCardResponse.data?.bookingDetails?.walkin?.let { walkin ->
                serviceCardResponse.meta?.dealerName?.let { dealerName ->
                    val branchLocation = serviceCardResponse.meta.branchLocation
                    if (!branchLocation.isNullOrEmpty() && dealerName.isNotEmpty()) {
                        // The walk-in booking also stores its location in pickupLocation, built
                        // the same way as for pickup.
                        walkin.pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                    }
                }
            }

            success(responseTime, serviceCardResponse as T)
        }
        else if (eventType == EventType.WarrantyDetails) {
            val warrantyResponse: WarrantyDetailsResponse =
                response.call.bodyNullable(
                    typeInfo<WarrantyDetailsResponse>()
                ) as WarrantyDetailsResponse

            // Each warranty block gets a description built from its start and end dates, its
            // odometer limit and reading, and its status.
            warrantyResponse.batteryWarranty?.apply {
                sWarrantyDescription = getWarrantyDescription(
                    warrantyStartDate,
                    warrantyEndDate,
                    maxWarrantyOdo,
                    latestOdoReading,
                    status
                )
            }

            warrantyResponse.vehicleWarranty?.apply {
                sWarrantyDescription = getWarrantyDescription(
                    warrantyStartDate,
                    warrantyEndDate,
                    maxWarrantyOdo,
                    latestOdoReading,
                    status
                )
                // sInvoiceDate is set only when invoiceDate is non-null, and otherwise keeps its
                // decoded value.
                invoiceDate?.let { sInvoiceDate = getWarrantyDate(it) }
            }

            success(responseTime, warrantyResponse as T)
        }
        else {
            // Only exactly 200 counts as success, so 201 or 204 go to failure.
            if (response.status == HttpStatusCode.OK) {
                val typeResponse: T = response.call.bodyNullable(
                    typeInfo<T>()
                ) as T

                success(responseTime, typeResponse)
            } else {
                // failure receives the numeric status, the raw body text and a response time.
                failure(getErrorMessage(response.status.value, response.bodyAsText(), this.responseTime(response)))
            }
        }


    } catch (e: Exception) {
        // Network, decoding and cast errors and the substring case above all end here. failure
        // gets the fixed code 248, an empty body and a time of 0.0. It runs in a new coroutine on
        // applicationDispatcher, so it can fire after this function has returned.
        coroutineScope.launch(applicationDispatcher) {
            e.printStackTrace()
            failure(getErrorMessage(248, "", 0.0))
        }
    }
}
