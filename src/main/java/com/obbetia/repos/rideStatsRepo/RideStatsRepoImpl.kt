/*
 * Implements the ride-statistics requests by wrapping each one in a RideStatsEvent and handing it
 * to KmmApiHelper.callKmmApi, returning that Flow unchanged. The scooter number is converted to a
 * String for every event, while limit, nextPage and rideId are passed through as given. The
 * default scooter is derived from the selected scooter id in the user session read through
 * SessionManager.
 */
package com.obbetia.repos.rideStatsRepo

import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.connectedplatformlib.dataModels.responseModels.HighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsResponse
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.RideStatsEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class RideStatsRepoImpl @Inject constructor(
    private val sessionManager: SessionManager,
    private val kmmApiHelper: KmmApiHelper
) : RideStatsRepo {

    override fun getScooterIdDigits(): Long {
       // This call resolves to the imported top-level helper, not to this member, because the
       // member takes no arguments. The session is read on each call, so a change of selected
       // scooter affects the next request.
       return getScooterIdDigits(sessionManager.getUserSession().selectedScooterId)
    }


    /**
     * An override may not restate a default value; the interface's default still applies whether
     * callers hold this class or the interface.
     */
    override fun getHomeOdoSavingsHighlightsData(scooterIdDigits: Long): Flow<Result<HomeOdoSavingsHighlightsResponse>> {
        return kmmApiHelper.callKmmApi(
            RideStatsEvent.GetHomeOdoSavingsHighlightsData(
                scooterIdDigits.toString()
            )
        )
    }


    /**
     * The return type is inferred from callKmmApi and must match Flow<Result<HighlightsResponse>>
     * declared in the interface, or the override does not compile.
     */
    override fun getRideHighlightDetails(scooterIdDigits: Long) =
        kmmApiHelper.callKmmApi(
            RideStatsEvent.GetRideHighlightDetails(
                scooterIdDigits.toString()
            )
        )


    override fun getRecentRideDetails(scooterIdDigits: Long): Flow<Result<RideResponse>> {
        return kmmApiHelper.callKmmApi(
            RideStatsEvent.GetRecentRideDetails(

                scooterIdDigits.toString()
            )
        )
    }

    /**
     * A null nextPage and any limit value go into the event unchecked; no validation happens here.
     */
    override fun getPreviousRidesDetails(
        scooterIdDigits: Long,
        limit: Int,
        nextPage: Long?
    ): Flow<Result<RideResponse>> {
        return kmmApiHelper.callKmmApi(
            RideStatsEvent.GetPreviousRidesDetails(
                scooterIdDigits.toString(),
                limit,
                nextPage
            )
        )
    }

    /**
     * rideId stays a Long in the event, while the scooter number is stringified like in every
     * other request.
     */
    override fun getRideStatsDetails(
        scooterIdDigits: Long,
        rideId: Long
    ): Flow<Result<RideDetailsResponse>> {
        return kmmApiHelper.callKmmApi(
            RideStatsEvent.GetRideStatsDetails(
                scooterIdDigits.toString(),
                rideId
            )
        )
    }

    override fun getMonthlyHighlightDetails(scooterIdDigits: Long) =
        kmmApiHelper.callKmmApi(
            RideStatsEvent.GetMonthlyHighlightDetails(
                scooterIdDigits.toString()
            )
        )


}
