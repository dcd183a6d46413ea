/*
 * Declares the charging data contract: wallet details, semi-private locations and city names,
 * pending payments, session history and details, bulk order data, and session feedback tags and
 * submission. Every method returns a Flow of Result, so callers observe loading, success and error
 * outcomes rather than receiving values directly.
 */
package com.obbetia.repos.chargingRepo

import com.obbetia.networkutils.Result
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData

import kotlinx.coroutines.flow.Flow

interface ChargingRepo {
    fun getWalletDetails(): Flow<Result<GetWalletPointsResponse>>
    fun getSemiPrivateRecentList(): Flow<Result<List<LocationsData>>>
    fun getPendingPaymentDetails(): Flow<Result<PendingPaymentsByUserResponse>>
    fun getSessionHistoryDetails(): Flow<Result<List<SessionDisplayData>>>
    fun getSemiPrivateCityNames(): Flow<Result<List<String>>>
    /**
     * The flag is sent together with sessionId; this contract does not define how the flag changes
     * the response.
     */
    fun getSessionDetails(isSessionDetails: Boolean, sessionId: String): Flow<Result<ChargingSessionData>>
    fun getBulkOrderData():  Flow<Result<GenerateBulkOrderData>>
    fun getChargingSessionTags(): Flow<Result<FeedbackTagsResponse>>
    /**
     * Returns Result of Unit, so a success carries no payload and only success versus error
     * matters to the caller.
     */
    fun submitChargingSessionFeedback(feedbackData: SessionFeedbackRequest): Flow<Result<Unit>>
}
