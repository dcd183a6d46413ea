/*
 * Declares the charger-infrastructure contract for fetching grid locations, pending payments and
 * the charger issue map, and for reporting a charger issue.
 */
package com.obbetia.repos.cirepo

import com.obbetia.networkutils.Result
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PendingPaymentsByUserResponse
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsRequest
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.midetia.cosmopolitan.gridcore.models.LocationsData

import kotlinx.coroutines.flow.Flow

interface CIRepo  {
     /**
      * The declared return is nullable, so callers going through this interface must handle null
      * even though CIRepoImpl returns a non-null Flow.
      */
     fun getGridLocations(locationsRequest: LocationsRequest): Flow<Result<List<LocationsData>>>?
     fun pendingPayment(): Flow<Result<PendingPaymentsByUserResponse>>
     fun getAllChargerIssues(): Flow<Result<HashMap<String, String>>>
     fun reportChargerIssues(
         issueDetails: ReportIssueApiRequest
     ): Flow<Result<Any>>
}
