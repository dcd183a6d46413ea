/*
 * Waits for the three highlight HTTP calls and reports one outcome: success with a response time
 * and merged highlights, or failure with a CustomError. Responses with status OK are parsed and
 * merged by RequestBuilder.successHighlightsData. Response exceptions are passed to
 * reportResponseError.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.errorModel.CustomError
import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights.DailyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights.LifetimeHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights.MonthHighlightsResponse
import com.obbetia.connectedplatformlib.helpers.awaitOrNull
import com.obbetia.connectedplatformlib.helpers.getErrorMessage
import com.obbetia.connectedplatformlib.networking.RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * deferredList must hold daily, monthly and lifetime calls in that order, with at least three
 * entries.
 */
internal suspend fun CoroutineScope.fetchHighlightData(
    deferredList: List<Deferred<HttpResponse>>,
    success: (Double, HighlightsResponse) -> Unit,
    failure: (CustomError) -> Unit
) {
    // A slot may come back null, and later steps treat that period as having no response.
    val responses = deferredList.map { deferred -> awaitOrNull { deferred.await() } }

    val dailyResponseRaw = responses[0]
    val monthlyResponseRaw = responses[1]
    val lifetimeResponseRaw = responses[2]

    try {
        // The time comes from the first non-null response, checked as daily, then monthly, then
        // lifetime. When all three are null, the !! throws NullPointerException, which the handler
        // below catches.
        val responseTime = when {
            dailyResponseRaw != null -> RequestBuilder.responseTime(dailyResponseRaw)
            monthlyResponseRaw != null -> RequestBuilder.responseTime(monthlyResponseRaw)
            else -> RequestBuilder.responseTime(lifetimeResponseRaw!!)
        }

        if (dailyResponseRaw == null && monthlyResponseRaw == null && lifetimeResponseRaw == null) {
            throw NullPointerException("Unable to fetch the response") // highlight Data response is null
        }

        // Only a 200 body is parsed. For example, daily 200, monthly 404 and lifetime 200 still
        // reach success, with monthly left null.
        val dailyResponse: DailyHighlightsResponse? = if (dailyResponseRaw != null && dailyResponseRaw.status == HttpStatusCode.OK) {
            dailyResponseRaw.call.body<DailyHighlightsResponse?>()
        } else {
            null
        }

        val monthlyResponse: MonthHighlightsResponse? = if (monthlyResponseRaw != null && monthlyResponseRaw.status == HttpStatusCode.OK) {
            monthlyResponseRaw.call.body<MonthHighlightsResponse?>()
        } else {
            null
        }

        val lifetimeResponse: LifetimeHighlightsResponse? = if (lifetimeResponseRaw != null && lifetimeResponseRaw.status == HttpStatusCode.OK) {
            lifetimeResponseRaw.call.body<LifetimeHighlightsResponse?>()
        } else {
            null
        }
        val successResponse = RequestBuilder.successHighlightsData(dailyResponse, monthlyResponse, lifetimeResponse)
        success(responseTime, successResponse)
    } catch (e: CancellationException) {
        // Cancellation becomes a failure callback instead of being rethrown.
        failure(CustomError(errorMessage = "Unable to fetch the response"))
    } catch (e: ServerResponseException) {
        // Both subclasses are caught before ResponseException, and all three are reported the same
        // way.
        reportResponseError(e.response, failure)
    } catch (e: ClientRequestException) {
        reportResponseError(e.response, failure)
    } catch (e: ResponseException) {
        reportResponseError(e.response, failure)
    } catch (e: NullPointerException) {
        // Also reached when all three responses are null.
        failure(CustomError(errorMessage = "Unable to fetch the response"))
    }
}

/**
 * Builds the error from the failing response: its numeric status, such as 500, its message and its
 * response time.
 */
private suspend fun reportResponseError(response: HttpResponse, failure: (CustomError) -> Unit) {
    val errorCode = response.status.value
    val errorMessage = getErrorMessage(response)
    failure(CustomError(errorCode, errorMessage, RequestBuilder.responseTime(response)))
}
