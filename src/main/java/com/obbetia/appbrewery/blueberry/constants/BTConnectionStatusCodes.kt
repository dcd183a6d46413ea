/*
 * String codes "0" to "6" for connection stages, from GATT connect through disconnect and unpair.
 */
package com.obbetia.appbrewery.blueberry.constants

object BTConnectionStatusCodes {
    const val BT_GATT_CONNECT_DONE = "0"
    const val BT_CONNECTING = "1"
    const val BT_ANDROID_CONNECT_SUCCESS = "2"
    const val BT_IOS_CONNECT_SUCCESS = "3"
    const val BT_MANUAL_DISCONNECT = "4"
    const val BT_DISCONNECT = "5"
    const val BT_UNPAIR = "6"
}
