/*
 * Sends one request for an event type and reports the outcome through callbacks instead of a
 * return value. It builds a JSON request from the event's base URL plus optional parameters, the
 * caller's headers and an optional body. It then sends the request by apiType through the shared
 * client held by requestBuilder. Service-card and warranty responses are decoded and reshaped for
 * display before success is called; other events succeed only on HTTP 200 and otherwise call
 * failure with the status and body text. Any thrown exception goes to handleCloseTicketError on
 * requestBuilder's coroutine scope.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import io.ktor.client.request.setBody
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

@OptIn(InternalAPI::class)
suspend fun closeTicketHttpRequest(
    eventType: EventType,
    urlParameters: String? = null,
    apiType: CORONA_APIType,
    requestBuilder: RequestBuilder,
    success: (Double, Any?) -> Unit,
    failure: (CustomError) -> Unit,
    requestBody: Any? = null,
    header: Header
) {
    try {
        // A null urlParameters appends nothing, so the request goes to the bare base URL for
        // eventType.
        val url = getAPIURL(eventType) + (urlParameters ?: "")
        val requestBodyBuilder = HttpRequestBuilder().apply {
            contentType(ContentType.Application.Json)
            headers(CloseTicketHeaders(header, eventType))
            url(url)
            if(requestBody != null) {
                // OutgoingContent is sent unchanged; any other non-null body is serialized with
                // the type info of CloseTicketRequest, whatever its runtime class.
                when (requestBody) {
                    is OutgoingContent -> {
                        setBody(requestBody as OutgoingContent)
                    }
                    else -> {
                        setBody(requestBody, typeInfo<CloseTicketRequest>())
                    }
                }
            }
        }
        // Any apiType other than GET, POST or PUT is sent as PUT.
        val response: HttpResponse = when (apiType) {
            CORONA_APIType.GET -> requestBuilder.httpClient.get(requestBodyBuilder)
            CORONA_APIType.POST -> requestBuilder.httpClient.post(requestBodyBuilder)
            CORONA_APIType.PUT -> requestBuilder.httpClient.put(requestBodyBuilder)
            else -> requestBuilder.httpClient.put(requestBodyBuilder)
        }
        // This one measurement is what every success callback receives; the error branch calls
        // responseTime again.
        var responseTimeMillisSeconds : Double = requestBuilder.responseTime(response)
        // The two special event types decode their bodies without checking the status code; only
        // the remaining events test for 200 before decoding.
        if(eventType == EventType.Ongoing_Service_Details) {
           val serviceCardResponse = response.body<ServiceCardResponse>()
           serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime?.apply {
              if(this.isNotEmpty()) {
                  val serviceCardDate = CurrentDate().serviceCardEventDate(this)
                  serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime = serviceCardDate
                  if(serviceCardDate.isNotEmpty()) {
                      // The month-date is the text before the first comma, upper-cased, and the
                      // day-time skips that text plus two characters, the comma and a space. For a
                      // formatted value such as "Mar 5, 10:00 AM", slotMonthDate becomes "MAR 5"
                      // and slotDayTime is substring(7), "10:00 AM". A non-empty value with no
                      // comma makes substring throw, which ends in the catch block.
                      serviceCardResponse.data?.bookingDetails?.pickup?.slotMonthDate = serviceCardDate.split(",").get(0).uppercase()
                      serviceCardResponse.data?.bookingDetails?.pickup?.slotMonthDate?.apply {
                          serviceCardResponse.data?.bookingDetails?.pickup?.slotDayTime = serviceCardDate.substring(this.length+2)
                      }
                  }
              } else {
                  // An empty start time stays empty and no month-date or day-time is derived.
                  serviceCardResponse.data?.bookingDetails?.pickup?.slotStartTime = ""
              }
           }
            val serviceCardMeta = serviceCardResponse.meta
            serviceCardMeta?.dealerName?.apply dealerName@{
                serviceCardMeta.branchLocation?.apply {
                  if(this.isNotEmpty() && this@dealerName.isNotEmpty()) {
                      // Set only when both branchLocation and dealerName are non-empty: the first
                      // comma-separated part of the branch followed by the dealer name, so branch
                      // "Park Street, North" with dealer "D" gives "Park Street, D".
                      serviceCardResponse.data?.bookingDetails?.pickup?.pickupLocation = "${this.split(",").get(0)}, ${serviceCardMeta.dealerName}"
                  }
                }
            }
            // Walk-in slots get the same formatting and location rules as the pickup slots above.
            serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime?.apply {
                if(this.isNotEmpty()) {
                   val serviceCardData = CurrentDate().serviceCardEventDate(this)
                    serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime = serviceCardData
                    if(serviceCardData.isNotEmpty()) {
                        serviceCardResponse.data?.bookingDetails?.walkin?.slotMonthDate = serviceCardData.split(",").get(0).uppercase()
                        serviceCardResponse.data?.bookingDetails?.walkin?.slotMonthDate?.apply {
                            serviceCardResponse.data?.bookingDetails?.walkin?.slotDayTime = serviceCardData.substring(this.length+2)
                        }
                    }
                } else {
                    serviceCardResponse.data?.bookingDetails?.walkin?.slotStartTime = ""
                }
            }
            serviceCardMeta?.dealerName?.apply dealerName@{
                serviceCardMeta.branchLocation?.apply {
                    if(this.isNotEmpty() && this@dealerName.isNotEmpty()) {
                        serviceCardResponse.data?.bookingDetails?.walkin?.pickupLocation = "${this.split(",").get(0)}, ${serviceCardMeta.dealerName}"
                    }
                }
            }
            success(responseTimeMillisSeconds,serviceCardResponse as CloseTicketResponse)
        }
        else if(eventType == EventType.WarrantyDetails) {
            val warrantyDetailsResponse = response.body<WarrantyDetailsResponse>()
            // Each warranty part that is present gets a display description from its dates,
            // odometer limits and status; a missing part stays null.
            warrantyDetailsResponse.batteryWarranty?.let {
                it.sWarrantyDescription = requestBuilder.getWarrantyDescription(it.warrantyStartDate,it.warrantyEndDate, it.maxWarrantyOdo,it.latestOdoReading, it.status)
            }
            warrantyDetailsResponse.vehicleWarranty?.let {
                it.sWarrantyDescription = requestBuilder.getWarrantyDescription(it.warrantyStartDate,it.warrantyEndDate, it.maxWarrantyOdo,it.latestOdoReading, it.status)
                // The invoice display date is set only when invoiceDate is present.
                it.invoiceDate?.let { date ->
                    it.sInvoiceDate = requestBuilder.getWarrantyDate(date)
                }
            }
            success(responseTimeMillisSeconds,warrantyDetailsResponse as CloseTicketResponse)
        }
        else if(response.status == HttpStatusCode.OK) {
            val closeTicketResponse = response.body<CloseTicketResponse>()
            success(responseTimeMillisSeconds, closeTicketResponse)
            return
        }
        else {
            // Non-200 statuses for ordinary events become a CustomError built from the status
            // code, the raw body text and a fresh response time.
            val errorStatusCode = response.status.value
            val resMsg = response.bodyAsText()
            failure(getErrorMessage(errorStatusCode, resMsg, requestBuilder.responseTime(response)))
        }
    } catch (e: Exception) {
        // The error is handled in a new coroutine on requestBuilder's scope with
        // applicationDispatcher, so failure may run after this function has returned.
        requestBuilder.coroutineScope.launch(applicationDispatcher) {
            handleCloseTicketError(e,requestBuilder,failure)
        }
    }
}
