/*
 * Converts protobuf messages exchanged with the helmet into app domain models, and wraps outgoing
 * requests for sending. Each response extension reads one received message and maps its enum
 * states to domain states, falling back to a fixed default for unknown or unrecognized values.
 * Outgoing messages take a fixed path: buildAppRequest puts a request into an AppRequest envelope
 * tagged with its type, then asData turns that envelope into bytes for the Nordic BLE library's
 * Data. The MAC helpers at the end convert between colon-separated hex text and six-byte
 * ByteStrings, and the decoders call them for every address field. Nothing here holds state; the
 * only side effects are logging and the clock read when errors are converted.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.app.peripheral.proto.Analytics.AnalyticsRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest.AppRequestType
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ApplicationStateRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.ConnectionAckRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.OtaRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Button
import com.zalnelia.bluconnect.app.peripheral.proto.Button.ButtonClickRequest
import com.zalnelia.bluconnect.app.peripheral.proto.BytesInterface.BytesInterfaceRequest
import com.zalnelia.bluconnect.app.peripheral.proto.ClassicIntercom
import com.zalnelia.bluconnect.app.peripheral.proto.ClassicIntercom.ClassicIntercomRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Codec.CodecRequest
import com.zalnelia.bluconnect.app.peripheral.proto.ConnectionInfo.ConnectionInfoRequest
import com.zalnelia.bluconnect.app.peripheral.proto.DialerSpeedDial.DialerSpeedDialRequest
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.ApplicationStateResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Imu
import com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Media
import com.zalnelia.bluconnect.app.peripheral.proto.Media.MediaPlayerRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid.RideGridRequest
import com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest
import com.zalnelia.bluconnect.app.peripheral.proto.TestInterface.TestRequest
import com.zalnelia.bluconnect.app.peripheral.proto.VoiceAssistant.VoiceAssistantRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Battery.BatteryRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Battery.BatteryResponse
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo.DeviceInfoRequest
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo.DeviceInfoResponse
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo.DeviceRenameRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Dialer.DialerRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Dialer.DialerResponse
import com.zalnelia.bluconnect.app.peripheral.proto.SecondPhone.SecondPhoneConnectionRequest
import com.zalnelia.bluconnect.app.peripheral.proto.SecondPhone.SecondPhoneConnectionResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.PhoneGain
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.PromptVerbosity
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeResponse
import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.app.peripheral.usecase.FwAppStateCtrlPeripheral
import com.zalnelia.bluconnect.app.peripheral.usecase.volumeLevel
import com.zalnelia.bluconnect.common.serialNoHashids
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.DeviceInfo
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.device.control.RideLynk
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.Sos
import com.zalnelia.bluconnect.device.control.Volume
import com.zalnelia.bluconnect.ext.build
import com.zalnelia.bluconnect.ext.trimPrefix
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLiteOrBuilder

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

import no.nordicsemi.android.ble.data.Data

import timber.log.Timber

/**
 * Builds the domain device details from a device-info response. The address is formatted by
 * macByteStringToString, so any address that is not exactly six bytes throws here. deviceModel is
 * narrowed with toByte, which keeps only the low eight bits: 258 becomes 2. The serial number is
 * encoded through serialNoHashids rather than copied, and the device name is passed through
 * BluArmorModel.trimPrefix.
 */
val DeviceInfoResponse.toDeviceDetails : DeviceInfo.DeviceDetails
    get() =  DeviceInfo.DeviceDetails(
            macAddress = macByteStringToString(address),
            deviceName = BluArmorModel.trimPrefix(deviceName),
            model = BluArmorModel.build(deviceModel.toByte()),
            firmwareApplicationVersion = fwVersion,
            firmwareOtaVersion = fwOtaVersion,
            hardwareVersion = hwVersion,
            rideGridApplicationVersion = fwNrfVersion,
            rideGridOtaVersion = fwNrfOtaVersion,
            srNo = serialNoHashids.encode(srNo)
    )

/**
 * Copies the battery level unchanged and gets the charging state from toChargingState.
 */
val BatteryResponse.toBatteryLevel : Battery.BatteryLevel
    get() = Battery.BatteryLevel(
            level = level,
            chargingState =  batteryState.toChargingState
    )

/**
 * CHARGING, DRAINING and FULL map one to one. UNRECOGNIZED and any other constant become UNKNOWN,
 * so a new firmware state never throws here.
 */
val BatteryResponse.BatteryState.toChargingState : Battery.ChargingState
    get()  =  when(this) {
        BatteryResponse.BatteryState.CHARGING -> Battery.ChargingState.CHARGING
        BatteryResponse.BatteryState.DRAINING -> Battery.ChargingState.DRAINING
        BatteryResponse.BatteryState.FULL -> Battery.ChargingState.FULL
        else -> Battery.ChargingState.UNKNOWN
    }

/**
 * Only the volume level is read from the response. volumeConfig is turned into a hex string by
 * byteToHexString and handed to volumeLevel. Dynamic mode, volume boost and bass boost are always
 * set to the fixed defaults shown here, whatever the device reports.
 */
val VolumeResponse.toVolumeLevel : Volume.VolumeLevel
get() = Volume.VolumeLevel(
        volumeLevel = Volume.VolumeLevel.volumeLevel(byteToHexString(this.volumeConfig.toByteArray())),
        dynamicMode = false,
        volumeBoost = Volume.VolumeBoost.BALANCED,
        equalizerBassBoost = Volume.EqualizerBassBoost.REGULAR
)

/**
 * An unknown or unrecognized prompt gain falls back to HIGH rather than to a neutral value. The
 * verbosity level is passed to valueOf unchanged.
 */
val PromptVerbosity.toVoicePromptLevel : Volume.VoicePromptLevel
get() = Volume.VoicePromptLevel(
        voicePromptGainLevel = when(gain) {
            PromptVerbosity.PromptGainType.LOW -> Volume.VoicePromptGainLevel.LOW
            PromptVerbosity.PromptGainType.MEDIUM -> Volume.VoicePromptGainLevel.MEDIUM
            PromptVerbosity.PromptGainType.HIGH -> Volume.VoicePromptGainLevel.HIGH
            else -> Volume.VoicePromptGainLevel.HIGH
        },
        voicePromptVerbosityLevel = Volume.VoicePromptVerbosityLevel.valueOf(level)
)

/**
 * Like the prompt gain, an unknown or unrecognized call gain is reported as HIGH.
 */
val PhoneGain.toPhoneCallGainLevel : Volume.PhoneCallGainLevel
get() = when(gain) {
    PhoneGain.PhoneGainType.LOW -> Volume.PhoneCallGainLevel.LOW
    PhoneGain.PhoneGainType.MEDIUM -> Volume.PhoneCallGainLevel.MEDIUM
    PhoneGain.PhoneGainType.HIGH -> Volume.PhoneCallGainLevel.HIGH
    else -> Volume.PhoneCallGainLevel.HIGH
}

/**
 * Returns a value only for a peak-G-force crash report or a cancel-timer response; every other
 * case yields null, and callers must treat null as "nothing to act on". If either enum getter
 * gives null, the elvis operator returns null from the getter at once.
 */
val Imu.CrashDetectionResponse.toSosState: Sos.SosState?
    get() = when(crashDetectionResponseType ?: return null) {
        // Emergency-profile responses carry no SOS state here.
        Imu.CrashDetectionResponse.CrashDetectionResponseType.EMERGENCY_PROFILE_RES -> null
        Imu.CrashDetectionResponse.CrashDetectionResponseType.IMU_RES -> {
            when(imuResponse.imuResponseType ?: return null) {
                Imu.IMUResponse.IMUResponseType.PEAK_G_FORCE -> {
                    // The crash severity maps one to one, and any other value becomes MEDIUM. The
                    // G-force reading is the first four bytes of the data field, read as a float.
                    Sos.SosState.Crash(
                            severity = when(imuResponse.crashSeverity) {
                                Imu.IMUResponse.CrashSeverity.LOW -> Sos.SosState.CrashSeverity.LOW
                                Imu.IMUResponse.CrashSeverity.MEDIUM -> Sos.SosState.CrashSeverity.MEDIUM
                                Imu.IMUResponse.CrashSeverity.HIGH -> Sos.SosState.CrashSeverity.HIGH
                                else -> Sos.SosState.CrashSeverity.MEDIUM
                            },
                            gForce = ByteBuffer.wrap(imuResponse.data.toByteArray()).also {
                                // The order has to be set before .float is read, because a
                                // ByteBuffer starts out big-endian. Example: the bytes 00 00 80 3F
                                // read as 1.0. If the data field holds fewer than four bytes,
                                // reading the float throws BufferUnderflowException.
                                it.order(ByteOrder.LITTLE_ENDIAN)
                            }.float
                    )
                }
                // G-force log entries do not produce an SOS state.
                Imu.IMUResponse.IMUResponseType.G_FORCE_LOG -> null
                Imu.IMUResponse.IMUResponseType.UNRECOGNIZED -> null
            }
        }
        Imu.CrashDetectionResponse.CrashDetectionResponseType.UNRECOGNIZED -> null
        // A cancel-timer response yields CancelEmergencyCall, the only result that does not depend
        // on the IMU payload.
        Imu.CrashDetectionResponse.CrashDetectionResponseType.CANCEL_SOS_TIMER_RES -> Sos.SosState.CancelEmergencyCall
    }

/**
 * PLAYING carries the track title from the response metadata, and IDLE carries nothing. Any other
 * state logs a warning and is reported as Idle, so the caller always gets a state.
 */
val Media.MediaPlayerResponse.toMediaState : MediaPlayer.MediaPlayerState
get() = when(state) {
    Media.MediaPlayerResponse.MediaPlayerState.IDLE -> MediaPlayer.MediaPlayerState.Idle
    Media.MediaPlayerResponse.MediaPlayerState.PLAYING -> MediaPlayer.MediaPlayerState.Playing(
            track = metadata.trackTitle
    )
    else -> {
        Timber.w("Wrong media player state")
        MediaPlayer.MediaPlayerState.Idle
    }
}

/**
 * An unknown or unrecognized connection state is reported as DISCONNECTED.
 */
val SecondPhoneConnectionResponse.toSecondPhoneState : SecondPhone.SecondPhoneState
get() = when(state) {
    SecondPhoneConnectionResponse.SecondPhoneConnectionState.SERVICE_DISCOVERY -> SecondPhone.SecondPhoneState.SERVICE_DISCOVERY
    SecondPhoneConnectionResponse.SecondPhoneConnectionState.ADVERTISING -> SecondPhone.SecondPhoneState.ADVERTISING
    SecondPhoneConnectionResponse.SecondPhoneConnectionState.CONNECTED -> SecondPhone.SecondPhoneState.CONNECTED
    SecondPhoneConnectionResponse.SecondPhoneConnectionState.DISCONNECTED -> SecondPhone.SecondPhoneState.DISCONNECTED
    else -> SecondPhone.SecondPhoneState.DISCONNECTED
}

/**
 * This when lists every constant, UNRECOGNIZED included, and has no else branch. A constant added
 * to the proto enum will therefore fail to compile until it is mapped here. Some names differ
 * between the two sides: CLASSIC_INTERCOM_ACTIVE maps to RideLynk, VOIP_CALL to VoiceCall and
 * VOICE_RECORDING to VoiceNoteRecord.
 */
val ApplicationStateResponse.ApplicationState.toFwStateSx : FwAppStateCtrlPeripheral.FwStateSx
get() = when(this) {
    ApplicationStateResponse.ApplicationState.UNKNOWN -> FwAppStateCtrlPeripheral.FwStateSx.Unknown
    ApplicationStateResponse.ApplicationState.POWER_OFF -> FwAppStateCtrlPeripheral.FwStateSx.PowerOff
    ApplicationStateResponse.ApplicationState.SERVICE_DISCOVERY -> FwAppStateCtrlPeripheral.FwStateSx.ServiceDiscovery
    ApplicationStateResponse.ApplicationState.BT_ADVERTISING -> FwAppStateCtrlPeripheral.FwStateSx.Advertising
    ApplicationStateResponse.ApplicationState.IDLE -> FwAppStateCtrlPeripheral.FwStateSx.Idle
    ApplicationStateResponse.ApplicationState.MUSIC -> FwAppStateCtrlPeripheral.FwStateSx.Music
    ApplicationStateResponse.ApplicationState.VOICE_ASSISTANT -> FwAppStateCtrlPeripheral.FwStateSx.VoiceAssistant
    ApplicationStateResponse.ApplicationState.VOICE_NOTIFICATION -> FwAppStateCtrlPeripheral.FwStateSx.VoiceNotification
    ApplicationStateResponse.ApplicationState.VOICE_RECORDING -> FwAppStateCtrlPeripheral.FwStateSx.VoiceNoteRecord
    ApplicationStateResponse.ApplicationState.PHONE_CALL -> FwAppStateCtrlPeripheral.FwStateSx.PhoneCallActive
    ApplicationStateResponse.ApplicationState.VOIP_CALL -> FwAppStateCtrlPeripheral.FwStateSx.VoiceCall
    ApplicationStateResponse.ApplicationState.SECOND_PHONE_ACTIVE -> FwAppStateCtrlPeripheral.FwStateSx.SecondPhoneActive
    ApplicationStateResponse.ApplicationState.CLASSIC_INTERCOM_ACTIVE -> FwAppStateCtrlPeripheral.FwStateSx.RideLynk
    ApplicationStateResponse.ApplicationState.SPEED_DIAL -> FwAppStateCtrlPeripheral.FwStateSx.SpeedDial
    ApplicationStateResponse.ApplicationState.DIALER_SPEED_DIAL -> FwAppStateCtrlPeripheral.FwStateSx.DialerSpeedDial
    ApplicationStateResponse.ApplicationState.CRASH_DETECTED -> FwAppStateCtrlPeripheral.FwStateSx.CrashDetected
    ApplicationStateResponse.ApplicationState.UNRECOGNIZED -> FwAppStateCtrlPeripheral.FwStateSx.Unknown
}

/**
 * The raw click action is passed straight to ButtonEvent.build, which does the mapping.
 */
val Button.ButtonClickResponse.toButtonButtonClickSx: ButtonEvent
    get() = ButtonEvent.build(action)

/**
 * An unknown or unrecognized grid state is reported as OFF.
 */
val Ridegrid.RideGridStateResponse.toRideGridState : RideGrid.RideGridState
    get() = when(state) {
        Ridegrid.RideGridStateResponse.RideGridState.OFF -> RideGrid.RideGridState.OFF
        Ridegrid.RideGridStateResponse.RideGridState.DISCOVERY -> RideGrid.RideGridState.DISCOVERY
        Ridegrid.RideGridStateResponse.RideGridState.CONNECTED -> RideGrid.RideGridState.CONNECTED
        Ridegrid.RideGridStateResponse.RideGridState.ACTIVE_CALL -> RideGrid.RideGridState.ACTIVE_CALL
        Ridegrid.RideGridStateResponse.RideGridState.MUTED -> RideGrid.RideGridState.MUTED
        Ridegrid.RideGridStateResponse.RideGridState.INCOMING_CALL -> RideGrid.RideGridState.INCOMING_CALL
        Ridegrid.RideGridStateResponse.RideGridState.PRIVATE_CALL -> RideGrid.RideGridState.PRIVATE_CALL
        else -> RideGrid.RideGridState.OFF
    }



/**
 * Incoming, outgoing and active calls carry the phone number and display name. Idle and missed
 * calls carry neither, and anything else becomes Unknown.
 */
val DialerResponse.toDialerState : Dialer.DialerState
get() = when(state) {
    DialerResponse.DialerState.IDLE -> Dialer.DialerState.Idle
    DialerResponse.DialerState.INCOMING_CALL -> Dialer.DialerState.Incoming(phoneNumber, displayName)
    DialerResponse.DialerState.OUTGOING_CALL -> Dialer.DialerState.OutGoing(phoneNumber, displayName)
    DialerResponse.DialerState.ACTIVE_CALL -> Dialer.DialerState.Active(phoneNumber, displayName)
    DialerResponse.DialerState.MISSED_CALL -> Dialer.DialerState.Missed
    else -> Dialer.DialerState.Unknown
}

/**
 * A DISCOVERY state starts with an empty buddy list; devices found during a scan arrive through
 * the scan-response conversion below. CONNECTED and ACTIVE_CALL build the buddy the same way. If
 * the name is the literal "Unknown Device", the formatted MAC, such as "0A:1B:2C:3D:4E:5F", is
 * used as the name; otherwise the name goes through trimPrefix. In both cases the model is built
 * from the untrimmed name.
 */
val ClassicIntercom.ClassicIntercomStateResponse.toRideLynkState : RideLynk.RideLynkState
get() = when(state) {
    ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.IDLE -> RideLynk.RideLynkState.Idle
    ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.PIRING -> RideLynk.RideLynkState.Pairing
    ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.DISCOVERY -> RideLynk.RideLynkState.Discovery(
            buddies = emptyList()
    )
    // The MAC is formatted twice, once for the name fallback and once for the address. Both calls
    // throw if the address is not six bytes.
    ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.CONNECTED -> RideLynk.RideLynkState.Connected(
            buddy = Buddy.build(
                    name = if (device.name == "Unknown Device") macByteStringToString(device.macAddress) else BluArmorModel.trimPrefix(device.name) ,
                    macAddress = macByteStringToString(device.macAddress),
                    model = BluArmorModel.build(device.name)
            )
    )
    ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.ACTIVE_CALL ->  RideLynk.RideLynkState.ActiveCall(
            buddy = Buddy.build(
                    name = if (device.name == "Unknown Device") macByteStringToString(device.macAddress) else BluArmorModel.trimPrefix(device.name) ,
                    macAddress = macByteStringToString(device.macAddress),
                    model = BluArmorModel.build(device.name)
            )
    )
    ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.UNAVAILABLE -> RideLynk.RideLynkState.Unavailable
    else -> RideLynk.RideLynkState.Unavailable
}

/**
 * Each scan response becomes a Discovery that lists only the single device in that response. The
 * name fallback and model rules are the same as for the connected state.
 */
val ClassicIntercom.ClassicIntercomScanResponse.toRideLynkState : RideLynk.RideLynkState
get() = RideLynk.RideLynkState.Discovery(
        buddies = listOf(
                Buddy.build(
                        name = if (device.name == "Unknown Device") macByteStringToString(device.macAddress) else BluArmorModel.trimPrefix(device.name) ,
                        macAddress = macByteStringToString(device.macAddress),
                        model = BluArmorModel.build(device.name)
                ))
)

/**
 * Every error is stamped with System.currentTimeMillis() when it is converted, not with a time
 * from the device, so two conversions of the same response get different times. Unknown or
 * unrecognized error types become UNKNOWN.
 */
val ClassicIntercom.ClassicIntercomErrorResponse.toRideLynkError : RideLynk.RideLynkError
get() = when(error) {
    ClassicIntercom.ClassicIntercomErrorResponse.ClassicIntercomErrorType.UNKNOWN ->  RideLynk.RideLynkError(
            rideLynkErrorType = RideLynk.RideLynkErrorType.UNKNOWN,
            eventTimeMillis = System.currentTimeMillis()
    )
    ClassicIntercom.ClassicIntercomErrorResponse.ClassicIntercomErrorType.INVALID_REQ -> RideLynk.RideLynkError(
            rideLynkErrorType = RideLynk.RideLynkErrorType.INVALID_REQ,
            eventTimeMillis = System.currentTimeMillis()
    )
    ClassicIntercom.ClassicIntercomErrorResponse.ClassicIntercomErrorType.SCAN_FAIL ->  RideLynk.RideLynkError(
            rideLynkErrorType = RideLynk.RideLynkErrorType.SCAN_FAIL,
            eventTimeMillis = System.currentTimeMillis()
    )
    ClassicIntercom.ClassicIntercomErrorResponse.ClassicIntercomErrorType.CONNECTION_FAIL -> RideLynk.RideLynkError(
            rideLynkErrorType = RideLynk.RideLynkErrorType.CONNECTION_FAIL,
            eventTimeMillis = System.currentTimeMillis()
    )
    ClassicIntercom.ClassicIntercomErrorResponse.ClassicIntercomErrorType.AUDIO_CHANNEL_FAIL ->  RideLynk.RideLynkError(
            rideLynkErrorType = RideLynk.RideLynkErrorType.AUDIO_CHANNEL_FAIL,
            eventTimeMillis = System.currentTimeMillis()
    )
    else -> RideLynk.RideLynkError(
        rideLynkErrorType = RideLynk.RideLynkErrorType.UNKNOWN,
    eventTimeMillis = System.currentTimeMillis()
)
}

/**
 * Wraps one request message in an AppRequest by setting both its payload field and its matching
 * type tag. The two must always change together, or the receiver will read the wrong field. The
 * checks test for built message classes, so passing a Builder instead of a built message falls to
 * the else branch and throws IllegalArgumentException.
 */
fun MessageLiteOrBuilder.buildAppRequest() : AppRequest  {
    val appRequestBuilder = AppRequest.newBuilder()
    when(this) {
        is MediaPlayerRequest ->  {
            appRequestBuilder.setMediaPlayerRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.MEDIA_PLAYER_REQ)
        }
        is DialerRequest ->  {
            // A dialer request always goes into the primary dialer slot.
            appRequestBuilder.setDialerRequestPrimary(this)
            appRequestBuilder.setAppRequestType(AppRequestType.PRIMARY_DIALER_REQ)
        }
        is ButtonClickRequest ->  {
            appRequestBuilder.setButtonClickRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.BUTTON_CLICK_REQ)
        }
        is ApplicationStateRequest ->  {
            appRequestBuilder.setApplicationStateRequest(this)
            // Application-state requests are tagged MISCELLANEOUS_APP_ACTION_REQ rather than a
            // type of their own.
            appRequestBuilder.setAppRequestType(AppRequestType.MISCELLANEOUS_APP_ACTION_REQ)
        }
        is RideGridRequest ->  {
            appRequestBuilder.setRideGridRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.RIDE_GRID_REQ)
        }
        is ClassicIntercomRequest ->  {
            appRequestBuilder.setClassicIntercomRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.CLASSIC_INTERCOM_REQ)
        }
        is VolumeRequest ->  {
            appRequestBuilder.setVolumeRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.VOLUME_REQ)
        }
        is CodecRequest ->  {
            appRequestBuilder.setCodecRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.CODEC_REQ)
        }
        is DeviceInfoRequest ->  {
            appRequestBuilder.setDeviceInfoRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.DEVICE_INFO_REQ)
        }
        is ConnectionInfoRequest ->  {
            appRequestBuilder.setConnectionInfoRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.CONNECTION_INFO_REQ)
        }
        is DeviceRenameRequest ->  {
            appRequestBuilder.setDeviceRenameRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.DEVICE_RENAME_REQ)
        }
        is SpeedDialRequest ->  {
            appRequestBuilder.setSpeedDialRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.SPEED_DIAL_REQ)
        }
        is DialerSpeedDialRequest ->  {
            appRequestBuilder.setDialerSpeedDialRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.DIALER_SPEED_DIAL_REQ)
        }
        is VoiceAssistantRequest ->  {
            appRequestBuilder.setVoiceAssistantRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.VOICE_ASSISTANT_REQ)
        }
        is OtaRequest ->  {
            appRequestBuilder.setOtaRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.OTA_REQ)
        }
        is BatteryRequest ->  {
            appRequestBuilder.setBatteryRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.BATTERY_REQ)
        }
        is SecondPhoneConnectionRequest ->  {
            appRequestBuilder.setSecondPhoneConnectionRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.SECOND_PHONE_CONN_REQ)
        }
        is BytesInterfaceRequest -> {
            appRequestBuilder.setBytesInterfaceRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.BYTES_INTERFACE_REQ)
        }
        is ConnectionAckRequest ->  {
            appRequestBuilder.setConnectionAckRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.CONNECTION_ACK_REQ)
        }
        is TestRequest ->  {
            appRequestBuilder.setTestRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.TEST_REQ)
        }
        is AnalyticsRequest ->  {
            appRequestBuilder.setAnalyticsRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.ANALYTICS_REQ)
        }
        is CrashDetectionRequest ->  {
            appRequestBuilder.setCrashDetectionRequest(this)
            appRequestBuilder.setAppRequestType(AppRequestType.CRASH_DETECTION_REQ)
        }
        else -> {
            // Unsupported message types are logged before the exception is thrown, so the failing
            // message shows in debug logs.
            Timber.d("APP_REQUEST: FAILED {$this}")
            throw IllegalArgumentException("Unknown request type!")
        }
    }
    // build() runs twice: once for the log line, and again for the returned message, from the same
    // builder state.
    Timber.d("APP_REQUEST: ${appRequestBuilder.build()}")
    return appRequestBuilder.build()
}

/**
 * Serializes the envelope with writeTo into a byte stream. This gives the plain protobuf encoding
 * with no length prefix, which is then wrapped in a BLE Data payload.
 */
val AppRequest.asData : Data get() {
    val outStream = ByteArrayOutputStream()
    this.writeTo(outStream)
    val byteArray = outStream.toByteArray()
    return Data(
            byteArray
    )
}


/**
 * Needs exactly six colon-separated parts, each read as hex in either case. For example,
 * "aa:BB:0c:DD:ee:FF" gives the bytes AA BB 0C DD EE FF, and "AA" gives 170, which toByte stores
 * as -86. A non-hex or empty part, such as in "AA::BB:CC:DD:EE", makes toInt throw
 * NumberFormatException. A part above FF keeps only its low byte, so "1FF" becomes FF.
 */
fun macStringToByteString(macAddress: String) : ByteString  {

    // The string is split again on the next line; this check only rejects wrong part counts before
    // any parsing starts.
    if (macAddress.split(":").size != 6) throw IllegalArgumentException("Invalid MAC address! $macAddress")
    return  ByteString.copyFrom(macAddress.split(":").map { it.toInt(16).toByte() }.toByteArray())
}

/**
 * Needs exactly six bytes. Each byte is printed as two lowercase hex digits and the result is then
 * uppercased. %x prints a negative Byte as unsigned, so -86 becomes "aa" and then "AA". For
 * example, 0A 1B 2C 3D 4E 5F gives "0A:1B:2C:3D:4E:5F".
 */
fun macByteStringToString(macAddress: ByteString) : String {
    if (macAddress.count() != 6) throw IllegalArgumentException("Invalid MAC address!")
    return macAddress.joinToString(separator = ":") { String.format("%02x", it) }.uppercase()
}

/**
 * Call form of [MessageLiteOrBuilder.buildAppRequest].
 */
@JvmName("buildAppRequestOf")
fun buildAppRequest(request: MessageLiteOrBuilder): AppRequest = request.buildAppRequest()

/**
 * These extension forms compile to static methods with the same JVM signatures as the top-level
 * functions above. The JvmName annotations keep the two apart and avoid a clash.
 */
@JvmName("macStringToByteStringExt")
fun String.macStringToByteString(): ByteString = macStringToByteString(this)

@JvmName("macByteStringToStringExt")
fun ByteString.macByteStringToString(): String = macByteStringToString(this)
