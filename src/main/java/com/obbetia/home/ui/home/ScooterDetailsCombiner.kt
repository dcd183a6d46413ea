package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * This will be called when any data added to the combined flow finishes.
 */
suspend fun FlowCollector<List<BasicScooterInfo>>.combineScooterResults(
    results: Array<Result<BasicScooterInfo>>,
) {
    // The list for which all scooter details will be added
    val scooterList = mutableListOf<BasicScooterInfo>()

    // Order of the output follows the order of the source flows; Loading and Error entries are
    // skipped.
    results.forEach { result ->
        val scooter = when (result) {
            is Result.Loading -> null
            is Result.Success -> {
                Timber.d("Scooter Fetch Success ${result.data.displayId}")
                // We filter through the results and collect all Success data
                result.data
            }
            is Result.Error -> {
                // An Error is logged and dropped, so one failing scooter never blocks the rest
                // from being emitted.
                Timber.e(result.exception)
                null
            }
        }

        if (scooter != null) {
            scooterList.add(scooter)
        }
    }
    // Always emits, even an empty list when no scooter has succeeded yet; ScooterListCollector
    // ignores that case.
    emit(scooterList)
}
