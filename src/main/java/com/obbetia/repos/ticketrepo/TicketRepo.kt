/*
 * Declares support ticket operations as Flows of Result values: listing tickets, reading a
 * ticket's conversation, replying, reporting a new issue and closing a ticket. replyTicket and
 * reportIssue fall back to getUserId when no userId is passed, so every implementation must supply
 * it.
 */
package com.obbetia.repos.ticketrepo

import com.obbetia.common.datastore.models.ReportIssueResponse
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.network.models.request.AttachmentFileData
import com.obbetia.network.models.response.BaseResponse
import com.obbetia.networkutils.Result
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.TicketDetailsParameters
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.TicketDetails

import kotlinx.coroutines.flow.Flow

interface TicketRepo {
    fun getAllTickets(allTicketsParameters: AllTicketsParameters): Flow<Result<AllTickets>>
    fun getTicketConversations(ticketDetailsParameters: TicketDetailsParameters): Flow<Result<TicketDetails>>
    /**
     * Kotlin evaluates the default userId by calling getUserId on this instance each time the
     * argument is omitted, and fileList defaults to an empty list; overrides inherit these
     * defaults and cannot redeclare them.
     */
    fun replyTicket(
        userId: String = getUserId(),
        ticketId: String,
        fileList: List<AttachmentFileData> = emptyList(),
        description: String
    ): Flow<Result<BaseResponse>>

    /**
     * selfServeUserDetails may be null.
     */
    fun reportIssue(
        userId: String = getUserId(),
        fileList: List<AttachmentFileData> = emptyList(),
        description: String,
        selfServeUserDetails: SelfServeUserDetails?
    ): Flow<Result<ReportIssueResponse>>

    fun closeMyTicket(
        ticketDetailsParameters: TicketDetailsParameters,
        closeTicketRequest: CloseTicketRequest
    ): Flow<Result<CloseTicketResponse>>

    /**
     * Source of the default userId for replyTicket and reportIssue.
     */
    fun getUserId(): String
}
