package com.obbetia.appbrewery.blueberry.constants

import java.util.UUID

/**
 * GATT layout the phone serves to the scooter's dashboard: three services (call, media, social
 * media), each with a notify and a command characteristic, plus the payload types that the send
 * queue routes to each notify characteristic.
 */
internal object InternalConstants {
    val CALL_SERVICE: UUID = UUID.fromString("6e7f1000-5a1b-4c3d-9e2f-0b1c2d3e4f50")
    val CALL_NOTIFY_CHAR: UUID = UUID.fromString("6e7f1001-5a1b-4c3d-9e2f-0b1c2d3e4f50")
    val CALL_COMMAND_CHAR: UUID = UUID.fromString("6e7f1002-5a1b-4c3d-9e2f-0b1c2d3e4f50")

    val MEDIA_SERVICE: UUID = UUID.fromString("6e7f2000-5a1b-4c3d-9e2f-0b1c2d3e4f50")
    val MEDIA_NOTIFY_CHAR: UUID = UUID.fromString("6e7f2001-5a1b-4c3d-9e2f-0b1c2d3e4f50")
    val MEDIA_COMMAND_CHAR: UUID = UUID.fromString("6e7f2002-5a1b-4c3d-9e2f-0b1c2d3e4f50")

    val SOCIAL_MEDIA_SERVICE: UUID = UUID.fromString("6e7f3000-5a1b-4c3d-9e2f-0b1c2d3e4f50")
    val SOCIAL_MEDIA_NOTIFY_CHAR: UUID = UUID.fromString("6e7f3001-5a1b-4c3d-9e2f-0b1c2d3e4f50")
    val SOCIAL_MEDIA_COMMAND_CHAR: UUID = UUID.fromString("6e7f3002-5a1b-4c3d-9e2f-0b1c2d3e4f50")

    /** Client Characteristic Configuration descriptor (Bluetooth SIG 0x2902). */
    val DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    // Payload types (CharacteristicPayload.t) sent on each notify characteristic:
    // 0 connection details, 1 call state, 5 link status and LOC_ON go on the call characteristic,
    // 2 media and 3 album art on the media one, 4 WhatsApp messages on the social media one.
    val CHARACTERISTIC_NOTIFICATION_CONFIG = setOf(0, 1, 5, BLEConstants.LOC_ON)
    val MEDIA_CHARACTERISTIC_NOTIFICATION_CONFIG = setOf(2, 3)
    val SOCIAL_MEDIA_CHARACTERISTIC_NOTIFICATION_CONFIG = setOf(4)

    /** A payload of this type ends the send loop. */
    const val STOP_NOTIFYING = -1
}
