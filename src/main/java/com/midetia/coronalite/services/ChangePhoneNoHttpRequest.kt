/*
 * Sends one HTTP call through the Ktor client held by the RequestBuilder and hands the decoded
 * result to the success or failure callback. The URL is the event's base address with
 * urlParameters appended, headers come from GenerateOTPHeaders, and the HTTP verb follows apiType.
 * Ongoing service details and warranty details are decoded into their own models and reshaped for
 * display before being handed on; other events succeed only on a 200 status. Any exception is
 * passed to handleChangePhoneNoFailure on a coroutine launched in the builder's scope, so failure
 * may be called after this function has returned.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoResponse
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

/**
 * success receives the measured response time and the decoded body; failure receives the message
 * built by getErrorMessage, or is left to handleChangePhoneNoFailure when an exception occurs.
 */
internal suspend fun changePhoneNoHttpRequest(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    requestBuilder: RequestBuilder,
    success: (Double, ChangePhoneNoResponse) -> Unit,
    failure: (Any?) -> Unit,
    requestBody: Any? = null,
    header: Header
) {
    try {
        // Plain concatenation, so urlParameters must already carry any separator or query prefix
        // the base URL needs.
        val apiURL = getAPIURL(eventType)
            .plus(urlParameters)
        val request = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            headers(GenerateOTPHeaders(header, eventType))
            url(apiURL)
            // A null body sends no body; ready-made OutgoingContent goes out unchanged, and
            // anything else is serialized with the ChangePhoneNoRequest type info whatever its
            // actual class.
            requestBody?.let {
                when (it) {
                    is OutgoingContent -> setBody(it)
                    else -> setBody(it, typeInfo<ChangePhoneNoRequest>())
                }
            }
        }

        // The method is set on the builder just before sending; any apiType other than GET, POST
        // and PUT also goes out as PUT.
        val response = when (apiType) {
            CORONA_APIType.GET -> {
                request.method = HttpMethod.Get
                requestBuilder.httpClient.request(request)
            }
            CORONA_APIType.POST -> {
                request.method = HttpMethod.Post
                requestBuilder.httpClient.request(request)
            }
            CORONA_APIType.PUT -> {
                request.method = HttpMethod.Put
                requestBuilder.httpClient.request(request)
            }
            else -> {
                request.method = HttpMethod.Put
                requestBuilder.httpClient.request(request)
            }
        }
        // Measured once here and passed to success.
        val responseDurationMs = requestBuilder.responseTime(response)

        // This branch and the warranty branch decode the body without checking the HTTP status.
        if (eventType == EventType.Ongoing_Service_Details) {

            val responseBody: ServiceCardResponse = response.call.body()

            responseBody.data?.bookingDetails?.let { bookingDetails ->

                bookingDetails.pickup?.let { pickup ->

                    pickup.slotStartTime?.let { slotStartTime ->

                        if (slotStartTime.isNotEmpty()) {
                            // The formatted text replaces the raw slot time and is then split into
                            // a date part and a day/time part.
                            val timeAllData =
                                CurrentDate().serviceCardEventDate(slotStartTime)

                            pickup.slotStartTime = timeAllData
                            if (timeAllData.isNotEmpty()) {
                                // For a formatted value of "12 Mar, Tue 10 AM", slotMonthDate
                                // becomes "12 MAR" (six characters) and slotDayTime is the text
                                // from index 8, "Tue 10 AM".
                                val spaceSlot = timeAllData.split(",")[0]
                                pickup.slotMonthDate = spaceSlot.uppercase()

                                // Day and time follow the month/date part and its ", " separator
                                pickup.slotMonthDate?.let { slotMonthDate ->
                                    pickup.slotDayTime =
                                        timeAllData.substring(slotMonthDate.length + 2)
                                }
                            }

                        } else {
                            // An empty slot time stays empty and leaves slotMonthDate and
                            // slotDayTime unchanged.
                            pickup.slotStartTime = ""

                        }
                    }

                    // Only the first comma-separated part of branchLocation is kept: "Sector 5,
                    // Pune" with dealer "DealerX" gives "Sector 5, DealerX"; if either value is
                    // empty the location is left unchanged.
                    responseBody.meta?.let { meta ->
                        meta.dealerName?.let { dealerName ->
                            responseBody.meta.branchLocation?.let { branchLocation ->
                                if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                    pickup.pickupLocation =
                                        branchLocation.split(",")[0] + ", " + dealerName
                                }
                            }
                        }
                    }
                }
                // Walk-in bookings get the same slot and location reshaping as pickup, done
                // independently, so both may be filled in one response.
                bookingDetails.walkin?.let { walkIn ->

                    walkIn.slotStartTime?.let { slotStartTime ->
                        if (slotStartTime.isNotEmpty()) {
                            val timeAllData =
                                CurrentDate().serviceCardEventDate(slotStartTime)

                            walkIn.slotStartTime = timeAllData
                            if (timeAllData.isNotEmpty()) {
                                val spaceSlot = timeAllData.split(",")[0]
                                walkIn.slotMonthDate = spaceSlot.uppercase()

                                // Day and time follow the month/date part and its ", " separator
                                walkIn.slotMonthDate?.let { slotMonthDate ->
                                    walkIn.slotDayTime =
                                        timeAllData.substring(slotMonthDate.length + 2)
                                }
                            }
                        } else {
                            walkIn.slotStartTime = ""

                        }
                    }
                    responseBody.meta?.let { meta ->
                        meta.dealerName?.let { dealerName ->
                            responseBody.meta.branchLocation?.let { branchLocation ->
                                if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                    walkIn.pickupLocation =
                                        branchLocation.split(",")[0] + ", " + dealerName
                                }
                            }
                        }
                    }
                }
            }
            success(responseDurationMs, responseBody as ChangePhoneNoResponse)
        } else if (eventType == EventType.WarrantyDetails) {

            val warrantyDetailsResponse: WarrantyDetailsResponse = response.call.body()
            // Each warranty that is present gets a readable description built from its dates,
            // odometer limit, latest reading and status; a missing one is skipped.
            warrantyDetailsResponse.batteryWarranty?.let { batteryWarranty ->
                batteryWarranty.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                    startDate = batteryWarranty.warrantyStartDate,
                    endDate = batteryWarranty.warrantyEndDate,
                    maxOdo = batteryWarranty.maxWarrantyOdo,
                    latestOdoReading = batteryWarranty.latestOdoReading,
                    status = batteryWarranty.status
                )
            }
            warrantyDetailsResponse.vehicleWarranty?.let { vehicleWarranty ->
                vehicleWarranty.sWarrantyDescription = requestBuilder.getWarrantyDescription(
                    startDate = vehicleWarranty.warrantyStartDate,
                    endDate = vehicleWarranty.warrantyEndDate,
                    maxOdo = vehicleWarranty.maxWarrantyOdo,
                    latestOdoReading = vehicleWarranty.latestOdoReading,
                    status = vehicleWarranty.status
                )

                // Only the vehicle warranty gets a formatted invoice date; the value is converted
                // to a Long first, and any exception from that conversion lands in the catch
                // block.
                vehicleWarranty.invoiceDate?.let { invoiceDate ->
                    vehicleWarranty.sInvoiceDate =
                        requestBuilder.getWarrantyDate(invoiceDate.toLong())
                }
            }
            success(responseDurationMs, warrantyDetailsResponse as ChangePhoneNoResponse)

        } else if (response.status == HttpStatusCode.OK) {
            val responseBody: ChangePhoneNoResponse = response.call.body()
            success(responseDurationMs, responseBody)
        } else {
            // Non-200 responses read the raw body as text so getErrorMessage can combine it with
            // the status code and a fresh response-time reading.
            val statusCode = response.status.value
            val errorMessage = response.bodyAsText()

            /*If error or not 200, we will use the status code and error response to generate error message*/
            val errorMsg = getErrorMessage(
                statusCode,
                errorMessage,
                requestBuilder.responseTime(response)
            )
            failure(errorMsg)
        }

    } catch (ex: Exception) {
        // Failure handling runs on applicationDispatcher in the builder's scope instead of inline,
        // so the exception is not rethrown to the caller.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleChangePhoneNoFailure(
                ex = ex,
                builder = requestBuilder,
                failure = failure
            )
        }
    }
}
