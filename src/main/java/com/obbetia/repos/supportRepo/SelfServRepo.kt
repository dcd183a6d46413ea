/*
 * Declares the self-serve support operations, each exposed as a Flow of Result values that callers
 * collect asynchronously.
 */
package com.obbetia.repos.supportRepo

import com.obbetia.common.datastore.models.SelfServe
import com.obbetia.common.datastore.models.SelfServeFeedbackResponse
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsDown
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsUp
import com.obbetia.common.datastore.models.SelfServeStatusResponse
import com.obbetia.common.datastore.models.SelfServeSubIssues
import com.obbetia.networkutils.Result

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

interface SelfServRepo {

    fun getAllSelfServeData(): Flow<Result<SelfServe>>
    /**
     * issueId picks which issue's sub-issue solutions are fetched.
     */
    fun getSolutionList(issueId: String): Flow<Result<SelfServeSubIssues>>
    /**
     * Thumbs-up and thumbs-down feedback take different request models but share one response
     * type.
     */
    fun submitFeedbackThumbsUp(selfServeFeedback: SelfServeFeedbackThumbsUp): Flow<Result<SelfServeFeedbackResponse>>
    fun submitFeedbackThumbsDown(selfServeFeedback: SelfServeFeedbackThumbsDown): Flow<Result<SelfServeFeedbackResponse>>
    fun getSelfServUpdatedTime(): Flow<Result<SelfServeStatusResponse>>
    /**
     * Takes the base URL and the file URL separately, the way the download service takes a full
     * URL; the download service's contract requires the returned body to be closed after reading.
     */
    fun downloadVideo(baseUrl: String, url:String): Flow<Result<ResponseBody>>

}
