/*
 * Reads self-serve help content from the CMS, sends feedback on it and fetches its status.
 */
package com.obbetia.network.api

import com.obbetia.common.datastore.models.SelfServe
import com.obbetia.common.datastore.models.SelfServeFeedbackResponse
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsDown
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsUp
import com.obbetia.common.datastore.models.SelfServeStatusResponse
import com.obbetia.common.datastore.models.SelfServeSubIssues
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SupportApiHelper {

    @GET("api/v1/cms/self-serve")
    suspend fun getSelfServeData(): SelfServe

    /**
     * issueId fills the path segment that selects which issue's sub-issues are returned.
     */
    @GET("api/v1/cms/self-serve/issues/{issueId}")
    suspend fun getSubIssueList(@Path("issueId") issueId: String): SelfServeSubIssues

    /**
     * Both feedback methods post to the same endpoint; only the type of the serialized body
     * differs between thumbs down and thumbs up.
     */
    @POST("api/v1/self-serve/feedback")
    suspend fun submitFeedbackThumbsDown(@Body selfServeFeedback: SelfServeFeedbackThumbsDown): SelfServeFeedbackResponse

    @POST("api/v1/self-serve/feedback")
    suspend fun submitFeedbackThumbsUp(@Body selfServeFeedback: SelfServeFeedbackThumbsUp): SelfServeFeedbackResponse

    /**
     * Returns the self-serve status response from a single GET with no parameters.
     */
    @GET("api/v1/self-serve/status")
    suspend fun getSelfServUpdatedTime(): SelfServeStatusResponse

}
