/*
 * Wraps the ticket, service, warranty and FAQ endpoints as callback-style calls. Each public
 * function builds a URL from its arguments and passes it, with an event type, HTTP method, header
 * and optional body, to a fresh RequestBuilder's createHTTPRequest, typed to the model it expects
 * back. Results come back through success, with a Double response time and the decoded model, or
 * through failure, with a CustomError. The object keeps no state between calls, so the functions
 * can be called in any order. handleRequestException turns a thrown exception into a CustomError
 * and hands it to failure.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.CORONA_APIType
import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.errorModel.CustomError
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.Header
import com.midetia.coronalite.dataModels.requestModels.TicketDetailsParameters
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.FAQDetailsResponse
import com.midetia.coronalite.dataModels.responseModels.OnGoingServiceRequest
import com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse
import com.midetia.coronalite.dataModels.responseModels.TicketDetails
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import com.midetia.coronalite.networking.RequestBuilder
import com.midetia.coronalite.helpers.getErrorMessage
import com.midetia.coronalite.helpers.printLogs
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

/**
 * A stateless singleton: each call creates its own RequestBuilder, so calls share nothing.
 */
object TicketServices {

    /**
     * Puts userId in the path and startAt, ticketStatus, endAt, page and limit in the query,
     * interpolated without encoding; a null value would appear in the query as the text null.
     */
    fun getAllTickets(
            allTicketsParameters: AllTicketsParameters,
            header: Header,
            success: (Double, AllTickets) -> Unit,
            failure: (CustomError) -> Unit,
    ) {
        // The lambdas only forward to the caller's callbacks, so the caller gets exactly what
        // createHTTPRequest reports.
        RequestBuilder().createHTTPRequest<AllTickets>(
                eventType = EventType.Get_All_Tickets,
                url = "/${allTicketsParameters.userId}/ticket?start_at=${allTicketsParameters.startAt}&ticket_status=${allTicketsParameters.ticketStatus}&end_at=${allTicketsParameters.endAt}&page=${allTicketsParameters.page}&limit=${allTicketsParameters.limit}",
                method = CORONA_APIType.GET,
                success = { responseTime, allTickets ->
                    success(responseTime, allTickets)
                },
                failure = { error -> failure(error) },
                header = header,
        )
    }

    /**
     * Gets a single ticket by userId and ticketId; page and the private flag go into the query,
     * and the backticks let the property named private be written as an identifier.
     */
    fun getTicketDetails(
            ticketDetailsParameters: TicketDetailsParameters,
            header: Header,
            success: (Double, TicketDetails) -> Unit,
            failure: (CustomError) -> Unit,
    ) {
        RequestBuilder().createHTTPRequest<TicketDetails>(
                eventType = EventType.Get_Ticket_Details,
                url = "/${ticketDetailsParameters.userId}/ticket/${ticketDetailsParameters.ticketId}?page=${ticketDetailsParameters.page}&private=${ticketDetailsParameters.`private`}",
                method = CORONA_APIType.GET,
                success = { responseTime, ticketDetails ->
                    success(responseTime, ticketDetails)
                },
                failure = { error -> failure(error) },
                header = header,
        )
    }

    /**
     * Sends closeTicketRequest as the body of a PUT to the ticket's path; only userId and ticketId
     * are read from ticketDetailsParameters, while its page and private are ignored here.
     */
    fun closeTicket(
            closeTicketRequest: CloseTicketRequest,
            ticketDetailsParameters: TicketDetailsParameters,
            header: Header,
            success: (Double, CloseTicketResponse) -> Unit,
            failure: (CustomError) -> Unit,
    ) {
        RequestBuilder().createHTTPRequest<CloseTicketResponse>(
                eventType = EventType.Close_Ticket,
                url = "/${ticketDetailsParameters.userId}/ticket/${ticketDetailsParameters.ticketId}",
                method = CORONA_APIType.PUT,
                success = { responseTime, closeTicketResponse ->
                    success(responseTime, closeTicketResponse)
                },
                failure = { error -> failure(error) },
                header = header,
                body = closeTicketRequest
        )
    }

    /**
     * The path is the user id, a trailing slash, then a fixed source=mapp query, for example
     * "/42/?source=mapp".
     */
    fun serviceCardData(
            userId: Int,
            header: Header,
            success: (Double, ServiceCardResponse) -> Unit,
            failure: (CustomError) -> Unit,
    ) {
        RequestBuilder().createHTTPRequest<ServiceCardResponse>(
                eventType = EventType.Service_card_Details,
                url = "/${userId}/?source=mapp",
                method = CORONA_APIType.GET,
                success = { responseTime, serviceCardDataResponse ->
                    success(responseTime, serviceCardDataResponse)
                },
                failure = { error -> failure(error) },
                header = header
        )
    }

    /**
     * Unlike the other calls, this URL has no path segment and begins with "?", so it is only a
     * query string.
     */
    fun ongoingServiceData(
            onGoingServiceRequest: OnGoingServiceRequest,
            header: Header,
            success: (Double, ServiceCardResponse) -> Unit,
            failure: (CustomError) -> Unit
    ) {
        var url: String = "?vin=${onGoingServiceRequest.vinNumber}&ongoing=true&source=mapp"
        // Uses let rather than ?.let, so a null subStatus still reaches the when and falls to the
        // else branch, appending nothing. For example, "Missed" lowercases to "missed" and adds
        // "&missed=true", while "pending" or null adds "".
        url += onGoingServiceRequest.subStatus?.lowercase().let { subStatus ->
            when (subStatus) {
                "missed" -> "&missed=true"
                else -> ""
            }
        }
        RequestBuilder().createHTTPRequest<ServiceCardResponse>(
                eventType = EventType.Ongoing_Service_Details,
                url = url,
                method = CORONA_APIType.GET,
                success = { responseTime, ongoingServiceDataResponse ->
                    success(responseTime, ongoingServiceDataResponse)
                },
                failure = { error -> failure(error) },
                header = header
        )
    }

    /**
     * Puts the VIN directly in the path, before the fixed warranty-details segment.
     */
    fun getWarrantyDetails(
            vinNumber: String,
            header: Header,
            success: (Double, WarrantyDetailsResponse) -> Unit,
            failure: (CustomError) -> Unit,
    ) {
        RequestBuilder().createHTTPRequest<WarrantyDetailsResponse>(
                eventType = EventType.WarrantyDetails,
                url = "/${vinNumber}/warranty-details",
                method = CORONA_APIType.GET,
                success = { responseTime, warrantyDetailsResponse ->
                    success(responseTime, warrantyDetailsResponse)
                },
                failure = { error -> failure(error) },
                header = header
        )
    }

    /**
     * Takes no parameters: every call sends the same fixed query.
     */
    fun getFAQDetails(
            header: Header,
            success: (Double, FAQDetailsResponse) -> Unit,
            failure: (CustomError) -> Unit,
    ) {
        // %24 is the percent-encoded "$", so the server sees $or and $eq filters; the query asks
        // for name, slug and category, sorted by id, for entries whose slug matches any of the
        // three warranty slugs.
        RequestBuilder().createHTTPRequest<FAQDetailsResponse>(
                eventType = EventType.FAQDetails,
                url = "/cms/atlas/faqs?populate=*&fields[0]=name&fields[1]=slug&fields[2]=category&sort=id&filters[%24or][0][slug][%24eq]=warranty_vehicle_warranty&filters[%24or][1][slug][%24eq]=warranty_charger_warranty&filters[%24or][2][slug][%24eq]=warranty_battery_warranty",
                method = CORONA_APIType.GET,
                success = { responseTime, faqDetailsResponse ->
                    success(responseTime, faqDetailsResponse)
                },
                failure = { error -> failure(error) },
                header = header
        )
    }

    /**
     * Must be a suspend function because reading the error response body with bodyAsText suspends.
     * The when tests the specific exception types before its catch-all else, so each reaches its
     * own branch; every branch produces a CustomError that is then passed to failure.
     */
    private suspend fun handleRequestException(
        ex: Exception,
        builder: RequestBuilder,
        failure: (CustomError) -> Unit
    ) {
        // Prints the stack trace before the exception is classified, so every exception is
        // printed, whichever branch it takes.
        ex.printStackTrace()
        val errorMessage = when (ex) {
            is NullPointerException -> {
                printLogs("NullPointerException: ${ex.message} ::: $ex")
                // A null pointer failure gets a fixed message, not ex.message.
                CustomError(248, errorMessage = "Unable to fetch the response")
            }

            is ResponseException -> {
                printLogs("API Exception: ${ex.message} ::: $ex")
                // Only this branch hands the HTTP status, the raw response body and the response
                // time to getErrorMessage, which builds the CustomError.
                val statusCode = ex.response.status.value
                val responseBody = ex.response.bodyAsText()
                getErrorMessage(statusCode, responseBody, builder.responseTime(ex.response))
            }

            is NoTransformationFoundException,
            is DoubleReceiveException -> {
                printLogs("Serialization Exception: ${ex.message} ::: $ex")
                // orEmpty turns a null exception message into an empty string, so errorMessage is
                // never null.
                CustomError(248, errorMessage = ex.message.orEmpty())
            }

            is CancellationException -> {
                // The imported java.util.concurrent.CancellationException is the type that Kotlin
                // coroutine cancellation throws, so cancelled requests take this branch.
                printLogs("CancellationException: ${ex.message} ::: $ex")
                CustomError(248, errorMessage = ex.message.orEmpty())
            }

            else -> {
                printLogs("Exception: ${ex.message} ::: $ex")
                CustomError(248, errorMessage = ex.message.orEmpty())
            }
        }

        // Calls failure exactly once, with whatever CustomError the matching branch built.
        failure(errorMessage)
    }
}
