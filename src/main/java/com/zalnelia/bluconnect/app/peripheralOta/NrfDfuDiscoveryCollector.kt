/*
 * Translates Result values from the NRFScanner subscription into partial states for the OTA
 * screen. A Failure becomes Error carrying its error, and Progress, Idle and null become NoChange.
 * A Scanning state with at least one scan result also acts on app: it stops the scan, passes the
 * first result's device address to nrfBinaryStream, then attaches a PullOtaConfig intent, so
 * fetching the config follows discovery. NoChange is still what gets emitted downstream.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.ble.usecase.NRFScanner
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState.Error
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState.NoChange
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.Result.Failure
import com.zalnelia.bluconnect.common.usecase.Result.Progress
import com.zalnelia.bluconnect.common.usecase.Result.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class NrfDfuDiscoveryCollector(
    private val downstream: FlowCollector<Any>,
    private val app: PeripheralOtaApp
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not a Result throws IllegalStateException. So does a Progress or
        // Success whose value is neither a ScannerState nor null.
        check(value is Result<*>)

        downstream.emit(when(value) {
            is Failure<*> -> {
                Error(value.error)
            }
            is Progress<*> -> {
                check(value.value is NRFScanner.ScannerState?)


                NoChange
            }
            is Success<*> -> {
                check(value.value is NRFScanner.ScannerState?)
                when(val scannerState = value.value) {
                    NRFScanner.ScannerState.Idle -> { NoChange }
                    is NRFScanner.ScannerState.Scanning -> {

                        // Only the first entry is used. An empty list gives null, and then nothing
                        // happens besides emitting NoChange.
                        val result = scannerState.scanResult.firstOrNull()

                        // First DFU device found: stop scanning and fetch its OTA config
                        if(result !== null) {
                            app.nrfScanner.stopBleScanNow()
                            app.nrfBinaryStream.setMacAddress(result.device.address)
                            app.attachIntents(flowOf(PeripheralOtaContractor.Intent.PullOtaConfig))
                        }

                        NoChange
                    }
                    null -> {
                        NoChange
                    }
                }
            }
        })
    }

}
