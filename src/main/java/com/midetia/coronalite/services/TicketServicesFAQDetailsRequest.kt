/*
 * Sends one HTTP call for a ticket-service event and passes the decoded result to callbacks. run
 * builds the URL from the event's base address plus urlParameters and sets a JSON content type,
 * headers and an optional body. It then sends the call with GET, POST or PUT, chosen from apiType.
 * For ongoing service details and warranty details it decodes a specific model and fills its
 * display fields before calling success; for other events it decodes only on status 200 and
 * reports any other status through failure. Exceptions reach failure through a coroutine launched
 * on the builder's scope.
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
import com.midetia.coronalite.dataModels.responseModels.FAQDetailsResponse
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
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

/**
 * success receives the measured response time and the model. failure receives a CustomError built
 * either from a non-200 reply or from a caught exception.
 */
public class TicketServicesFAQDetailsRequest(
    private val eventType: EventType,
    private val urlParameters: String,
    private val apiType: CORONA_APIType,
    private val requestBuilder: RequestBuilder,
    private val success: (responseTime: Double, response: FAQDetailsResponse) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val requestBody: Any?,
    private val header: Header) {

    public suspend fun run() {

        try {

            val apiURL =  getAPIURL(eventType)+urlParameters
            val request = HttpRequestBuilder().apply {
                this.url(apiURL)
                contentType(ContentType.Application.Json)
                headers(TicketServicesFAQDetailsHeaders(header = header,eventType = eventType))
                // A body that is already OutgoingContent is passed through unchanged; any other
                // object is set with type info declaring String. A null body leaves the request
                // without one.
                requestBody?.let {
                    if (it is OutgoingContent) {
                        setBody(it as OutgoingContent)
                    } else {
                        setBody(it, typeInfo<String>())
                    }
                }
            }


            // Any apiType other than GET, POST or PUT falls back to PUT.
            val response = when(apiType){
                CORONA_APIType.GET-> requestBuilder.httpClient.get(request)
                CORONA_APIType.POST-> requestBuilder.httpClient.post(request)
                CORONA_APIType.PUT-> requestBuilder.httpClient.put(request)
                else->requestBuilder.httpClient.put(request)
            }

            // The time is measured once, before branching, so the same value reaches success in
            // each branch.
            val time = requestBuilder.responseTime(response)

            // This branch and the warranty branch decode the body without looking at
            // response.status. A body that fails to decode throws into the catch block.
            if (eventType == EventType.Ongoing_Service_Details){

                val generateOTPModel = response.body<ServiceCardResponse>()
                generateOTPModel.data?.bookingDetails?.let {
                    it.pickup?.let { pickup ->
                        pickup.slotStartTime?.let {
                            // An empty start time is set back to empty. A non-empty one is
                            // reformatted by serviceCardEventDate; the text before the first
                            // comma, upper-cased, becomes slotMonthDate, and the text from two
                            // characters past that point becomes slotDayTime. For example, "Mar
                            // 12, 10:30 AM" gives "MAR 12" and "10:30 AM". With no comma the start
                            // index passes the end, and substring throws into the catch block.
                            if (it.isNotEmpty()){
                                CurrentDate().serviceCardEventDate(it).apply {
                                    pickup.slotStartTime = this
                                    if (this.isNotEmpty()){
                                        pickup.slotMonthDate =this.split(",")[0].uppercase()
                                        pickup.slotMonthDate?.let {
                                            pickup.slotDayTime = substring(it.length+2)
                                        }
                                    }
                                }
                            }else{
                                pickup.slotStartTime = ""
                            }
                        }
                    }
                    it.pickup?.apply {
                        // Set only when dealerName and branchLocation are both non-empty: the
                        // branch text before its first comma, then the dealer. For example,
                        // "Sector 5, Pune" with dealer "Dealer" gives "Sector 5, Dealer".
                        if (generateOTPModel.meta?.dealerName != null && generateOTPModel.meta?.branchLocation != null && generateOTPModel.meta?.branchLocation!!.isNotEmpty() && generateOTPModel.meta?.dealerName!!.isNotEmpty()){
                            this.pickupLocation = "${generateOTPModel.meta?.branchLocation?.split(",")?.get(0)}, ${generateOTPModel.meta?.dealerName}"
                        }
                    }
                    // Walk-in slots get the same reformatting as pickup slots.
                    it.walkin?.let { walkin ->
                        walkin.slotStartTime?.let {
                            if (it.isNotEmpty()){
                                CurrentDate().serviceCardEventDate(it).apply {
                                    walkin.slotStartTime = this
                                    if (this.isNotEmpty()){
                                        walkin.slotMonthDate =this.split(",")[0].uppercase()
                                        walkin.slotMonthDate?.let {
                                            walkin.slotDayTime = substring(it.length+2)
                                        }
                                    }
                                }
                            }else{
                                walkin.slotStartTime = ""
                            }
                        }
                    }
                    // Same location rule as for pickup.
                    it.walkin?.apply {
                        if (generateOTPModel.meta?.dealerName != null && generateOTPModel.meta?.branchLocation != null && generateOTPModel.meta?.branchLocation!!.isNotEmpty() && generateOTPModel.meta?.dealerName!!.isNotEmpty()){
                            this.pickupLocation = "${generateOTPModel.meta?.branchLocation?.split(",")?.get(0)}, ${generateOTPModel.meta?.dealerName}"
                        }
                    }
                }
                success(time, generateOTPModel as FAQDetailsResponse)
            }else if (eventType == EventType.WarrantyDetails){

                // Each warranty block that is present gets a description built from its dates,
                // odometer limit, latest reading and status. The vehicle block also gets a
                // formatted invoice date when invoiceDate is present.
                val generateOTPModel = response.body<WarrantyDetailsResponse>()


                generateOTPModel.batteryWarranty?.let {
                    it.sWarrantyDescription = requestBuilder.getWarrantyDescription(it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status)
                }



                generateOTPModel.vehicleWarranty?.let {
                    it.sWarrantyDescription = requestBuilder.getWarrantyDescription(it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status)
                    it.invoiceDate?.let { invoiceDate ->
                        it.sInvoiceDate = requestBuilder.getWarrantyDate(invoiceDate)
                    }
                }
                success(time, generateOTPModel as FAQDetailsResponse)
            } else if(response.status ==HttpStatusCode.OK){

                // Other events reach success only on status 200.
                val generateOTPModel = response.body<FAQDetailsResponse>()

                success(time, generateOTPModel)

            }else{
                // The status code, raw body text and response time go to getErrorMessage, which
                // builds the CustomError.
                failure(getErrorMessage(response.status.value, response.bodyAsText() , requestBuilder.responseTime(response)))
            }

        } catch (e: Exception) {
            // launch returns at once, so failure from an exception can run after run itself has
            // returned.
            requestBuilder.coroutineScope.launch (applicationDispatcher) {
                handleRequestFailure(e, requestBuilder, failure)
            }
        }
    }
}
