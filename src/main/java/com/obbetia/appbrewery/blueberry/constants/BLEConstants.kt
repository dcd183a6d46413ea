/*
 * Integer and string codes shared by the Bluetooth layer: adapter and bond states, event types,
 * call and media states, quick-pair scan flags, commands, service errors and GATT server callback
 * codes. Groups reuse small numbers, so a value means something only within its group.
 */
package com.obbetia.appbrewery.blueberry.constants

import android.os.ParcelUuid
import java.util.UUID

object BLEConstants {
    //bt status
    const val BT_STATE_OFF = 0
    /**
     * Numeric order differs from declaration order: off 0, turning off 1, turning on 2, on 3,
     * error 4.
     */
    const val BT_STATE_TURNING_ON = 2
    const val BT_STATE_ON = 3
    const val BT_STATE_TURNING_OFF = 1
    const val BT_STATE_ERROR = 4

    const val BOND_STATE_NONE = 0
    const val BOND_STATE_BONDING = 1
    const val BOND_STATE_BONDED = 2
    const val BOND_STATE_FAILED = 3
    const val BOND_STATE_ERROR = 4

    //event handler status
    const val EVENT_BLUETOOTH_STATE = 0
    /**
     * Event codes run 0 to 8 across this object; 5 to 8 are declared further down with the
     * quick-pair and scan values.
     */
    const val EVENT_BONDING = 1
    const val EVENT_PAIRING_REQUEST = 2
    const val EVENT_TPMS_TREEL_DATA_CHANGED = 3
    const val EVENT_TPMS_MANATEC_CHANGED = 4

    const val STATE_CALL_IDLE = 0
    const val STATE_CALL_INCOMING = 1
    const val STATE_CALL_ONGOING = 2
    const val STATE_CALL_OUTGOING = 3
    const val STATE_CALL_CONFERENCE = 4

    const val QUICK_PAIR_DEVICE_ANDROID = 0
    const val QUICK_PAIR_DEVICE_IOS = 1
    const val QUICK_PAIR_STOP = "STOP"
    const val EVENT_QUICK_PAIR_STOP_DETECTED = 6
    const val EVENT_QUICK_PAIR_DETECTED = 5
    /**
     * The 16-bit UUID 0xFFA0 expanded on the Bluetooth base UUID and wrapped in ParcelUuid, the
     * type that Android scan filters and advertise data take.
     */
    val QUICK_PAIR_DEVICE_VIN_UUID = ParcelUuid(UUID.fromString("0000ffa0-0000-1000-8000-00805f9b34fb"))
    const val EVENT_BT_SCAN_STATUS = 7
    const val EVENT_QUICK_PAIR_SCAN_STATUS = 8
    const val SUCCESS_BT_SCAN = 1
    /**
     * -0 evaluates to 0 for an Int; only the adapter-off failure is negative.
     */
    const val ERROR_BT_SCAN_FAIL = -0
    const val ERROR_BT_SCAN_FAIL_ADAPTER_OFF = -1
    const val ENABLED_QUICK_PAIR_SCAN = 1
    const val DISABLED_QUICK_PAIR_SCAN = 0

    const val CALL_REJECT_MESSAGE_DEFAULT = "I am on my way. Will call you back in \nsometime."
    const val CALL_REJECT_SENT_FROM_ATHER = "-Sent from My Ather"

    /**
     * Command numbers 3 to 5 match the accept, reject and reject-with-message codes "3" to "5" in
     * the call log objects.
     */
    const val COMMAND_TOGGLE = 0
    const val COMMAND_PREVIOUS = 1
    const val COMMAND_NEXT = 2
    const val COMMAND_ACCEPT = 3
    const val COMMAND_REJECT = 4
    const val COMMAND_REJECT_M = 5

    const val STATE_MEDIA_PLAY = 0
    const val STATE_MEDIA_PAUSE = 1
    
    //Service Error
    const val ERROR_DISCONNECTION = 0
    const val ERROR_SERVICE_DISCOVER_FAILED = 1
    const val ERROR_SUBSCRIBE_FAILED= 2
    const val ERROR_MTU_FAILED= 3
    const val ERROR_CHARACTERISTIC_WRITE= 4

    // GATT server callback codes (BluetoothServer.initServer -> BLEServerService)
    const val SERVICE_ADDED = 1
    const val GATT_SERVER_CREATED = 3
    const val ERROR_CREATING_GATT_SERVER = -1

    /** Payload type of the connection details; the dashboard subscribing to the call service asks for them. */
    const val SUBSCRIBE_TO_MOBILE = 0
    /** Payload type telling the dashboard whether the phone's location is on. */
    const val LOC_ON = 6
}
