/*
 * Sends one JSON HTTP request through the RequestBuilder's client and passes the decoded result to
 * either the success or the failure callback. The URL is the event type's base URL plus the
 * caller's parameters, the Authorization header comes from the Header, and the HTTP verb follows
 * apiType. The event type also picks how the response is handled. Service-card responses get their
 * pickup and walk-in slot dates reformatted and location summaries built, warranty responses get
 * description and date strings filled in, and every other event is decoded only on a 200 status.
 * Any thrown exception becomes a failure call launched on the application dispatcher.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.LoginOTPResponse
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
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
 * Results come back only through the callbacks; the function returns Unit. success gets the
 * measured call time with the body, and failure gets a CustomError.
 */
suspend fun RequestBuilder.generateOtpHttpRequest(
    eventType: EventType,
    urlParameters: String,
    apiType: CORONA_APIType,
    success: (callTime: Double, httpResponse:

    LoginOTPResponse
    ) -> Unit,
    failure: (CustomError) -> Unit,
    body: Any? = null,
    header: Header,
) {
    try {
        val httpResponse = httpClient.request {
            val apiURL = getAPIURL(eventType)
            val requestUrl = apiURL + urlParameters
            contentType(ContentType.Application.Json)
            headers {
                append(
                    HttpHeaders.Authorization, header.token
                )

                // The source header is added only for the login OTP event and only when sourceApp
                // is set, formatted as sourceApp/versionName, for example app/1.2.
                if (eventType == EventType.Generate_Login_OTP) {
                    if (header.sourceApp != null) {
                        append(
                            "source",
                            "${header.sourceApp}/${header.versionName}"
                        )
                    }
                }

            }

            url(requestUrl)

            if (body != null) {
                // Prebuilt OutgoingContent is sent untouched. Any other object is serialized with
                // the LoginOTPRequest type info whatever its runtime class, so the configured
                // serializer must accept it as that type.
                if (body is OutgoingContent) {
                    setBody(body)
                } else {
                    setBody(body, typeInfo<LoginOTPRequest>())
                }
            }
            method = when (apiType) {
                CORONA_APIType.GET -> {
                    HttpMethod.Get
                }

                CORONA_APIType.POST -> {
                    HttpMethod.Post
                }

                CORONA_APIType.PUT -> {
                    HttpMethod.Put
                }

                else -> {
                    HttpMethod.Put
                }
            }
        }


        // The call time is measured once here and shared by both decoding branches below; the
        // non-200 path measures again when building its error.
        val callTime = responseTime(httpResponse)
        // The service-card and warranty branches decode the body without checking the status code;
        // only the last branch tests for 200.
        if (eventType == EventType.Ongoing_Service_Details) {
            val httpResponseBody: ServiceCardResponse =
                httpResponse.body()
//                formatting the slot dates of the service card
            httpResponseBody.data?.bookingDetails?.let { bookingDetails ->
                bookingDetails.pickup?.let { pickup ->
                    pickup.slotStartTime?.let { startTime ->
                        if (startTime.isNotEmpty()) {
                            val convertedDate = CurrentDate().serviceCardEventDate(startTime)
                            pickup.slotStartTime = convertedDate
//                            splitting into month/date and day/time parts
                            if (convertedDate.isNotEmpty()) {
                                // For a converted date such as "Mar 12, Tue 10:30", monthData is
                                // "MAR 12". The substring then skips those 6 characters plus the
                                // comma and space, leaving "Tue 10:30". Without a comma the start
                                // index passes the string end and substring throws, which the
                                // catch turns into a failure call.
                                val monthData = convertedDate.split(",")[0].uppercase()
                                pickup.slotMonthDate = monthData
                                pickup.slotMonthDate?.let { monthDate ->
                                    val dateTime = convertedDate.substring(monthDate.length + 2)
                                    pickup.slotDayTime = dateTime
                                }
                            }
                        } else {
                            // An empty start time stays empty, and the month/date and day/time
                            // fields are left as decoded.
                            pickup.slotStartTime = ""
                        }
                    }
//                    converting pickup summary
                    httpResponseBody.meta?.dealerName?.let { dealerName ->
                        httpResponseBody.meta.branchLocation?.let { branchLocation ->
                            if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                // Only the first comma-separated part of the branch is kept, so
                                // branch "Plot 4, Main Road" with dealer "D" gives "Plot 4, D".
                                // Nothing is written unless both values are present and non-empty.
                                pickup.pickupLocation =
                                    branchLocation.split(",")[0] + ", " + dealerName
                            }
                        }
                    }
                }


                // Walk-in slots go through the same steps as pickup, writing into the walkin
                // object and reusing the same meta fields for its location summary.
                bookingDetails.walkin?.let { walkin ->
                    walkin.slotStartTime?.let { startTime ->
                        if (startTime.isNotEmpty()) {
                            val convertedDate = CurrentDate().serviceCardEventDate(startTime)
                            walkin.slotStartTime = convertedDate
//                            splitting into month/date and day/time parts
                            if (convertedDate.isNotEmpty()) {
                                val monthData = convertedDate.split(",")[0].uppercase()
                                walkin.slotMonthDate = monthData
                                walkin.slotMonthDate?.let { monthDate ->
                                    val dateTime = convertedDate.substring(monthDate.length + 2)
                                    walkin.slotDayTime = dateTime
                                }
                            }
                        } else {
                            walkin.slotStartTime = ""
                        }
                    }
//                    converting walk-in summary
                    httpResponseBody.meta?.dealerName?.let { dealerName ->
                        httpResponseBody.meta.branchLocation?.let { branchLocation ->
                            if (branchLocation.isNotEmpty() && dealerName.isNotEmpty()) {
                                walkin.pickupLocation =
                                    branchLocation.split(",")[0] + ", " + dealerName
                            }
                        }
                    }
                }
            }
            // The response object modified in place above is the one handed on, so callers see the
            // rewritten slot and location fields.
            success(callTime, httpResponseBody as LoginOTPResponse)
        }

        else if (eventType == EventType.WarrantyDetails) {
            val httpResponseBody: WarrantyDetailsResponse =
                httpResponse.body()
            // Both warranty blocks build their description from the same five fields; only the
            // vehicle warranty also formats an invoice date.
            httpResponseBody.batteryWarranty?.let {
                it.sWarrantyDescription = getWarrantyDescription(
                    it.warrantyStartDate,
                    it.warrantyEndDate,
                    it.maxWarrantyOdo,
                    it.latestOdoReading,
                    it.status
                )
            }

            httpResponseBody.vehicleWarranty?.let {
                it.sWarrantyDescription = getWarrantyDescription(
                    it.warrantyStartDate,
                    it.warrantyEndDate,
                    it.maxWarrantyOdo,
                    it.latestOdoReading,
                    it.status
                )

                // sInvoiceDate stays unset when invoiceDate is null.
                it.invoiceDate?.let { date ->
                    it.sInvoiceDate = getWarrantyDate(date)
                }
            }
            success(callTime, httpResponseBody as LoginOTPResponse)
        }

        else {
            if (httpResponse.status == HttpStatusCode.OK) {
                val httpResponseBody: LoginOTPResponse = httpResponse.body()
                success(callTime, httpResponseBody)
            } else {
                // The status value and raw body text go to getErrorMessage, which builds the
                // CustomError passed to failure.
                val statusCode = httpResponse.status.value
                val errorBody = httpResponse.bodyAsText()
                failure(getErrorMessage(statusCode, errorBody, responseTime(httpResponse)))
            }
        }

    } catch (e: Exception) {
        // report the failure on the application dispatcher
        this.coroutineScope.launch(applicationDispatcher) {
            // Network, deserialization and cast errors all end here, reported with code 248 and the
            // exception's message.
            failure(CustomError(248, null, e.message.orEmpty(), null))
        }
    }
}
