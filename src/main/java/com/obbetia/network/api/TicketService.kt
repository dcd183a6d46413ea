/*
 * Creates support tickets and replies to them, each sent as a prebuilt multipart body.
 */
package com.obbetia.network.api

import com.obbetia.common.datastore.models.ReportIssueResponse
import com.obbetia.network.models.response.BaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketService {

    /**
     * The caller builds the whole MultipartBody and Retrofit sends it as is; only the user and
     * ticket ids go in the path.
     */
    @POST("api/v1/user/{userId}/ticket/{ticketId}")
    suspend fun replyTicket(
        @Path("userId") userId: String,
        @Path("ticketId") ticketId: String,
        @Body body: MultipartBody
    ): BaseResponse


    @POST("api/v1/user/{userId}/ticket")
    suspend fun reportIssue(
        @Path("userId") userId: String,
        @Body body: MultipartBody
    ): ReportIssueResponse


}
