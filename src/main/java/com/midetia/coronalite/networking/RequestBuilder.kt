/*
 * Sends Ktor HTTP requests on a coroutine scope and reports each result through success and
 * failure callbacks instead of a return value. The generic createHTTPRequest builds the request
 * from a Header, a base URL chosen by event type plus a suffix, and an optional body, then sends
 * it with the verb given by CORONA_APIType. For service-card and warranty events it parses the
 * body and fills display fields before calling success; for other events only status 200 succeeds.
 * Exceptions in that flow go to handleException, which maps them to a CustomError in a new
 * coroutine, while the CoroutineExceptionHandler covers throwables the try/catch does not.
 */
package com.midetia.coronalite.networking

import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.applicationDispatcher
import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.constants.getAPIURL
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.helpers.HTTPClientService
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.helpers.printLogs

import io.ktor.client.HttpClient
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RequestBuilder {
    val httpClient: HttpClient by lazy {
        HTTPClientService.httpClient
    }
    val coroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failed request from cancelling the scope or the other requests
        // launched in it.
        CoroutineScope(applicationDispatcher + SupervisorJob())
    }

    /**
     * Returns at once and does the work in a launched coroutine. The reified types let the body be
     * serialized and the response parsed with the caller's exact types.
     */
    internal inline fun <reified requestType, reified responseType> createHTTPRequest(
        header: Header, apiType: CORONA_APIType, eventType: EventType, url: String = "", request: requestType? = null, crossinline success: (Double, responseType) -> Unit, crossinline failure: (CustomError) -> Unit
    ) {
        // The catch below handles only Exception, so this handler is what reports other throwables
        // to failure.
        val handler: CoroutineExceptionHandler = getCoroutineExceptionHandler(failure)
        coroutineScope.launch(handler) {
            try {
                // The suffix is appended without a separator, and the default empty suffix
                // requests the base URL for the event type.
                val getURL = getAPIURL(eventType) + url
                val requestBuilder = HttpRequestBuilder().apply {
                    this.contentType(ContentType.Application.Json)
                    this.headers {
                        append(HttpHeaders.Authorization, header.token)
                        // The source header is added only for the login OTP event, and only when
                        // sourceApp is present.
                        if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
                            append("source", "${header.sourceApp}/${header.versionName}")
                        }
                    }
                    this.url(getURL)

                    if (request != null) {
                        // Prebuilt OutgoingContent is sent as is; any other body is serialized
                        // using the reified requestType.
                        if (request is OutgoingContent) {
                            this.setBody(request as OutgoingContent)
                        } else {
                            // typeInfo passes the full reified type, generic arguments included,
                            // to the serializer.
                            this.setBody(request, typeInfo<requestType>())
                        }
                    }


                }

                // make network call using Ktor Client using `HttpRequestBuilder`
                val httpResponse: HttpResponse = when (apiType) {
                    // Any apiType other than GET, POST or PUT falls to the else branch and is sent
                    // as PUT.
                    CORONA_APIType.GET -> this@RequestBuilder.httpClient.get(requestBuilder)
                    CORONA_APIType.POST -> this@RequestBuilder.httpClient.post(requestBuilder)
                    CORONA_APIType.PUT -> this@RequestBuilder.httpClient.put(requestBuilder)
                    else -> this@RequestBuilder.httpClient.put(requestBuilder)
                }
                //Calculate response time
                val responseTime: Double = responseTime(httpResponse)
                // The two event-type branches come before the status check, so their bodies are
                // parsed whatever the status code. A body that does not parse throws and ends in
                // handleException.
                when {
                    eventType == EventType.Ongoing_Service_Details -> {
                        val response: ServiceCardResponse = httpResponse.body<ServiceCardResponse>()
                        response.data?.bookingDetails?.let { bookingDetails ->
                            bookingDetails.pickup?.let { pickupData ->
                                pickupData.slotStartTime?.let {
                                    if (it.isNotEmpty()) {
                                        // The raw slot time is replaced by its formatted form. The
                                        // text before the first comma, upper-cased, becomes
                                        // slotMonthDate, and the text after that part plus two
                                        // characters becomes slotDayTime. For "abc, def" this
                                        // gives "ABC" and "def".
                                        val formattedDateAndTime = CurrentDate().serviceCardEventDate(it)
                                        pickupData.slotStartTime = formattedDateAndTime
                                        if (formattedDateAndTime.isNotEmpty()) {
                                            // If the formatted text has no comma, the first part
                                            // is the whole string, so the substring below runs
                                            // past the end and throws. That exception reaches
                                            // handleException.
                                            val commaIndex = formattedDateAndTime.split(",")
                                            val month = commaIndex[0].uppercase()
                                            pickupData.slotMonthDate = month

                                            pickupData.slotMonthDate?.let { monthDate ->
                                                pickupData.slotDayTime = formattedDateAndTime.substring((monthDate.length + 2))
                                            }
                                        }
                                    } else {
                                        // An empty slot time stays empty, and the month and day
                                        // fields are left as they were.
                                        pickupData.slotStartTime = ""
                                    }

                                }
                                // With meta present, the location becomes the first
                                // comma-separated part of branchLocation, then ", " and the dealer
                                // name. For "A, B" and dealer "D" this gives "A, D". If either
                                // value is empty, the location is not changed.
                                response.meta?.let { meta ->
                                    val dealerName = meta.dealerName
                                    meta.branchLocation?.let { branchLocation ->
                                        if (branchLocation.isNotEmpty() && !dealerName.isNullOrEmpty()) pickupData.pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                                    }
                                }
                            }
                            // Walk-in data follows the same slot and location rules as pickup, and
                            // its location also goes to its pickupLocation field.
                            bookingDetails.walkin?.let { walkInData ->
                                walkInData.slotStartTime?.let {
                                    if (it.isNotEmpty()) {
                                        val formattedDateAndTime = CurrentDate().serviceCardEventDate(it)
                                        walkInData.slotStartTime = formattedDateAndTime
                                        if (formattedDateAndTime.isNotEmpty()) {
                                            val commaIndex = formattedDateAndTime.split(",")
                                            val month = commaIndex[0].uppercase()
                                            walkInData.slotMonthDate = month

                                            walkInData.slotMonthDate?.let { monthDate ->
                                                walkInData.slotDayTime = formattedDateAndTime.substring((monthDate.length + 2))
                                            }
                                        }
                                    } else {
                                        walkInData.slotStartTime = ""
                                    }

                                }
                                response.meta?.let { meta ->
                                    val dealerName = meta.dealerName
                                    meta.branchLocation?.let { branchLocation ->
                                        if (branchLocation.isNotEmpty() && !dealerName.isNullOrEmpty()) walkInData.pickupLocation = branchLocation.split(",")[0] + ", " + dealerName
                                    }
                                }
                            }
                        }

                        // Because responseType is reified, this cast is checked. A caller type
                        // that does not fit ServiceCardResponse throws ClassCastException, which
                        // the catch turns into a failure.
                        success(responseTime, response as responseType)
                    }

                    eventType == EventType.WarrantyDetails -> {
                        // Each warranty part that is present gets a description built from its
                        // dates, odometer values and status.
                        val response: WarrantyDetailsResponse = httpResponse.body<WarrantyDetailsResponse>()
                        response.batteryWarranty?.let {
                            it.sWarrantyDescription = getWarrantyDescription(
                                it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status
                            )
                        }
                        response.vehicleWarranty?.let {
                            it.sWarrantyDescription = getWarrantyDescription(
                                it.warrantyStartDate, it.warrantyEndDate, it.maxWarrantyOdo, it.latestOdoReading, it.status
                            )
                            // Only the vehicle warranty has its invoice date formatted.
                            it.invoiceDate?.let { invDate ->
                                it.sInvoiceDate = getWarrantyDate(invDate)
                            }
                        }

                        success(responseTime, response as responseType)
                    }

                    // Only an exact 200 counts as success; any other status, 201 and 204 included,
                    // goes to failure with the status, body text and timing.
                    httpResponse.status == HttpStatusCode.OK -> success(responseTime, httpResponse.body<responseType>())
                    else -> failure(getErrorMessage(httpResponse.status.value, httpResponse.bodyAsText(), responseTime(httpResponse)))
                }

            } catch (e: Exception) {
                // Failure is reported from a separate coroutine, so it runs after this one has
                // ended.
                handleException(e, failure)
            }
        }
    }

    /**
     * Form used by the ticket and service calls: the HTTP method comes as method and the only body
     * they send is a close-ticket request.
     */
    internal inline fun <reified responseType> createHTTPRequest(
        eventType: EventType,
        url: String,
        method: CORONA_APIType,
        crossinline success: (Double, responseType) -> Unit,
        crossinline failure: (CustomError) -> Unit,
        header: Header,
        body: CloseTicketRequest? = null
    ) {
        // Fixes the request type to CloseTicketRequest and forwards the callbacks unchanged; a
        // null body means no body is set.
        createHTTPRequest<CloseTicketRequest, responseType>(
            header = header,
            apiType = method,
            eventType = eventType,
            url = url,
            request = body,
            success = { time, response -> success(time, response) },
            failure = { error -> failure(error) }
        )
    }

    /**
     * Launches a coroutine because reading the response text for a ResponseException is a
     * suspending call. Every branch yields code 248 except the ResponseException branch, which
     * builds the error from the response.
     */
    internal inline fun handleException(ex: Exception, crossinline failure: (CustomError) -> Unit): Job {
        return coroutineScope.launch(applicationDispatcher) {
            ex.printStackTrace()
            val errorMessage: CustomError = when {
                ex is NullPointerException -> {
                    printLogs("NullPointerException: ${ex.message} ::: $ex")
                    CustomError(248, null, "Unable to fetch the response", null)
                }

                ex is ResponseException -> {
                    printLogs("API Exception: ${ex.message} ::: $ex")
                    // Builds the same kind of error as the non-200 path, from the status, body
                    // text and response time.
                    getErrorMessage(ex.response.status.value, ex.response.bodyAsText(), responseTime(ex.response))
                }

                ex is NoTransformationFoundException || ex is DoubleReceiveException -> {
                    printLogs("Serialization Exception: ${ex.message} ::: $ex")
                    CustomError(248, null, ex.message.orEmpty(), null)
                }

                // On the JVM, coroutine cancellation throws this exception type, so a cancelled
                // request still reaches failure.
                ex is CancellationException -> {
                    printLogs("CancellationException: ${ex.message} ::: $ex")
                    CustomError(248, null, ex.message.orEmpty(), null)
                }

                else -> {
                    printLogs("Exception: ${ex.message} ::: $ex")
                    CustomError(248, null, ex.message.orEmpty(), null)
                }
            }
            failure(errorMessage)
        }
    }

    fun responseTime(result: HttpResponse): Double {
        // Both timestamps are in milliseconds, so the difference is divided by 1000 to give
        // seconds. For example, 1250 ms gives 1.25.
        val responseTime = ((result.responseTime.timestamp - result.requestTime.timestamp).toFloat()) / 1000f
        return responseTime.toDouble()
    }

    fun getWarrantyDate(date: Long): String {
        // A zero or negative timestamp is treated as missing and gives an empty string.
        return if (date > 0) {
            CurrentDate().warrantyFormatDate(date)

        } else {
            ""
        }
    }

    fun daysLeftForExpiry(endDate: Long): Int {
        return CurrentDate().getDayDifferenceFromToday(endDate)
    }

    fun formatNumber(number: Long): String {
        // Groups digits in threes from the right by reversing the text, chunking it, joining with
        // commas and reversing back. For example, 1234567 becomes "7654321", then "765,432,1",
        // then "1,234,567".
        return number.toString().reversed().chunked(3).joinToString(",").reversed()
    }

    fun getWarrantyDescription(
        startDate: Long?, endDate: Long?, maxOdo: Long?, latestOdoReading: Long?, status: String?
    ): String? {
        // A description needs both dates; if either is missing the result is null.
        if (startDate == null || endDate == null) return null

        // An active status (case ignored) gives the end date plus an optional kilometre limit, for
        // example "<date> or 50,000 km, whichever comes earlier". Otherwise, a reading at or above
        // the limit with days still left gives "Completed 50,000km". Every other case gives the
        // end date alone.
        return if (status?.lowercase() == "active") {
            getWarrantyDate(endDate) + (maxOdo?.let { " or ${formatNumber(it)} km, whichever comes earlier" } ?: "")

        } else if (maxOdo != null && latestOdoReading != null && latestOdoReading >= maxOdo && daysLeftForExpiry(endDate) > 0) {
            "Completed ${formatNumber(maxOdo)}km"

        } else {
            getWarrantyDate(endDate)
        }
    }

    /**
     * Turns any throwable into a code-248 CustomError that carries the throwable's message, or an
     * empty string if it has none.
     */
    internal inline fun getCoroutineExceptionHandler(crossinline failure: (CustomError) -> Unit): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            printLogs("CoroutineExceptionHandler: ${throwable.message} ::: $throwable")
            val error = CustomError(248, null, throwable.message.orEmpty(), null)
            failure.invoke(error)
        }
    }
}
