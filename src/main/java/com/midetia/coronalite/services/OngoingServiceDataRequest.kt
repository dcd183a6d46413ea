/*
 * Sends one JSON HTTP request through the client held by requestBuilder and turns the response
 * into a model for the success callback, or an error for the failure callback. execute() first
 * sets the headers, URL and optional body, then picks the HTTP method from apiType and runs the
 * statement. For ongoing service details, it rewrites the pickup and walk-in slot and location
 * fields in place. For warranty details, it fills in the description and invoice date fields. Any
 * other event succeeds only on status 200, and every exception reaches failure through a coroutine
 * launched on the builder's scope.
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
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.launch

/**
 * Holds everything one request needs: success receives the measured response time and the parsed
 * model, and failure receives a CustomError.
 */
internal class OngoingServiceDataRequest(private val eventType: EventType, private val urlParameters: String,
                                          private val apiType: CORONA_APIType, private val requestBuilder: RequestBuilder,
                                          private val success: (Double, Any?) -> Unit,
                                          private val failure: (CustomError) -> Unit, private val requestBody: Any?, private val header: Header) {

    /**
     * The two special event types are parsed without checking the status code, so a non-OK body
     * that does not fit the model throws and ends in the catch block rather than the status
     * branch.
     */
    suspend fun execute() {
        try {
            // urlParameters is appended verbatim to the event's base URL, so it must bring its own
            // separator, such as a leading slash or question mark.
            val url = getAPIURL(eventType) + urlParameters
            val requestBuilderScoped = HttpRequestBuilder().apply {
                contentType(ContentType.Application.Json)
                headers {
                    append(HttpHeaders.Authorization,header.token)
                    // The source header is sent only for the login OTP event and only when
                    // sourceApp is set; for example, sourceApp "app" with versionName "1.2" sends
                    // "app/1.2".
                    if(eventType == EventType.Generate_Login_OTP && header.sourceApp != null){
                        append("source", "${header.sourceApp}/${header.versionName}")
                    }
                }
            }
            requestBuilderScoped.apply {
                url(url)
                // A prebuilt OutgoingContent is sent as it is, with no type info. Any other object
                // is serialized by the client according to its own runtime type.
                this@OngoingServiceDataRequest.requestBody?.let { body->
                    if (body is OutgoingContent){
                        setBody(body as OutgoingContent)
                    }else{
                        setBody(body)
                    }
                }
            }
            val client = requestBuilder.httpClient
            // Any apiType other than GET, PUT or POST falls back to PUT.
            when (apiType) {
                CORONA_APIType.GET -> requestBuilderScoped.method = HttpMethod.Get   //Simple get
                CORONA_APIType.PUT -> requestBuilderScoped.method = HttpMethod.Put   //Simple put
                CORONA_APIType.POST -> requestBuilderScoped.method = HttpMethod.Post // Simple post
                else -> requestBuilderScoped.method  = HttpMethod.Put
            }
            HttpStatement(requestBuilderScoped, client).execute().let { response ->
                val responseTime = requestBuilder.responseTime(response)
                if (eventType == EventType.Ongoing_Service_Details){
                    val serviceResponse = response.call.body<ServiceCardResponse>().apply {
                        data?.let { data ->
                            data.bookingDetails?.let { bookingDetails ->

                                bookingDetails.pickup?.let { pickup ->
                                    var eventDate = pickup.slotStartTime
                                    if( eventDate != null) {
                                        if(eventDate.isNotEmpty()){
                                            // The formatted value is stored back, then split at
                                            // its first comma: the uppercased part before the
                                            // comma becomes slotMonthDate, and the part after
                                            // skipping two more characters becomes slotDayTime.
                                            // For a value like "Mar 5, Mon 10:00", this gives "MAR
                                            // 5" and "Mon 10:00".
                                            eventDate = CurrentDate().serviceCardEventDate(eventDate)
                                            pickup.slotStartTime = eventDate
                                            if(eventDate.isNotEmpty()){
                                                pickup.slotMonthDate = eventDate.split(",")[0].uppercase()
                                                val monthDate = pickup.slotMonthDate
                                                if (monthDate != null) {
                                                    // This offset assumes the formatted value contains a
                                                    // comma followed by at least one character; without
                                                    // one, substring runs past the end and the exception
                                                    // goes to the catch block.
                                                    eventDate = eventDate.substring(monthDate.length + 2)
                                                    pickup.slotDayTime = eventDate
                                                }
                                            }
                                        }else{
                                            // An empty start time stays empty, and the month and
                                            // day fields are left unset.
                                            pickup.slotStartTime = ""
                                        }
                                    }
                                    // meta belongs to the whole ServiceCardResponse, not to the
                                    // pickup. The location is the first comma part of
                                    // branchLocation plus the dealer name, so "Sector 5, City"
                                    // with "Dealer" becomes "Sector 5, Dealer". It is written only
                                    // when both are non-empty.
                                    meta?.apply {
                                        dealerName?.let { dName ->
                                            branchLocation?.let { bName ->
                                                if(bName.isNotEmpty() && dName.isNotEmpty()){
                                                    pickup.pickupLocation = bName.split(",")[0] + ", $dName"
                                                }
                                            }
                                        }
                                    }
                                }

                                // Walk-in data is handled the same way as pickup and independently
                                // of it, so both can be filled in one response; the walk-in
                                // location also lands in a field named pickupLocation.
                                bookingDetails.walkin?.let { walkin ->
                                    var eventDate = walkin.slotStartTime
                                    if(eventDate!= null){
                                        if(eventDate.isNotEmpty()){
                                            eventDate = CurrentDate().serviceCardEventDate(eventDate)
                                            walkin.slotStartTime = eventDate
                                            if(eventDate.isNotEmpty()){
                                                walkin.slotMonthDate = eventDate.split(",")[0].uppercase()
                                                val monthDate = walkin.slotMonthDate
                                                if (monthDate != null) {
                                                    eventDate = eventDate.substring(monthDate.length + 2)
                                                    walkin.slotDayTime = eventDate
                                                }
                                            }
                                        }else{
                                            walkin.slotStartTime = ""
                                        }
                                    }
                                    meta?.apply {
                                        dealerName?.let { dName ->
                                            branchLocation?.let { bName ->
                                                if(bName.isNotEmpty() && dName.isNotEmpty()){
                                                    walkin.pickupLocation = bName.split(",")[0] + ", $dName"
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                    success(responseTime,serviceResponse)
                } else if (eventType == EventType.WarrantyDetails){
                    response.call.body<WarrantyDetailsResponse>().let {
                        it.apply {
                            batteryWarranty?.apply {
                                // The battery and vehicle warranties each get a description built
                                // by requestBuilder from their own dates, odometer limit, latest
                                // reading and status; a missing block is skipped.
                                this.sWarrantyDescription = requestBuilder.getWarrantyDescription(warrantyStartDate,
                                    warrantyEndDate,
                                    maxWarrantyOdo,
                                    latestOdoReading, status)
                            }
                            vehicleWarranty?.apply {
                                this.sWarrantyDescription = requestBuilder.getWarrantyDescription(warrantyStartDate,
                                    warrantyEndDate,
                                    maxWarrantyOdo,
                                    latestOdoReading, status)
                                // Only the vehicle warranty gets a formatted invoice date,
                                // converted with toLong first; a failed conversion is handled by
                                // the catch block.
                                invoiceDate?.let { invoiceDate ->
                                    this.sInvoiceDate = requestBuilder.getWarrantyDate(invoiceDate.toLong())
                                }
                            }
                        }
                        success(responseTime,it)
                    }
                }
                else if (response.status == HttpStatusCode.OK){
                    // Reached only for other event types, and only on status 200; the body is
                    // always read as a ServiceCardResponse.
                    val serviceResponse = response.call.body<ServiceCardResponse>()
                    success(responseTime,serviceResponse)
                } else {
                    // Any other status becomes a CustomError built from the status code, the raw
                    // body text and a fresh response time.
                    failure(
                        getErrorMessage(
                            response.status.value,
                            response.bodyAsText(), requestBuilder.responseTime(response)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Failure handling is launched as a new coroutine on requestBuilder's scope with
            // applicationDispatcher, so execute returns without waiting for the failure callback
            // to run.
            requestBuilder.coroutineScope.launch(applicationDispatcher) { handleOngoingServiceDataFailure(e,requestBuilder,failure) }
        }
    }

}
