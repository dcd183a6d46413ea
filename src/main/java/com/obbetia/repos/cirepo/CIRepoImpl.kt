/*
 * Implements CIRepo by sending CIEvent values through the injected KmmApiHelper. Most calls return
 * the helper's Flow as is. Grid locations are the exception: each emission is post-processed,
 * dropping null entries and sorting by locationUUID, while every other state is carried over.
 */
package com.obbetia.repos.cirepo

import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.CIEvent
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CIRepoImpl @Inject constructor(
    private val kmmApiHelper: KmmApiHelper
) : CIRepo {
    override fun getGridLocations(locationsRequest: LocationsRequest): Flow<Result<List<LocationsData>>> {
        // Maps each emission, for example a success holding [B, null, A] becomes [A, B] ordered by
        // locationUUID. Error results are rebuilt with every field copied so they carry the new
        // result type.
        return kmmApiHelper.callKmmApi(CIEvent.GetGridLocations(locationsRequest)).map {
            when(it){
                is Result.Success -> Result.Success(it.data.filterNotNull().sortedBy { it.locationUUID })
                is Result.GenericError -> Result.GenericError(exception = it.exception, errorMessage = it.errorMessage, errorCode = it.errorCode)
                is Result.CustomError -> Result.CustomError(errorResponse = it.errorResponse, errorCode = it.errorCode, exception = it.exception, errorMessage = it.errorMessage)
                // Loading is matched by equality rather than by type and is returned unchanged.
                Result.Loading -> Result.Loading
            }
        }
    }

    override fun pendingPayment(): Flow<Result<PendingPaymentsByUserResponse>> {
        // PendingPaymentByUser and GetChargerIssues are passed without construction, so the same
        // event instance is reused on each call.
        return kmmApiHelper.callKmmApi(CIEvent.PendingPaymentByUser)
    }

    override fun getAllChargerIssues(): Flow<Result<HashMap<String, String>>> {
        return kmmApiHelper.callKmmApi(CIEvent.GetChargerIssues)
    }

    override fun reportChargerIssues(
        issueDetails: ReportIssueApiRequest
    ): Flow<Result<Any>> {
        // The issue request is wrapped as given, and the success payload is typed Any, so callers
        // must cast it to use it.
        return kmmApiHelper.callKmmApi(CIEvent.ReportChargerIssues(issueDetails))
    }
}
