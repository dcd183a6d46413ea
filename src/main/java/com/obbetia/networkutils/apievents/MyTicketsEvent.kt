/*
 * Ticket events that pass an EventType, URL parameters and a request body up to ApiEvent. Each
 * subclass fixes its request, response and parameter types. Subclasses with no body send an empty
 * string.
 */
package com.obbetia.networkutils.apievents

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.TicketDetailsParameters
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.TicketDetails

/**
 * requiresToken defaults to true, and none of the three subclasses overrides it, so every ticket
 * event here asks for a token.
 */
sealed class MyTicketsEvent<Request, Response, Params>(
    type: EventType,
    requiresToken: Boolean = true,
    urlParameters: Params,
    request: Request
) : ApiEvent<Request, Response, EventType, Params>(type, requiresToken, urlParameters, request) {
    /**
     * Closing a ticket uses ticketDetailsParameters for the URL and closeTicketRequest as the
     * body.
     */
    data class CloseTickets(
        val ticketDetailsParameters: TicketDetailsParameters,
        val closeTicketRequest: CloseTicketRequest
    ) : MyTicketsEvent<CloseTicketRequest, CloseTicketResponse, TicketDetailsParameters>(type = EventType.Close_Ticket, urlParameters = ticketDetailsParameters, request = closeTicketRequest)

    /**
     * The request is fixed to an empty string, so only allTicketsParameters varies between calls.
     */
    data class GetMyTickets (
        val allTicketsParameters: AllTicketsParameters
    ) : MyTicketsEvent<String, AllTickets, AllTicketsParameters>(type = EventType.Get_All_Tickets, urlParameters = allTicketsParameters, request = "")

    /**
     * This takes the same parameter type as CloseTickets but has no body and expects a
     * TicketDetails response.
     */
    data class GetTicketsConversations (
        val ticketDetailsParameters: TicketDetailsParameters
        ) : MyTicketsEvent<String, TicketDetails, TicketDetailsParameters> (type = EventType.Get_Ticket_Details, urlParameters = ticketDetailsParameters, request = "")
}
