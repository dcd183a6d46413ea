/*
 * Waits briefly, then reads the oldest payload in BluetoothServer's notify list and sends it to
 * the client on the GATT characteristic that the payload's type selects, logging a matching code
 * afterwards. The entry is read with firstOrNull and is not removed here.
 */
package com.obbetia.appbrewery.blueberry.server

import android.util.Log
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTGATTLogsToCC
import kotlinx.coroutines.delay

internal suspend fun notifyDataAfterDelay() {
    // A fixed 100 ms pause before reading the list; being a suspend delay, it suspends only the
    // calling coroutine.
    delay(100)
    // Null when the list is empty, in which case nothing is logged or sent.
    val data = BluetoothServer.listOnNotifyData.firstOrNull()
    try{

        data?.let {
            Logger.log("called BluetoothServer -> notifyData -> Data Notified with payload : ${it.data}  and timestamp as ${it.currentTime}")
            // Types 0, 1 and 5 go to the call characteristic, 2 and 3 go to media, and 4 goes to
            // social media; any other type is logged but not sent. For example, a payload with t =
            // 3 is sent on MEDIA_NOTIFY_CHAR and followed by code "13".
            when (it.t) {
                0 -> {
                    BluetoothServer.notifyDataToClient(
                        InternalConstants.CALL_SERVICE,
                        InternalConstants.CALL_NOTIFY_CHAR,
                        it
                    )
                    bTGATTLogsToCC("12")
                }

                1 -> {
                    BluetoothServer.notifyDataToClient(
                        InternalConstants.CALL_SERVICE,
                        InternalConstants.CALL_NOTIFY_CHAR,
                        it
                    )
                    bTGATTLogsToCC("12")
                }

                2 -> {
                    BluetoothServer.notifyDataToClient(
                        InternalConstants.MEDIA_SERVICE,
                        InternalConstants.MEDIA_NOTIFY_CHAR,
                        it
                    )
                    bTGATTLogsToCC("13")
                }

                3 -> {
                    BluetoothServer.notifyDataToClient(
                        InternalConstants.MEDIA_SERVICE,
                        InternalConstants.MEDIA_NOTIFY_CHAR,
                        it
                    )
                    bTGATTLogsToCC("13")
                }

                4 -> {
                    BluetoothServer.notifyDataToClient(
                        InternalConstants.SOCIAL_MEDIA_SERVICE,
                        InternalConstants.SOCIAL_MEDIA_NOTIFY_CHAR,
                        it
                    )
                    bTGATTLogsToCC("14")
                }

                5 ->{
                    BluetoothServer.notifyDataToClient(
                        InternalConstants.CALL_SERVICE,
                        InternalConstants.CALL_NOTIFY_CHAR,
                        it
                    )
                    bTGATTLogsToCC("12")
                }
            }
        }
    }catch (e:Exception){
        Log.e("GsonConversationError",e.message.toString())
    }
}
