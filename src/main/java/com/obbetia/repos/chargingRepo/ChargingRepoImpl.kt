/*
 * Implements the charging contract by wrapping each call in a ChargingEvent and handing it to the
 * injected KmmApiHelper, returning that Flow unchanged. No method here transforms, caches or
 * filters results, so handling of loading and error states is left to the helper and the caller.
 * The helper is the only dependency and is supplied through constructor injection, and the class
 * keeps no other state.
 */
package com.obbetia.repos.chargingRepo

import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.ChargingEvent
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.GenerateBulkOrderData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.FeedbackTagsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ChargingRepoImpl @Inject constructor(
    private val kmmApiHelper: KmmApiHelper
) : ChargingRepo {

    override fun getWalletDetails(): Flow<Result<GetWalletPointsResponse>> {
        // Returns the helper's Flow directly; nothing is emitted until a caller collects it.
        return kmmApiHelper.callKmmApi(event = ChargingEvent.GetWalletDetails())
    }

    override fun getSemiPrivateRecentList(): Flow<Result<List<LocationsData>>> {
        return kmmApiHelper.callKmmApi(ChargingEvent.GetSemiPrivateRecentList())
    }

    override fun getPendingPaymentDetails(): Flow<Result<PendingPaymentsByUserResponse>> {
        return kmmApiHelper.callKmmApi(ChargingEvent.GetPendingPaymentDetails())
    }

    override fun getSessionHistoryDetails(): Flow<Result<List<SessionDisplayData>>> {
        return kmmApiHelper.callKmmApi(ChargingEvent.GetSessionHistoryDetails())
    }

    override fun getSemiPrivateCityNames(): Flow<Result<List<String>>> {
        // Backs getSemiPrivateCityNames, although the event is named GetSemiPrivateCityNameList.
        return kmmApiHelper.callKmmApi(ChargingEvent.GetSemiPrivateCityNameList())
    }

    override fun getSessionDetails(
        isSessionDetails: Boolean,
        sessionId: String
    ): Flow<Result<ChargingSessionData>> {
        // Both arguments travel inside the event unchanged; an empty sessionId is not checked
        // here.
        return kmmApiHelper.callKmmApi(ChargingEvent.GetChargingSessionData(isSessionDetails, sessionId))
    }

    override fun getBulkOrderData(): Flow<Result<GenerateBulkOrderData>> {
        return kmmApiHelper.callKmmApi(ChargingEvent.GetBulkOrderData())
    }
    override fun getChargingSessionTags(): Flow<Result<FeedbackTagsResponse>> {
        // The event is passed without construction, unlike most others in this class, so the same
        // instance is used on every call.
        return kmmApiHelper.callKmmApi(ChargingEvent.GetChargingSessionTags)
    }

    override fun submitChargingSessionFeedback(feedbackData: SessionFeedbackRequest): Flow<Result<Unit>> {
        // The feedback request is wrapped as given; success arrives as Result of Unit with no data
        // to read.
        return kmmApiHelper.callKmmApi(event = ChargingEvent.SubmitChargingSessionFeedback(feedbackData))
    }
}
