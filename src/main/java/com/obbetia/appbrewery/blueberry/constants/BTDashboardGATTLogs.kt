/*
 * String codes "0" to "28" for GATT client events on the dashboard side. Codes 0 to 14 cover the
 * generic client lifecycle, 15 to 22 cover the iOS notification and media services, and 23 to 28
 * cover MTU requests, saved-device bookkeeping, and connect, unpair and disconnect writes.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTDashboardGATTLogs {
    const val GATT_CLIENT_CREATED = "0"
    const val GATT_CONNECTING = "1"
    const val GATT_CONNECTED = "2"
    const val GATT_DISCONNECTING = "3"
    const val GATT_DISCONNECTED = "4"
    const val GATT_CLIENT_ANDROID_SERVICE_DISCOVERED = "5"
    const val GATT_CLIENT_CHAR_CHANGED = "6"
    /**
     * Codes 7 to 11 share values with the server-side entries of the same names in
     * BTMobileAppGATTLogs.
     */
    const val GATT_CLIENT_SERVICE_ADDED = "7"
    const val GATT_CLIENT_CHAR_READ = "8"
    const val GATT_CLIENT_CHAR_WRITE = "9"
    const val GATT_CLIENT_DESC_READ = "10"
    const val GATT_CLIENT_DESC_WRITE = "11"
    const val GATT_CLIENT_SERVICE_DISCOVERED = "12"
    const val GATT_CLIENT_ON_SERVICE_CHANGED = "13"
    const val GATT_CLIENT_MTU_CHANGED = "14"
    const val GATT_ANCS_DISCOVERED = "15"
    const val GATT_AMS_DISCOVERED = "16"
    const val GATT_IOS_SERVICE_DISCOVERED = "17"
    const val GATT_IOS_CHAR_WRITE = "18"
    const val GATT_IOS_DESC_WRITE = "19"
    const val GATT_IOS_DESC_WRITE_CHANGED = "20"
    const val GATT_IOS_CALL_RECIEVED = "21"
    const val GATT_IOS_MUSIC_RECIEVED = "22"
    const val GATT_REQUEST_MTU = "23"
    const val GATT_SAVED_LAST_CONNECTED_DEVICE = "24"
    const val GATT_LOADED_LAST_SAVED_DEVICE = "25"
    const val GATT_CONNECT_CALLED = "26"
    const val GATT_UNPAIR_WRITTEN = "27"
    const val GATT_DISCONNECT_WRITTEN = "28"
}
