/*
 * Keeps one nullable callback for each Bluetooth log category and forwards log events to it. Each
 * get... function stores a callback, and the matching ...ToCC or ...CC sender either passes a
 * String through or builds a JSONObject and invokes the callback if one is set. The
 * connection-state and bond-state senders remember the last value they sent in top-level vars, so
 * each payload also carries the previous state. Both connection-state senders read and write the
 * same prevBTConnectionState. Exceptions raised while building or delivering a payload are caught:
 * the error senders log them through Logger.error, and the others discard them.
 */
package com.obbetia.appbrewery.blueberry.utilities

import android.os.Build
import com.obbetia.appbrewery.blueberry.client.BluetoothClient
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import org.json.JSONObject

/**
 * Each callback stays null until its get... function is called, so events sent before registration
 * are silently dropped by the ?.let calls. Calling a registration function again replaces the
 * earlier callback.
 */
var bTLogs: ((String) -> Unit)? = null
fun getBTLogs(_bTLogs: (String) -> Unit) {
    bTLogs = _bTLogs
}
var btConnectionStateLogs: ((JSONObject) -> Unit)? = null
fun getBTConnectionStateLogs(_bTConnectionStateLogs: (JSONObject) -> Unit) {
    btConnectionStateLogs = _bTConnectionStateLogs
}

var btMobileConnectionStateLogs: ((JSONObject) -> Unit)? = null
/**
 * used to get mobile app bt connection state details.
 */
fun getBTMobileConnectionStateLogs(_bTMobileConnectionStateLogs: (JSONObject) -> Unit) {
    btMobileConnectionStateLogs = _bTMobileConnectionStateLogs
}

var bTConnectionErrorLogs: ((JSONObject) -> Unit)? = null
fun getBTConnectionErrorLogs(_bTConnectionErrorLogs: (JSONObject) -> Unit) {
    bTConnectionErrorLogs = _bTConnectionErrorLogs
}

var bTMobileConnectionErrorLogs: ((JSONObject) -> Unit)? = null
/**
 * used to get mobile app bt connection error details.
 */
fun getBTMobileConnectionErrorLogs(_bTMobileConnectionErrorLogs: (JSONObject) -> Unit) {
    bTMobileConnectionErrorLogs = _bTMobileConnectionErrorLogs
}

var bTErrorLogs: ((JSONObject) -> Unit)? = null
fun getBTErrorLogs(_bTErrorLogs: (JSONObject) -> Unit) {
    bTErrorLogs = _bTErrorLogs
}

var bTBondStatusLogs: ((JSONObject) -> Unit)? = null
fun getBTBondStateLogs(_bTBondStateLogs: (JSONObject) -> Unit) {
    bTBondStatusLogs = _bTBondStateLogs
}

var btMusicLogs: ((String) -> Unit)? = null
fun getBTMusicLogs(_btMusicLogs: (String) -> Unit) {
    btMusicLogs = _btMusicLogs
}

var btCallLogs: ((String) -> Unit)? = null
fun getBTCallLogs(_btCallLogs: (String) -> Unit) {
    btCallLogs = _btCallLogs
}

var btSocialMediaLogs: ((JSONObject) -> Unit)? = null
fun getBTSocialMediaLogs(_btSocialMediaLogs: (JSONObject) -> Unit) {
    btSocialMediaLogs = _btSocialMediaLogs
}

var btGattLogs: ((String) -> Unit)? = null
fun getBTGattLogs(_btGattLogs: (String) -> Unit) {
    btGattLogs = _btGattLogs
}

/**
 * A callback that throws is caught here and ignored, so the exception never reaches the caller.
 */
fun bTLogsToCC(value: String) {
    try {
        bTLogs?.let { it(value) }
    } catch (e: Exception) {
    }
}

/**
 * Starts empty, so the first connection-state payload reports an empty previousConnectionState.
 */
var prevBTConnectionState: String = ""
fun bTConnectionStateCC(value: String){
    try {
        val json = JSONObject()
        json.accumulate("connectionState", value)
        json.accumulate("previousConnectionState", prevBTConnectionState)
        json.accumulate("deviceType", BluetoothClient.deviceType.toString())
        json.accumulate("deviceModel", BluetoothClient.deviceModel)
        json.accumulate("deviceOSVersion", BluetoothClient.deviceOSVersion)
        // With no callback registered, nothing is sent, but the previous state below still
        // advances.
        btConnectionStateLogs?.let { it(json) }
        // Only reached if building the JSON and running the callback both succeed; a throw leaves
        // the old value in place. For example, sending "CONNECTED" and then "DISCONNECTED" makes
        // the second payload carry previousConnectionState "CONNECTED".
        prevBTConnectionState = value
    }catch (e: Exception) {
    }
}

/**
 * used to send mobile app bt connection state details to cc.
 */
fun bTMobileConnectionStateCC(value: String){
    try {
        val json = JSONObject()
        json.accumulate("connectionState", value)
        // This reads the same prevBTConnectionState that bTConnectionStateCC writes. When calls to
        // the two senders are mixed, the previous state can come from the other sender.
        json.accumulate("previousConnectionState", prevBTConnectionState)
        json.accumulate("deviceType", "0") // 0 for mobile always
        json.accumulate("deviceModel", Build.MODEL.toString())
        // SDK_INT goes in as a number, while deviceType goes in as a string.
        json.accumulate("deviceOSVersion", Build.VERSION.SDK_INT)
        btMobileConnectionStateLogs?.let { it(json) }
        prevBTConnectionState = value
    }catch (e: Exception) {
    }
}

/**
 * Unlike the plain String forwarders, this logs the exception message through Logger.error on
 * failure.
 */
fun btErrorLogsToCC(internalErrorCode: String, errorCode: String) {
    try {
        val json = JSONObject()
        json.accumulate("BTErrorType", internalErrorCode)
        json.accumulate("BTErrorCode", errorCode)
        bTErrorLogs?.let { it(json) }
    } catch (e: Exception) {
        Logger.error("LoggingErrorMessage " + e.message)
    }
}

fun btConnectionErrorLogsToCC(internalErrorCode: String, errorCode: String) {
    try {
        val json = JSONObject()
        json.accumulate("BTErrorType", internalErrorCode)
        json.accumulate("BTErrorCode", errorCode)
        json.accumulate("deviceType", BluetoothClient.deviceType.toString())
        json.accumulate("deviceModel", BluetoothClient.deviceModel)
        json.accumulate("deviceOSVersion", BluetoothClient.deviceOSVersion)
        json.accumulate("libVersion", "blueberry __4.0.4")
        bTConnectionErrorLogs?.let { it(json) }
    } catch (e: Exception) {
        Logger.error("LoggingErrorMessage " + e.message)
    }
}

/**
 * used to send mobile app bt connection error details to cc.
 */
fun btMobileConnectionErrorLogsToCC(internalErrorCode: String, errorCode: String) {
    try {
        val json = JSONObject()
        json.accumulate("BTErrorType", internalErrorCode)
        json.accumulate("BTErrorCode", errorCode)
        json.accumulate("deviceType", "0") // 0 for mobile always
        json.accumulate("deviceModel", Build.MODEL.toString())
        json.accumulate("deviceOSVersion", Build.VERSION.SDK_INT)
        json.accumulate("libVersion", "blueberry __4.0.4")
        bTMobileConnectionErrorLogs?.let { it(json) }
    } catch (e: Exception) {
        Logger.error("LoggingErrorMessage " + e.message)
    }
}

/**
 * Starts empty, so the first bond payload has an empty prevBondState.
 */
var prevBTBondLogs: String = ""
fun bTBondingStatusLogsToCC(value: String, deviceName: String){
    try {
        val json = JSONObject()
        json.accumulate("bondState", value)
        json.accumulate("deviceName", deviceName)
        json.accumulate("prevBondState", prevBTBondLogs)
        bTBondStatusLogs?.let { it(json) }
        // Advances only after a successful send, so a failed callback keeps the earlier bond state
        // for the next payload.
        prevBTBondLogs = value
    }catch (e: Exception) {
    }
}

fun bTMusicLogsToCC(value: String) {
    try {
        btMusicLogs?.let { it(value) }
    } catch (e: Exception) {
    }
}

fun bTCallLogsToCC(value: String) {
    try {
        btCallLogs?.let { it(value) }
    } catch (e: Exception) {
    }
}

fun bTSocialMediaLogsToCC(type: String, value: String) {
    try{
        val json = JSONObject()
        json.accumulate("socialMediaType", value)
        json.accumulate("value", BluetoothServer.deviceName)
        btSocialMediaLogs?.let { it(json) }
    } catch (e: Exception) {

    }
}

/**
 * Passes the string unchanged to btGattLogs and discards any exception it throws.
 */
fun bTGATTLogsToCC(value: String) {
    try {
        btGattLogs?.let { it(value) }
    } catch (e: Exception) {
    }
}
