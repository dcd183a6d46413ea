/*
 * BLEAppManager is a single app-wide facade over BluetoothServer for the dashboard Bluetooth link.
 * It shares the server's state holders, such as connection and pairing state, and passes calls
 * through to the server: starting, connecting, disconnecting, unpairing, advertising and
 * call-reject messaging. Some of these calls are first gated on Bluetooth being on. It also checks
 * the runtime permissions and power settings the link relies on. initBLE registers callbacks that
 * forward the server's Bluetooth log streams to analytics.
 */
package com.obbetia.base

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.appbrewery.blueberry.utilities.getBTBondStateLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTCallLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTErrorLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTGattLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTMobileConnectionErrorLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTMobileConnectionStateLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTMusicLogs
import com.obbetia.appbrewery.blueberry.utilities.getBTSocialMediaLogs
import com.obbetia.firebase.analytics.logAnalyticEvent
import org.json.JSONObject
import timber.log.Timber

object BLEAppManager {

    /**
     * Assigned by reference, so this is the server's own holder and not a snapshot; bleState reads
     * its current value on every access.
     */
    val isBLEConnected =
        BluetoothServer.isDeviceConnected // This listener will give state of remote device connection
    val pairingState = BluetoothServer.pairingState

    /** The dashboard link's state right now. */
    val bleState: BLEState
        get() = if (isBLEConnected.value) BLEState.CONNECTED else BLEState.DISCONNECTED
    /**
     * Like isBLEConnected, this is the same object the server owns, so any change the server makes
     * is visible here at once.
     */
    val isManualDisconnection =
        BluetoothServer.isManualDisconnection
    val devName= BluetoothServer.deviceName // Remote device name
    var isFirstTimePairing: Boolean = false
    val isUnpaired= BluetoothServer.isDeviceUnpairedFromClient // remote device unpaired flag
    var token = ""
    /**
     * The embedded \n splits the default text into two lines wherever it is shown or sent.
     */
    val callRejectMessageDefault = "I am on my way. Will call you back in \nsometime."

    var isFirstTimeInstruction: Boolean = true

    /**
     * Log forwarding is registered before the Bluetooth check, so the analytics callbacks are set
     * up even when this returns false. A true result means only that Bluetooth was on and the
     * server's initBLE was called, not that a device connected.
     */
    fun initBLE(context: Context): Boolean {
        Log.i("Blueberry_logs", "initBLE Called")
        logBTLogs()
        if (BluetoothServer.isBTOn(context)) {
            BluetoothServer.initBLE(context)
            return true
        } else {
            return false
        }
    }


    /**
     * Writes the flag straight onto the server, so isCallRejectEnableFeature reads back the same
     * field.
     */
    fun setCallRejectEnableFeature(value: Boolean) {
        BluetoothServer.isCallRejectMessageEnabled = value
    }

    fun isCallRejectEnableFeature() = BluetoothServer.isCallRejectMessageEnabled

    fun setAdvertisingToken(token: String) {
        BluetoothServer.setAdvertisingToken(token)
    }

    fun setCallRejectMessage(context : Context,message : String){
        BluetoothServer.callRejectMessage(context, message)
    }

    fun getCallRejectMessage(context: Context): String{
        return BluetoothServer.getCallMessage(context)
    }

    /**
     * Pushes pairing state 0 through the server's emitter, with no Bluetooth-on check.
     */
    fun resetPairingState() {
        BluetoothServer.emitDevicePairingState(0)
    }

    fun getDecryptToken(authorized: String): String {
        return BluetoothServer.getDecryptedData(authorized)
    }

    /**
     * Uses the same Bluetooth-on gate as initBLE but skips log registration. False means
     * initiateConnection was never called.
     */
    fun initiateFreshConnection(context: Context): Boolean {
        if (BluetoothServer.isBTOn(context)) {
            BluetoothServer.initiateConnection(context)
            return true
        } else {
            return false
        }
    }

    fun getLastSavedDevice(context: Context): BluetoothDevice? {
        return BluetoothServer.getLastConnectedDevice(context)
    }

    /**
     * Unlike unpairDevice, there is no Bluetooth-on check here, so the server is called even with
     * the adapter off.
     */
    suspend fun disconnectDevice(context: Context) {
        BluetoothServer.disconnectDevice(context)
    }

    /**
     * When Bluetooth is off, this returns false without reaching the server. Otherwise the result
     * is whatever the server's unpairDevice reports.
     */
    suspend fun unpairDevice(context: Context): Boolean {
        if (BluetoothServer.isBTOn(context)) {
            return BluetoothServer.unpairDevice(context)
        } else {
            return false
        }
    }

    fun isBTOn(context: Context): Boolean {
        return BluetoothServer.isBTOn(context)
    }

    fun stopAdvertising() {
        BluetoothServer.stopAdvertising()
    }

    /**
     * Below API 31 (S) these runtime permissions do not exist, so the method returns true. On 31
     * and above, both are required: on API 33 with BLUETOOTH_CONNECT granted but
     * BLUETOOTH_ADVERTISE denied, it returns false.
     */
    fun isNearbyPermissionGranted(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (context.checkSelfPermission(
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
     * always pass.
     */
    fun isNotificationPermissionGranted(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || (context.checkSelfPermission(
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun isContactPermissionGranted(context: Context): Boolean {
        return context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    fun isSMSPermissionGranted(context: Context): Boolean {
        return context.checkSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * True when this package is on the system's battery-optimisation exemption list.
     */
    fun isBatteryOptimisedIgnored(context: Context): Boolean {
        val pM = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pM.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Inverted so that true means power-save mode is currently off.
     */
    fun isBatterySaverDisabled(context: Context): Boolean {
        val pM = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return !pM.isPowerSaveMode
    }

    /**
     * Checks notification-listener access, which the user grants in system settings. It is
     * separate from the POST_NOTIFICATIONS permission and passes only if this package is among the
     * enabled listener packages.
     */
    fun hasNotificationAccess(context: Context): Boolean {
        val pkgName = context.packageName
        val listenerSet = NotificationManagerCompat.getEnabledListenerPackages(context)
        return listenerSet.contains(pkgName)
    }

    /**
     * Registers nine log callbacks, each sending its values to analytics under a fixed event name.
     * Every callback catches its own exceptions, so a failed analytics call only writes an error
     * line and never reaches the log source.
     */
    private fun logBTLogs() {
        // Plain values are wrapped in a one-key map under "logValue" rather than flattened like
        // the JSON streams.
        getBTLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Logs", customParam = hashMapOf("logValue" to it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTLogs Error: BT_Mobile_App_Logs, i${it} }")
            }
        }

        // JSON payloads are flattened by convertLogJSONtoMap, so each top-level key becomes its
        // own analytics parameter.
        getBTMobileConnectionStateLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Connection_State_Logs",customParam = convertLogJSONtoMap(it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTMobileConnectionStateLogs Error: BT_Mobile_App_Connection_State_Logs, i${it} }")
            }
        }

        getBTMobileConnectionErrorLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Connection_Error_Logs",customParam = convertLogJSONtoMap(it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTMobileConnectionErrorLogs Error : BT_Mobile_App_Connection_Error_Logs, i${it} }")
            }
        }

        getBTErrorLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Error_Logs", customParam = convertLogJSONtoMap(it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTErrorLogs Error : BT_Mobile_App_Error_Logs, i${it} }")
            }
        }

        getBTBondStateLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Bond_State_Logs", customParam = convertLogJSONtoMap(it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTBondStateLogs Error : BT_Mobile_App_Bond_State_Logs, i${it} }")
            }
        }

        // The music, call and GATT streams each use their own single key (musicLogValue,
        // callLogValue, gattLogValue) instead of flattening.
        getBTMusicLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Music_Logs", customParam = hashMapOf("musicLogValue" to it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTMusicLogs Error : BT_Mobile_App_Music_Logs, i${it} }")
            }
        }
        getBTCallLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Call_Logs", customParam = hashMapOf("callLogValue" to it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTCallLogs Error : BT_Mobile_App_Call_Logs, i${it} }")
            }
        }

        getBTSocialMediaLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_Social_Media_Logs", customParam = convertLogJSONtoMap(it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","getBTSocialMediaLogs Error : BT_Mobile_App_Social_Media_Logs, i${it} }")
            }
        }

        getBTGattLogs {
            try {
                logAnalyticEvent("BT_Mobile_App_GATT_Logs", customParam = hashMapOf("gattLogValue" to it))
            }catch (err: Exception){
                Log.e("Blueberry_logs","logBTLogs Error : BT_Mobile_App_GATT_Logs, i${it} }")
            }
        }
    }

    /**
     * Any exception from analytics is swallowed and logged at info level with only the event name;
     * the parameters are not logged.
     */
    fun sendBLEEvents(eventName: String, param: HashMap<String, Any>) {
        try {
            logAnalyticEvent(eventName, customParam = param)
        } catch (err: Exception) {
            Log.i("Blueberry_logs","Error logging -> $eventName")
        }
    }

    /**
     * Makes a shallow copy of the top-level keys only. For example, {"state":2,"dev":{"a":1}}
     * becomes a map with state=2 and dev still a JSONObject. An empty object gives an empty map.
     */
    private fun convertLogJSONtoMap(json: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val s = iterator.next()
            map[s] = json[s]
        }
        Timber.d("$map")
        return map
    }

    /**
     * The && chain short-circuits in the written order (Bluetooth on, contacts, nearby, SMS,
     * battery-optimisation exemption, power saver, listener access), so later checks are skipped
     * after the first false.
     */
    fun isAllPermissionGranted(context: Context): Boolean {
        return (isBTOn(context) && isContactPermissionGranted(context) && isNearbyPermissionGranted(
            context
        ) && isSMSPermissionGranted(context) && isBatteryOptimisedIgnored(context) && isBatterySaverDisabled(
            context
        ) && hasNotificationAccess(context))
    }
}
