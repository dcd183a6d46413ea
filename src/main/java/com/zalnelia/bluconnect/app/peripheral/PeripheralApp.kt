/*
 * Presenter for one connected helmet: handle merges one handler flow per intent type, and reduce
 * folds each partial state they emit into the immutable State. Intents arrive through sendIntent
 * or attachIntents, and a Load intent fans out a subscription intent for every controller,
 * followed by a model-specific handshake. Incoming BLE notifications are decoded into firmware
 * responses, either protobuf messages or, for HS1 and HALO Bit, raw HS1State frames. Both parsers
 * pass the converted values to controller fwResponse methods. The controllers' subscribe flows
 * then return those values to State through the subscription handlers, so each controller is the
 * shared point between the parsing side and the state side.
 */
package com.zalnelia.bluconnect.app.peripheral

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.ble.usecase.RWSInterface
import com.zalnelia.bluconnect.app.peripheral.HS1State.FWState
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.State
import com.zalnelia.bluconnect.app.peripheral.proto.ClassicIntercom.ClassicIntercomResponse.ClassicIntercomResponseType
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid.RideGridClusterInfoResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid.RideGridResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.MusicPeakCalibrationResponse.MusicPeakCalibrationResponseType
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeResponse
import com.zalnelia.bluconnect.app.peripheral.usecase.AudioFocusCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.BatteryCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.BytesInterfaceCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.ConnectionInfoCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.DeviceInfoCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.DialerSpeedDialCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.LocationUpdateReceiver
import com.zalnelia.bluconnect.app.peripheral.usecase.MediaPlayerCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.NotificationReceiver
import com.zalnelia.bluconnect.app.peripheral.usecase.OtaUpdateCheckCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.PeripheralAnalyticsLogger
import com.zalnelia.bluconnect.app.peripheral.usecase.RideGridCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.RideLynkCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.SecondPhoneCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.SosCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.SpeedDialCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.SwitchCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.TestInterfaceCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.VitalsInterfaceCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceAssistantCtrlSx
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNoteRecorderCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrl
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumePeakCalibrationCtrl
import com.zalnelia.bluconnect.common.json
import com.zalnelia.bluconnect.common.app.BasePresenter
import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ConnectionAckRequest
import com.zalnelia.bluconnect.app.peripheral.usecase.AnalyticsEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.BluetoothScoCtrlAction
import com.zalnelia.bluconnect.app.peripheral.usecase.VitalsInterfaceCtrlSx.VitalsActions
import com.zalnelia.bluconnect.app.peripheral.usecase.WhatsAppVoiceNotificationMsg
import com.zalnelia.bluconnect.app.peripheral.usecase.VoiceNotificationMsg
import com.zalnelia.bluconnect.utils.WhatsAppMsgNotification
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.SdkPrefDataSource
import com.zalnelia.bluconnect.data.toEqualizerBassBoost
import com.zalnelia.bluconnect.data.toPhoneCallGainLevel
import com.zalnelia.bluconnect.data.toVoicePromptGainLevel
import com.zalnelia.bluconnect.data.toVolumeBoost
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.Volume
import com.zalnelia.bluconnect.devicecontrols.IntentInterface
import com.zalnelia.bluconnect.di.qualifier.BtDevice
import com.zalnelia.bluconnect.di.qualifier.DeviceIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.qualifier.DeviceStateProductionThread
import com.zalnelia.bluconnect.di.scope.DeviceScope

import java.math.BigInteger
import kotlin.math.roundToInt

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.delay
import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrlAdditionalActions
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass

import timber.log.Timber

/**
 * Lives for one device session. BasePresenter gets two injected scopes, one consuming intents and
 * one producing state. The initial state is built from stored preferences in the superclass
 * constructor argument, before any intent is handled.
 */
@DeviceScope
class PeripheralApp @Inject constructor(
    @DeviceModel internal val bluArmorModel: BluArmorModel,
    @BtDevice internal val bluetoothDevice: BluetoothDevice,
    @DeviceIntentConsumptionThread
    internal val intentThread: CoroutineScope,
    @DeviceStateProductionThread
    internal val stateThread: CoroutineScope,
    internal val minimalBleInterface: MinimalBleInterface,
    internal val audioFocusCtrl: AudioFocusCtrl,
    internal val batteryCtrl: BatteryCtrlSx,
    internal val buttonCtrlSx: ButtonCtrlPeripheral,
    internal val bytesInterfaceCtrlSx: BytesInterfaceCtrlSx,
    internal val connectionInfoCtrlSx: ConnectionInfoCtrlSx,
    internal val deviceInfoCtrlSx: DeviceInfoCtrlPeripheral,
    internal val dialerCtrlSx: DialerCtrlPeripheral,
    internal val dialerSpeedDialCtrl: DialerSpeedDialCtrl,
    internal val fwAppStateCtrlSx: FwAppStateCtrlPeripheral,
    internal val mediaPlayerCtrlSx: MediaPlayerCtrlPeripheral,
    internal val rideGridCtrl: RideGridCtrl,
    internal val rideLynkCtrlSx: RideLynkCtrlPeripheral,
    internal val secondPhoneCtrlSx: SecondPhoneCtrlPeripheral,
    internal val speedDialCtrlSx: SpeedDialCtrlSx,
    internal val switchCtrlSx: SwitchCtrlSx,
    internal val voiceAssistantCtrlSx: VoiceAssistantCtrlSx,
    internal val volumeCtrl: VolumeCtrl,
    internal val otaUpdateCheckCtrl: OtaUpdateCheckCtrl,
    internal val voiceNoteRecorderCtrl: VoiceNoteRecorderCtrl,
    internal val voiceNotificationCtrl: VoiceNotificationCtrl,
    internal val testInterfaceCtrlSx: TestInterfaceCtrlSx,
    internal val vitalsInterfaceCtrlSx: VitalsInterfaceCtrlSx,
    internal val locationUpdateReceiver: LocationUpdateReceiver,
    internal val notificationReceiver: NotificationReceiver,
    internal val bluetoothScoCtrl: BluetoothScoCtrl,
    internal val sosCtrl: SosCtrl,
    internal val volumePeakCalibrationCtrl: VolumePeakCalibrationCtrl,
    internal val sdkPrefDataSource: SdkPrefDataSource,
    internal val peripheralAnalyticsLogger: PeripheralAnalyticsLogger,
    internal val rwsInterface: RWSInterface,
    internal val logDataSource: LogDataSource,
    internal val context: Context
) :
    BasePresenter<State, PartialState>(
        initialState = initialState(
            bluArmorModel,
            sdkPrefDataSource,
        ),
        intentCoroutineScope = intentThread,
        stateCoroutineScope = stateThread,
    ),
    IntentInterface {

    // Read by subscribeSystemNotification: a sender in this set no longer qualifies through the
    // auto-reply branch, though it still qualifies while auto-read is on. Cleared by the
    // UnSubscribeSystemNotification handler.
    internal val whatsAppMessageAutoRepliedTo = mutableSetOf<String>()

    // All handler flows are collected concurrently, and each reacts only to its own intent type,
    // so the order of this list carries no meaning. A handler function that is not listed here is
    // never collected, so intents of its type get no handling.
    override fun handle(): Flow<UiState.Partial<State>> = merge(
        load(),
        destroy(),
        //read
        gattRead(),
        //subscribe
        gattSubscribeHs1(),
        gattSubscribe(),
        //write
        gattWrite(),
        //ack
        requestConnectionAck(),
        subscribeConnectionAck(),
        //battery
        requestBattery(),
        subscribeBattery(),
        //device info
        requestDeviceInfo(),
        subscribeDeviceInfo(),
        //connection info
        requestConnectionInfo(),
        subscribeConnectionInfo(),
        //fw app state
        requestFwAppState(),
        subscribeFwAppState(),
        //media state
        requestMediaState(),
        subscribeMediaState(),
        mediaPlayerAction(),
        //dialer state
        requestDialerState(),
        subscribeDialerState(),
        dialerAction(),
        //ridelynk state
        requestRideLynkState(),
        subscribeRideLynkState(),
        rideLynkAction(),
        //ridegrid state
        requestRideGridState(),
        subscribeRideGridState(),
        subscribeRideGridCluster(),
        rideGridAction(),
        subscribeRideGridMusicOverlay(),
        subscribeRideGridMusicMetadata(),
        //volume state
        requestVolume(),
        subscribeVolume(),
        volumeAction(),
        volumeCtrlAdditionalAction(),
        //speeddial state
        requestSpeedDialList(),
        subscribeSpeedDialList(),
        speedDialRequestCall(),
        //second phone state
        requestSecondPhoneState(),
        subscribeSecondPhoneState(),
        secondPhoneAction(),
        subscribeSecondPhoneDialerState(),
        //raw bytes
        requestRawBytes(),
        subscribeRawBytes(),
        testInterfaceAction(),
        subscribeTestRawBytes(),
        subscribeVitals(),
        vitalsInterfaceAction(),
        subscribeButtonClick(),
        simulateClick(),
        //switch button clicked
        switchCtrlAction(),
        //voice assistant
        subscribeVoiceAssistantState(),
        voiceAssistantAction(),
        subscribeVoiceNoteRecorder(),
        subscribeVoiceNoteRecorderRequest(),
        voiceNoteRecorderAction(),
        queueVoiceNotification(),
        subscribeVoiceNotificationQueue(),
        subscribeVoiceNotificationQueueHS1(),
        subscribeVoiceAnnouncementState(),
        //ota update
        recheckOtaUpdate(),
        requestOtaUpdateCheck(),
        subscribeOtaUpdateCheck(),
        //bluetooth sco
        subscribeBluetoothSco(),
        bluetoothScoAction(),
        //Speed dial list
        subscribeDialerSpeedDial(),
        updateDialerSpeedDialList(),
        dialerSpeedDialConnect(),
        //Peak music calibration
        requestMusicPeakCalibration(),
        initMusicPeakCalibration(),
        //location update
        requestLocationUpdate(),
        subscribeLocationUpdate(),
        unSubscribeLocationUpdate(),
        //System Notification
        requestSystemNotification(),
        subscribeSystemNotification(),
        unSubscribeSystemNotification(),
        //OTA Update
        setOtaBinary(),
        subscribeOtaUpdateRequest(),
        //SOS / Crash Detection
        requestSosEvents(),
        subscribeSosEvents(),
        sosAction(),
        //Analytics Logging
        logAnalytics(),
        //HS1 state updates
        subscribeHS1State()
    )

    // Each branch replaces only the fields its partial state carries, using copy, so every other
    // field keeps its current value.
    override fun reduce(currentState: State, partialState: PartialState): State {
        var state = currentState
        when (partialState) {
            // NoChange, Error and ConnectionInfoNotification return the current state as is, so a
            // failure is never stored in State; it only passes through the pipeline.
            PartialState.NoChange -> Unit
            is PartialState.Error -> Unit
            is PartialState.BatteryNotification -> {
                state = currentState.copy(batteryLevel = partialState.batteryLevel)
            }

            is PartialState.ButtonEventNotification -> {
                state = currentState.copy(buttonEvent = partialState.buttonEvent)
            }

            is PartialState.ConnectionInfoNotification -> Unit
            is PartialState.DeviceInfoNotification -> {
                state = currentState.copy(deviceDetails = partialState.deviceDetails)
            }

            is PartialState.DialerSpeedDialStateNotification -> {
                state = currentState.copy(dialerSpeedDialState = partialState.dialerState)
            }

            is PartialState.DialerStateNotification -> {
                state = currentState.copy(dialerState = partialState.dialerState)
            }

            is PartialState.DialerStateNotificationSecondary -> {
                state = currentState.copy(dialerStateSecondaryPhone = partialState.dialerState)
            }

            is PartialState.SecondPhoneStateNotification -> {
                state = currentState.copy(secondPhoneState = partialState.secondPhoneState)
            }

            is PartialState.FwAppStateNotification -> {
                state = currentState.copy(fwState = partialState.fwStateSx)
            }

            is PartialState.MediaStateNotification -> {
                state = currentState.copy(mediaPlayerState = partialState.mediaPlayerState)
            }

            is PartialState.RawBytesNotification -> {
                state = currentState.copy(rawBytes = partialState.byteArray)
            }

            is PartialState.TestRawBytesNotification -> {
                state = currentState.copy(testRawBytes = partialState.byteArray)
            }

            is PartialState.RideLynkStateNotification -> {
                // Discovery results accumulate; the State helper merges found buddies.
                state = currentState.copy(_rideLynkState = partialState.rideLynkState)
            }

            is PartialState.RideGridStateNotification -> {
                state = currentState.copy(rideGridState = partialState.rideGridState)
            }

            is PartialState.RideGridClusterNotification -> {
                // The rider list from the controller replaces the stored one as a whole; nothing
                // is merged here.
                state = currentState.copy(rideGridDevices = partialState.rideGridDevices)
            }

            is PartialState.VolumeNotification -> {
                state = currentState.copy(volumeCtrlState = partialState.volumeCtrlState)
            }

            is PartialState.OtaUpdateNotification -> {
                // Availability and change logs are set together from one notification, so they
                // always describe the same check.
                state = currentState.copy(
                    otaUpdateAvailable = partialState.available,
                    otaChangeLogs = partialState.changeLogs,
                )
            }

            is PartialState.VoiceNoteRecorderNotification -> {
                state = currentState.copy(voiceNoteRecorderState = partialState.voiceNoteRecorderState)
            }

            is PartialState.SosNotification -> {
                state = currentState.copy(sosState = partialState.sosState)
            }

            is PartialState.VoiceAssistantNotification -> {
                state = currentState.copy(voiceAssistant = partialState.active)
            }

            is PartialState.VoiceAnnouncementNotification -> {
                state = currentState.copy(voiceAnnouncementState = partialState.voiceNotificationState)
            }

            is PartialState.RideGridMusicOverlayStateNotification -> {
                state = currentState.copy(audioOverlayState = partialState.state)
            }
        }

        return state
    }

    // Private companion, so initialState can be called in the superclass constructor argument,
    // where no instance members are available yet.
    private companion object {
        /**
         * Rebuilds the volume, prompt, call gain and audio overlay settings from stored
         * preferences, so State holds them until the device reports its own values. Every other
         * State field takes its default.
         */
        fun initialState(
            bluArmorModel: BluArmorModel,
            sdkPrefDataSource: SdkPrefDataSource,
        ): State {
            // Level and dynamic mode are taken as stored; the boost and equalizer preferences go
            // through the data-layer conversion extensions.
            val volumeLevel = Volume.VolumeLevel(
                volumeLevel = sdkPrefDataSource.volumeLevel,
                dynamicMode = sdkPrefDataSource.dynamicVolume,
                volumeBoost = sdkPrefDataSource.volumeBoostPreference.toVolumeBoost,
                equalizerBassBoost = sdkPrefDataSource.equalizerPreferenceOption.toEqualizerBassBoost
            )
            // The stored prompt level is the firmware's verbosity code.
            val promptLevel = Volume.VoicePromptLevel(
                voicePromptVerbosityLevel = Volume.VoicePromptVerbosityLevel.valueOf(sdkPrefDataSource.voicePromptLevel),
                voicePromptGainLevel = sdkPrefDataSource.voicePromptVolumeLevel.toVoicePromptGainLevel
            )
            // Groups the volume level, the prompt level and the stored phone call gain into the
            // one object held by State.volumeCtrlState.
            val volumeCtrlState =
                VolumeCtrl.VolumeCtrlState(
                    volumeLevel = volumeLevel,
                    voicePromptLevel = promptLevel,
                    phoneCallGainLevel = sdkPrefDataSource.phoneCallGainLevel.toPhoneCallGainLevel
                )

            // Both branches keep the stored ducking level, so a state restored as Off still holds
            // the level an On state would use.
            val audioWeaveState =
                if (sdkPrefDataSource.audioWeaveMusicDucking) {
                    RideGrid.AudioOverlayState.On(sdkPrefDataSource.audioWeaveMusicDuckingLevel)
                } else {
                    RideGrid.AudioOverlayState.Off(sdkPrefDataSource.audioWeaveMusicDuckingLevel)
                }

            // Only the model, the volume state and the overlay state are given; every other State
            // field uses its constructor default.
            return State(
                model = bluArmorModel,
                volumeCtrlState = volumeCtrlState,
                audioOverlayState = audioWeaveState
            )
        }
    }

    /**
     * One handler per intent type: a newer intent of the type cancels the previous run, and a
     * failure inside becomes an Error state instead of ending the merged flow.
     */
    private inline fun <reified I : UserIntent> bind(
        crossinline block: suspend FlowCollector<PartialState>.(I) -> Unit
    ): Flow<UiState.Partial<State>> = intent<I>().transformLatest<I, PartialState> { intent ->
        try {
            // A block that collects a controller flow stays here until the next intent of the same
            // type cancels it, so a repeated Subscribe intent restarts the collection instead of
            // adding a second one.
            block(intent)
        } catch (e: CancellationException) {
            // Rethrown so that transformLatest can cancel the previous run and the scope can shut
            // down; the generic catch below would otherwise turn a cancellation into an Error
            // state.
            throw e
        } catch (e: Exception) {
            // Catching here keeps this handler's flow alive after a failure, so later intents of
            // the same type are still handled.
            emit(PartialState.Error(e))
        }
    }

    /**
     * Runs a request; only its failure reaches the state.
     */
    private suspend fun FlowCollector<PartialState>.perform(flow: Flow<Result<*>>) =
        flow.collect { if (it is Result.Failure) emit(PartialState.Error(it.error)) }

    /**
     * Forwards each value a controller publishes as a partial state.
     */
    private suspend fun <T> FlowCollector<PartialState>.collectStates(
        flow: Flow<Result<T>>,
        toState: (T) -> PartialState
    ) = flow.collect {
        // Progress results are dropped, so a controller's loading phase never reaches State; only
        // values and failures do.
        when (it) {
            is Result.Success -> emit(toState(it.value))
            is Result.Failure -> emit(PartialState.Error(it.error))
            is Result.Progress -> Unit
        }
    }

    // Starts the device session: every controller subscription, then the model's handshake (the
    // serial service for most models, the RWS link state for HS1 and HALO Bit).
    private fun load(): Flow<UiState.Partial<State>> = bind<Intent.Load> {
        // Logged first, so the connected event is recorded even if a later step throws and bind
        // turns the failure into an Error state.
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.ConnectionEvent(bluArmorModel.code.toInt(), "connected"))
        // Every subscription intent is attached before the model-specific intents below. Each
        // intent is then handled by the handler bound to its type in handle.
        attachIntents(
            flowOf(
                Intent.SubscribeSosEvents,
                Intent.SubscribeBattery,
                Intent.SubscribeVolume,
                Intent.SubscribeDeviceInfo,
                Intent.SubscribeConnectionInfo,
                Intent.SubscribeFwAppState,
                Intent.SubscribeMediaState,
                Intent.SubscribeDialerState,
                Intent.SubscribeDialerSpeedDial,
                Intent.SubscribeRideLynkState,
                Intent.SubscribeRideGridState,
                Intent.SubscribeRideGridCluster,
                Intent.SubscribeVoiceNoteRecorder,
                Intent.SubscribeVoiceNoteRecorderRequest,
                Intent.SubscribeRideGridMusicOverlay,
                Intent.SubscribeRideGridMusicMetadata,
                Intent.SubscribeSpeedDialList,
                Intent.SubscribeSecondPhoneState,
                Intent.SubscribeButtonClick,
                Intent.SubscribeRawBytes,
                Intent.SubscribeTestRawBytes,
                Intent.SubscribeOtaUpdateCheck,
                Intent.SubscribeLocationUpdate,
                Intent.SubscribeBluetoothSco,
                Intent.SubscribeSystemNotification,
                Intent.SubscribeOtaUpdateRequest,
                Intent.SubscribeVoiceAssistantState,
                Intent.SubscribeVoiceAnnouncementState,
            )
        )
        // HS1 and HALO Bit get the raw-frame GATT subscription, the reduced voice queue, SCO
        // registration, RWS state and a vitals request for this device's address. No connection
        // ack is requested on this path.
        if (bluArmorModel == BluArmorModel.HS1 || bluArmorModel == BluArmorModel.HALO_BIT) {
            attachIntents(
                flowOf(
                    Intent.GattSubscribeHS1,
                    Intent.SubscribeVoiceNotificationQueueHS1,
                    Intent.BluetoothScoAction(BluetoothScoCtrlAction.REGISTER),
                    Intent.RequestBattery,
                    Intent.SubscribeHS1State,
                    Intent.VitalsInterfaceAction(VitalsActions.RequestVitalsData(bluetoothDevice.address)),
                    Intent.RequestSystemNotification,
                )
            )
        } else {
            // The protobuf path asks for a connection ack. Its CONNECTION_ACK_RES reply,
            // dispatched by parseFirmwareResponse, attaches SubscribeConnectionAck, which sends
            // the full set of state requests. LogAnalytics is attached only here.
            attachIntents(
                flowOf(
                    Intent.GattSubscribe,
                    Intent.SubscribeVoiceNotificationQueue,
                    Intent.RequestConnectionAck,
                    Intent.RequestBattery,
                    Intent.LogAnalytics,
                )
            )
        }
        // The media player and device info controllers are told of the load after the intents are
        // attached. destroy calls their onDestroy, along with the dialer's.
        mediaPlayerCtrlSx.onLoad()
        deviceInfoCtrlSx.onLoad()
        // The handler's only emission; reduce treats NoChange as identity.
        emit(PartialState.NoChange)
    }

    // Ends the session: location, notification and SCO receivers go, then the controllers.
    private fun destroy(): Flow<UiState.Partial<State>> = bind<Intent.Destroy> {
        // Pairs with the connected event logged in load.
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.ConnectionEvent(bluArmorModel.code.toInt(), "disconnected"))
        // Releases the location and notification receivers and unregisters SCO, each through its
        // own intent handler.
        attachIntents(
            flowOf(
                Intent.UnSubscribeLocationUpdate,
                Intent.UnSubscribeSystemNotification,
                Intent.BluetoothScoAction(BluetoothScoCtrlAction.UNREGISTER)
            )
        )
        // Controllers are torn down directly, after the unregister intents are attached.
        mediaPlayerCtrlSx.onDestroy()
        dialerCtrlSx.onDestroy()
        deviceInfoCtrlSx.onDestroy()
    }

    // A read produces no state of its own; the handler emits only NoChange.
    private fun gattRead(): Flow<UiState.Partial<State>> = bind<Intent.GattRead> {
        emit(PartialState.NoChange)
    }

    // Every notification on the serial RX characteristic is a FirmwareResponse; one that cannot
    // be decoded becomes an Error state.
    private fun gattSubscribe(): Flow<UiState.Partial<State>> = bind<Intent.GattSubscribe> {
        // Collects for as long as this handler runs. Decoding errors are caught per notification,
        // so one undecodable packet yields one Error state and collection goes on.
        minimalBleInterface.notificationFlow.collect { data ->
            val decoded = try {
                // Decoding may report a failure as a Result or throw; both end in the Failure
                // branch below.
                decodeGattNotification(data)
            } catch (e: Exception) {
                Result.Failure<FirmwareResponse>(e)
            }
            // Successful decodes are dispatched on this collector's coroutine, so a slow branch in
            // parseFirmwareResponse delays the next notification.
            when (decoded) {
                is Result.Success -> parseFirmwareResponse(decoded.value)
                is Result.Failure -> emit(PartialState.Error(decoded.error))
                is Result.Progress -> Unit
            }
        }
    }

    // HS1 and HALO Bit send raw opcode frames instead of protobuf.
    private fun gattSubscribeHs1(): Flow<UiState.Partial<State>> = bind<Intent.GattSubscribeHS1> {
        // A notification without a value is skipped; return@collect leaves only this
        // notification's lambda, not the collection.
        minimalBleInterface.notificationFlow.collect { data ->
            val bytes = data.value ?: return@collect
            // A 20-byte packet that is not all zero carries vital data, kept in the device log.
            if (bytes.size == 20 && bytes.count { it.toInt() == 0 } != 20) {
                // Example: a 20-byte packet with one nonzero byte counts 19 zeros and is logged as
                // hex under the VITALS tag. A packet of 20 zero bytes, or a packet of 19 bytes, is
                // not logged.
                logDataSource.log("VITALS", bytes.byteToHexString())
            }
            // Vitals packets are handed to the vitals controller while the frame is parsed.
            HS1State.build(bytes, GattSubscribeHs1VitalsReporter(this@PeripheralApp))
                ?.let { parseFirmwareResponseHs1(it) }
        }
    }

    // Writes the intent's bytes unchanged; a write that throws becomes an Error state through
    // bind.
    private fun gattWrite(): Flow<UiState.Partial<State>> = bind<Intent.GattWrite> { intent ->
        minimalBleInterface.write(intent.data)
    }

    // Sends a ConnectionAckRequest for the Android platform, wrapped by buildAppRequest. Nothing
    // comes back through this handler; the reply arrives as a notification on the GATT
    // subscription.
    private fun requestConnectionAck(): Flow<UiState.Partial<State>> = bind<Intent.RequestConnectionAck> {
        minimalBleInterface.write(
            buildAppRequest(
                ConnectionAckRequest.newBuilder()
                    .setPlatform(ConnectionAckRequest.Platform.ANDROID)
                    .build()
            )
        )
    }

    // Runs only after the firmware has acknowledged the connection: every controller asks for its
    // current value, then battery and details are asked again while the link settles.
    private fun subscribeConnectionAck(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeConnectionAck> {
        // First burst: one request per controller, so each subscribed flow gets the device's
        // current value, plus the RideGrid audio overlay, location updates and system
        // notifications.
        attachIntents(
            flowOf(
                Intent.RequestBattery,
                Intent.RequestDeviceInfo,
                Intent.RequestConnectionInfo,
                Intent.RequestFwAppState,
                Intent.RequestMediaState,
                Intent.RequestDialerState,
                Intent.RequestRideLynkState,
                Intent.RequestRideGridState,
                Intent.RequestVolume,
                Intent.RequestSpeedDialList,
                Intent.RequestSecondPhoneState,
                Intent.RideGridAction(RideGridCtrl.RideGridCtrlActions.RequestAudioOverlay),
                Intent.RequestLocationUpdate,
                Intent.RequestSystemNotification,
            )
        )
        // Because bind uses transformLatest, a second ack during these delays cancels this run,
        // and the sequence starts over from the first burst.
        delay(500)
        // Battery and device details are asked for a second time, 500 ms after the first burst.
        attachIntents(flowOf(Intent.RequestBattery, Intent.RequestDeviceInfo))
        delay(500)
        // About one second after the ack, the phone call gain and voice prompt level are
        // requested, through VolumeCtrl's additional actions rather than requestVolume.
        attachIntents(
            flowOf(
                Intent.VolumeCtrlAdditionalAction(VolumeCtrlAdditionalActions.GetPhoneGainLevel),
                Intent.VolumeCtrlAdditionalAction(VolumeCtrlAdditionalActions.GetVoicePromptLevel)
            )
        )
    }

    // Only a failed request reaches the state; the reply comes as BATTERY_RES, or as an HS1
    // battery frame, and is passed to batteryCtrl.fwResponse.
    private fun requestBattery(): Flow<UiState.Partial<State>> = bind<Intent.RequestBattery> {
        perform(batteryCtrl.requestBattery())
    }

    // Each battery level the controller publishes replaces State.batteryLevel.
    private fun subscribeBattery(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeBattery> {
        collectStates(batteryCtrl.subscribe()) { PartialState.BatteryNotification(it) }
    }

    // The DEVICE_INFO_RES reply updates deviceInfoCtrlSx and also attaches an OTA update check
    // with the reported firmware and RideGrid versions.
    private fun requestDeviceInfo(): Flow<UiState.Partial<State>> = bind<Intent.RequestDeviceInfo> {
        perform(deviceInfoCtrlSx.requestInfo())
    }

    // Published device details replace State.deviceDetails.
    private fun subscribeDeviceInfo(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeDeviceInfo> {
        collectStates(deviceInfoCtrlSx.subscribe()) { PartialState.DeviceInfoNotification(it) }
    }

    // parseFirmwareResponse does nothing on CONNECTION_INFO_RES, and reduce keeps nothing from
    // ConnectionInfoNotification, so this pair brings only failures into the state.
    private fun requestConnectionInfo(): Flow<UiState.Partial<State>> = bind<Intent.RequestConnectionInfo> {
        perform(connectionInfoCtrlSx.requestConnectionInfo())
    }

    // Published values are emitted as partial states, but reduce leaves State unchanged for them.
    private fun subscribeConnectionInfo(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeConnectionInfo> {
        collectStates(connectionInfoCtrlSx.subscribe()) { PartialState.ConnectionInfoNotification(it) }
    }

    // The MAIN_STATE_RES reply feeds this controller and also sets the voice assistant flag.
    private fun requestFwAppState(): Flow<UiState.Partial<State>> = bind<Intent.RequestFwAppState> {
        perform(fwAppStateCtrlSx.requestState())
    }

    // Published firmware app states replace State.fwState.
    private fun subscribeFwAppState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeFwAppState> {
        collectStates(fwAppStateCtrlSx.subscribe()) { PartialState.FwAppStateNotification(it) }
    }

    // The reply comes as MEDIA_PLAYER_RES and is passed to mediaPlayerCtrlSx.fwResponse.
    private fun requestMediaState(): Flow<UiState.Partial<State>> = bind<Intent.RequestMediaState> {
        perform(mediaPlayerCtrlSx.requestMediaState())
    }

    // Published media states replace State.mediaPlayerState. The same controller flow is also one
    // input of the voice note combination.
    private fun subscribeMediaState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeMediaState> {
        collectStates(mediaPlayerCtrlSx.subscribe()) { PartialState.MediaStateNotification(it) }
    }

    // Because of transformLatest, a second media action sent before the first action's flow
    // completes cancels the first.
    private fun mediaPlayerAction(): Flow<UiState.Partial<State>> = bind<Intent.MediaPlayerAction> { intent ->
        perform(mediaPlayerCtrlSx.mediaAction(intent.action))
    }

    // Replies come as PHONE_CALL_RES; on HS1 and HALO Bit, dialer and caller ID frames feed the
    // same controller.
    private fun requestDialerState(): Flow<UiState.Partial<State>> = bind<Intent.RequestDialerState> {
        perform(dialerCtrlSx.requestState())
    }

    // Published dialer states replace State.dialerState, the primary phone's call state.
    private fun subscribeDialerState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeDialerState> {
        collectStates(dialerCtrlSx.subscribe()) { PartialState.DialerStateNotification(it) }
    }

    // Only a failed action reaches the state; the resulting call state comes back through the
    // firmware reply.
    private fun dialerAction(): Flow<UiState.Partial<State>> = bind<Intent.DialerAction> { intent ->
        perform(dialerCtrlSx.dialerAction(intent.action))
    }

    // The state request goes through the generic action call with RequestState.
    private fun requestRideLynkState(): Flow<UiState.Partial<State>> = bind<Intent.RequestRideLynkState> {
        perform(rideLynkCtrlSx.rideLynkActions(RideLynkCtrlPeripheral.RideLynkCtrlActions.RequestState))
    }

    // Classic intercom STATE_RES and SCAN_RES replies both arrive here as RideLynk states.
    private fun subscribeRideLynkState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRideLynkState> {
        collectStates(rideLynkCtrlSx.subscribe()) { PartialState.RideLynkStateNotification(it) }
    }

    // Only a failed action reaches the state.
    private fun rideLynkAction(): Flow<UiState.Partial<State>> = bind<Intent.RideLynkAction> { intent ->
        perform(rideLynkCtrlSx.rideLynkActions(intent.action))
    }

    // Asks the controller to refresh with RefreshState; the reply arrives as a RideGrid STATE_RES.
    private fun requestRideGridState(): Flow<UiState.Partial<State>> = bind<Intent.RequestRideGridState> {
        perform(rideGridCtrl.rideGridActions(RideGridCtrl.RideGridCtrlActions.RefreshState))
    }

    // Published RideGrid states replace State.rideGridState.
    private fun subscribeRideGridState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRideGridState> {
        collectStates(rideGridCtrl.subscribe()) { PartialState.RideGridStateNotification(it) }
    }

    // The riders flow changes as CLUSTER_INFO_RES connect and disconnect events reach
    // rideGridCtrl.
    private fun subscribeRideGridCluster(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRideGridCluster> {
        collectStates(rideGridCtrl.ridegridRidersStateFlow) { PartialState.RideGridClusterNotification(it) }
    }

    private fun subscribeRideGridMusicOverlay(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeRideGridMusicOverlay> {
            // Overlay states from audio weave replies replace State.audioOverlayState, which
            // starts from the stored ducking preference.
            collectStates(rideGridCtrl.ridegridMusicOverlayFlow) { PartialState.RideGridMusicOverlayStateNotification(it) }
        }

    // Music metadata shared over RideGrid does not change this state.
    private fun subscribeRideGridMusicMetadata(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeRideGridMusicMetadata> {
            // Collected through perform, so only failures reach the state.
            perform(rideGridCtrl.ridegridMusicMetadataFlow)
        }

    // Only a failed action reaches the state.
    private fun rideGridAction(): Flow<UiState.Partial<State>> = bind<Intent.RideGridAction> { intent ->
        perform(rideGridCtrl.rideGridActions(intent.action))
    }

    // Replies come as VOLUME_RES with VOLUME_CONFIG, or as HS1 volume frames.
    private fun requestVolume(): Flow<UiState.Partial<State>> = bind<Intent.RequestVolume> {
        perform(volumeCtrl.requestVolume())
    }

    // Published volume states replace State.volumeCtrlState, which starts from stored preferences.
    private fun subscribeVolume(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVolume> {
        collectStates(volumeCtrl.subscribe()) { PartialState.VolumeNotification(it) }
    }

    // Only a failed action reaches the state.
    private fun volumeAction(): Flow<UiState.Partial<State>> = bind<Intent.VolumeAction> { intent ->
        perform(volumeCtrl.volumeAction(intent.action))
    }

    // Called directly, not through perform, so only an exception thrown by additionalAction
    // becomes an Error state.
    private fun volumeCtrlAdditionalAction(): Flow<UiState.Partial<State>> =
        bind<Intent.VolumeCtrlAdditionalAction> { intent ->
            volumeCtrl.additionalAction(intent.action)
        }

    // parseFirmwareResponse takes no action on SPEED_DIAL_RES.
    private fun requestSpeedDialList(): Flow<UiState.Partial<State>> = bind<Intent.RequestSpeedDialList> {
        perform(speedDialCtrlSx.requestActiveList())
    }

    private fun subscribeSpeedDialList(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSpeedDialList> {
        // Collected through perform, so the speed dial list itself never becomes a partial state;
        // only failures do.
        perform(speedDialCtrlSx.subscribe())
    }

    // Only a failed connect reaches the state.
    private fun speedDialRequestCall(): Flow<UiState.Partial<State>> = bind<Intent.SpeedDialRequestCall> { intent ->
        perform(speedDialCtrlSx.connect(intent.buddy))
    }

    // Requests state with the STATE_REQ action; the reply arrives as SECOND_PHONE_CONN_RES.
    private fun requestSecondPhoneState(): Flow<UiState.Partial<State>> = bind<Intent.RequestSecondPhoneState> {
        perform(secondPhoneCtrlSx.action(SecondPhoneCtrlPeripheral.SecondPhoneConnectionActions.STATE_REQ))
    }

    private fun subscribeSecondPhoneState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSecondPhoneState> {
        // Published second phone states replace State.secondPhoneState.
        collectStates(secondPhoneCtrlSx.subscribe()) { PartialState.SecondPhoneStateNotification(it) }
    }

    // Only a failed action reaches the state.
    private fun secondPhoneAction(): Flow<UiState.Partial<State>> = bind<Intent.SecondPhoneAction> { intent ->
        perform(secondPhoneCtrlSx.action(intent.action))
    }

    // The second phone's call state, reported apart from the primary dialer.
    private fun subscribeSecondPhoneDialerState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSecondPhoneState> {
        // Bound to SubscribeSecondPhoneState as well, so one such intent starts both this
        // collection and subscribeSecondPhoneState. Values fed by PHONE_CALL_RES_SECONDARY land in
        // State.dialerStateSecondaryPhone.
        collectStates(secondPhoneCtrlSx.dialerStateStateFlow) { PartialState.DialerStateNotificationSecondary(it) }
    }

    // The Bytes wrapper is unwrapped before pushing. Replies come back as BYTES_INTERFACE_RES.
    private fun requestRawBytes(): Flow<UiState.Partial<State>> = bind<Intent.RequestRawBytes> { intent ->
        perform(bytesInterfaceCtrlSx.pushBytes(intent.byteArray.value))
    }

    private fun subscribeRawBytes(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRawBytes> {
        // Raw bytes are wrapped in Bytes before they go into State.rawBytes.
        collectStates(bytesInterfaceCtrlSx.subscribe()) { PartialState.RawBytesNotification(Bytes(it)) }
    }

    // Only a failed vitals action reaches the state. On HS1 and HALO Bit, load attaches a vitals
    // data request for this device's address.
    private fun vitalsInterfaceAction(): Flow<UiState.Partial<State>> = bind<Intent.VitalsInterfaceAction> { intent ->
        perform(vitalsInterfaceCtrlSx.actOn(intent.actions))
    }

    private fun subscribeVitals(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVitals> {
        // Collected through perform, so vitals values never become partial states here.
        perform(vitalsInterfaceCtrlSx.subscribe())
    }

    // Only a failed test action reaches the state; replies come as TEST_RES and go to
    // testInterfaceCtrlSx.onUpdate.
    private fun testInterfaceAction(): Flow<UiState.Partial<State>> = bind<Intent.TestInterfaceAction> { intent ->
        perform(testInterfaceCtrlSx.actOn(intent.actions))
    }

    private fun subscribeButtonClick(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeButtonClick> {
        // Button events come from BUTTON_EVENT_RES or from HS1 button frames, and replace
        // State.buttonEvent.
        collectStates(buttonCtrlSx.subscribe()) { PartialState.ButtonEventNotification(it) }
    }

    // A simulated tap goes through the button controller, so it can surface like a device event.
    private fun simulateClick(): Flow<UiState.Partial<State>> = bind<Intent.SimulateClick> { intent ->
        perform(buttonCtrlSx.simulateTap(intent.buttonEvent))
    }

    private fun subscribeTestRawBytes(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeTestRawBytes> {
        // Test replies are wrapped in Bytes and stored in State.testRawBytes.
        collectStates(testInterfaceCtrlSx.subscribe()) { PartialState.TestRawBytesNotification(Bytes(it)) }
    }

    // Only a failed switch action reaches the state.
    private fun switchCtrlAction(): Flow<UiState.Partial<State>> = bind<Intent.SwitchAction> { intent ->
        perform(switchCtrlSx.perform(intent.switchCtrlAction))
    }

    // Only a failed voice assistant action reaches the state.
    private fun voiceAssistantAction(): Flow<UiState.Partial<State>> = bind<Intent.VoiceAssistantAction> { intent ->
        perform(voiceAssistantCtrlSx.action(intent.action))
    }

    private fun subscribeVoiceAssistantState(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceAssistantState> {
            // The flag is fed from MAIN_STATE_RES on protobuf models and from voice assistant
            // frames on HS1, and replaces State.voiceAssistant.
            collectStates(voiceAssistantCtrlSx.subscribe()) { PartialState.VoiceAssistantNotification(it) }
        }

    private fun subscribeVoiceNoteRecorder(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVoiceNoteRecorder> {
        // Recorder states replace State.voiceNoteRecorderState.
        collectStates(voiceNoteRecorderCtrl.subscribe()) { PartialState.VoiceNoteRecorderNotification(it) }
    }

    // Drives a voice note step by step from the combined states of the controllers involved.
    private fun subscribeVoiceNoteRecorderRequest(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceNoteRecorderRequest> {
            // Each source is wrapped in distinctUntilChanged, so a controller re-emitting an equal
            // Result does not trigger the combined flow again. Reordering the array changes the
            // position each controller holds in the array VoiceNoteRecorderRequestFlow receives.
            val flows: Array<Flow<Result<*>>> = arrayOf(
                mediaPlayerCtrlSx.subscribe().distinctUntilChanged(),
                fwAppStateCtrlSx.subscribe().distinctUntilChanged(),
                audioFocusCtrl.subscribe().distinctUntilChanged(),
                bluetoothScoCtrl.subscribe().distinctUntilChanged(),
                voiceNoteRecorderCtrl.subscribe().distinctUntilChanged(),
                voiceNotificationCtrl.subscribe().distinctUntilChanged(),
                dialerCtrlSx.subscribe().distinctUntilChanged(),
                rideLynkCtrlSx.subscribe().distinctUntilChanged(),
                rideGridCtrl.subscribe().distinctUntilChanged()
            )
            // Only failures from the combined flow reach the state.
            perform(VoiceNoteRecorderRequestFlow(flows, this@PeripheralApp))
        }

    // Only a failed recorder action reaches the state.
    private fun voiceNoteRecorderAction(): Flow<UiState.Partial<State>> =
        bind<Intent.VoiceNoteRecorderAction> { intent ->
            perform(voiceNoteRecorderCtrl.action(intent.action))
        }

    // The intent's list is spread into the controller's vararg parameter, so all messages are
    // queued in one call.
    private fun queueVoiceNotification(): Flow<UiState.Partial<State>> = bind<Intent.QueueVoiceNotification> { intent ->
        perform(voiceNotificationCtrl.queue(*intent.voiceNotificationMessages.toTypedArray()))
    }

    private fun subscribeVoiceAnnouncementState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVoiceAnnouncementState> {
        // Announcement states replace State.voiceAnnouncementState.
        collectStates(voiceNotificationCtrl.subscribe()) { PartialState.VoiceAnnouncementNotification(it) }
    }

    // Builds a new array on each call, so every subscription gets its own distinctUntilChanged
    // wrappers. The second phone's dialer flow is the one source passed without that wrapper.
    private fun voiceNotificationQueueFlows(): Array<Flow<Result<*>>> = arrayOf(
        fwAppStateCtrlSx.subscribe().distinctUntilChanged(),
        audioFocusCtrl.subscribe().distinctUntilChanged(),
        voiceNotificationCtrl.subscribe().distinctUntilChanged(),
        buttonCtrlSx.subscribe().distinctUntilChanged(),
        voiceNoteRecorderCtrl.subscribe().distinctUntilChanged(),
        dialerCtrlSx.subscribe().distinctUntilChanged(),
        secondPhoneCtrlSx.dialerStateStateFlow,
        rideLynkCtrlSx.subscribe().distinctUntilChanged(),
    )

    // Reads queued announcements once nothing of higher priority holds the helmet.
    private fun subscribeVoiceNotificationQueue(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceNotificationQueue> {
            // Only failures from the combined flow reach the state.
            perform(VoiceNotificationQueueCombinedFlow(voiceNotificationQueueFlows(), this@PeripheralApp))
        }

    // HS1 and HALO Bit report no firmware app state: their queue follows audio focus, the voice
    // notification state and the dialer only.
    private fun subscribeVoiceNotificationQueueHS1(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceNotificationQueueHS1> {
            // Three sources, each deduplicated.
            val flows: Array<Flow<Result<*>>> = arrayOf(
                audioFocusCtrl.subscribe().distinctUntilChanged(),
                voiceNotificationCtrl.subscribe().distinctUntilChanged(),
                dialerCtrlSx.subscribe().distinctUntilChanged(),
            )
            // Combined by VoiceQueueCombinedFlow, not by the class the protobuf path uses; only
            // failures reach the state.
            perform(VoiceQueueCombinedFlow(flows, this@PeripheralApp))
        }

    // Asks for the device details again; their reply starts a new OTA check.
    private fun recheckOtaUpdate(): Flow<UiState.Partial<State>> = bind<Intent.RecheckOtaUpdate> {
        // Makes the same call as requestDeviceInfo; only the intent differs.
        perform(deviceInfoCtrlSx.requestInfo())
    }

    // Both versions come from the device details that DEVICE_INFO_RES attaches.
    private fun requestOtaUpdateCheck(): Flow<UiState.Partial<State>> = bind<Intent.RequestOtaUpdateCheck> { intent ->
        perform(otaUpdateCheckCtrl.checkOta(intent.firmwareVersion, intent.ridegridVersion))
    }

    private fun subscribeOtaUpdateCheck(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeOtaUpdateCheck> {
        // The controller's pair gives availability first and change logs second.
        collectStates(otaUpdateCheckCtrl.subscribe()) {
            PartialState.OtaUpdateNotification(available = it.first, changeLogs = it.second)
        }
    }

    private fun subscribeBluetoothSco(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeBluetoothSco> {
        // Collected through perform, so SCO values never become partial states here.
        perform(bluetoothScoCtrl.subscribe())
    }

    // load attaches REGISTER on HS1 and HALO Bit, and destroy attaches UNREGISTER for every model.
    private fun bluetoothScoAction(): Flow<UiState.Partial<State>> = bind<Intent.BluetoothScoAction> { intent ->
        perform(bluetoothScoCtrl.action(intent.action))
    }

    private fun subscribeDialerSpeedDial(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeDialerSpeedDial> {
        // Dialer speed dial states replace State.dialerSpeedDialState.
        collectStates(dialerSpeedDialCtrl.subscribe()) { PartialState.DialerSpeedDialStateNotification(it) }
    }

    // Only a failed update reaches the state.
    private fun updateDialerSpeedDialList(): Flow<UiState.Partial<State>> =
        bind<Intent.UpdateDialerSpeedDialList> { intent ->
            perform(dialerSpeedDialCtrl.updateList(intent.dialerContacts))
        }

    // Only a failed call reaches the state.
    private fun dialerSpeedDialConnect(): Flow<UiState.Partial<State>> = bind<Intent.DialerSpeedDialConnect> { intent ->
        perform(dialerSpeedDialCtrl.call(intent.dialerContact))
    }

    // Attached by parseFirmwareResponse when the device reports NOT_CALIBRATED; the call is made
    // directly, so only a thrown exception becomes an Error state.
    private fun initMusicPeakCalibration(): Flow<UiState.Partial<State>> = bind<Intent.InitMusicPeakCalibration> {
        volumePeakCalibrationCtrl.playMedia()
    }

    private fun requestMusicPeakCalibration(): Flow<UiState.Partial<State>> =
        bind<Intent.RequestMusicPeakCalibration> {
            // The reply comes back as VOLUME_RES with MUSIC_PEAK_CALIB_RES.
            volumePeakCalibrationCtrl.requestCalibratedValue()
        }

    private fun requestLocationUpdate(): Flow<UiState.Partial<State>> = bind<Intent.RequestLocationUpdate> {
        // Attached in the burst after the connection ack.
        perform(locationUpdateReceiver.registerReceiver())
    }

    // Each phone location fix feeds RideGrid, the speed-dependent volume and voice notes.
    private fun subscribeLocationUpdate(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeLocationUpdate> {
        // Failures and progress are skipped here without any Error state, unlike collectStates.
        locationUpdateReceiver.subscribe().collect { result ->
            if (result is Result.Success) {
                val location = result.value
                // Each fix goes to RideGrid, the volume controller and the voice note recorder, in
                // that order, on this collector's coroutine.
                rideGridCtrl.onLocationChanged(location)
                // Location.speed is in metres per second; times 3.6 gives km/h. Example: 10 m/s
                // gives 36; 4.2 m/s gives 15.12, rounded to 15; 0.7 m/s gives 2.52, rounded to 3.
                volumeCtrl.onSpeedChange((location.speed * 3.6f).roundToInt())
                voiceNoteRecorderCtrl.onLocationChanged(location)
            }
        }
    }

    // Only a failed unregister reaches the state.
    private fun unSubscribeLocationUpdate(): Flow<UiState.Partial<State>> = bind<Intent.UnSubscribeLocationUpdate> {
        perform(locationUpdateReceiver.unRegisterReceiver())
    }

    // Attached by load on HS1 and HALO Bit and in the post-ack burst on protobuf models.
    private fun requestSystemNotification(): Flow<UiState.Partial<State>> = bind<Intent.RequestSystemNotification> {
        perform(notificationReceiver.registerReceiver())
    }

    // WhatsApp messages are read out when auto-read is on; they are then marked read and, with
    // auto-reply on, answered once per sender.
    private fun subscribeSystemNotification(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeSystemNotification> {
            // The safe cast turns failures and progress into null, so they are skipped.
            notificationReceiver.subscribe().collect { result ->
                val notification = (result as? Result.Success)?.value
                // Example: with auto-read off and auto-reply on, a message from a sender not in
                // the set is queued, and one from a sender in the set is not. With auto-read on,
                // every sender qualifies. A removed notification never does.
                if (notification is WhatsAppMsgNotification && !notification.isRemoved &&
                    (sdkPrefDataSource.whatsappAutoRead ||
                        (sdkPrefDataSource.whatsappAutoReply && !whatsAppMessageAutoRepliedTo.contains(notification.sender)))
                ) {
                    // One voice message per message in the notification, each carrying the
                    // notification's sender and actions.
                    val messages = notification.messages.map {
                        WhatsAppVoiceNotificationMsg(
                            sender = notification.sender,
                            message = it.message,
                            time = it.time,
                            actions = notification.actions
                        )
                    }
                    // The list is copied into an ArrayList of the base message type and queued
                    // through the intent pipeline, where queueVoiceNotification handles it.
                    attachIntents(flowOf(Intent.QueueVoiceNotification(ArrayList<VoiceNotificationMsg>(messages))))
                }
            }
        }

    private fun unSubscribeSystemNotification(): Flow<UiState.Partial<State>> =
        bind<Intent.UnSubscribeSystemNotification> {
            // The set is cleared before the receiver is unregistered, so the next subscription
            // starts with no senders recorded.
            whatsAppMessageAutoRepliedTo.clear()
            perform(notificationReceiver.unRegisterReceiver())
        }

    private fun requestSosEvents(): Flow<UiState.Partial<State>> = bind<Intent.RequestSosEvents> {
        // Emits only NoChange; SOS states arrive through CRASH_DETECTION_RES and
        // subscribeSosEvents.
        emit(PartialState.NoChange)
    }

    private fun subscribeSosEvents(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSosEvents> {
        // SOS states replace State.sosState.
        collectStates(sosCtrl.subscribe()) { PartialState.SosNotification(it) }
    }

    // Only a failed SOS action reaches the state.
    private fun sosAction(): Flow<UiState.Partial<State>> = bind<Intent.SosAction> { intent ->
        perform(sosCtrl.action(intent.action))
    }

    // Passes the given file path to the controller; only a failed update reaches the state.
    private fun setOtaBinary(): Flow<UiState.Partial<State>> = bind<Intent.SetOtaBinary> { intent ->
        perform(otaUpdateCheckCtrl.updateOta(intent.otaFilePath))
    }

    private fun subscribeOtaUpdateRequest(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeOtaUpdateRequest> {
        // Emits only NoChange.
        emit(PartialState.NoChange)
    }

    // Button events reach analytics through the button controller itself.
    private fun logAnalytics(): Flow<UiState.Partial<State>> = bind<Intent.LogAnalytics> {
        // Collected through perform, so button events are discarded here and only failures reach
        // the state; equal consecutive results are dropped first.
        perform(buttonCtrlSx.subscribe().distinctUntilChanged())
    }

    // The RWS link of HS1 reports the headset battery.
    private fun subscribeHS1State(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeHS1State> {
        // Null states are skipped, so nothing is sent until the RWS link reports one.
        rwsInterface.hS1State.filterNotNull().collect {
            // The RWS state gives a level only, so the charging state is sent as UNKNOWN.
            batteryCtrl.fwResponseRWS(Battery.BatteryLevel(it.batteryLevel, Battery.ChargingState.UNKNOWN))
        }
    }

    // Public entry point: one intent goes into the same pipeline that attachIntents feeds.
    override fun sendIntent(intent: UserIntent) {
        attachIntents(flowOf(intent))
    }

    // Not suspending; gattSubscribeHs1 calls it for each parsed frame. It turns an HS1State frame
    // into the same controller calls that the protobuf path makes, so both paths use the same
    // subscription handlers.
    internal fun parseFirmwareResponseHs1(firmwareResponse: FWState) {
        Timber.d("FW RESPONSE: $firmwareResponse")
        when (firmwareResponse) {
            is FWState.Battery -> {
                // The charging state is chosen in a when expression, which must cover every
                // BatteryState subtype: Charging gives CHARGING, and Discharging gives DRAINING.
                batteryCtrl.fwResponse(
                    Battery.BatteryLevel(
                        level = firmwareResponse.batteryState.batteryLevel,
                        chargingState = when (firmwareResponse.batteryState) {
                            is HS1State.BatteryState.Charging -> Battery.ChargingState.CHARGING
                            is HS1State.BatteryState.Discharging -> Battery.ChargingState.DRAINING
                        }
                    )
                )
            }

            is FWState.ButtonAction -> {
                // The frame's opcode, widened to Int, is turned into a ButtonEvent by
                // ButtonEvent.build.
                buttonCtrlSx.fwResponse(
                    ButtonEvent.build(
                        code = firmwareResponse.buttonState.opCode.toInt()
                    )
                )
            }

            is FWState.Dialer -> {
                // Each HS1 call state maps to the Dialer state of the same name; the second
                // argument is passed as null for every state that takes one.
                dialerCtrlSx.fwResponse(
                    when (firmwareResponse.dialerState) {
                        is HS1State.DialerState.Active -> Dialer.DialerState.Active(
                            phoneNumber = firmwareResponse.dialerState.phoneNumber,
                            null
                        )

                        HS1State.DialerState.Idle -> Dialer.DialerState.Idle
                        is HS1State.DialerState.Incoming -> Dialer.DialerState.Incoming(
                            phoneNumber = firmwareResponse.dialerState.phoneNumber,
                            null
                        )

                        is HS1State.DialerState.OutGoing -> Dialer.DialerState.OutGoing(
                            phoneNumber = firmwareResponse.dialerState.phoneNumber,
                            null
                        )
                    }
                )
            }

            is FWState.FactoryReset -> Unit
            is FWState.Idle -> Unit
            is FWState.Music -> Unit
            is FWState.Pairing -> Unit
            is FWState.SDP -> Unit
            is FWState.VoiceAssistant -> {
                // The frame's active flag goes to the voice assistant controller as is.
                voiceAssistantCtrlSx.fwResponse(firmwareResponse.active)
            }

            is FWState.Volume -> {
                // Only the level comes from the frame; dynamic mode, volume boost and bass boost
                // are always sent as fixed values.
                volumeCtrl.fwResponse(
                    Volume.VolumeLevel(
                        volumeLevel = firmwareResponse.volumeState.volumeLevel,
                        dynamicMode = false,
                        volumeBoost = Volume.VolumeBoost.BALANCED,
                        equalizerBassBoost = Volume.EqualizerBassBoost.REGULAR
                    )
                )
            }

            is FWState.CallerId -> {
                // A caller ID frame gives the dialer a phone number without a call state.
                dialerCtrlSx.fwResponse(phoneNumber = firmwareResponse.phoneNumber)
            }
        }
    }

    // Dispatches one decoded protobuf response by its type tag. Each branch hands the converted
    // payload to one controller or attaches follow-up intents, and types with no action map to
    // Unit.
    internal suspend fun parseFirmwareResponse(firmwareResponse: FirmwareResponse) {
        Timber.d("FW RESPONSE: ${firmwareResponse.firmwareResponse} ${firmwareResponse.json()}\n$firmwareResponse")
        when (firmwareResponse.firmwareResponse) {
            // The device details are passed on first, and their versions then start an OTA check.
            FirmwareResponse.FirmwareResponseType.DEVICE_INFO_RES -> {
                val deviceDetails =
                    firmwareResponse.deviceInfoResponse.toDeviceDetails
                deviceInfoCtrlSx.fwResponse(deviceDetails)
                attachIntents(
                    flowOf(
                        Intent.RequestOtaUpdateCheck(
                            firmwareVersion = deviceDetails.firmwareApplicationVersion,
                            ridegridVersion = deviceDetails.rideGridApplicationVersion
                        )
                    )
                )
            }

            // The protobuf battery message is converted by toBatteryLevel and passed straight to
            // the controller.
            FirmwareResponse.FirmwareResponseType.BATTERY_RES ->
                batteryCtrl.fwResponse(firmwareResponse.batteryResponse.toBatteryLevel)

            // Example: state VoiceAssistant sets the voice assistant flag to true; any other state
            // sets it to false, so leaving that state clears the flag.
            FirmwareResponse.FirmwareResponseType.MAIN_STATE_RES -> {
                val fwStateSx =
                    firmwareResponse.applicationStateResponse.state.toFwStateSx
                voiceAssistantCtrlSx.fwResponse(fwStateSx == FwAppStateCtrlPeripheral.FwStateSx.VoiceAssistant)
                fwAppStateCtrlSx.fwResponse(fwStateSx)
            }

            FirmwareResponse.FirmwareResponseType.CODEC_RES -> Unit

            // The primary phone's call state goes to the dialer controller, and the secondary
            // phone's goes to the second phone controller below.
            FirmwareResponse.FirmwareResponseType.PHONE_CALL_RES ->
                dialerCtrlSx.fwResponse(firmwareResponse.dialerResponsePrimary.toDialerState)

            FirmwareResponse.FirmwareResponseType.PHONE_CALL_RES_SECONDARY ->
                secondPhoneCtrlSx.fwDialerStateResponse(firmwareResponse.dialerResponseSecondary.toDialerState)

            FirmwareResponse.FirmwareResponseType.BUTTON_EVENT_RES -> {
                // Button clicks reach the same controller as HS1 button frames.
                buttonCtrlSx.fwResponse(firmwareResponse.buttonClickResponse.toButtonButtonClickSx)
            }

            // Each volume subtype maps to a different fwResponse overload on the volume
            // controller.
            FirmwareResponse.FirmwareResponseType.VOLUME_RES ->
                when (firmwareResponse.volumeResponse.volumeResponseType) {
                    VolumeResponse.VolumeResponseType.VOLUME_CONFIG ->
                        volumeCtrl.fwResponse(firmwareResponse.volumeResponse.toVolumeLevel)

                    VolumeResponse.VolumeResponseType.PROMPT_VERBOSITY ->
                        volumeCtrl.fwResponse(firmwareResponse.volumeResponse.promptVerbosity.toVoicePromptLevel)

                    VolumeResponse.VolumeResponseType.PHONE_GAIN_RATIO ->
                        volumeCtrl.fwResponse(firmwareResponse.volumeResponse.phoneGain.toPhoneCallGainLevel)

                    // The when below only logs; the if after it decides whether calibration
                    // starts.
                    VolumeResponse.VolumeResponseType.MUSIC_PEAK_CALIB_RES -> {
                        when (firmwareResponse.volumeResponse.musicPeakCalibrationResponse?.musicPeakCalibrationResponseType) {
                            // If the device reports that it is not calibrated, music peak
                            // calibration is started.
                            // Calibration is started below.
                            MusicPeakCalibrationResponseType.NOT_CALIBRATED -> Unit

                            MusicPeakCalibrationResponseType.CALIBRATED -> {

                            }

                            // Only logged; the calibration value is still read below.
                            MusicPeakCalibrationResponseType.CALIBRATION_FAILED -> {
                                Timber.e("Music peak calibration failed")
                            }

                            MusicPeakCalibrationResponseType.UNRECOGNIZED, null -> {

                            }
                        }

                        // NOT_CALIBRATED attaches InitMusicPeakCalibration, which calls
                        // volumePeakCalibrationCtrl.playMedia. Every other outcome,
                        // CALIBRATION_FAILED and UNRECOGNIZED included, goes to the else branch
                        // and reads calibrationValue.
                        if (firmwareResponse.volumeResponse.musicPeakCalibrationResponse?.musicPeakCalibrationResponseType
                            == MusicPeakCalibrationResponseType.NOT_CALIBRATED
                        ) {
                            attachIntents(intents = flowOf(Intent.InitMusicPeakCalibration))
                        } else {
                            // The value is widened to Long, then converted through BigInteger to
                            // Float, and the result is written to the log at error level. Example:
                            // 1500 becomes 1500.0.
                            val peakData =
                                BigInteger.valueOf(
                                    firmwareResponse.volumeResponse.musicPeakCalibrationResponse.calibrationValue.toLong()
                                ).toFloat()
                            Timber.e("PEAK DATA:${peakData}")
                        }
                    }

                    VolumeResponse.VolumeResponseType.UNRECOGNIZED -> Unit
                }

            FirmwareResponse.FirmwareResponseType.CLASSIC_INTERCOM_RES ->
                when (firmwareResponse.classicIntercomResponse.responseType) {
                    // State and scan replies both become RideLynk states for the same controller.
                    ClassicIntercomResponseType.STATE_RES ->
                        rideLynkCtrlSx.fwResponse(firmwareResponse.classicIntercomResponse.stateResponse.toRideLynkState)

                    ClassicIntercomResponseType.SCAN_RES ->
                        rideLynkCtrlSx.fwResponse(firmwareResponse.classicIntercomResponse.scanResponse.toRideLynkState)

                    // Error replies are not reported as Error states.
                    ClassicIntercomResponseType.ERROR_RES,
                    ClassicIntercomResponseType.UNRECOGNIZED -> Unit
                }

            // RideGrid replies carry their own type tag and are dispatched by
            // parseRideGridResponse.
            FirmwareResponse.FirmwareResponseType.RIDEGRID_RES ->
                parseRideGridResponse(firmwareResponse.rideGridResponse)

            FirmwareResponse.FirmwareResponseType.MEDIA_PLAYER_RES ->
                mediaPlayerCtrlSx.fwResponse(firmwareResponse.mediaPlayerResponse.toMediaState)

            FirmwareResponse.FirmwareResponseType.SPEED_DIAL_RES -> Unit

            FirmwareResponse.FirmwareResponseType.DIALER_SPEED_DIAL_RES -> {
                // The contacts are logged as a hex string and not passed to any controller.
                Timber.e("DIALER_SPEED_DIAL_RES ${firmwareResponse.dialerSpeedDialResponse.contacts.toByteArray().byteToHexString()}")
            }

            FirmwareResponse.FirmwareResponseType.SECOND_PHONE_CONN_RES ->
                secondPhoneCtrlSx.fwResponse(firmwareResponse.secondPhoneConnectionResponse.toSecondPhoneState)

            // Each ack attaches SubscribeConnectionAck again, which restarts that handler's
            // request sequence.
            FirmwareResponse.FirmwareResponseType.CONNECTION_ACK_RES ->
                attachIntents(flowOf(Intent.SubscribeConnectionAck))

            FirmwareResponse.FirmwareResponseType.AUTO_SLEEP_RES,
            FirmwareResponse.FirmwareResponseType.MIC_INPUT_RES -> Unit

            FirmwareResponse.FirmwareResponseType.BYTES_INTERFACE_RES ->
                bytesInterfaceCtrlSx.fwResponse(firmwareResponse.bytesInterfaceResponse.data.toByteArray())

            FirmwareResponse.FirmwareResponseType.DEBUG_RES -> Unit

            FirmwareResponse.FirmwareResponseType.TEST_RES ->
                testInterfaceCtrlSx.onUpdate(rawBytes = firmwareResponse.testResponse.data.toByteArray())

            FirmwareResponse.FirmwareResponseType.ERROR_RES,
            FirmwareResponse.FirmwareResponseType.CONNECTION_INFO_RES,
            FirmwareResponse.FirmwareResponseType.ANCS_RES -> Unit

            FirmwareResponse.FirmwareResponseType.ANALYTICS_RES -> {
                // The payload is logged twice: first as one hex string, then in the labelled form
                // built below.
                Timber.e("ANALYTICS RESPONSE: ${firmwareResponse.analyticsResponse.data.toByteArray().byteToHexString()}")
                // The hex string is cut into two-character pieces, each labelled with its index.
                // Example: "12345678" gives "0:12 1:34 2:56 3:78". For an odd length such as
                // "123", the last piece has one character, printed twice: "0:12 1:33".
                Timber.e(
                    "ANALYTICS RESPONSE: ${
                        firmwareResponse.analyticsResponse.data.toByteArray()
                            .byteToHexString()
                            .toCharArray().toList().chunked(2).mapIndexed { index, chars ->
                                "$index:${chars.first()}${chars.last()}"
                            }.joinToString(separator = " ")
                    }"
                )
            }

            FirmwareResponse.FirmwareResponseType.CRASH_DETECTION_RES -> {
                // A crash detection response that converts to null is dropped; only a non-null SOS
                // state reaches the controller.
                firmwareResponse.crashDetectionResponse.toSosState?.let {
                    sosCtrl.fwResponse(it)
                }
            }

            FirmwareResponse.FirmwareResponseType.AUDIO_RECORDER_RES -> Unit

            FirmwareResponse.FirmwareResponseType.UNRECOGNIZED -> Unit
        }
    }

    // Dispatches by response type to the matching fwResponse overload on rideGridCtrl; unknown,
    // error and config replies do nothing.
    private suspend fun parseRideGridResponse(response: RideGridResponse) {
        when (response.responseType) {
            RideGridResponse.RideGridResponseType.STATE_RES -> {
                rideGridCtrl.fwResponse(response.rideGridStateResponse.toRideGridState)
            }

            RideGridResponse.RideGridResponseType.CLUSTER_INFO_RES -> {
                // A joining node is passed along with this device's own entry, and a leaving node
                // by its id only; any other event is ignored.
                when (response.rideGridClusterInfoResponse.connectionEvent) {
                    RideGridClusterInfoResponse.RideGridClusterConnectionEvent.CONNECTED -> {
                        rideGridCtrl.fwResponse(
                            nodeJoined = response.rideGridClusterInfoResponse.node,
                            self = response.rideGridClusterInfoResponse.self
                        )
                    }
                    RideGridClusterInfoResponse.RideGridClusterConnectionEvent.DISCONNECTED -> {
                        rideGridCtrl.fwResponse(
                            nodeIdDisconnected = response.rideGridClusterInfoResponse.nodeId
                        )
                    }
                    else -> Unit
                }
            }

            RideGridResponse.RideGridResponseType.PRIVATE_CALL_INFO_RES,
            RideGridResponse.RideGridResponseType.GROUP_INVITE_RES -> {
                // A reply that carries no audio-weave fields leaves the overlay state as it is.
                if (!response.hasRideGridAudioWeaveResponse()) return
                // indexOf gives -1 when the reported level is not in AUDIO_OVERLAY_LEVELS, and the
                // next line turns that into index 0. Example: a level at position 2 gives On(2) or
                // Off(2); an unknown level gives On(0) or Off(0).
                var index = RideGridCtrl.AUDIO_OVERLAY_LEVELS.indexOf(
                    response.rideGridAudioWeaveResponse.audioOverlay,
                )
                if (index < 0) index = 0
                rideGridCtrl.fwResponse(
                    if (response.rideGridAudioWeaveResponse.enabled) {
                        RideGrid.AudioOverlayState.On(index)
                    } else {
                        RideGrid.AudioOverlayState.Off(index)
                    }
                )
            }

            // Maps the overlay the same way but has no presence check. If the sub-message is
            // absent, the protobuf getter returns its default values, which then feed the mapping.
            RideGridResponse.RideGridResponseType.AUDIO_FOCUS_RES -> {
                var index = RideGridCtrl.AUDIO_OVERLAY_LEVELS.indexOf(
                    response.rideGridAudioWeaveResponse.audioOverlay,
                )
                if (index < 0) index = 0
                rideGridCtrl.fwResponse(
                    if (response.rideGridAudioWeaveResponse.enabled) {
                        RideGrid.AudioOverlayState.On(index)
                    } else {
                        RideGrid.AudioOverlayState.Off(index)
                    }
                )
            }

            RideGridResponse.RideGridResponseType.GROUP_ID_RES -> {
                // The group id bytes go to the controller as a hex string.
                rideGridCtrl.fwResponse(response.rideGridGroupIdResponse.groupId.toByteArray().byteToHexString())
            }

            RideGridResponse.RideGridResponseType.GPS_UPDATE_RES -> {
                // A GPS update without a location is skipped.
                if (response.rideGridGpsUpdateResponse.hasLocation())
                    rideGridCtrl.fwResponse(
                        nodeId = response.rideGridGpsUpdateResponse.nodeId,
                        location = response.rideGridGpsUpdateResponse.location
                    )
            }

            RideGridResponse.RideGridResponseType.RAW_DATA_RES ->
                rideGridCtrl.fwResponse(
                    response = response.rideGridRawDataResponse.data.toByteArray()
                )

            RideGridResponse.RideGridResponseType.RIDEGRID_CONFIG_RES -> Unit
            RideGridResponse.RideGridResponseType.UNRECOGNIZED -> Unit
            RideGridResponse.RideGridResponseType.ERROR_RES -> Unit
        }
    }

}

/**
 * Handles a media player action intent.
 *
 * This method delegates the intent's action to mediaPlayerCtrlSx and
 * emits all of its results to the collector.
 */
private suspend fun PeripheralApp.handleMediaPlayerAction(
    collector: FlowCollector<Result<Unit>>,
    userIntent: UserIntent
) {
    // Unchecked cast: any other intent type throws ClassCastException here, before the controller
    // is called.
    val action = userIntent as PeripheralContractor.Intent.MediaPlayerAction
    val flow =
        mediaPlayerCtrlSx.mediaAction(action.action)
    // emitAll collects until the controller's action flow completes and passes successes, progress
    // and failures on alike, unlike perform.
    collector.emitAll(flow)
}
