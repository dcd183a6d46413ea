/*
 * Runs a helmet firmware update as a chain of intents, where each intent type has its own branch
 * flow and branches send the next intents through attachIntents. Load queues the stream
 * subscription, the nRF MAC request (RideGrid) or a config pull, a DFU discovery listener and a
 * BLE scan. A pulled config starts the STM stream and, on RideGrid models, the nRF stream. The two
 * stream states are combined into one FirmwareUpdateState, and reduce merges these so that upgrade
 * progress does not drop. Retry re-sends Load, and Reboot asks the STM stream to reboot.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.usecase.NRFScanner
import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfBinaryStream
import com.zalnelia.bluconnect.app.peripheralOta.usecase.NrfMacResponseState
import com.zalnelia.bluconnect.app.peripheralOta.usecase.OtaBinaryCtrlSx
import com.zalnelia.bluconnect.app.peripheralOta.usecase.StmBinaryStreamState
import com.zalnelia.bluconnect.app.peripheralOta.usecase.StmBinaryStreamV2
import com.zalnelia.bluconnect.common.app.BasePresenter
import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.FirmwareUpdate
import com.zalnelia.bluconnect.device.control.FirmwareUpdate.FirmwareUpdateState
import com.zalnelia.bluconnect.devicecontrols.IntentInterface
import com.zalnelia.bluconnect.di.qualifier.DeviceIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceStateProductionThread
import com.zalnelia.bluconnect.di.scope.DeviceScope

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

import timber.log.Timber

/**
 * Runs the firmware update of a helmet in OTA mode: STM application and voice images over the
 * serial OTA characteristic, then (RideGrid models) the nRF image over Nordic DFU, then reboot.
 */
@DeviceScope
class PeripheralOtaApp @Inject constructor(
    @DeviceIntentConsumptionThread intentThread: CoroutineScope,
    @DeviceStateProductionThread stateThread: CoroutineScope,
    internal val stmBinaryStream: StmBinaryStreamV2,
    internal val nrfBinaryStream: NrfBinaryStream,
    internal val otaBinaryCtrlSx: OtaBinaryCtrlSx,
    internal val nrfScanner: NRFScanner,
    @DeviceModel internal val bluArmorModel: BluArmorModel
) : BasePresenter<PeripheralOtaContractor.State, PeripheralOtaContractor.PartialState>(
    PeripheralOtaContractor.State(), intentThread, stateThread
),
    IntentInterface {
    /**
     * All ten branches are merged into one partial-state stream, and each one reacts only to its
     * own intent type from intents(). The chain therefore advances only while the flow returned
     * here is being collected.
     */
    override fun handle(): Flow<UiState.Partial<PeripheralOtaContractor.State>> {
        return merge(
            load(),
            subscribeForOtaNotification(),
            pullOtaConfig(),
            requestNrfMacAddress(),
            initAppBinaryUpdate(),
            initNrfBinaryUpdate(),
            discoverNRFDFU(),
            subscribeForNRFDFUDiscovery(),
            retry(),
            reboot()
        )
    }

    /**
     * Only OtaStateChange alters the state. NoChange and Error partial states return the current
     * state unchanged.
     */
    override fun reduce(
        currentState: PeripheralOtaContractor.State,
        partialState: PeripheralOtaContractor.PartialState
    ): PeripheralOtaContractor.State {
        return when (partialState) {
            is PeripheralOtaContractor.PartialState.OtaStateChange -> {
                val current = currentState.otaState
                val incoming = partialState.state
                // Progress is merged only when both the stored and the incoming state are
                // Upgrading. Every other transition replaces otaState outright.
                if (current is FirmwareUpdateState.Upgrading && incoming is FirmwareUpdateState.Upgrading) {
                    // Progress never goes backwards while upgrading.
                    currentState.copy(
                        otaState = incoming.copy(
                            appProgress = max(current.appProgress, incoming.appProgress),
                            ridegridProgress = if (incoming.ridegridPart > current.ridegridPart) {
                                // A newer nRF part resets the part's progress instead of taking
                                // the maximum. For example, stored part 1 at 90 and incoming part
                                // 2 at 5 give part 2 at 5, while incoming part 1 at 80 keeps 90.
                                incoming.ridegridProgress
                            } else {
                                max(current.ridegridProgress, incoming.ridegridProgress)
                            },
                            ridegridPart = max(current.ridegridPart, incoming.ridegridPart),
                            ridegridPartCount = max(current.ridegridPartCount, incoming.ridegridPartCount)
                        )
                    )
                } else {
                    // The stored state stops being Upgrading after Starting, Failed or Completed.
                    // So the next Upgrading after a Retry starts from its own numbers and is not
                    // raised to the old maximum.
                    currentState.copy(otaState = incoming)
                }
            }
            PeripheralOtaContractor.PartialState.NoChange -> currentState
            is PeripheralOtaContractor.PartialState.Error -> currentState
        }

    }

    /**
     * Load subscribes to the update streams; RideGrid models first ask for the nRF MAC address,
     * the others pull the OTA config directly.
     */
    private fun load(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.Load>()
        .map {
            // The intents are queued as a side effect before Starting is emitted. The discovery
            // listener is queued ahead of the scan start.
            attachIntents(
                flowOf(
                    PeripheralOtaContractor.Intent.SubscribeForOtaNotification,
                    if (bluArmorModel.supportRideGrid) {
                        PeripheralOtaContractor.Intent.RequestNrfMacAddress
                    } else {
                        PeripheralOtaContractor.Intent.PullOtaConfig
                    },
                    PeripheralOtaContractor.Intent.SubscribeForNRFDFUDiscovery,
                    PeripheralOtaContractor.Intent.DiscoverNRFDFU,
                )
            )
            // Starting is not Upgrading, so reduce stores it as-is and any earlier progress is
            // cleared.
            PeripheralOtaContractor.PartialState.OtaStateChange(FirmwareUpdateState.Starting) as PeripheralOtaContractor.PartialState
        }

    /**
     * Combines the STM and nRF stream states into one firmware update state.
     */
    private fun subscribeForOtaNotification(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.SubscribeForOtaNotification>()
        .flatMapLatest {
            // combine emits only after both streams have produced a first value, and again
            // whenever either one changes. A repeated SubscribeForOtaNotification makes
            // flatMapLatest drop the previous combination and start a new one.
            combine(
                stmBinaryStream.subscribe().distinctUntilChanged(),
                nrfBinaryStream.subscribe().distinctUntilChanged()
            ) { stm, nrf -> otaState(stm, nrf) }
        }
        .map { state ->
            if (state == null) PeripheralOtaContractor.PartialState.NoChange
            else PeripheralOtaContractor.PartialState.OtaStateChange(state)
        }
        .handleErrors()

    private fun otaState(
        stmOtaState: Result<StmBinaryStreamState>,
        nrfOtaState: Result<NrfBinaryStream.NrfBinaryStreamState>
    ): FirmwareUpdateState? {
        // Failure and Progress results become null, so only Success values decide the state, and a
        // null result of this function becomes NoChange.
        val nrf = (nrfOtaState as? Result.Success)?.value
        val stm = (stmOtaState as? Result.Success)?.value
        Timber.d("OTA: $stm, $nrf")
        val rideGrid = bluArmorModel.supportRideGrid
        // The branches are checked in order, so Completed wins over the STM-only cases, and the
        // STM cases win over the nRF-only case.
        return when {
            // A RideGrid update counts as Completed once STM is Completed and nRF has either
            // Completed, Fail or InternalFail.
            stm is StmBinaryStreamState.Completed && (!rideGrid ||
                nrf is NrfBinaryStream.NrfBinaryStreamState.Completed ||
                nrf is NrfBinaryStream.NrfBinaryStreamState.InternalFail ||
                nrf is NrfBinaryStream.NrfBinaryStreamState.Fail) -> FirmwareUpdateState.Completed
            // An STM failure maps to Failed whatever the nRF stream is doing.
            stm is StmBinaryStreamState.Fail -> FirmwareUpdateState.Failed
            stm is StmBinaryStreamState.Finalizing -> FirmwareUpdateState.Finalizing
            stm is StmBinaryStreamState.Preparing -> FirmwareUpdateState.ProcessingBinary
            // Rebooting is shown to the UI as Finalizing, the same as the Finalizing state.
            stm is StmBinaryStreamState.Rebooting -> FirmwareUpdateState.Finalizing
            // When both streams are upgrading, the STM progress and the nRF progress, part and
            // part count are all reported together.
            stm is StmBinaryStreamState.Upgrading && rideGrid && nrf is NrfBinaryStream.NrfBinaryStreamState.Upgrading ->
                FirmwareUpdateState.Upgrading(stm.progress, nrf.progress, nrf.currentPart, nrf.partsTotal)
            // On non-RideGrid models, or when nRF is not yet upgrading, the nRF fields are sent as
            // zero. Reduce then keeps any larger earlier values.
            stm is StmBinaryStreamState.Upgrading -> FirmwareUpdateState.Upgrading(stm.progress, 0, 0, 0)
            // This case is reached, for example, when STM is Completed but nRF is still Upgrading
            // on a RideGrid model. The app progress arrives as 0, but reduce keeps the earlier
            // maximum.
            rideGrid && nrf is NrfBinaryStream.NrfBinaryStreamState.Upgrading ->
                FirmwareUpdateState.Upgrading(0, nrf.progress, nrf.currentPart, nrf.partsTotal)
            else -> null
        }
    }

    /**
     * A config starts the STM update, and on RideGrid models the nRF update too; no config means
     * the download failed.
     */
    private fun pullOtaConfig(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.PullOtaConfig>()
        .flatMapLatest { otaBinaryCtrlSx.pullOtaConfig() }
        .map { result ->
            when (result) {
                is Result.Success -> {
                    val config = result.value
                    // A successful pull that returns no config is reported the same way as a
                    // Failure.
                    if (config == null) {
                        PeripheralOtaContractor.PartialState.OtaStateChange(
                            FirmwareUpdateState.Downloading(FirmwareUpdateState.Downloading.DownloadState.Failed)
                        )
                    } else {
                        // The STM start is queued before the nRF start. Each runs in its own
                        // flatMapLatest branch, so a later config restarts that stream.
                        attachIntents(flowOf(PeripheralOtaContractor.Intent.InitAppBinaryUpdate(config)))
                        if (bluArmorModel.supportRideGrid) {
                            attachIntents(flowOf(PeripheralOtaContractor.Intent.InitNrfBinaryUpdate(config)))
                        }
                        // Progress is reported through the combined subscription, not here.
                        PeripheralOtaContractor.PartialState.NoChange
                    }
                }
                is Result.Failure -> PeripheralOtaContractor.PartialState.OtaStateChange(
                    FirmwareUpdateState.Downloading(FirmwareUpdateState.Downloading.DownloadState.Failed)
                )
                is Result.Progress -> PeripheralOtaContractor.PartialState.NoChange
            }
        }
        .handleErrors()

    /**
     * The nRF MAC address (or its absence) is handed to the DFU stream, then the config is pulled.
     */
    private fun requestNrfMacAddress(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.RequestNrfMacAddress>()
        .flatMapLatest { stmBinaryStream.requestNrfMac() }
        .map { result ->
            when (result) {
                is Result.Failure -> {
                    Timber.w(result.error, "nRF MAC request failed")
                    // The MAC failure is passed on to the nRF stream, and the config is still
                    // pulled so that the STM update goes ahead.
                    nrfBinaryStream.macAddressNotFound()
                    attachIntents(flowOf(PeripheralOtaContractor.Intent.PullOtaConfig))
                    PeripheralOtaContractor.PartialState.NoChange
                }
                is Result.Progress -> PeripheralOtaContractor.PartialState.NoChange
                is Result.Success -> {
                    // An Error response is handled the same as a failed request, while a MAC
                    // address response hands the address to the DFU stream.
                    when (val value = result.value) {
                        NrfMacResponseState.Error -> nrfBinaryStream.macAddressNotFound()
                        is NrfMacResponseState.MacAddress -> nrfBinaryStream.setMacAddress(value.macAddress)
                    }
                    // The config is pulled after every Success and every Failure, but not on a
                    // Progress result.
                    attachIntents(flowOf(PeripheralOtaContractor.Intent.PullOtaConfig))
                    PeripheralOtaContractor.PartialState.NoChange
                }
            }
        }
        .handleErrors()

    /**
     * Only a Failure from startOta is surfaced, as Error. Upgrade progress arrives through the
     * stream subscription instead.
     */
    private fun initAppBinaryUpdate(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.InitAppBinaryUpdate>()
        .flatMapLatest { stmBinaryStream.startOta(it.stmOtaConfig) }
        .toNoChangeOrError()

    private fun initNrfBinaryUpdate(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.InitNrfBinaryUpdate>()
        .flatMapLatest { nrfBinaryStream.startOta(it.nrfOtaConfig) }
        .toNoChangeOrError()

    /**
     * Scan results are not read here; subscribeForNRFDFUDiscovery consumes them from
     * nrfScanner.subscribe().
     */
    private fun discoverNRFDFU(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.DiscoverNRFDFU>()
        .flatMapLatest { nrfScanner.startBleScan() }
        .toNoChangeOrError()

    /**
     * The first helmet found in DFU mode stops the scan and becomes the DFU target.
     */
    private fun subscribeForNRFDFUDiscovery(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.SubscribeForNRFDFUDiscovery>()
        .flatMapLatest { nrfScanner.subscribe() }
        .map { result ->
            when (result) {
                is Result.Failure -> PeripheralOtaContractor.PartialState.Error(result.error)
                is Result.Progress -> PeripheralOtaContractor.PartialState.NoChange
                is Result.Success -> {
                    val scannerState = result.value
                    // Only a Scanning state with a non-empty result list yields a device. Any
                    // other scanner state, or an empty list, leaves everything unchanged.
                    val found = (scannerState as? NRFScanner.ScannerState.Scanning)?.scanResult?.firstOrNull()
                    if (found != null) {
                        // The scan is stopped before the found address is handed to the nRF
                        // stream.
                        nrfScanner.stopBleScanNow()
                        nrfBinaryStream.setMacAddress(found.device.address)
                    }
                    PeripheralOtaContractor.PartialState.NoChange
                }
            }
        }
        .handleErrors()

    private fun retry(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.Retry>()
        .map {
            // Re-sending Load repeats the whole chain, and each flatMapLatest branch drops its
            // earlier work when its intent arrives again.
            attachIntents(flowOf(PeripheralOtaContractor.Intent.Load))
            PeripheralOtaContractor.PartialState.NoChange as PeripheralOtaContractor.PartialState
        }

    /**
     * The completable reboot call is wrapped into a Result flow, so a reboot failure is reported
     * through toNoChangeOrError like the other starts.
     */
    private fun reboot(): Flow<PeripheralOtaContractor.PartialState> = intents()
        .filterIsInstance<PeripheralOtaContractor.Intent.Reboot>()
        .flatMapLatest { com.zalnelia.bluconnect.common.usecase.UseCase.wrapCompletableFlow { stmBinaryStream.reboot() } }
        .toNoChangeOrError()

    /**
     * After emitting Error, returning true collects the branch again from intents(), with no retry
     * limit. A failing branch therefore keeps listening for later intents instead of ending the
     * merged stream.
     */
    private fun Flow<PeripheralOtaContractor.PartialState>.handleErrors(): Flow<PeripheralOtaContractor.PartialState> =
        retryWhen { cause, _ ->
            emit(PeripheralOtaContractor.PartialState.Error(cause))
            true
        }

    /**
     * Any Result type is accepted here; Failure becomes Error, and Success or Progress becomes
     * NoChange.
     */
    private fun Flow<Result<*>>.toNoChangeOrError(): Flow<PeripheralOtaContractor.PartialState> =
        map { result ->
            if (result is Result.Failure) PeripheralOtaContractor.PartialState.Error(result.error)
            else PeripheralOtaContractor.PartialState.NoChange
        }.handleErrors()

    override fun sendIntent(intent: UserIntent) {
        // An intent sent from outside joins the same queue that the branches use to chain their
        // own intents.
        attachIntents(flowOf(intent))
    }

}
