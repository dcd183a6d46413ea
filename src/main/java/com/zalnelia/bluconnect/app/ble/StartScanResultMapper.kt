/*
 * Converts each scan Result into exactly one PartialState for the downstream collector: a failure
 * becomes Error, a progress update becomes NoChange, and a success becomes a ScanResult list,
 * where a non-empty list also queues follow-up intents on the app.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.ext.toAdvertisingBluArmor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * This class handles [Result] object from StartScan Intent
 * and maps to partial state
 */
class StartScanResultMapper(
    private val downstream: FlowCollector<BleAppContractor.PartialState>,
    private val app: BleApp
) : FlowCollector<Result<List<ScanResult>>> {

    override suspend fun emit(value: Result<List<ScanResult>>) {
        val state = when (value) {
            is Result.Failure -> {
                BleAppContractor.PartialState.Error(error = value.error)
            }
            is Result.Progress -> {
                val progress = value.currentProgress
                val maxProgress = value.maxProgressValue
                val progressResult = value.value
                // Progress never changes the state, but NoChange is still emitted, so each input
                // yields one output.
                BleAppContractor.PartialState.NoChange
            }
            is Result.Success -> {
                // map keeps the scanner's order, so first() below is the first device reported.
                val scanResultList = value.value.map { it.toAdvertisingBluArmor() }
                // For example, two results queue a connect to the first one, while zero results
                // only publish an empty list.
                if (scanResultList.isNotEmpty()) {
                    /*
                    When a device is found while scanning, first send stop scan intent and
                    send a intent to connect device
                     */
                    app.attachIntents(
                        flowOf(
                            BleAppContractor.Intent.StopScan,
                            BleAppContractor.Intent.ConnectDevice(scanResultList.first())
                        )
                    )
                }
                // The full list is published even when a connect has just been queued.
                BleAppContractor.PartialState.ScanResult(scanResultList)
            }
        }

        downstream.emit(state)
    }

}
