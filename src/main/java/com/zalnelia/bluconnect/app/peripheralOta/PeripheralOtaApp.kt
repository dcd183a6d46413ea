package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.usecase.NRFScanner
import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfBinaryStream
import com.zalnelia.bluconnect.app.peripheralOta.usecase.OtaBinaryCtrlSx
import com.zalnelia.bluconnect.app.peripheralOta.usecase.StmBinaryStreamV2
import com.zalnelia.bluconnect.common.app.BasePresenter
import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.FirmwareUpdate
import com.zalnelia.bluconnect.devicecontrols.IntentInterface
import com.zalnelia.bluconnect.di.qualifier.DeviceIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceStateProductionThread
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

@DeviceScope
class PeripheralOtaApp @Inject constructor(
    @DeviceIntentConsumptionThread intentThread: CoroutineScope,
    @DeviceStateProductionThread stateThread: CoroutineScope,
    private val stmBinaryStream: StmBinaryStreamV2,
    private val nrfBinaryStream: NrfBinaryStream,
    private val otaBinaryCtrlSx: OtaBinaryCtrlSx,
    private val nrfScanner: NRFScanner,
    @DeviceModel private val bluArmorModel: BluArmorModel
) : BasePresenter<PeripheralOtaContractor.State, PeripheralOtaContractor.PartialState>(
    PeripheralOtaContractor.State(), intentThread, stateThread
),
    IntentInterface {
    override fun handle(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        // Every pipeline listens to the same intent stream and runs concurrently. Each one filters
        // for its own intent type, so the order of this list does not set the order in which work
        // happens.
        return merge(
            load(),
            subscribeForOtaNotification(),
            pullOtaConfig(),
            requestNrfMacAddress(),
            initAppBinaryUpdate(),
            initNrfBinaryUpdate(),
            retry(),
            reboot()
        )
    }

    override fun reduce(
        currentState: PeripheralOtaContractor.State,
        partialState: PeripheralOtaContractor.PartialState
    ): PeripheralOtaContractor.State {
        // Error and NoChange both return the current state unchanged. A failure is never stored in
        // the state, so errors do not reach the UI through reduce.
        return when (partialState) {
            is PeripheralOtaContractor.PartialState.OtaStateChange -> {
                if (currentState.otaState is FirmwareUpdate.FirmwareUpdateState.Upgrading && partialState.state is FirmwareUpdate.FirmwareUpdateState.Upgrading) {
                    // merged progress copy; its result is not used, the incoming state replaces the current one
                    currentState.copy(
                        otaState = partialState.state.copy(
                            appProgress = max(currentState.otaState.appProgress, partialState.state.appProgress),
                            ridegridProgress = max(currentState.otaState.ridegridProgress, partialState.state.ridegridProgress),
                            ridegridPart = max(currentState.otaState.ridegridPart, partialState.state.ridegridPart),
                            ridegridPartCount = max(currentState.otaState.ridegridPartCount, partialState.state.ridegridPartCount)
                        )
                    )
                }
                currentState.copy(
                    otaState = partialState.state
                )
            }
            PeripheralOtaContractor.PartialState.NoChange -> currentState
            is PeripheralOtaContractor.PartialState.Error -> currentState
        }

    }

    /**
     * sent intent on initial load of screen
     */
    private fun load(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind { it ->
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.Initial }
                    .transformLatest {
                        // This emits one Unit per Initial intent. The next step then requests the
                        // MAC address exactly once before the state is reset to init.
                        emit(Unit)
                    }
            }
            .bind {
                flowOf(it).map { otaBinaryCtrlSx.requestMacAdress() }
            }
            .bind {
                flowOf(it).map {
                    PeripheralOtaContractor.PartialState.OtaStateChange(
                        FirmwareUpdate.FirmwareUpdateState.init()
                    )
                }
            }
    }

    private fun subscribeForOtaNotification(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.OtaStateChange }
                    .transformLatest {
                        val ota = it as PeripheralOtaContractor.Intent.OtaStateChange
                        // transformLatest cancels the previous subscription when a newer
                        // OtaStateChange intent arrives, so only the latest subscription feeds the
                        // state.
                        emitAll(ota.subscribe())
                    }
            }.bind {
                flowOf(it).map { otaStateChange ->
                    PeripheralOtaContractor.PartialState.OtaStateChange(otaStateChange)
                }
            }
    }

    private fun pullOtaConfig(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.PullOtaConfig }
                    .transformLatest {
                        // The collect call suspends until the update flow completes, and the block
                        // never emits. Because of that, the NoChange mapping below receives no
                        // values and this pipeline produces no partial states.
                        otaBinaryCtrlSx.update().collect()
                    }
            }.bind {
                flowOf(it).map {
                    PeripheralOtaContractor.PartialState.NoChange
                }
            }
    }

    private fun requestNrfMacAddress(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.RequestNrfMacAddress }
                    .transformLatest {
                        emitAll(otaBinaryCtrlSx.getNrfMacAddress())
                    }
            }
            .map { requsetResult ->
                when (requsetResult) {
                    is Result.Failure -> PeripheralOtaContractor.PartialState.Error(requsetResult.error)
                    is Result.Progress<*> -> requsetResult.value as? String?
                    is Result.Success -> requsetResult.value as? String?
                }
            }
            .bind { it ->
                when (it) {
                    is String -> {
                        // The address returned by the request is passed straight to StartNrfDFU as
                        // the DFU target.
                        flowOf(PeripheralOtaContractor.PartialState.OtaStateChange(otaState = FirmwareUpdate.FirmwareUpdateState.StartNrfDFU(
                            nrfDfuAdress = it
                        )))
                    }

                    else -> flowOf(PeripheralOtaContractor.PartialState.NoChange)
                }
            }
    }

    private fun initAppBinaryUpdate(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.InitAppBinaryUpdate }
                    .transformLatest { intentEvent ->
                        val appUpdateIntent =
                            (intentEvent as PeripheralOtaContractor.Intent.InitAppBinaryUpdate)
                        // Binaries are streamed one after another, because emitAll suspends until
                        // each stream finishes. The shared stream state is written before each
                        // binary starts, so completed counts the binaries already done. With 3
                        // binaries, it reads 0/3, then 1/3, then 2/3.
                        appUpdateIntent.binaries.forEachIndexed { index, byteArray ->
                            bluArmorModel.deviceMetaData.mutableStreamShared.update {
                                BluArmorModel.DeviceMetaData.StreamShare.StreamState.init(
                                    total = appUpdateIntent.binaries.size,
                                    completed = index,
                                    mtu = appUpdateIntent.frameSize.toLong()
                                )
                            }
                            val flow =
                                if (bluArmorModel.deviceMetaData.isRideGridDevice ?: false) {
                                    // For this device type, the frame size in the intent is used
                                    // as given.
                                    stmBinaryStream.startBinaryOtaStream(byteArray, FrameSizeBauds(frameSize = appUpdateIntent.frameSize,
                                        bauds = appUpdateIntent.bauds))
                                } else {
                                    // For other devices, the frame size comes from the negotiated
                                    // MTU minus 8 minus 3, and falls back to 512 when no MTU is
                                    // known. With an MTU of 247 the frame is 236 bytes; with no
                                    // MTU it is 501.
                                    stmBinaryStream.startBinaryOtaStream(
                                        byteArray,
                                        FrameSizeBauds(frameSize = (bluArmorModel.deviceMetaData.mtu.value
                                            ?: 512) - 8 - 3, bauds = appUpdateIntent.bauds)
                                    )
                                }
                            // Consecutive identical results are dropped so repeated progress
                            // values do not trigger extra state updates.
                            emitAll(flow.distinctUntilChanged())
                        }
                    }
            }.map {
                // Only failures reach the state, as Error. Progress and Success both collapse to
                // NoChange.
                when (it) {
                    is Result.Failure<*> -> PeripheralOtaContractor.PartialState.Error(
                        it.error
                    )

                    else -> PeripheralOtaContractor.PartialState.NoChange
                }
            }
    }

    private fun initNrfBinaryUpdate(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.StartNrfBinaryUpdate }
                    .transformLatest { intentEvent ->
                        val nrfDfuIntent =
                            intentEvent as PeripheralOtaContractor.Intent.StartNrfBinaryUpdate
                        // Exceptions thrown by the NRF stream are turned into a Failure wrapping
                        // InternalError, so they do not terminate the merged flow. The filter then
                        // keeps only failures, which means progress and success from the DFU never
                        // leave this pipeline.
                        emitAll(
                            nrfBinaryStream.startBinaryOtaStream(
                                byteArray = nrfDfuIntent.binaryData,
                                deviceAddress = nrfDfuIntent.macAddress
                            ).catch { throwable ->
                                emit(
                                    Result.Failure(
                                        ApplicationErrors.InternalError(
                                            throwable = throwable
                                        )
                                    )
                                )
                            }.filter { it is Result.Failure<*> }
                        )
                    }
            }.map {
                when (it) {
                    is Result.Failure<*> -> PeripheralOtaContractor.PartialState.Error(
                        it.error
                    )

                    else -> PeripheralOtaContractor.PartialState.NoChange
                }
            }
    }

    private fun retry(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.Retry }
                    .transform {
                        val intentEvent =
                            (it as PeripheralOtaContractor.Intent.Retry)
                        emit(Unit)
                    }
            }
            .map {
                PeripheralOtaContractor.PartialState.NoChange
            }
    }

    private fun discoverNRFDFU(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .filter { it is PeripheralOtaContractor.Intent.DiscoverNRFDFU }
            .transformLatest {
                val nrfdfu = (it as PeripheralOtaContractor.Intent.DiscoverNRFDFU)
                // The scan results are passed through. Failures become Error, while Progress and
                // Success become NoChange.
                val flow = nrfScanner.startBleScan()
                emitAll(flow)
            }
            .map {
                when (it) {
                    is Result.Failure<*> -> PeripheralOtaContractor.PartialState.Error(it.error)
                    is Result.Progress<*> -> PeripheralOtaContractor.PartialState.NoChange
                    is Result.Success<*> -> PeripheralOtaContractor.PartialState.NoChange
                }
            }
    }

    private fun subscribeForNRFDFUDiscovery(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.StartNrfBinaryUpdate }
                    .transformLatest {
                        // The scan flow is the block's return value and is neither emitted nor
                        // collected, so the block itself emits nothing.
                        nrfScanner.startBleScan()
                    }
            }.map { state ->
                when (state) {
                    is Result.Failure -> PeripheralOtaContractor.PartialState.Error(state.error)
                    is Result.Progress<*> -> PeripheralOtaContractor.PartialState.NoChange
                    is Result.Success<*> -> PeripheralOtaContractor.PartialState.NoChange
                }
            }
    }


    private fun reboot(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return intents()
            .bind {
                flowOf(it).filter { it is PeripheralOtaContractor.Intent.Reboot }
                    .transformLatest {
                        // Reboot results only affect the state when they fail. A new Reboot intent
                        // cancels a reboot request that is still in flight.
                        emitAll(otaBinaryCtrlSx.requestReboot())
                    }
            }.map { state ->
                when (state) {
                    is Result.Failure -> PeripheralOtaContractor.PartialState.Error(state.error)
                    is Result.Progress<*> -> PeripheralOtaContractor.PartialState.NoChange
                    is Result.Success<*> -> PeripheralOtaContractor.PartialState.NoChange
                }
            }
    }


    override fun sendIntent(intent: UserIntent) {
        // Each intent is attached as a one-element flow, so the pipelines above receive intents
        // one at a time.
        attachIntents(flowOf(intent))
    }

}
