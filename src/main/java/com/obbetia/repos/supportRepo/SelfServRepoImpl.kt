/*
 * Wraps the support API's self-serve calls as cold Kotlin flows. On collection, each flow runs one
 * support API call through safeApiRequest.apiRequest, tagged with an APIEventName, and emits the
 * Result that call returns. Every method except downloadVideo emits Result.Loading first, so
 * collectors see a loading state before the outcome. Nothing is requested until a flow is
 * collected, and each new collection repeats the request.
 */
package com.obbetia.repos.supportRepo

import com.obbetia.common.datastore.models.SelfServe
import com.obbetia.common.datastore.models.SelfServeFeedbackResponse
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsDown
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsUp
import com.obbetia.common.datastore.models.SelfServeStatusResponse
import com.obbetia.common.datastore.models.SelfServeSubIssues
import com.obbetia.common.utils.APIEventName
import com.obbetia.network.api.SupportApiHelper
import com.obbetia.network.helpers.SafeApiRequest
import com.obbetia.networkutils.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/**
 * Both dependencies are supplied by injection, and the class keeps no state of its own between
 * calls.
 */
class SelfServRepoImpl @Inject constructor(
    private val supportApiService: SupportApiHelper,
    private val safeApiRequest: SafeApiRequest
) : SelfServRepo {

    /**
     * Emits exactly two values in order: Result.Loading, then the Result of the status request.
     */
    override fun getSelfServUpdatedTime(): Flow<Result<SelfServeStatusResponse>> {
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(apiEventName = APIEventName.SELF_SERV_STATUS){
                    supportApiService.getSelfServUpdatedTime()
                }
            )
        }
    }

    override fun getAllSelfServeData(): Flow<Result<SelfServe>> {
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(apiEventName = APIEventName.SELF_SERV_DATA) {
                    supportApiService.getSelfServeData()
                }
            )
        }
    }

    /**
     * issueId is passed to getSubIssueList unchanged, and the call is tagged with SELF_SERV_DATA,
     * the same event name getAllSelfServeData uses.
     */
    override fun getSolutionList(issueId: String): Flow<Result<SelfServeSubIssues>> {
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(apiEventName = APIEventName.SELF_SERV_DATA) {
                    supportApiService.getSubIssueList(issueId)
                }
            )
        }
    }

    /**
     * Follows the same Loading-then-result sequence as the other methods, but holds the result in
     * a local before emitting it.
     */
    override fun submitFeedbackThumbsUp(selfServeFeedback: SelfServeFeedbackThumbsUp): Flow<Result<SelfServeFeedbackResponse>> {
        return flow {
            emit(Result.Loading)
            val result = safeApiRequest.apiRequest(apiEventName = APIEventName.SELF_SERV_FEEDBACK) {
                supportApiService.submitFeedbackThumbsUp(selfServeFeedback)
            }
            emit(result)
        }
    }

    override fun submitFeedbackThumbsDown(selfServeFeedback: SelfServeFeedbackThumbsDown): Flow<Result<SelfServeFeedbackResponse>> {
        return flow {
            emit(Result.Loading)
            emit(
                safeApiRequest.apiRequest(apiEventName = APIEventName.SELF_SERV_FEEDBACK){
                    supportApiService.submitFeedbackThumbsDown(selfServeFeedback)
                }
            )
        }
    }

    /**
     * Emits a single value with no preceding Loading, so collectors receive only the final Result
     * carrying the raw ResponseBody.
     */
    override fun downloadVideo(baseUrl: String, url: String): Flow<Result<ResponseBody>> {
        return flow{
            // The download service is obtained from CommonAPI for the given baseUrl, and url is
            // requested through it.
            emit(safeApiRequest.apiRequest(apiEventName = APIEventName.SELF_SERV_DATA) {
                CommonAPI.getDownloadURLService(baseUrl).downloadVideo(url).body()!!
            })
        }
    }
}
