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

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

import timber.log.Timber

/**
 * Holds one device's state for the life of its device scope. Each intent kind has its own handler,
 * and firmware replies come back as notifications that the usecase controllers turn into partial
 * states.
 */
@DeviceScope
class PeripheralApp @Inject constructor(
    @DeviceModel private val bluArmorModel: BluArmorModel,
    @BtDevice private val bluetoothDevice: BluetoothDevice,
    @DeviceIntentConsumptionThread
    internal val intentThread: CoroutineScope,
    @DeviceStateProductionThread
    internal val stateThread: CoroutineScope,
    private val minimalBleInterface: MinimalBleInterface,
    private val audioFocusCtrl: AudioFocusCtrl,
    private val batteryCtrl: BatteryCtrlSx,
    private val buttonCtrlSx: ButtonCtrlPeripheral,
    private val bytesInterfaceCtrlSx: BytesInterfaceCtrlSx,
    private val connectionInfoCtrlSx: ConnectionInfoCtrlSx,
    private val deviceInfoCtrlSx: DeviceInfoCtrlPeripheral,
    private val dialerCtrlSx: DialerCtrlPeripheral,
    private val dialerSpeedDialCtrl: DialerSpeedDialCtrl,
    private val fwAppStateCtrlSx: FwAppStateCtrlPeripheral,
    private val mediaPlayerCtrlSx: MediaPlayerCtrlPeripheral,
    private val rideGridCtrl: RideGridCtrl,
    private val rideLynkCtrlSx: RideLynkCtrlPeripheral,
    private val secondPhoneCtrlSx: SecondPhoneCtrlPeripheral,
    private val speedDialCtrlSx: SpeedDialCtrlSx,
    private val switchCtrlSx: SwitchCtrlSx,
    private val voiceAssistantCtrlSx: VoiceAssistantCtrlSx,
    private val volumeCtrl: VolumeCtrl,
    private val otaUpdateCheckCtrl: OtaUpdateCheckCtrl,
    private val voiceNoteRecorderCtrl: VoiceNoteRecorderCtrl,
    private val voiceNotificationCtrl: VoiceNotificationCtrl,
    private val testInterfaceCtrlSx: TestInterfaceCtrlSx,
    private val vitalsInterfaceCtrlSx: VitalsInterfaceCtrlSx,
    private val locationUpdateReceiver: LocationUpdateReceiver,
    private val notificationReceiver: NotificationReceiver,
    private val bluetoothScoCtrl: BluetoothScoCtrl,
    private val sosCtrl: SosCtrl,
    private val volumePeakCalibrationCtrl: VolumePeakCalibrationCtrl,
    private val sdkPrefDataSource: SdkPrefDataSource,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger,
    private val rwsInterface: RWSInterface,
    private val logDataSource: LogDataSource,
    private val context: Context
) :
    BasePresenter<State, PartialState>(
        initialState = initialState(
            bluArmorModel,
            sdkPrefDataSource,
        ),
        intentThread = intentThread,
        stateThread = stateThread,
    ),
    IntentInterface {

    // Names already sent an automatic reply while system notifications are on. Emptied when
    // notifications are unsubscribed, so a new subscription starts with no memory of earlier
    // replies.
    private val whatsAppMessageAutoRepliedTo = mutableSetOf<String>()

    // All handlers are merged, so every handler listens at once and none waits for another. A
    // handler only reacts to its own intent type, so the order in this list sets no order of
    // execution.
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
        //second phone state
        requestSecondPhoneState(),
        subscribeSecondPhoneState(),
        secondPhoneAction(),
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
        //ota update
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

    // Each partial state replaces a single field through copy(), and every other field is kept.
    // NoChange, Error and ConnectionInfoNotification return the current state unchanged.
    override fun reduce(currentState: State, partialState: PartialState): State {
        var state = currentState
        when (partialState) {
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
                state = currentState.copy(dialerStateSecondary = partialState.dialerState)
            }

            is PartialState.SecondPhoneStateNotification -> {
                state = currentState.copy(secondPhoneState = partialState.secondPhoneState)
            }

            is PartialState.FwAppStateNotification -> {
                state = currentState.copy(fwStateSx = partialState.fwStateSx)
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
                state = currentState.copy(rideLynkState = partialState.rideLynkState)
            }

            is PartialState.RideGridStateNotification -> {
                state = currentState.copy(rideGridState = partialState.rideGridState)
            }

            is PartialState.RideGridClusterNotification -> {
                state = currentState.copy(rideGridDevices = partialState.rideGridDevices)
            }

            is PartialState.VolumeNotification -> {
                state = currentState.copy(volumeCtrlState = partialState.volumeCtrlState)
            }

            is PartialState.OtaUpdateNotification -> {
                state = currentState.copy(
                    available = partialState.available,
                    changeLogs = partialState.changeLogs,
                )
            }

            is PartialState.VoiceNoteRecorderNotification -> {
                state = currentState.copy(voiceNoteRecorderState = partialState.voiceNoteRecorderState)
            }

            is PartialState.SosNotification -> {
                state = currentState.copy(sosState = partialState.sosState)
            }

            is PartialState.VoiceAssistantNotification -> {
                // The voice assistant flag is stored in `active`, which is a different field from
                // the OTA `available` flag.
                state = currentState.copy(active = partialState.active)
            }

            is PartialState.RideGridMusicOverlayStateNotification -> {
                state = currentState.copy(audioOverlayState = currentState.audioOverlayState)
            }
        }

        return state
    }

    private companion object {
        /**
         * Builds the starting state from saved preferences, so the UI shows the last known volume
         * and overlay settings before the device answers.
         */
        fun initialState(
            bluArmorModel: BluArmorModel,
            sdkPrefDataSource: SdkPrefDataSource,
        ): State {
            val volumeLevel = Volume.VolumeLevel(
                volumeLevel = sdkPrefDataSource.volumeLevel,
                dynamicVolumeEnabled = sdkPrefDataSource.dynamicVolume,
                volumeBoost = sdkPrefDataSource.volumeBoostPreference.toVolumeBoost,
                equalizerBassBoost = sdkPrefDataSource.equalizerPreferenceOption.toEqualizerBassBoost
            )
            // Enum valueOf throws IllegalArgumentException if the stored prompt level string does
            // not match a VoicePromptVerbosityLevel name.
            val promptLevel = Volume.VoicePromptLevel(
                promptLevel = Volume.VoicePromptVerbosityLevel.valueOf(sdkPrefDataSource.voicePromptLevel),
                promptVolumeLevel = sdkPrefDataSource.voicePromptVolumeLevel.toVoicePromptGainLevel
            )
            val volumeCtrlState =
                VolumeCtrl.VolumeCtrlState(
                    volumeLevel = volumeLevel,
                    voicePromptLevel = promptLevel,
                    phoneCallLevel = sdkPrefDataSource.phoneCallGainLevel.toPhoneCallGainLevel
                )

            // The ducking level is carried in both On and Off. Turning ducking off does not lose
            // the chosen level.
            val audioWeaveState =
                if (sdkPrefDataSource.audioWeaveMusicDucking) {
                    RideGrid.AudioOverlayState.On(sdkPrefDataSource.audioWeaveMusicDuckingLevel)
                } else {
                    RideGrid.AudioOverlayState.Off(sdkPrefDataSource.audioWeaveMusicDuckingLevel)
                }

            return State(
                bluArmorModel = bluArmorModel,
                volumeCtrlState = volumeCtrlState,
                audioOverlayState = audioWeaveState
            )
        }
    }

    // Starts the connection handshake. This subscribes to both notification channels and then asks
    // for the connection ack. The ack reply (CONNECTION_ACK_RES) triggers SubscribeConnectionAck,
    // which requests device info and battery. The device-info reply then starts the OTA check.
    private fun load(): Flow<UiState.Partial<State>> = bind<Intent.Load> {
        attachIntents(flowOf(Intent.GattSubscribe, Intent.GattSubscribeHs1, Intent.RequestConnectionAck))
    }

    // Destroying the presenter also drops the BLE link to the device.
    private fun destroy(): Flow<UiState.Partial<State>> = bind<Intent.Destroy> {
        minimalBleInterface.disconnect()
    }

    private fun gattRead(): Flow<UiState.Partial<State>> = bind<Intent.GattRead> {
        emit(PartialState.NoChange)
    }

    // Every notification on this channel must be a FirmwareResponse protobuf. parseFrom throws on
    // malformed bytes, and the exception leaves the collect loop.
    private fun gattSubscribe(): Flow<UiState.Partial<State>> = bind<Intent.GattSubscribe> {
        minimalBleInterface.subscribe().collect { bytes ->
            parseFirmwareResponse(FirmwareResponse.parseFrom(bytes))
        }
    }

    private fun gattSubscribeHs1(): Flow<UiState.Partial<State>> = bind<Intent.GattSubscribeHs1> {
        // HS1 raw notifications are only logged. HS1 state changes arrive through
        // subscribeHS1State instead.
        minimalBleInterface.subscribeHs1().collect { bytes ->
            // Big-endian, each byte taken as unsigned
            fun byteArrayToLong(bytes: ByteArray): Long {
                var value = 0L
                for (byte in bytes) {
                    // The bytes are read as big-endian and unsigned. For example, [0x01, 0xFF]
                    // gives (1 shl 8) or 255 = 511. An empty array gives 0. With more than 8
                    // bytes, the leading bytes are shifted out of the Long.
                    value = (value shl 8) or (byte.toLong() and 0xFFL)
                }
                return value
            }
            Timber.d("HS1 RESPONSE: ${byteArrayToLong(bytes)}")
        }
    }

    private fun gattWrite(): Flow<UiState.Partial<State>> = bind<Intent.GattWrite> { intent ->
        minimalBleInterface.write(intent.bytes)
    }

    private fun requestConnectionAck(): Flow<UiState.Partial<State>> = bind<Intent.RequestConnectionAck> {
        connectionInfoCtrlSx.requestConnectionAck()
    }

    // Runs only after the firmware has acknowledged the connection. Device info and battery are
    // requested at that point, not at load time.
    private fun subscribeConnectionAck(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeConnectionAck> {
        attachIntents(flowOf(Intent.RequestDeviceInfo, Intent.RequestBattery))
    }

    private fun requestBattery(): Flow<UiState.Partial<State>> = bind<Intent.RequestBattery> {
        batteryCtrl.request()
    }

    private fun subscribeBattery(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeBattery> {
        batteryCtrl.subscribe().collect { emit(PartialState.BatteryNotification(it)) }
    }

    private fun requestDeviceInfo(): Flow<UiState.Partial<State>> = bind<Intent.RequestDeviceInfo> {
        deviceInfoCtrlSx.request()
    }

    private fun subscribeDeviceInfo(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeDeviceInfo> {
        deviceInfoCtrlSx.subscribe().collect { emit(PartialState.DeviceInfoNotification(it)) }
    }

    private fun requestConnectionInfo(): Flow<UiState.Partial<State>> = bind<Intent.RequestConnectionInfo> {
        connectionInfoCtrlSx.request()
    }

    private fun subscribeConnectionInfo(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeConnectionInfo> {
        connectionInfoCtrlSx.subscribe().collect { emit(PartialState.ConnectionInfoNotification(it)) }
    }

    private fun requestFwAppState(): Flow<UiState.Partial<State>> = bind<Intent.RequestFwAppState> {
        fwAppStateCtrlSx.request()
    }

    private fun subscribeFwAppState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeFwAppState> {
        fwAppStateCtrlSx.subscribe().collect { emit(PartialState.FwAppStateNotification(it)) }
    }

    private fun requestMediaState(): Flow<UiState.Partial<State>> = bind<Intent.RequestMediaState> {
        mediaPlayerCtrlSx.request()
    }

    private fun subscribeMediaState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeMediaState> {
        mediaPlayerCtrlSx.subscribe().collect { emit(PartialState.MediaStateNotification(it)) }
    }

    private fun mediaPlayerAction(): Flow<UiState.Partial<State>> = bind<Intent.MediaPlayerAction> { intent ->
        mediaPlayerCtrlSx.action(intent.action)
    }

    private fun requestDialerState(): Flow<UiState.Partial<State>> = bind<Intent.RequestDialerState> {
        dialerCtrlSx.request()
    }

    private fun subscribeDialerState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeDialerState> {
        dialerCtrlSx.subscribe().collect { emit(PartialState.DialerStateNotification(it)) }
    }

    private fun dialerAction(): Flow<UiState.Partial<State>> = bind<Intent.DialerAction> { intent ->
        dialerCtrlSx.action(intent.action)
    }

    private fun requestRideLynkState(): Flow<UiState.Partial<State>> = bind<Intent.RequestRideLynkState> {
        rideLynkCtrlSx.request()
    }

    private fun subscribeRideLynkState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRideLynkState> {
        rideLynkCtrlSx.subscribe().collect { emit(PartialState.RideLynkStateNotification(it)) }
    }

    private fun rideLynkAction(): Flow<UiState.Partial<State>> = bind<Intent.RideLynkAction> { intent ->
        rideLynkCtrlSx.action(intent.action)
    }

    private fun requestRideGridState(): Flow<UiState.Partial<State>> = bind<Intent.RequestRideGridState> {
        rideGridCtrl.request()
    }

    private fun subscribeRideGridState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRideGridState> {
        rideGridCtrl.subscribe().collect { emit(PartialState.RideGridStateNotification(it)) }
    }

    private fun subscribeRideGridCluster(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRideGridCluster> {
        rideGridCtrl.subscribeCluster().collect { emit(PartialState.RideGridClusterNotification(it)) }
    }

    private fun subscribeRideGridMusicOverlay(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeRideGridMusicOverlay> {
            rideGridCtrl.subscribeAudioOverlay().collect { emit(PartialState.RideGridMusicOverlayStateNotification(it)) }
        }

    private fun subscribeRideGridMusicMetadata(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeRideGridMusicMetadata> {
            // Media metadata from the phone is sent on to RideGrid and does not change this state.
            mediaPlayerCtrlSx.subscribeMetadata().collect { rideGridCtrl.sendMusicMetadata(it) }
        }

    private fun rideGridAction(): Flow<UiState.Partial<State>> = bind<Intent.RideGridAction> { intent ->
        rideGridCtrl.action(intent.action)
    }

    private fun requestVolume(): Flow<UiState.Partial<State>> = bind<Intent.RequestVolume> {
        volumeCtrl.request()
    }

    private fun subscribeVolume(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVolume> {
        volumeCtrl.subscribe().collect { emit(PartialState.VolumeNotification(it)) }
    }

    private fun volumeAction(): Flow<UiState.Partial<State>> = bind<Intent.VolumeAction> { intent ->
        volumeCtrl.action(intent.action)
    }

    private fun volumeCtrlAdditionalAction(): Flow<UiState.Partial<State>> =
        bind<Intent.VolumeCtrlAdditionalAction> { intent ->
            volumeCtrl.additionalAction(intent.action)
        }

    private fun requestSpeedDialList(): Flow<UiState.Partial<State>> = bind<Intent.RequestSpeedDialList> {
        speedDialCtrlSx.request()
    }

    private fun subscribeSpeedDialList(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSpeedDialList> {
        // Speed-dial updates are consumed but leave the state unchanged.
        speedDialCtrlSx.subscribe().collect { emit(PartialState.NoChange) }
    }

    private fun requestSecondPhoneState(): Flow<UiState.Partial<State>> = bind<Intent.RequestSecondPhoneState> {
        secondPhoneCtrlSx.request()
    }

    private fun subscribeSecondPhoneState(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSecondPhoneState> {
        secondPhoneCtrlSx.subscribe().collect { emit(PartialState.SecondPhoneStateNotification(it)) }
    }

    private fun secondPhoneAction(): Flow<UiState.Partial<State>> = bind<Intent.SecondPhoneAction> { intent ->
        secondPhoneCtrlSx.action(intent.action)
    }

    private fun requestRawBytes(): Flow<UiState.Partial<State>> = bind<Intent.RequestRawBytes> { intent ->
        bytesInterfaceCtrlSx.request(intent.byteArray)
    }

    private fun subscribeRawBytes(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeRawBytes> {
        bytesInterfaceCtrlSx.subscribe().collect { emit(PartialState.RawBytesNotification(it)) }
    }

    private fun vitalsInterfaceAction(): Flow<UiState.Partial<State>> = bind<Intent.VitalsInterfaceAction> { intent ->
        vitalsInterfaceCtrlSx.action(intent.action)
    }

    private fun subscribeVitals(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVitals> {
        vitalsInterfaceCtrlSx.subscribe().collect { emit(PartialState.NoChange) }
    }

    private fun testInterfaceAction(): Flow<UiState.Partial<State>> = bind<Intent.TestInterfaceAction> { intent ->
        testInterfaceCtrlSx.action(intent.action)
    }

    private fun subscribeButtonClick(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeButtonClick> {
        buttonCtrlSx.subscribe().collect { emit(PartialState.ButtonEventNotification(it)) }
    }

    private fun simulateClick(): Flow<UiState.Partial<State>> = bind<Intent.SimulateClick> { intent ->
        buttonCtrlSx.fwResponse(intent.buttonEvent)
    }

    private fun subscribeTestRawBytes(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeTestRawBytes> {
        testInterfaceCtrlSx.subscribe().collect { emit(PartialState.TestRawBytesNotification(it)) }
    }

    private fun switchCtrlAction(): Flow<UiState.Partial<State>> = bind<Intent.SwitchCtrlAction> { intent ->
        switchCtrlSx.action(intent.action)
    }

    private fun voiceAssistantAction(): Flow<UiState.Partial<State>> = bind<Intent.VoiceAssistantAction> { intent ->
        voiceAssistantCtrlSx.action(intent.action)
    }

    private fun subscribeVoiceAssistantState(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceAssistantState> {
            voiceAssistantCtrlSx.subscribe().collect { emit(PartialState.VoiceAssistantNotification(it)) }
        }

    private fun subscribeVoiceNoteRecorder(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeVoiceNoteRecorder> {
        voiceNoteRecorderCtrl.subscribe().collect { emit(PartialState.VoiceNoteRecorderNotification(it)) }
    }

    private fun subscribeVoiceNoteRecorderRequest(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceNoteRecorderRequest> {
            // Recorder requests from the device are passed back to the same controller to be
            // handled.
            voiceNoteRecorderCtrl.subscribeRequest().collect { voiceNoteRecorderCtrl.onRequest(it) }
        }

    private fun voiceNoteRecorderAction(): Flow<UiState.Partial<State>> =
        bind<Intent.VoiceNoteRecorderAction> { intent ->
            voiceNoteRecorderCtrl.action(intent.action)
        }

    private fun queueVoiceNotification(): Flow<UiState.Partial<State>> = bind<Intent.QueueVoiceNotification> { intent ->
        voiceNotificationCtrl.queue(intent.voiceNotification)
    }

    private fun subscribeVoiceNotificationQueue(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceNotificationQueue> {
            // Queued voice notifications are played through play() here. The HS1 handler below
            // collects the same queue and uses playHs1() instead.
            voiceNotificationCtrl.subscribeQueue().collect { voiceNotificationCtrl.play(it) }
        }

    private fun subscribeVoiceNotificationQueueHS1(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeVoiceNotificationQueueHS1> {
            voiceNotificationCtrl.subscribeQueue().collect { voiceNotificationCtrl.playHs1(it) }
        }

    private fun recheckOtaUpdate(): Flow<UiState.Partial<State>> = bind<Intent.RecheckOtaUpdate> {
        emit(PartialState.NoChange)
    }

    private fun requestOtaUpdateCheck(): Flow<UiState.Partial<State>> = bind<Intent.RequestOtaUpdateCheck> { intent ->
        otaUpdateCheckCtrl.check(intent.romVersion, intent.rideGridVersion)
    }

    private fun subscribeOtaUpdateCheck(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeOtaUpdateCheck> {
        otaUpdateCheckCtrl.subscribe().collect {
            emit(PartialState.OtaUpdateNotification(available = it.available, changeLogs = it.changeLogs))
        }
    }

    private fun subscribeBluetoothSco(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeBluetoothSco> {
        bluetoothScoCtrl.subscribe().collect { emit(PartialState.NoChange) }
    }

    private fun bluetoothScoAction(): Flow<UiState.Partial<State>> = bind<Intent.BluetoothScoAction> { intent ->
        bluetoothScoCtrl.action(intent.action)
    }

    private fun subscribeDialerSpeedDial(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeDialerSpeedDial> {
        dialerSpeedDialCtrl.subscribe().collect { emit(PartialState.DialerSpeedDialStateNotification(it)) }
    }

    private fun updateDialerSpeedDialList(): Flow<UiState.Partial<State>> =
        bind<Intent.UpdateDialerSpeedDialList> { intent ->
            dialerSpeedDialCtrl.update(intent.contacts)
        }

    private fun dialerSpeedDialConnect(): Flow<UiState.Partial<State>> = bind<Intent.DialerSpeedDialConnect> { intent ->
        dialerSpeedDialCtrl.connect(intent.contact)
    }

    private fun initMusicPeakCalibration(): Flow<UiState.Partial<State>> = bind<Intent.InitMusicPeakCalibration> {
        volumePeakCalibrationCtrl.init()
    }

    private fun requestMusicPeakCalibration(): Flow<UiState.Partial<State>> =
        bind<Intent.RequestMusicPeakCalibration> {
            volumePeakCalibrationCtrl.request()
        }

    private fun requestLocationUpdate(): Flow<UiState.Partial<State>> = bind<Intent.RequestLocationUpdate> {
        locationUpdateReceiver.request()
    }

    private fun subscribeLocationUpdate(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeLocationUpdate> {
        // Each phone location fix is forwarded to RideGrid and not stored in this state.
        locationUpdateReceiver.subscribe().collect { rideGridCtrl.sendLocation(it) }
    }

    private fun unSubscribeLocationUpdate(): Flow<UiState.Partial<State>> = bind<Intent.UnSubscribeLocationUpdate> {
        locationUpdateReceiver.unsubscribe()
    }

    private fun requestSystemNotification(): Flow<UiState.Partial<State>> = bind<Intent.RequestSystemNotification> {
        notificationReceiver.request()
    }

    private fun subscribeSystemNotification(): Flow<UiState.Partial<State>> =
        bind<Intent.SubscribeSystemNotification> {
            // System notifications are not put in state. Each one is queued as a voice
            // notification.
            notificationReceiver.subscribe().collect { notification ->
                voiceNotificationCtrl.queue(notification)
            }
        }

    private fun unSubscribeSystemNotification(): Flow<UiState.Partial<State>> =
        bind<Intent.UnSubscribeSystemNotification> {
            // The auto-reply memory is cleared before the receiver is unsubscribed.
            whatsAppMessageAutoRepliedTo.clear()
            notificationReceiver.unsubscribe()
        }

    private fun requestSosEvents(): Flow<UiState.Partial<State>> = bind<Intent.RequestSosEvents> {
        emit(PartialState.NoChange)
    }

    private fun subscribeSosEvents(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeSosEvents> {
        sosCtrl.subscribe().collect { emit(PartialState.SosNotification(it)) }
    }

    private fun sosAction(): Flow<UiState.Partial<State>> = bind<Intent.SosAction> { intent ->
        sosCtrl.action(intent.action)
    }

    private fun setOtaBinary(): Flow<UiState.Partial<State>> = bind<Intent.SetOtaBinary> { intent ->
        rwsInterface.setOtaBinary(intent.binary)
    }

    private fun subscribeOtaUpdateRequest(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeOtaUpdateRequest> {
        rwsInterface.subscribeOtaUpdateRequest().collect { emit(PartialState.NoChange) }
    }

    private fun logAnalytics(): Flow<UiState.Partial<State>> = bind<Intent.LogAnalytics> { intent ->
        peripheralAnalyticsLogger.log(intent.event)
    }

    // Maps HS1 firmware state into the same controller calls that the protobuf path uses, so
    // subscribers see one model whichever device type is attached.
    private fun parseFirmwareResponseHs1(firmwareResponse: FWState) {
        Timber.d("FW RESPONSE: $firmwareResponse")
        when (firmwareResponse) {
            is FWState.Battery -> {
                // The HS1 charging state has only two cases. Charging maps to CHARGING, and
                // everything else maps to DRAINING.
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
                // The HS1 button opcode is used as the UDF key when building the event.
                buttonCtrlSx.fwResponse(
                    ButtonEvent.build(
                        udfKey = firmwareResponse.buttonState.opCode
                    )
                )
            }

            is FWState.Dialer -> {
                // No second argument is available from HS1, so each non-idle dialer state is built
                // with null in that slot.
                dialerCtrlSx.fwResponse(
                    when (firmwareResponse.dialerState) {
                        is HS1State.DialerState.Active -> Dialer.DialerState.Active(
                            phoneNumber = (firmwareResponse.dialerState as HS1State.DialerState.Active).phoneNumber,
                            null
                        )

                        // Idle is a singleton, so it is matched by value and not with `is`.
                        HS1State.DialerState.Idle -> Dialer.DialerState.Idle
                        is HS1State.DialerState.Incoming -> Dialer.DialerState.Incoming(
                            phoneNumber = (firmwareResponse.dialerState as HS1State.DialerState.Incoming).phoneNumber,
                            null
                        )

                        is HS1State.DialerState.OutGoing -> Dialer.DialerState.OutGoing(
                            phoneNumber = (firmwareResponse.dialerState as HS1State.DialerState.OutGoing).phoneNumber,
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
                voiceAssistantCtrlSx.fwResponse(firmwareResponse.active)
            }

            is FWState.Volume -> {
                // The HS1 volume report carries only the level. The other fields are filled with
                // fixed defaults: dynamic volume off, BALANCED boost and REGULAR bass.
                volumeCtrl.fwResponse(
                    Volume.VolumeLevel(
                        volumeLevel = firmwareResponse.volumeState.volumeLevel,
                        dynamicVolumeEnabled = false,
                        volumeBoost = Volume.VolumeBoost.BALANCED,
                        equalizerBassBoost = Volume.EqualizerBassBoost.REGULAR
                    )
                )
            }

            is FWState.CallerId -> {
                // A caller ID only updates the phone number that the dialer controller holds.
                dialerCtrlSx.fwResponse(phoneNumber = firmwareResponse.phoneNumber)
            }
        }
    }

    private suspend fun parseFirmwareResponse(firmwareResponse: FirmwareResponse) {
        Timber.d("FW RESPONSE: ${firmwareResponse.firmwareResponse} ${firmwareResponse.json()}\n$firmwareResponse")
        when (firmwareResponse.firmwareResponse) {
            FirmwareResponse.FirmwareResponseType.DEVICE_INFO_RES -> {
                val deviceDetails =
                    firmwareResponse.deviceInfoResponse.toDeviceDetails
                // Device details are pushed to their controller first. Their firmware and RideGrid
                // versions then drive the OTA update check.
                deviceInfoCtrlSx.fwResponse(deviceDetails)
                attachIntents(
                    flowOf(
                        Intent.RequestOtaUpdateCheck(
                            romVersion = deviceDetails.firmwareApplicationVersion,
                            rideGridVersion = deviceDetails.rideGridApplicationVersion
                        )
                    )
                )
            }

            FirmwareResponse.FirmwareResponseType.BATTERY_RES ->
                batteryCtrl.fwResponse(firmwareResponse.batteryResponse.toBatteryLevel)

            FirmwareResponse.FirmwareResponseType.MAIN_STATE_RES -> {
                val fwStateSx =
                    firmwareResponse.applicationStateResponse.state.toFwStateSx
                // The voice assistant flag is derived from the main state: it is true only while
                // the firmware state is VoiceAssistant. It is sent before the state itself, so
                // both controllers see the same update.
                voiceAssistantCtrlSx.fwResponse(fwStateSx == FwAppStateCtrlPeripheral.FwStateSx.VoiceAssistant)
                fwAppStateCtrlSx.fwResponse(fwStateSx)
            }

            FirmwareResponse.FirmwareResponseType.CODEC_RES -> Unit

            // The primary phone's call state goes to the dialer controller.
            FirmwareResponse.FirmwareResponseType.PHONE_CALL_RES ->
                dialerCtrlSx.fwResponse(firmwareResponse.dialerResponsePrimary.toDialerState)

            // The secondary phone's call state goes to the second-phone controller, not the main
            // dialer.
            FirmwareResponse.FirmwareResponseType.PHONE_CALL_RES_SECONDARY ->
                secondPhoneCtrlSx.fwDialerStateResponse(firmwareResponse.dialerResponseSecondary.toDialerState)

            FirmwareResponse.FirmwareResponseType.BUTTON_EVENT_RES -> {
                buttonCtrlSx.fwResponse(firmwareResponse.buttonClickResponse.toButtonButtonClickSx)
            }

            FirmwareResponse.FirmwareResponseType.VOLUME_RES ->
                when (firmwareResponse.volumeResponse.volumeResponseType) {
                    // Volume replies come in several kinds. Each kind updates a different part of
                    // the volume controller.
                    VolumeResponse.VolumeResponseType.VOLUME_CONFIG ->
                        volumeCtrl.fwResponse(firmwareResponse.volumeResponse.toVolumeLevel)

                    VolumeResponse.VolumeResponseType.PROMPT_VERBOSITY ->
                        volumeCtrl.fwResponse(firmwareResponse.volumeResponse.promptVerbosity.toVoicePromptLevel)

                    VolumeResponse.VolumeResponseType.PHONE_GAIN_RATIO ->
                        volumeCtrl.fwResponse(firmwareResponse.volumeResponse.phoneGain.toPhoneCallGainLevel)

                    VolumeResponse.VolumeResponseType.MUSIC_PEAK_CALIB_RES -> {
                        when (firmwareResponse.volumeResponse.musicPeakCalibrationResponse?.musicPeakCalibrationResponseType) {
                            // If the device reports that it is not calibrated, music peak
                            // calibration is started.
                            MusicPeakCalibrationResponseType.NOT_CALIBRATED ->
                                attachIntents(flowOf(Intent.InitMusicPeakCalibration))

                            MusicPeakCalibrationResponseType.CALIBRATED -> {

                            }

                            MusicPeakCalibrationResponseType.CALIBRATION_FAILED -> {
                                // A failed calibration is sent as an error intent, so it flows
                                // through the normal intent handling and does not throw here.
                                attachIntents(
                                    flow {
                                        emit(
                                            Intent.HandleError(
                                                error = ErrorIntentState.MusicPeakCalibrationFailed
                                            )
                                        )
                                    }
                                )
                            }

                            MusicPeakCalibrationResponseType.UNRECOGNIZED, null -> {

                            }
                        }

                        // For every result other than NOT_CALIBRATED, the calibration value is
                        // converted to a Float and only logged. It is not stored in state.
                        if (firmwareResponse.volumeResponse.musicPeakCalibrationResponse?.musicPeakCalibrationResponseType
                            == MusicPeakCalibrationResponseType.NOT_CALIBRATED
                        ) {
                            attachIntents(intents = flowOf(Intent.InitMusicPeakCalibration))
                        } else {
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
                    // Both state and scan replies become a RideLynk state for the same controller.
                    ClassicIntercomResponseType.STATE_RES ->
                        rideLynkCtrlSx.fwResponse(firmwareResponse.classicIntercomResponse.stateResponse.toRideLynkState)

                    ClassicIntercomResponseType.SCAN_RES ->
                        rideLynkCtrlSx.fwResponse(firmwareResponse.classicIntercomResponse.scanResponse.toRideLynkState)

                    ClassicIntercomResponseType.ERROR_RES,
                    ClassicIntercomResponseType.UNRECOGNIZED -> Unit
                }

            FirmwareResponse.FirmwareResponseType.RIDEGRID_RES ->
                parseRideGridResponse(firmwareResponse.rideGridResponse)

            FirmwareResponse.FirmwareResponseType.MEDIA_PLAYER_RES ->
                mediaPlayerCtrlSx.fwResponse(firmwareResponse.mediaPlayerResponse.toMediaState)

            FirmwareResponse.FirmwareResponseType.SPEED_DIAL_RES -> Unit

            FirmwareResponse.FirmwareResponseType.DIALER_SPEED_DIAL_RES -> {
                // Dialer speed-dial replies are only logged as hex.
                Timber.e("DIALER_SPEED_DIAL_RES ${firmwareResponse.dialerSpeedDialResponse.contacts.toByteArray().byteToHexString()}")
            }

            FirmwareResponse.FirmwareResponseType.SECOND_PHONE_CONN_RES ->
                secondPhoneCtrlSx.fwResponse(firmwareResponse.secondPhoneConnectionResponse.toSecondPhoneState)

            // The connection ack reply continues the handshake that Load started.
            FirmwareResponse.FirmwareResponseType.CONNECTION_ACK_RES ->
                attachIntents(flowOf(Intent.SubscribeConnectionAck))

            FirmwareResponse.FirmwareResponseType.AUTO_SLEEP_RES,
            FirmwareResponse.FirmwareResponseType.MIC_INPUT_RES -> Unit

            FirmwareResponse.FirmwareResponseType.BYTES_INTERFACE_RES ->
                bytesInterfaceCtrlSx.fwResponse(firmwareResponse.bytesInterfaceResponse.data.toByteArray())

            FirmwareResponse.FirmwareResponseType.DEBUG_RES -> Unit

            FirmwareResponse.FirmwareResponseType.TEST_RES ->
                testInterfaceCtrlSx.onUpdate(response = firmwareResponse.testResponse.data.toByteArray())

            FirmwareResponse.FirmwareResponseType.ERROR_RES,
            FirmwareResponse.FirmwareResponseType.CONNECTION_INFO_RES,
            FirmwareResponse.FirmwareResponseType.ANCS_RES -> Unit

            FirmwareResponse.FirmwareResponseType.ANALYTICS_RES -> {
                Timber.e("ANALYTICS RESPONSE: ${firmwareResponse.analyticsResponse.data.toByteArray().byteToHexString()}")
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
                // A crash-detection reply that does not map to an SOS state is dropped.
                firmwareResponse.crashDetectionResponse.toSosState?.let {
                    sosCtrl.fwResponse(it)
                }
            }

            FirmwareResponse.FirmwareResponseType.AUDIO_RECORDER_RES -> Unit

            FirmwareResponse.FirmwareResponseType.UNRECOGNIZED -> Unit
        }
    }

    // Routes RideGrid sub-responses to their controller calls. The mapped types update cluster,
    // audio overlay, group, GPS and raw data. Config, error and unrecognized replies are ignored.
    private suspend fun parseRideGridResponse(response: RideGridResponse) {
        when (response.responseType) {
            RideGridResponse.RideGridResponseType.STATE_RES -> {
                rideGridCtrl.fwResponse(response.rideGridStateResponse.toRideGridState)
            }

            RideGridResponse.RideGridResponseType.CLUSTER_INFO_RES -> {
                when (response.rideGridClusterInfoResponse.connectionEvent) {
                    // Only connect and disconnect events change the cluster. A connect passes the
                    // node and self info, and a disconnect passes only the node id.
                    RideGridClusterInfoResponse.RideGridClusterConnectionEvent.CONNECTED -> {
                        rideGridCtrl.fwResponse(
                            nodeConn = response.rideGridClusterInfoResponse.node,
                            self = response.rideGridClusterInfoResponse.self
                        )
                    }
                    RideGridClusterInfoResponse.RideGridClusterConnectionEvent.DISCONNECTED -> {
                        rideGridCtrl.fwResponse(
                            nodeId = response.rideGridClusterInfoResponse.nodeId
                        )
                    }
                    else -> Unit
                }
            }

            RideGridResponse.RideGridResponseType.PRIVATE_CALL_INFO_RES,
            RideGridResponse.RideGridResponseType.GROUP_INVITE_RES -> {
                // The firmware's overlay value is turned into its position in
                // AUDIO_OVERLAY_LEVELS. A value that is not in the list (indexOf returns -1) falls
                // back to the first level.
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

            // Audio focus replies are read from the same audio-weave fields and mapped the same
            // way.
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
                // The group id bytes are sent to the controller as a hex string.
                rideGridCtrl.fwResponse(response.rideGridGroupIdResponse.groupId.toByteArray().byteToHexString())
            }

            RideGridResponse.RideGridResponseType.GPS_UPDATE_RES -> {
                // A GPS update without a location is ignored.
                if (response.rideGridGpsUpdateResponse.hasLocation())
                    rideGridCtrl.fwResponse(
                        nodeId = response.rideGridGpsUpdateResponse.nodeId,
                        location = response.rideGridGpsUpdateResponse.location
                    )
            }

            RideGridResponse.RideGridResponseType.RAW_DATA_RES ->
                rideGridCtrl.fwResponse(
                    byte = response.rideGridRawDataResponse.data.toByteArray() ?: ByteArray(0)
                )

            RideGridResponse.RideGridResponseType.RIDEGRID_CONFIG_RES -> Unit
            RideGridResponse.RideGridResponseType.UNRECOGNIZED -> Unit
            RideGridResponse.RideGridResponseType.ERROR_RES -> Unit
        }
    }

    private fun subscribeHS1State(): Flow<UiState.Partial<State>> = bind<Intent.SubscribeHS1State> {
        // HS1 devices report decoded state objects here, and these are mapped through
        // parseFirmwareResponseHs1.
        minimalBleInterface.subscribeHs1State().collect { parseFirmwareResponseHs1(it) }
    }

    override fun sendIntent(intent: UserIntent) {
        // External callers send intents through the same pipeline as the internal intents.
        attachIntents(flowOf(intent))
    }
}
