/*
 * Runs one HTTP call for a given event and hands the decoded result to success, or an error to
 * failure. run builds the request from the event's URL plus urlParameters, a JSON content type,
 * AuthHeaders and an optional body. It then sends the request through requestBuilder's client,
 * with the method chosen from apiType. For ongoing service details and warranty details, the body
 * is decoded into its own response type and some display fields are filled in before success is
 * called. Any other event succeeds only on status 200. Exceptions are passed to
 * handleRequestFailure in a coroutine launched on requestBuilder's scope, and run does not wait
 * for it.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import io.ktor.client.request.setBody
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPRequest
import com.midetia.coronalite.dataModels.requestModels.GeneratePostOrderOTPResponse
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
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
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

/**
 * success receives the figure from requestBuilder.responseTime together with the decoded response.
 * failure receives a CustomError from getErrorMessage, or whatever handleRequestFailure reports
 * for a caught exception.
 */
class GeneratePostOrderOTPRequestCall(
    private val eventType: EventType,
    private val urlParameters: String,
    private val apiType: CORONA_APIType,
    private val requestBuilder: RequestBuilder,
    private val success: (Double, GeneratePostOrderOTPResponse) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val requestBody: Any?,
    private val header: Header
) {

    @OptIn(InternalAPI::class)
    suspend fun run() {
        try {
            // urlParameters is appended as given with no separator added, so it must already carry
            // its own leading slash or question mark and any encoding.
            val urlString = getAPIURL(eventType) + urlParameters
            val httpRequestBuilder = HttpRequestBuilder().apply {
                contentType(ContentType.Application.Json)
                // The headers block invokes AuthHeaders on the builder, so the Authorization
                // header and the login-only source header are set here.
                headers(AuthHeaders(header, eventType))
                url(urlString)
                // A null body leaves the request without a body, which is what GET calls rely on.
                if (requestBody != null) {
                    if (requestBody is OutgoingContent) {
                        setBody(requestBody as OutgoingContent)
                    } else {
                        // Bodies that are not already OutgoingContent are set with the type info
                        // of GeneratePostOrderOTPRequest, whatever their runtime class is.
                        setBody(requestBody, typeInfo<GeneratePostOrderOTPRequest>())
                    }
                }
            }
            // Only the HTTP method differs between branches; each one sends the same prepared
            // builder through requestBuilder's client.
            val response: HttpResponse = when (apiType) {
                CORONA_APIType.GET -> {
                    val httpClient = requestBuilder.httpClient
                    httpRequestBuilder.method = HttpMethod.Get
                    HttpStatement(httpRequestBuilder, httpClient).execute()
                }
                CORONA_APIType.POST -> {
                    val httpClient = requestBuilder.httpClient
                    httpRequestBuilder.method = HttpMethod.Post
                    HttpStatement(httpRequestBuilder, httpClient).execute()
                }
                CORONA_APIType.PUT -> {
                    val httpClient = requestBuilder.httpClient
                    httpRequestBuilder.method = HttpMethod.Put
                    HttpStatement(httpRequestBuilder, httpClient).execute()
                }
                // Any other API type is sent as PUT
                else -> {
                    val httpClient = requestBuilder.httpClient
                    httpRequestBuilder.method = HttpMethod.Put
                    HttpStatement(httpRequestBuilder, httpClient).execute()
                }
            }
            // The response time is taken once here and passed to success on every success path.
            val responseTime = requestBuilder.responseTime(response)
            // This branch does not check the status code. A body that cannot be decoded as
            // ServiceCardResponse throws and ends up in the catch block.
            if (eventType == EventType.Ongoing_Service_Details) {
                val serviceCardResponse: ServiceCardResponse = response.call.body()
                serviceCardResponse.data?.bookingDetails?.let {
                    // Pickup and walkin get the same treatment. The pickup@ and walkin@ labels let
                    // the nested meta apply write pickupLocation onto the booking object rather
                    // than onto meta.
                    it.pickup?.apply pickup@{
                        if (slotStartTime != null) {
                            // A non-empty slot time is replaced by its formatted form, and an
                            // empty one is kept as "". A null slot time is left untouched.
                            if (slotStartTime!!.isNotEmpty()) {
                                val dateTime = CurrentDate().serviceCardEventDate(slotStartTime!!)
                                this.slotStartTime = dateTime
                                if( dateTime.isNotEmpty()) {
                                    // The text before the first comma becomes slotMonthDate in
                                    // upper case, and slotDayTime starts two characters after it.
                                    // For example, "ab, cd" gives "AB" and "cd".
                                    this.slotMonthDate = dateTime.split(",")[0].uppercase()
                                    slotMonthDate?.let { monthDate ->
                                        this.slotDayTime = dateTime.substring(monthDate.length+2)
                                    }
                                }
                            }
                            else
                                this.slotStartTime = ""
                        }
                        serviceCardResponse.meta?.apply {
                            // Both values must be non-empty, otherwise pickupLocation keeps its
                            // received value. Only the first comma part of branchLocation is used,
                            // so "North, City" with dealer "D" gives "North, D".
                            if (dealerName != null && branchLocation != null && branchLocation!!.isNotEmpty() && dealerName!!.isNotEmpty()) {
                                val branchName = branchLocation!!.split(",")[0]
                                this@pickup.pickupLocation = "$branchName, $dealerName"
                            }
                        }
                    }
                    it.walkin?.apply walkin@{
                        if (slotStartTime != null) {
                            if (slotStartTime!!.isNotEmpty()) {
                                val dateTime = CurrentDate().serviceCardEventDate(slotStartTime!!)
                                this.slotStartTime = dateTime
                                if( dateTime.isNotEmpty()) {
                                    this.slotMonthDate = dateTime.split(",")[0].uppercase()
                                    slotMonthDate?.let { monthDate ->
                                        this.slotDayTime = dateTime.substring(monthDate.length+2)
                                    }
                                }
                            }
                            else
                                this.slotStartTime = ""
                        }
                        serviceCardResponse.meta?.apply {
                            if (dealerName != null  && branchLocation != null && branchLocation!!.isNotEmpty() && dealerName!!.isNotEmpty()) {
                                val branchName = branchLocation!!.split(",")[0]
                                this@walkin.pickupLocation = "$branchName, $dealerName"
                            }
                        }
                    }
                }
                // The edited response is passed to the same success callback, cast to its declared
                // type.
                success(responseTime, serviceCardResponse as GeneratePostOrderOTPResponse)
            } else if(eventType == EventType.WarrantyDetails){
                // This local shadows the HttpResponse; from here on, response means the decoded
                // warranty body.
                val response = response.call.body<WarrantyDetailsResponse>()
                // Setting Battery Warranty Description
                response.batteryWarranty?.apply{
                    // requestBuilder derives the description text from the start and end dates,
                    // the odometer limit, the latest reading and the status.
                    sWarrantyDescription = requestBuilder.getWarrantyDescription(warrantyStartDate, warrantyEndDate, maxWarrantyOdo, latestOdoReading, status)
                }
                //Setting Vehicle Warranty Description
                response.vehicleWarranty?.apply{
                    sWarrantyDescription = requestBuilder.getWarrantyDescription(warrantyStartDate, warrantyEndDate, maxWarrantyOdo, latestOdoReading, status)
                    // sInvoiceDate is set only when invoiceDate is present; otherwise it keeps its
                    // decoded value.
                    invoiceDate?.let{
                        this.sInvoiceDate = requestBuilder.getWarrantyDate(it)
                    }
                }
                success(responseTime, response as GeneratePostOrderOTPResponse)
            } else {
                // Only an exact 200 counts as success here; any other status, including other 2xx
                // codes, goes to failure.
                if (response.status == HttpStatusCode.OK) {
                    val generatePostOrderOTPResponse: GeneratePostOrderOTPResponse =
                        response.call.body()
                    success(responseTime, generatePostOrderOTPResponse)
                } else {
                    // The error is built from the numeric status, the raw body text and a second
                    // response-time reading.
                    failure(
                        getErrorMessage(
                            response.status.value,
                            response.bodyAsText(),
                            requestBuilder.responseTime(response)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Failure reporting runs in a new coroutine on applicationDispatcher, so failure may
            // be called after run has already returned.
            requestBuilder.coroutineScope.launch(applicationDispatcher) {
                handleRequestFailure(e, requestBuilder, failure)
            }
        }
    }
}
