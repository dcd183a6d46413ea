/*
 * Turns one GATT notification from the peripheral into a parsed firmware response wrapped in a
 * Result. The raw bytes are parsed as a FirmwareResponse protobuf message. The declared response
 * type is then checked against the one payload field that type must carry, and each known type
 * maps to exactly one has-check. A message whose type is unrecognized or null, or whose matching
 * payload is absent, becomes a Failure carrying the bytes as hex. Only a consistent message
 * becomes a Success.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse.FirmwareResponseType
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Result

import no.nordicsemi.android.ble.data.Data

internal fun decodeGattNotification(data: Data): Result<FirmwareResponse> {
    // Parsing is not inside a try, so bytes that are not a valid FirmwareResponse make parseFrom
    // throw to the caller instead of yielding a Failure.
    val res = FirmwareResponse.parseFrom(data.value)

    // A response is valid only when the payload field matching its declared type is present
    val success: Boolean = when (res?.firmwareResponse) {
        FirmwareResponseType.DEVICE_INFO_RES -> {
            res.hasDeviceInfoResponse()
        }
        FirmwareResponseType.BATTERY_RES -> {
            res.hasBatteryResponse()
        }
        FirmwareResponseType.MAIN_STATE_RES -> {
            res.hasApplicationStateResponse()
        }
        FirmwareResponseType.CODEC_RES -> {
            res.hasCodecResponse()
        }
        FirmwareResponseType.PHONE_CALL_RES -> {
            res.hasDialerResponsePrimary()
        }
        FirmwareResponseType.PHONE_CALL_RES_SECONDARY -> {
            res.hasDialerResponseSecondary()
        }
        FirmwareResponseType.BUTTON_EVENT_RES -> {
            res.hasButtonClickResponse()
        }
        FirmwareResponseType.VOLUME_RES -> {
            res.hasVolumeResponse()
        }
        FirmwareResponseType.CLASSIC_INTERCOM_RES -> {
            res.hasClassicIntercomResponse()
        }
        FirmwareResponseType.RIDEGRID_RES -> {
            res.hasRideGridResponse()
        }
        FirmwareResponseType.MEDIA_PLAYER_RES -> {
            res.hasMediaPlayerResponse()
        }
        FirmwareResponseType.SPEED_DIAL_RES -> {
            res.hasSpeedDialResponse()
        }
        FirmwareResponseType.DIALER_SPEED_DIAL_RES -> {
            res.hasDialerSpeedDialResponse()
        }
        FirmwareResponseType.SECOND_PHONE_CONN_RES -> {
            res.hasSecondPhoneConnectionResponse()
        }
        FirmwareResponseType.ERROR_RES -> {
            res.hasErrorResponse()
        }
        FirmwareResponseType.CONNECTION_INFO_RES -> {
            res.hasConnectionInfoResponse()
        }
        FirmwareResponseType.DEBUG_RES -> {
            res.hasDebugResponse()
        }
        FirmwareResponseType.TEST_RES -> {
            res.hasTestResponse()
        }
        FirmwareResponseType.MIC_INPUT_RES -> {
            res.hasMicInputResponse()
        }
        FirmwareResponseType.BYTES_INTERFACE_RES -> {
            res.hasBytesInterfaceResponse()
        }
        FirmwareResponseType.CONNECTION_ACK_RES -> {
            res.hasConnectionAckResponse()
        }
        FirmwareResponseType.ANCS_RES -> {
            res.hasAncsResponse()
        }
        FirmwareResponseType.AUTO_SLEEP_RES -> {
            res.hasAutoSleepResponse()
        }
        FirmwareResponseType.AUDIO_RECORDER_RES -> {
            res.hasAudioRecorderResponse()
        }
        FirmwareResponseType.ANALYTICS_RES -> {
            res.hasAnalyticsResponse()
        }
        FirmwareResponseType.CRASH_DETECTION_RES -> {
            res.hasCrashDetectionResponse()
        }
        // Protobuf reports UNRECOGNIZED for a type number this build's enum does not define, so
        // such messages are always rejected, whatever payload field they carry.
        FirmwareResponseType.UNRECOGNIZED -> {
            false
        }
        null -> {
            false
        }
    }

    // For example, a BATTERY_RES message with no battery payload leaves success false. It returns
    // a Failure whose message holds the notification bytes in hex, which shows the exact frame
    // received.
    if (!success || res == null) {
        return Result.Failure(
            error = Exception("Unknown response: ${data.value?.let { byteToHexString(data = it) }}")
        )
    }

    // The message is returned unchanged, with its type field included, so the payload can be
    // picked out by that type.
    return Result.Success(value = res)
}
