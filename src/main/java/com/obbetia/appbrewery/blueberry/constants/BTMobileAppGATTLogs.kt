/*
 * String codes "0" to "17" for GATT server events on the phone side: lifecycle, notifications sent
 * for calls, media and social, MTU changes and last-connected-device access. Codes 0 to 4 and 7 to
 * 11 reuse the numbers the dashboard client gives its matching events.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTMobileAppGATTLogs {
    const val GATT_SERVER_CREATED = "0"
    const val GATT_SERVER_CONNECTING = "1"
    const val GATT_SERVER_CONNECTED = "2"
    const val GATT_SERVER_DISCONNECTING = "3"
    const val GATT_SERVER_DISCONNECTED = "4"
    const val GATT_SERVER_NOTIF_SENT = "5"
    const val GATT_SERVER_SEND_RESP = "6"
    const val GATT_SERVER_SERVICE_ADDED = "7"
    const val GATT_SERVER_CHAR_READ = "8"
    const val GATT_SERVER_CHAR_WRITE = "9"
    const val GATT_SERVER_DESC_READ = "10"
    const val GATT_SERVER_DESC_WRITE = "11"
    const val GATT_SERVER_CALL_NOTIFIED = "12"
    const val GATT_SERVER_MEDIA_NOTIFIED = "13"
    const val GATT_SERVER_SOCIAL_NOTIFIED = "14"
    const val GATT_SERVER_MTU_CHANGED = "15"
    const val GATT_SERVER_GET_LAST_CONNECTED_DEVICE = "16"
    const val GATT_SERVER_SET_LAST_CONNECTED_DEVICE = "17"
}
