package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class handles [Result] object from StopScan Intent
 * and maps to partial state
 */
class StopScanResultMapper(
    private val downstream: FlowCollector<BleAppContractor.PartialState>
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        val state = when (value) {
            is Result.Failure -> {
                BleAppContractor.PartialState.Error(error = value.error)
            }
            is Result.Progress -> {
                // Progress data is ignored and always yields NoChange.
                val progress = value.currentProgress
                val maxProgress = value.maxProgressValue
                val progressResult = value.value
                BleAppContractor.PartialState.NoChange
            }
            is Result.Success -> {
                // when scan is stopped, empty the scan result list
                BleAppContractor.PartialState.ScanResult(devices = listOf())
            }
        }

        // Every upstream value yields exactly one emitted state, including NoChange.
        downstream.emit(state)
    }

}
