/*
 * Implements TripPlannerRepo by wrapping each request in a GetTripData event and handing it to the
 * injected KmmApiHelper.
 */
package com.obbetia.repos.tprepo

import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripData
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.TPV4Event
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TripPlannerV4RepoImpl @Inject constructor(private val kmmApiHelper: KmmApiHelper) :TripPlannerRepo {
    override fun getTripInfo(request: TPV4Request): Flow<Result<List<TripData>>> {
        // Generic arguments are erased at runtime, so this cast checks only that the helper
        // returned a Flow; element types are checked only when items are used.
        return kmmApiHelper.callKmmApi(TPV4Event.GetTripData(request)) as Flow<Result<List<TripData>>>
    }
}
