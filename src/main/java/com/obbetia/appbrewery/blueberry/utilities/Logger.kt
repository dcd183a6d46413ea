/*
 * Sends every message to android.util.Log under one shared tag, which initLogger picks from an app
 * type. Each topic method adds its own heading before the message and uses a fixed level, either
 * debug, info or error.
 */
package com.obbetia.appbrewery.blueberry.utilities

import android.util.Log

internal object Logger {
    var logTag = "Blueberry_Dashboard_Logs"
    var appType: Int = 0
    /**
     * Type 0 selects the dashboard tag, and any other value selects the mobile tag. Messages
     * logged before this call use the default dashboard tag.
     */
    fun initLogger(type: Int) {
        appType = type
        logTag =
            if (appType == 0) "Blueberry_Dashboard_Logs" else "Blueberry_Mobile_Logs"
    }

    fun log(log: String) {
        Log.d(logTag, log)
    }

    fun logDetailed(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.d(logTag, "$log ")
    }

    /**
     * Writes at error level, with an "Error :" heading and a line break before the message. The
     * CloudLogs error senders report their failures here.
     */
    fun error(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.e(logTag, "Error : \n $log ")
    }

    fun logSubscribe(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.i(logTag, "GattSubscribe :\n $log ")
    }

    fun logNotify(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.d(logTag, "GattNotify :\n $log ")
    }

    fun logConnectionState(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.i(logTag, "GattConnectionState : \n $log ")
    }

    fun logDataChanged(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.d(logTag, "GattDataChanged :\n $log ")
    }

    fun logCommand(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.d(logTag, "GattCommand :\n $log  ")
    }

    fun logPairing(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.i(logTag, "QuickPair :\n $log ")
    }

    fun logTPMS(log: String, suffix: String = Utils.getLogPrefix()) {
        Log.i(logTag, "TPMS :\n $log ")
    }
}
