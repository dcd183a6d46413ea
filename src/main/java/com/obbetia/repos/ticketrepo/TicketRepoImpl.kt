/*
 * Sends support ticket requests and wraps each one as a Flow of Result. replyTicket and
 * reportIssue build a multipart form from the description, any extra fields and the attachment
 * files. Each then returns a flow that emits Result.Loading, followed by whatever safeApiRequest
 * returns for the TicketService call. Listing tickets, loading a conversation and closing a ticket
 * are passed to kmmApiHelper, wrapped in MyTicketsEvent variants. SessionManager supplies the user
 * id, and reportIssue also reads the name and email from it.
 */
package com.obbetia.repos.ticketrepo

import android.content.Context
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ReportIssueResponse
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.common.utils.APIEventName
import com.obbetia.network.api.TicketService
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.network.models.request.AttachmentFileData
import com.obbetia.network.models.response.BaseResponse
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.MyTicketsEvent
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.midetia.coronalite.dataModels.requestModels.CloseTicketRequest
import com.midetia.coronalite.dataModels.requestModels.TicketDetailsParameters
import com.midetia.coronalite.dataModels.responseModels.AllTickets
import com.midetia.coronalite.dataModels.responseModels.CloseTicketResponse
import com.midetia.coronalite.dataModels.responseModels.TicketDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

class TicketRepoImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val safeApiRequest: SafeApiRequest,
    private val sessionManager: SessionManager,
    private val ticketService: TicketService,
    private val kmmApiHelper: KmmApiHelper
) : TicketRepo {
    override fun getUserId(): String {
        // orEmpty turns a missing session userId into an empty string, so callers never receive
        // null.
        return sessionManager.getUserSession().userId.orEmpty()
    }

    override fun replyTicket(
        userId: String,
        ticketId: String,
        fileList: List<AttachmentFileData>,
        description: String
    ): Flow<Result<BaseResponse>> {
        // The body is assigned once, inside also. It is built when replyTicket is called, not when
        // the flow is collected, so file request bodies are created at call time.
        val body: MultipartBody
        //For Multiple Files and Description
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(name = "description", value = description).apply {
                // Each attachment is added as its own "media" part with its file name. With an
                // empty list, the form holds only the description part.
                if (fileList.isNotEmpty()) {
                    fileList.forEach { file ->
                        addFormDataPart(
                            name = "media",
                            filename = file.name,
                            body = file.toRequestBody(context)
                        )
                    }
                }
            }.build().also {
                body = it
            }
        // The flow is cold, so no request is sent until it is collected. Each collection sends the
        // request again with the same prebuilt body.
        return flow<Result<BaseResponse>> {
            emit(Result.Loading)
            // The TICKET_REPLY event name goes to safeApiRequest along with the service call, and
            // its Result is emitted unchanged after Loading.
            val responseVal = safeApiRequest.apiRequest(APIEventName.TICKET_REPLY) {
                ticketService.replyTicket(userId, ticketId, body)
            }
            emit(responseVal)
        }
    }

    override fun reportIssue(
        userId: String,
        fileList: List<AttachmentFileData>,
        description: String,
        selfServeUserDetails: SelfServeUserDetails?
    ): Flow<Result<ReportIssueResponse>> {
        // The display name joins first and last name with one space, so "Ana" and "Lee" give "Ana
        // Lee".
        val name = sessionManager.userSession.firstName + " " + sessionManager.userSession.lastName
        val email = sessionManager.userSession.email
        // The subject falls back to categoryName when issueName is null or empty. For example,
        // issueName "" with categoryName "Billing" gives "Billing". When selfServeUserDetails is
        // null, both are null, so the subject part is sent as an empty string.
        val issueName = if (selfServeUserDetails?.issueName.isNullOrEmpty()) selfServeUserDetails?.categoryName else selfServeUserDetails?.issueName
        val body: MultipartBody
        //For Multiple Files and Description
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", name)
            .addFormDataPart("email", email)
            .addFormDataPart("subject", issueName ?: "")
            .addFormDataPart("description", description)
            .addFormDataPart("category", selfServeUserDetails?.categoryName ?: "")
            .addFormDataPart("sub_category", selfServeUserDetails?.subCategoryName ?: "")
            .addFormDataPart("sub_sub_category", selfServeUserDetails?.subSubCategoryName ?: "")
            .apply {
                // Files go under the part name "attachments" here, while replyTicket uses "media".
                if (fileList.isNotEmpty()) {
                    fileList.forEach { file ->
                        addFormDataPart(
                            name = "attachments",
                            filename = file.name,
                            body = file.toRequestBody(context)
                        )
                    }
                }
            }.build().also {
                body = it
            }

        return flow<Result<ReportIssueResponse>> {
            emit(Result.Loading)
            // This request is tagged with APIEventName.DEFAULT rather than a ticket-specific event
            // name.
            val responseVal = safeApiRequest.apiRequest(APIEventName.DEFAULT) {
                ticketService.reportIssue(userId, body)
            }
            emit(responseVal)
        }
    }

    override fun getAllTickets(allTicketsParameters: AllTicketsParameters):
            Flow<Result<AllTickets>> {
        // The loading and error emissions of this flow come from kmmApiHelper, not from this
        // class.
        return kmmApiHelper.callKmmApi(MyTicketsEvent.GetMyTickets(allTicketsParameters))
    }

    override fun getTicketConversations(ticketDetailsParameters: TicketDetailsParameters):
            Flow<Result<TicketDetails>> {
        return kmmApiHelper.callKmmApi(MyTicketsEvent.GetTicketsConversations(ticketDetailsParameters))
    }

    override fun closeMyTicket(
        ticketDetailsParameters: TicketDetailsParameters, closeTicketRequest: CloseTicketRequest
    ): Flow<Result<CloseTicketResponse>> {
        // The path parameters and the close request are carried together in one CloseTickets
        // event.
        return kmmApiHelper.callKmmApi(MyTicketsEvent.CloseTickets(ticketDetailsParameters, closeTicketRequest))
    }

}
