/*
 * Declares the contract for fetching trip data: a TPV4Request yields a flow of Result-wrapped
 * TripData lists.
 */
package com.obbetia.repos.tprepo

import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.Flow

interface TripPlannerRepo {
    fun getTripInfo(request: TPV4Request): Flow<Result<List<TripData>>>
}
