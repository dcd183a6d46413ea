package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.Intent.PullOtaConfig
import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaContractor.PartialState
import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfMacResponseState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

// Maps MAC address results to partial states; on success stores the address and requests the OTA config.
class RequestNrfMacAddressResultFlow(
    private val flow: Flow<Result<NrfMacResponseState>>,
    private val app: PeripheralOtaApp
) : Flow<PartialState> {
    override suspend fun collect(
        collector: FlowCollector<PartialState>
    ) {
        // Each upstream result maps to exactly one partial state, emitted in the same order;
        // upstream failures arrive as Error values, not exceptions.
        flow.collect(object : FlowCollector<Result<NrfMacResponseState>> {
            override suspend fun emit(result: Result<NrfMacResponseState>) {
                collector.emit(
                    when (result) {
                        is Result.Failure -> PartialState.Error(result.error)
                        is Result.Progress -> {
                            // Progress values are read but unused; progress never changes the
                            // state.
                            val progress = result.currentProgress
                            val maxProgress = result.maxProgressValue
                            val value = result.value
                            PartialState.NoChange
                        }
                        is Result.Success -> {
                            val value = result.value
                            when (value) {
                                NrfMacResponseState.Error -> {
                                    // Records that no address came back, so later steps know the
                                    // address is absent rather than unset.
                                    app.nrfBinaryStream.macAddressNotFound()
                                }
                                is NrfMacResponseState.MacAddress -> {
                                    app.nrfBinaryStream.setMacAddress(value.macAddress)
                                }
                                else -> {}
                            }
                            // PullOtaConfig is queued after every success, whether the address was
                            // found, missing or neither, so the OTA config is always pulled next.
                            app.attachIntents(flowOf(PullOtaConfig))
                            PartialState.NoChange
                        }
                    }
                )
            }
        })
    }
}
