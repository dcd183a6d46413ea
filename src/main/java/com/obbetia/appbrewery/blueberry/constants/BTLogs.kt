/*
 * String codes "0" to "18" for Bluetooth service, advertising, scan and feature on/off events.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTLogs {
    const val BT_SERVICE_BIND = "0"
    const val BT_SERVICE_UNBIND = "1"
    const val BT_OFF = "2"
    const val BT_ON = "3"
    const val BT_CALL_ON = "4"
    const val BT_MUSIC_ON = "5"
    const val BT_NOTIF_ON = "6"
    const val BT_SET_DEVICE_NAME = "7"
    const val BT_ADVERTISE_STOPPED = "8"
    const val BT_SCAN_STARTED = "9"
    const val CREATE_BOND_CALLED = "10"
    const val BT_ADVERTISING_STARTED = "11"
    const val PAIR_ADVERTISING_STARTED = "12"
    const val RECONNECT_ADVERTISING_STARTED = "13"
    const val BT_SCAN_STOPPED = "14"
    const val TPMS_DETECTED = "15"
    /**
     * Each off code is its on code plus twelve: call 4 and 16, music 5 and 17, notifications 6 and
     * 18.
     */
    const val BT_CALL_OFF = "16"
    const val BT_MUSIC_OFF = "17"
    const val BT_NOTIF_OFF = "18"
}
