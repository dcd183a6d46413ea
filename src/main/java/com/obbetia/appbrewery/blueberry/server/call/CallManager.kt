/*
 * Turns phone state broadcasts into call notifications for the Bluetooth client. parseData looks
 * up the number's contact display name and maps the TelephonyManager state string to 0 idle, 1
 * ringing or 2 off hook. callStateHandler then filters repeated transitions using prevState and
 * queues a PhoneCallDataModel on BluetoothServer with type 1. The TelecomManager is cached on the
 * first parseData call, and the answer and hang-up methods do nothing until then. Going back to
 * idle also resends the current media data.
 */
package com.obbetia.appbrewery.blueberry.server.call

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.obbetia.appbrewery.blueberry.data.PhoneCallDataModel
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.appbrewery.blueberry.server.media.MediaManager
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTCallLogsToCC

object CallManager {
    private var callerName: String = ""
    var phoneNumber: String = ""
    /**
     * Last state accepted by callStateHandler's main branch; the idle-to-off-hook shortcut leaves
     * it unchanged.
     */
    private var prevState: Int = 0
    private var telecomManager: TelecomManager? = null

    var currentState = 0
    var isCallOnGoing = false

    fun notificationRemoved(extras: Bundle?) {
    }

    /**
     * phoneNumber may be null. An empty or failed contact lookup falls back to the number itself
     * as the name.
     */
    fun parseData(context: Context, phoneState: String, phoneNumber: String?) {
        if (telecomManager == null) {
            telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        }
        var contactName: String = ""
        try {
            val uri =
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
            val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)


            val cursor = context.contentResolver.query(
                uri,
                projection,
                null,
                null,
                null
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    val displayName = if (it.isNull(0)) null else
                        it.getString(0)
                    displayName?.let { name ->
                        contactName = name
                    }
                }
                it.close()
            }
        } catch (exception: Exception) {
            try {
                Logger.error("Exception in parseData : ${exception.message}")
            } catch (loggingException: Exception) {
                return
            }

        }
        try {
            // A null number becomes the text "null" here.
            if (contactName.isEmpty()) {
                contactName = phoneNumber.toString()
            }
            when (phoneState) {
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    currentState = 0
                    callStateHandler(currentState, contactName)
                }

                // Ringing and off hook are reported only when a number is present; idle is
                // reported even without one.
                TelephonyManager.EXTRA_STATE_RINGING -> {
                    phoneNumber?.let {
                        currentState = 1
                        callStateHandler(currentState, contactName)
                    }
                }

                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    phoneNumber?.let {
                        currentState = 2
                        callStateHandler(currentState, contactName)
                    }
                }

                else -> {
                    Logger.log("Other phone state : $phoneState")
                }
            }
        } catch (exception: Exception) {

        }
    }

    private fun callStateHandler(callState: Int, phoneNumber: String = "") {
        // Once off hook is recorded, further ringing or off-hook events are ignored until idle.
        // Example: with prevState 1, an off-hook 2 takes the else branch and sets prevState to 2;
        // a later ringing 1 then matches here and is dropped.
        if (prevState == 2 && (callState == 1 || callState == 2)) {
            /** do nothing */
        } else if (prevState == 0 && callState == 2) {
            isCallOnGoing = true
            BluetoothServer.addDataToNotifyData(
                1, PhoneCallDataModel(phoneNumber, 2, false)
            )
            bTCallLogsToCC("2")
        } else {
            prevState = callState
            when (callState) {
                0 -> {
                    Logger.log("Call state idle")

                    BluetoothServer.addDataToNotifyData(
                        1, PhoneCallDataModel(phoneNumber, 0, false)
                    )
                    bTCallLogsToCC("1")
                    isCallOnGoing = false

                    // After a call ends, the current media data is sent again.
                    MediaManager.sendCurrentData()
                }

                1 -> {
                    Logger.log("Call state ringing")
                    isCallOnGoing = true

                    BluetoothServer.addDataToNotifyData(
                        1, PhoneCallDataModel(phoneNumber, 1, false)
                    )
                    bTCallLogsToCC("0")
                }

                2 -> {
                    Logger.log("Call state off hook")
                    isCallOnGoing = true
                    BluetoothServer.addDataToNotifyData(
                        1, PhoneCallDataModel(phoneNumber, 2, false)
                    )
                    bTCallLogsToCC("2")
                }

                else -> {
                    Logger.log("Other phone call state : $callState")
                }
            }
        }
    }

    /**
     * Returns null without acting when no TelecomManager has been cached yet.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun answerCall() = telecomManager?.acceptRingingCall()

    @RequiresApi(Build.VERSION_CODES.P)
    fun hangCall() = telecomManager?.endCall()

    /**
     * Reads the public phoneNumber field before ending the call, and sends it a message only if
     * the last parsed state was ringing (1).
     */
    fun endCallAndSendMessage() {
        val phone = this.phoneNumber
        telecomManager?.endCall()
        if (currentState == 1) {
            BluetoothServer.sendMessage(phone)
        }
    }
}
