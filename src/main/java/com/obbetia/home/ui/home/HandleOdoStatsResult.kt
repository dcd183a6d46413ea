package com.obbetia.home.ui.home

import com.obbetia.connectedplatformlib.dataModels.responseModels.HomeOdoSavingsHighlightsResponse
import com.obbetia.networkutils.Result

import timber.log.Timber

/**
 * Success passes the inner data payload on; a failure leaves odo and savings unchanged.
 */
internal suspend fun HomeViewModel.handleOdoStatsResult(result: Result<HomeOdoSavingsHighlightsResponse>) {
    when (result) {
        is Result.Success -> updateOdoAndSaving(result.data.data)
        is Result.CustomError -> {
            // Generic toast for the user, with the cause logged separately.
            setEffect { HomeContract.Effect.ShowToast("Something went wrong") }
            Timber.e(result.exception)
        }

        else -> Unit
    }
}
