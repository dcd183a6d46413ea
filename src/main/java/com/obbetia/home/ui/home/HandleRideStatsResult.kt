package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideResponse
import com.obbetia.networkutils.Result

import timber.log.Timber

/**
 * Success stores the rides under the scooter's displayId; other results change no ride data.
 */
internal suspend fun HomeViewModel.handleRideStatsResult(
    result: Result<RideResponse>,
    scooter: Scooter
) {
    when (result) {
        is Result.Success -> updateRidesData(result.data.rideData, scooter.displayId)
        is Result.CustomError -> {
            // The user sees a generic toast while the exception goes only to the log.
            setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
            Timber.e(result.exception)
        }

        else -> Unit
    }
}
