/*
 * Runs the phone side of a Bluetooth LE link as a GATT server. initBLE binds and starts
 * BLEServerService. initServer builds the server through GattManager and adds three services one
 * after another, and startAdvertising puts the token into advertisement service data so a client
 * can find the phone. Incoming command bytes go through extractCommands into media, call and
 * unpair actions. Outgoing payloads wait in listOnNotifyData, and a single coroutine in notifyData
 * sends them as JSON notifications to clientDevice. All state lives in this singleton and is
 * shared by callbacks, coroutines and the bound service; resetData and closeGattServer return it
 * to idle.
 */
package com.obbetia.appbrewery.blueberry.server

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.telephony.SmsManager

import androidx.core.app.NotificationCompat

import com.obbetia.appbrewery.blueberry.R
import com.obbetia.appbrewery.blueberry.advertiser.BLEAdvertiser
import com.obbetia.appbrewery.blueberry.constants.BLEConstants
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.core.BTReceiver
import com.obbetia.appbrewery.blueberry.core.devNameServer
import com.obbetia.appbrewery.blueberry.core.isAtherDevice
import com.obbetia.appbrewery.blueberry.core.isLEDevice
import com.obbetia.appbrewery.blueberry.core.removeBond
import com.obbetia.appbrewery.blueberry.core.GattManager
import com.obbetia.appbrewery.blueberry.data.CharacteristicPayload
import com.obbetia.appbrewery.blueberry.data.ConnectionDataModel
import com.obbetia.appbrewery.blueberry.server.call.CallManager
import com.obbetia.appbrewery.blueberry.server.media.MediaManager
import com.obbetia.appbrewery.blueberry.utilities.AESHelper
import com.obbetia.appbrewery.blueberry.utilities.bTCallLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTGATTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTMobileConnectionStateCC
import com.obbetia.appbrewery.blueberry.utilities.btErrorLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.google.gson.Gson

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A singleton, so every field below is process-wide state; the annotation stops lint from flagging
 * the Bluetooth permission calls anywhere in the object.
 */
@SuppressLint("MissingPermission")
object BluetoothServer {

    /**
     * Assigned by initBLE, initServer, getLastConnectedDevice and callRejectMessage; until one of
     * them runs, every safe-call chain on it silently does nothing.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Captured only by initBLE; getMessage and the consGattServer callback read it, so both fall
     * back (default text, ERROR_CREATING_GATT_SERVER) when initBLE never ran.
     */
    private var context: Context?=null
    /**
     * Set and cleared by serviceConnection; it stays null until binding completes, so command 16
     * and onStopService skip the service until then.
     */
    var bleServerService: BLEServerService? = null
    /**
     * Handle to the one drain coroutine; notifyData checks isActive to avoid starting a second
     * loop, and resetData cancels it.
     */
    private var notifyJob: Job?=null

    /**
     * Written by the onConnected callback and set false by resetData; unpairDevice reads it to
     * decide whether to send a stop payload before tearing down.
     */
    internal val _isDeviceConnected = MutableStateFlow(false)
    var isDeviceConnected: StateFlow<Boolean> = this._isDeviceConnected

    /**
     * Only when the adapter is on and no device is saved yet, it picks the first bonded LE device
     * whose name contains one of two substrings (case-insensitive) and saves it. It then binds and
     * starts the service and publishes the saved device's name.
     */
    fun initBLE(context: Context) {
        this.sharedPreferences = context.getSharedPreferences("device_data", Context.MODE_PRIVATE)
        this.context = context
        // Any exception in the bonded-device lookup is swallowed, so the logger setup and service
        // binding below still run.
        try {
            context.getSystemService(Context.BLUETOOTH_SERVICE).let {
                (it as BluetoothManager).adapter?.takeIf { it.isEnabled && BluetoothServer.getLastConnectedDevice(context) == null}?.let {
                    it.bondedDevices?.toList()?.find {
                        isLEDevice(it) && (devNameServer(it).contains("450", true) || devNameServer(it).contains("Rizta", true))
                    }?.let {
                        BluetoothServer.saveLastConnectedDevice(it)
                    }
                }
            }
        } catch (e: Exception) {

        }
        Logger.initLogger(1)
        // The service is both bound with BIND_AUTO_CREATE and started, so unbinding alone does not
        // stop it; unbindService therefore also calls stopService.
        val intent = Intent(context, BLEServerService::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        bTLogsToCC("0")
        context.startService(intent)
        // Reads the saved device back, so the published name is the one just saved or an earlier
        // one; with nothing saved, devNameServer receives null.
        _deviceName.value = devNameServer(BluetoothServer.getLastConnectedDevice(context))
    }


    /**
     * Unbinds, then stops the service. If unbinding throws (for example when the connection was
     * never bound), the catch still stops the service.
     */
    fun unbindService() {
        bTLogsToCC("1")
        try {
            if(this.context != null) {
                Logger.log("Unbinding service")
                this.context?.unbindService(serviceConnection)
                Logger.log("Stopping service")
                this.context?.stopService(Intent(this.context, BLEServerService::class.java))
            }
        } catch (e: Exception){
            if(this.context != null) {
                Logger.log("Stopping service")
                this.context?.stopService(Intent(this.context, BLEServerService::class.java))
            }
        }
    }

    /**
     * Written only through emitDevicePairingState by callers; nothing in this object sets it
     * itself.
     */
    private val _pairingState = MutableStateFlow(0)
    var pairingState: StateFlow<Int> = this._pairingState

    fun emitDevicePairingState(pairingState: Int) {
        this._pairingState.value = pairingState
    }
    /**
     * Becomes true only when the advertiser callback reports a successful start; stopAdvertising
     * and resetData set it back to false.
     */
    internal val _advertisingStarted = MutableStateFlow(false)
    val advertisingStarted: StateFlow<Boolean> = this._advertisingStarted

    /**
     * The device from the latest connect event. notifyDataToClient sends to it, removePair and
     * unpairDevice cancel its connection, and resetData clears it to null.
     */
    internal var clientDevice: BluetoothDevice?=null

    /**
     * Reset to false at each initServer and set to true at the end of removePair, on both its
     * success and its failure paths.
     */
    private val _isDeviceUnpairedFromClient = MutableStateFlow(false)
    val isDeviceUnpairedFromClient: StateFlow<Boolean> = this._isDeviceUnpairedFromClient

    internal val _deviceName = MutableStateFlow("")
    val deviceName: StateFlow<String> = this._deviceName

    /**
     * The binder is cast to BLEServerService.MyLocalBinder, so this connection only works with
     * that service's local binder.
     */
    internal val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            bleServerService = (service as BLEServerService.MyLocalBinder).getService()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bleServerService = null
        }
    }

    // VIN advertised for quick pairing
    var token: String = ""
    /**
     * Read only by sendMessage; a reject SMS is sent only while this is true and a phone number is
     * given.
     */
    var isCallRejectMessageEnabled: Boolean = false


    /**
     * Does nothing, and never calls serverCallback, when Bluetooth is off. Otherwise it closes any
     * previous server and resets the queue and flags before building a new one. serverCallback
     * gets 0 or -1 at once, then SERVICE_ADDED, GATT_SERVER_CREATED or ERROR_CREATING_GATT_SERVER
     * later from the server callbacks.
     */
    internal fun initServer(context: Context, serverCallback: (Int) -> Unit) {
        // A local flag captured by the locOn lambda, so the delayed LOC_ON payload is queued at
        // most once per initServer, however often locOn fires.
        var isLocationAlreadyOn = false
        this.sharedPreferences = context.applicationContext.getSharedPreferences("device_data", Context.MODE_PRIVATE)
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothManager?.adapter?.takeIf { it.isEnabled }?.let {
            Logger.log("called BluetoothServer -> initServer")
            // close the server if already exists
            closeGattServer(context = context)

            resetData()

            this._isDeviceUnpairedFromClient.value = false

            // The builder block only wires lambdas that GattManager calls on server events; none
            // of them runs until such an event arrives.
            server = GattManager.createGattServer(context) {
                // The services are added one at a time. CALL added queues MEDIA, MEDIA added
                // queues SOCIAL_MEDIA, and only SOCIAL_MEDIA added returns true, so SERVICE_ADDED
                // is reported once, after all three are registered.
                addService = { service ->
                    if (this@BluetoothServer.addService(service)) {
                        isAllServiceAdded = true
                        serverCallback(BLEConstants.SERVICE_ADDED)
                    }
                }
                onConnected = { device, connected ->
                    _isDeviceConnected.value = connected
                    if (connected) {
                        Logger.log("Device Connected")
                        clientDevice = device
                        // If a client connects before the service chain has finished, every queued
                        // payload is dropped, so nothing is sent against services that are not yet
                        // registered.
                        if (!isAllServiceAdded) {
                            clearAllNotifyDataList()
                            removeListWithFilter(BLEConstants.SUBSCRIBE_TO_MOBILE)
                        }
                    } else {
                        // On disconnect, the chain flag is reset and pending SUBSCRIBE_TO_MOBILE
                        // entries are dropped; other queued payloads stay for the next connection.
                        Logger.log("Device Disconnected")
                        isAllServiceAdded = false
                        removeListWithFilter(BLEConstants.SUBSCRIBE_TO_MOBILE)
                    }
                }
                // Each bond event overwrites the saved address, so the most recently bonded device
                // becomes the reconnect target.
                deviceBond = {
                    Logger.log("Device bond connected $it")
                    saveLastConnectedDevice(it)
                }
                subscribeToService = {
                    Logger.log("Subscription done for $it")
                    if (it == BLEConstants.SUBSCRIBE_TO_MOBILE) {
                        Logger.log("Subscribed to mobile$lastNotifiedTime")
                    }
                }
                // When server creation completes, advertising starts only if initBLE stored a
                // context. Fresh mode is used when no device is saved; without a context, the
                // error code is reported and nothing is advertised.
                consGattServer = {
                    serverCallback(this@BluetoothServer.context?.let { savedContext ->
                        startAdvertising(savedContext, getLastConnectedDevice(savedContext) == null)
                        return@let BLEConstants.GATT_SERVER_CREATED
                    } ?: BLEConstants.ERROR_CREATING_GATT_SERVER)
                }
                // The pair's first value is passed as the name to notifyDeviceName, which queues
                // type 0 at once; a non-zero second value is queued as LOC_ON one second later, so
                // it lands behind that entry.
                locOn = {
                    stopAdvertising()
                    MediaManager.initMediaManager(context)
                    notifyDeviceName(context, it.first)
                    if (it.second != 0 && !isLocationAlreadyOn) {
                        isLocationAlreadyOn = true
                        // Posted on the main looper, so the LOC_ON entry gets a timestamp at least
                        // one second later than the type 0 entry.
                        Handler(Looper.getMainLooper()).postDelayed({
                            addDataToNotifyData(BLEConstants.LOC_ON, it.second)
                        }, 1000)
                    }
                }
                verificationSuccess = {
                    stopAdvertising()
                }
                // A null command payload is ignored.
                commandRec = { data ->
                    data?.let {
                        extractCommands(it, context)
                    }
                }
            }
            // Only CALL_SERVICE is added here; the media and social media services follow through
            // the addService callback chain.
            if (server != null) {
                serverCallback(0)
                Logger.log("Gatt server created $server")
                server?.clearServices()
                server?.addService(GattManager.addGattService(InternalConstants.CALL_SERVICE,
                    arrayOf(InternalConstants.CALL_NOTIFY_CHAR, InternalConstants.CALL_COMMAND_CHAR)))
            } else {
                serverCallback(-1)
                Logger.log("Gatt server not created ")
                btErrorLogsToCC("1", "0")
            }
        }
    }

    /**
     * Outgoing payloads in insertion order. Each entry is identified by its creation time in
     * currentTime, which notifyData and lastNotifiedTime compare to tell entries apart.
     */
    internal var listOnNotifyData = arrayListOf<CharacteristicPayload>()
    /**
     * Set to true by removePair and back to false by resetData.
     */
    var isManualDisconnection = false
    /**
     * True once the last service of the chain is registered; onConnected reads it to decide
     * whether to clear the queue, and disconnect, resetData and closeGattServer set it false.
     */
    var isAllServiceAdded = false

    // automatically send the required details like phone's model name when user connects to the mobile
    internal fun notifyDeviceName(context: Context, deviceName: String) {
        // The last field of the model is 1 when SEND_SMS is not denied and 0 otherwise. For
        // example, with the permission granted the payload reads (name, "Maker(Model,Device)", SDK
        // level, 0, 1).
        val isPermissionGranted = context.checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_DENIED
        this.stopAdvertising()
        val data = ConnectionDataModel(deviceName, "${Build.MANUFACTURER}(${Build.MODEL},${Build.DEVICE})", Build.VERSION.SDK_INT, 0,
            if (isPermissionGranted) 1 else 0)
        // Queued as type 0, which goes through the same drain loop as every other payload rather
        // than being sent directly.
        this.addDataToNotifyData(0, data)
        bTMobileConnectionStateCC("2")
    }

    /**
     * Only the first byte is read; empty arrays and unlisted codes do nothing. Codes 1 to 3 are
     * media previous, toggle and next, 6 answers, 7 hangs up, 8 rejects with a message, 9 unpairs,
     * and 16 resets after a client-side disconnect.
     */
    internal fun extractCommands(data: ByteArray, context: Context) {
        when (data.firstOrNull()?.toInt()) {
            1 -> {
                MediaManager.mediaCommands("prev")
            }

            2 -> {
                MediaManager.mediaCommands("toggle")
            }

            3 -> {
                MediaManager.mediaCommands("next")
            }

            6 -> {
                CallManager.answerCall()
                bTCallLogsToCC("3")
            }

            7 -> {
                // Below API 28 the hang-up command is ignored and nothing is logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    CallManager.hangCall()
                    bTCallLogsToCC("4")
                }
            }

            8 -> {
                bTCallLogsToCC("5")
                this.rejectCallAndSendMessage(context)
            }

            9 -> {
                Logger.log("unpair device receiver")
                bTMobileConnectionStateCC("6")
                // removePair suspends on delay, so it runs in a new IO coroutine; the scope is not
                // kept, so that work cannot be cancelled from here.
                CoroutineScope(Dispatchers.IO).launch {
                    this@BluetoothServer.removePair(context)
                }
            }

            16 -> {
                // Unlike code 9, this tells the service and clears the queue and flags but leaves
                // the GATT server, the bond and the saved preferences in place.
                bleServerService?.deviceDisconnected()
                this.resetData()
                bTMobileConnectionStateCC("4")
            }
        }
    }

    /**
     * Without SEND_SMS it posts a notification asking for the permission, but still ends the call
     * when ANSWER_PHONE_CALLS is granted on API 28 or newer; any message sending is left to
     * CallManager.
     */
    private fun rejectCallAndSendMessage(context: Context) {
        bTCallLogsToCC("5")
        if (context.checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            sendCallRejectNotification(context)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                CallManager.endCallAndSendMessage()
            }
        }
    }


    private fun sendCallRejectNotification(context: Context) {
        // Tapping the notification opens the app details settings screen for a fixed package name.
        val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.fromParts("package", "com.peldedex", null)
        }

        // Request code and notification id are both fixed at 101, so repeated calls replace one
        // notification instead of stacking.
        val pendingIntent = PendingIntent.getActivity(context, 101, settingsIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val ding = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, "fcm_default_channel")
            .setSmallIcon(R.drawable.ather_logo)
            .setContentTitle("Need to set up Call Controls on your Ather?")
            .setContentText("Click here to give SMS permission to Ather app to send messages when declining " +
                "call.You can use this")
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(ding)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created on every call; Android treats a repeat create for an existing id
        // as an update, not a duplicate.
        val channel = NotificationChannel("fcm_default_channel", "Ather", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(101, builder.build())
    }

    /**
     * The text is the stored or default reject message plus a fixed signature; sending is gated
     * only on a non-empty number and isCallRejectMessageEnabled.
     */
    fun sendMessage(phoneNumber:String?) {
        val message = this.getMessage() + "\n\n-Sent from My Ather"
        if(message.isNotEmpty()) {
            if (!phoneNumber.isNullOrEmpty() && BluetoothServer.isCallRejectMessageEnabled) {
                SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, null, null)
            }
        }
    }

    /**
     * Reads through the context saved by initBLE; with no context or no stored value, it returns
     * the same default text as getCallMessage.
     */
    fun getMessage(): String {
        val message = context?.getSharedPreferences("device_data", Context.MODE_PRIVATE)
            ?.getString("RejectMessage", "I am on my way. Will call you back in \nsometime.")
            ?: "I am on my way. Will call you back in \nsometime."
        return message
    }

    /**
     * The same lookup as getMessage, but with a caller-supplied context, so it works before
     * initBLE has run.
     */
    fun getCallMessage(context: Context): String {
        val message = context.getSharedPreferences("device_data", Context.MODE_PRIVATE)
            ?.getString("RejectMessage", "I am on my way. Will call you back in \nsometime.")
            ?: "I am on my way. Will call you back in \nsometime."
        return message
    }


    /**
     * The saved preferences are cleared after the bond is removed. On any failure in this block,
     * the GATT server is left open but the receiver and service are still torn down and unpaired
     * is reported.
     */
    suspend fun removePair(context: Context) {
        try {
            isManualDisconnection = true
            // The address is read before the preferences are cleared below; once cleared,
            // getLastConnectedDevice returns null, so the next start advertises in fresh mode.
            val connectedDevice = getLastConnectedDevice(context)
            if (connectedDevice != null)
                connectedDevice.removeBond()
            this.sharedPreferences?.edit()?.clear()?.apply()
            try {
                Logger.log("Client Device in disconnectDevice is : $clientDevice")
                // A failed connection cancel is swallowed on its own, so the one-second wait and
                // the server close still run.
                clientDevice?.let {
                    server?.cancelConnection(it)
                }
            } catch (e: Exception) {

            }
            // Cancelling the calling coroutine throws a CancellationException here, which the
            // catch below handles like any other failure.
            delay(1000)
        }catch (e: Exception){
            BTReceiver.unregisterReceiver(context)
            unbindService()
            this._isDeviceUnpairedFromClient.value = true
            return
        }
        try {
            this.closeGattServer(context = context)
        } catch (e: Exception) {

        }
        BTReceiver.unregisterReceiver(context)
        unbindService()
        this._isDeviceUnpairedFromClient.value = true
    }

    /**
     * Clears the queue, flags, client and timestamp and cancels the drain job. The server,
     * advertiser and saved preferences are left as they are. Called at the start of initServer, at
     * the end of closeGattServer and on command 16.
     */
    internal fun resetData() {
        Logger.log("Reset data called")
        this.listOnNotifyData.clear()
        this._isDeviceConnected.value = false
        this._advertisingStarted.value = false
        lastNotifiedTime = 0
        this.notifyJob?.cancel()
        this.clientDevice = null
        this.isManualDisconnection = false
        this.isAllServiceAdded = false
    }

    /**
     * True only while a server exists and has at least one registered service.
     */
    fun isServerExist() = server?.services.isNullOrEmpty().not()
    internal var server: BluetoothGattServer? = null
    /**
     * Tears down in order: stop advertising, cancel the saved device, cancel every connected
     * device for two profile ids, then clear services, close, null the server and reset state.
     * Each cancel has its own try, so one failure does not stop the close.
     */
    fun closeGattServer(context: Context) {
        Logger.log("closeGattServer server called")
        // stop the advertising
        this.stopAdvertising()
        // once bond remove get previous device and cancel the connection of that device
        try {
            getLastConnectedDevice(context)?.let {
                Logger.error("Gatt server cancelling connection  of last connected device")
                server?.cancelConnection(it)
            }
        } catch (e: Exception) {
            Logger.error("Gatt server cancelling last connected device : ${e.message}")
        }
        // third method to make sure the server is not connected to any device
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        try {
            // Runs for two profile ids; a per-device failure is logged and the loop goes on to the
            // next device.
            bluetoothManager?.getConnectedDevices(8)?.forEach { device ->
                try {
                    if (device?.address != null) {
                        Logger.log("closeGattServer cancel device connection device information  \ndevice type : ${device?.type} \naddress : ${device?.address} \nname : ${device?.name}")
                        server?.cancelConnection(device)
                    }
                } catch (e: Exception) {
                    Logger.error("Gatt server cancelling connection ${e.message}")
                }

            }
            bluetoothManager?.getConnectedDevices(7)?.forEach {
                try {
                    if (it?.address != null) {
                        Logger.log("GATT cancel device connection device information  \ndevice type : ${it?.type} \naddress : ${it?.address} \nname : ${it?.name}")
                        server?.cancelConnection(it)
                    }
                } catch (e: Exception) {
                    Logger.error("Gatt server cancelling connection ${e.message}")
                }

            }
        } catch (e: Exception) {
            Logger.error("Gatt server cancelling connection ${e.message}")
        }
        // third method ends to make sure the server is not connected to any device
        server?.clearServices()
        server?.close()
        server = null
        this.resetData()
    }

    /**
     * Creation time of the last payload handed to notifyCharacteristicChanged; 0 means nothing has
     * been sent since the last reset.
     */
    internal var lastNotifiedTime = 0L

    /**
     * Returns true only for the social media service. For the call and media services it queues
     * the next service and returns false; any other uuid returns false and does nothing.
     */
    internal fun addService(gattService: BluetoothGattService): Boolean {
        Logger.log("called BluetoothServer -> addService ")
        when (gattService.uuid) {
            InternalConstants.CALL_SERVICE -> {
                this.server?.addService(GattManager.addGattService(InternalConstants.MEDIA_SERVICE,
                    arrayOf(InternalConstants.MEDIA_NOTIFY_CHAR, InternalConstants.MEDIA_COMMAND_CHAR)))
            }

            InternalConstants.MEDIA_SERVICE -> {
                this.server?.addService(GattManager.addGattService(InternalConstants.SOCIAL_MEDIA_SERVICE,
                    arrayOf(InternalConstants.SOCIAL_MEDIA_NOTIFY_CHAR, InternalConstants.SOCIAL_MEDIA_COMMAND_CHAR)))
            }

            InternalConstants.SOCIAL_MEDIA_SERVICE -> {
                return true
            }

        }
        return false
    }

    fun onStopService(context: Context) {
        Logger.logDetailed("STOP ACTION TRIGGERED")
        this.closeGattServer(context)
        if(bleServerService != null){
            unbindService()
        }

    }

    fun onDisconnectService(context: Context) {
        Logger.logDetailed("DISCONNECT ACTION TRIGGERED")
        CoroutineScope(Dispatchers.Main).launch {
            disconnectDevice(context)
        }
    }

    internal fun addDataToNotifyData(type: Int, data: Any) {
        // Type 3 payloads are dropped once four or more entries are queued, for example when the
        // list already holds four.
        if (type == 3 && this.listOnNotifyData.size > 3)
            return
        Logger.log("called BluetoothServer -> addDataToNotifyData with type $type and data as $data")
        try {
            // currentTime is the wall-clock millisecond at queueing, and it becomes the key the
            // drain loop compares.
            val value = CharacteristicPayload(type, data, System.currentTimeMillis())
            this.listOnNotifyData.add(value)
            // The drain is triggered unless an entry with the last sent timestamp is still queued.
            // After a reset lastNotifiedTime is 0, so a new entry (current millis) always triggers
            // it. Otherwise, with more than five entries, the list is cut down to just the entries
            // carrying that timestamp.
            if (this.listOnNotifyData.none { it.currentTime == lastNotifiedTime }) {
                this.notifyData()
            } else {
                if (this.listOnNotifyData.size > 5) {
                    try {
                        this.listOnNotifyData =
                            this.listOnNotifyData.filter { it.currentTime == lastNotifiedTime } as ArrayList<CharacteristicPayload>
                    } catch (e: Exception) {

                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("Gson Conversation s: $data : ${e.message}")
        }
    }

    /**
     * Every 500 ms the loop looks at the entry at index. A timestamp that differs from the last
     * one sent in this loop is routed by type to the call, media or social media notify
     * characteristic, removed, and index restarts at 0; an equal timestamp moves index on. Types
     * in no config set are removed unsent. For example, [A(100), B(200)] sends A, then B, then
     * ends.
     */
    internal fun notifyData() {
        Logger.log("called BluetoothServer -> notifyData ")
        // With more than five entries, an active loop is cancelled and a fresh one is started
        // below, which restarts index and time from zero.
        if (this.listOnNotifyData.size > 5) {
            if (this.notifyJob?.isActive == true) {
                this.notifyJob?.cancel()
                this.notifyJob = null
            }
        }
        // check is coroutine is active
        if (this.notifyJob?.isActive == true) {
            Logger.log("Notify job is active")
            return
        }
        notifyJob = CoroutineScope(Dispatchers.IO).launch {
            var index = 0
            var time = 0L
            while (true) {
                // The empty check comes before the delay, so the job ends as soon as the last
                // entry is removed; a later addDataToNotifyData starts a new job.
                if (listOnNotifyData.isEmpty())
                    break
                delay(500)
                try {
                    // Walking past the end resets index and time, so entries skipped for matching
                    // the previous timestamp get another chance on the next pass.
                    if (index >= listOnNotifyData.size) {
                        index = 0
                        time = 0L
                        continue
                    }
                    val data = listOnNotifyData[index]
                    if (data.currentTime != time) {
                        time = data.currentTime
                        when (data.type) {
                            in InternalConstants.CHARACTERISTIC_NOTIFICATION_CONFIG -> {
                                this@BluetoothServer.notifyDataToClient(
                                    InternalConstants.CALL_SERVICE, InternalConstants.CALL_NOTIFY_CHAR,
                                    data
                                )
                            }

                            in InternalConstants.MEDIA_CHARACTERISTIC_NOTIFICATION_CONFIG -> {
                                this@BluetoothServer.notifyDataToClient(
                                    InternalConstants.MEDIA_SERVICE, InternalConstants.MEDIA_NOTIFY_CHAR,
                                    data
                                )
                            }

                            in InternalConstants.SOCIAL_MEDIA_CHARACTERISTIC_NOTIFICATION_CONFIG -> {
                                this@BluetoothServer.notifyDataToClient(
                                    InternalConstants.SOCIAL_MEDIA_SERVICE,
                                    InternalConstants.SOCIAL_MEDIA_NOTIFY_CHAR, data
                                )
                            }
                        }
                        // The loop ends right after STOP_NOTIFYING is sent, before removeAt, so
                        // that entry stays in the list.
                        if (data.type == InternalConstants.STOP_NOTIFYING)
                            break
                        listOnNotifyData.removeAt(index)
                        index = 0
                    } else {
                        index++
                    }
                } catch (e: Exception) {
                    Logger.error("Notify data failed : ${e.message}")
                    // time was already set to the failing entry's timestamp, so only that entry is
                    // dropped, not retried, and the scan restarts at 0.
                    if (index < listOnNotifyData.size && listOnNotifyData[index].currentTime == time)
                        listOnNotifyData.removeAt(index)
                    index = 0
                }
            }
        }
    }

    internal fun clearAllNotifyDataList() {
        this.listOnNotifyData.clear()
    }

    /**
     * Removes every queued entry of the given type; the connect and disconnect callbacks use it
     * for SUBSCRIBE_TO_MOBILE.
     */
    internal fun removeListWithFilter(type: Int) {
        this.listOnNotifyData.removeIf { it.type == type }
    }

    /**
     * Serialises the whole payload (type, data and currentTime) to JSON and sends the UTF-8 bytes.
     * It does nothing if the server, service or characteristic is not found. lastNotifiedTime is
     * set before the send, so a failed send still marks that timestamp.
     */
    @SuppressLint("MissingPermission")
    internal fun notifyDataToClient(
        serviceUUID: UUID,
        charUUID: UUID,
        payload: CharacteristicPayload,
    ) {
        Logger.log("called BluetoothServer -> notifyDataToClient ")
        val jsonStrOfCharPayload = Gson().toJson(payload)
        val data = jsonStrOfCharPayload.toByteArray(Charsets.UTF_8)
        this.server?.services?.find {
            it.uuid == serviceUUID
        }?.characteristics?.find {
            it.uuid == charUUID
        }?.let {
            Logger.log("called BluetoothServer -> notifyDataToClient  payload $jsonStrOfCharPayload")
            this.lastNotifiedTime = payload.currentTime
            // API 33 and newer use the overload that takes the bytes and returns a status code;
            // older versions set the characteristic value first and use the boolean overload.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // clientDevice is force-unwrapped here, so notifying before a client has
                // connected, or after resetData, throws. Inside the send loop that exception is
                // logged by its catch block and the entry is dropped from the queue.
                this.server?.notifyCharacteristicChanged(this.clientDevice!!, it, false, data) == BluetoothStatusCodes.SUCCESS
            } else {
                it.value = data
                this.server?.notifyCharacteristicChanged(this.clientDevice!!, it, false) == true
            }
            Logger.log("data notified $result")
        }
    }

    fun connectToDevice(device: BluetoothDevice) {
        Logger.log("called BluetoothServer -> connectToDevice ")
        // autoConnect is true only when the device is already bonded; otherwise a direct connect
        // is requested.
        this.server?.connect(device, (device.bondState == BluetoothDevice.BOND_BONDED))
    }

    suspend fun disconnectDevice(mContext: Context){
        // Runs removePair on the main dispatcher; its waits suspend rather than block that thread.
        withContext(Dispatchers.Main){
            this@BluetoothServer.removePair(mContext)
        }
    }

    fun isBTOn(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // True only when an adapter exists and is enabled.
        var isBTOn = (bluetoothManager.adapter?.isEnabled == true)
        return isBTOn
    }

    fun isLocOn(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var isLocOn = false
        try {
            // Only the GPS provider is checked; any exception from the lookup is reported as off.
            isLocOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            isLocOn = false
        }
        return isLocOn
    }


    /**
     * Unlike removePair, this first queues a type 5 payload and waits two seconds when a client is
     * connected, then removes the bond, clears preferences, cancels the client, closes the server
     * and unbinds. It returns false on any exception, with teardown possibly half done, and never
     * sets isDeviceUnpairedFromClient.
     */
    suspend fun unpairDevice(context: Context): Boolean {
        return try {
            // Clearing the queue first leaves the type 5 payload as the only pending entry, so the
            // drain loop sends it within the two-second wait.
            this.listOnNotifyData.clear()
            this.lastNotifiedTime = 0L
            if (this.isDeviceConnected.value) {
                this.addDataToNotifyData(5, 0)
                delay(2000)
            }
            val connectedDevice = getLastConnectedDevice(context)
            if (connectedDevice != null)
                connectedDevice.removeBond()
            bTMobileConnectionStateCC("6")
            this.sharedPreferences?.edit()?.clear()?.apply()
            delay(500)
            Logger.log("Client Device in disconnectDevice is : $clientDevice")
            clientDevice?.let {
                server?.cancelConnection(it)
            }
            delay(1000)
            this.closeGattServer(context = context)
            BTReceiver.unregisterReceiver(context)
            unbindService()
            true
        } catch (e: Exception) {
            Logger.log("Unpair Failed")
            false
        }
    }

    /**
     * Writes the address and name, then publishes the display name. If sharedPreferences was never
     * set, the write is skipped but deviceName is still updated.
     */
    @SuppressLint("UseKtx")
    fun saveLastConnectedDevice(device: BluetoothDevice) {
        this.sharedPreferences?.edit()?.apply {
            putString("LastConnectedDeviceAddress", device.address)
            putString("LastConnectedDeviceName", device.name)
            apply()
            commit()
        }
        BluetoothServer._deviceName.value = devNameServer(device)
        bTGATTLogsToCC("17")
    }

    fun getLastConnectedDevice(context: Context): BluetoothDevice? {
        // Also points sharedPreferences at the application context's store, so later writes work
        // even if initBLE never ran.
        this.sharedPreferences = context.applicationContext.getSharedPreferences("device_data", Context.MODE_PRIVATE)
        bTGATTLogsToCC("16")
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val deviceAddress = this.sharedPreferences?.getString("LastConnectedDeviceAddress", "")
        // A device is returned only when an address is stored, the adapter resolves it, and it
        // passes the device check imported from core. An address the adapter rejects throws, the
        // exception is swallowed, and null is returned.
        if (deviceAddress != null && bluetoothManager != null) {
            try {
                bluetoothManager.adapter?.getRemoteDevice(deviceAddress)?.let { device ->
                    if (device.isAtherDevice()) {
                        return device
                    }
                }
            } catch (e: Exception) {

            }
        }
        return null
    }

    /**
     * initBLE may already save a matching bonded device, so the null check below sees that result;
     * fresh advertising starts only when nothing is saved.
     */
    fun initiateConnection(context: Context) {
        this.initBLE(context)
        // check if saved device exists
        if (getLastConnectedDevice(context) == null) {
            Logger.log("initiated fresh connection")
            this.startAdvertising(context, true)
        }
    }

    /**
     * Stops any current advertising, then does nothing more if Bluetooth is off or no LE
     * advertiser exists. The adapter name is left out when name bytes plus token bytes (plain when
     * fresh, encrypted otherwise) reach 19; for example, 8 + 11 drops the name, while 8 + 10 keeps
     * it.
     */
    fun startAdvertising(context: Context, freshConnection: Boolean) {
        this.stopAdvertising()
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        if (bluetoothManager.adapter?.isEnabled == true) {
            var includeDeviceName = true
            if (freshConnection) {
                bluetoothManager.adapter?.name?.let { deviceName ->
                    val deviceNameValue = deviceName.toByteArray(Charsets.UTF_8)
                    val tokenValue = token.toByteArray(Charsets.UTF_8)
                    if (deviceNameValue.size + tokenValue.size >= 19) {
                        includeDeviceName = false
                    }
                }
            } else {
                bluetoothManager.adapter?.name?.let { deviceName ->
                    val deviceNameValue = deviceName.toByteArray(Charsets.UTF_8)
                    val tokenValue = AESHelper.encryptToken(token).toByteArray(Charsets.UTF_8)
                    if (deviceNameValue.size + tokenValue.size >= 19) {
                        includeDeviceName = false
                    }
                }
            }
            bluetoothManager.adapter?.bluetoothLeAdvertiser?.let { advertiser ->
                this.advertiseBeacon(
                    includeDeviceName = includeDeviceName,
                    freshConnection = freshConnection,
                    advertiser = advertiser,
                    advertiseStatusCallback = { isStarted ->
                        Logger.log("Advertising started : $isStarted, fresh connection : $freshConnection")
                        _advertisingStarted.value = isStarted
                    }
                )
            }
        }
    }

    fun setAdvertisingToken(advertiseToken: String) {
        this.token = advertiseToken
    }

    /**
     * Fresh mode needs a non-empty token, advertises it as plain service data and passes a 180000
     * ms timeout. Reconnect mode advertises the encrypted token with timeout 0, even when the
     * token is empty. Both report the start result only through advertiseStatusCallback.
     */
    internal fun advertiseBeacon(
        includeDeviceName: Boolean,
        freshConnection: Boolean,
        advertiser: BluetoothLeAdvertiser,
        advertiseStatusCallback: (Boolean) -> Unit,
    ) {
        if (freshConnection && token.isEmpty()) {
            Logger.log("token not set")
            return
        }
        if (freshConnection) {
            Logger.log("Fresh Connectiom, calling advertiser with Service UUID and Service Data")
            BLEAdvertiser.startAdvertising(
                bluetoothLeAdvertiser = advertiser, serviceUUID = BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID,
                serviceData = token,
                advertiseTimeout = 180000, includeDeviceName = includeDeviceName,
                advertiseCallback = { isStarted, _, _ -> advertiseStatusCallback(isStarted) }
            )
        } else {
            Logger.log("Last Saved Device Exists , calling advertiser with encrypted token : ${AESHelper.encryptToken(token)}")
            BLEAdvertiser.startAdvertising(
                bluetoothLeAdvertiser = advertiser, serviceUUID = BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID,
                serviceData = AESHelper.encryptToken(token), advertiseTimeout = 0,
                includeDeviceName = includeDeviceName,
                advertiseCallback = { isStarted, _, _ -> advertiseStatusCallback(isStarted) }
            )
        }
    }

    /**
     * Stores the text read later by getMessage and getCallMessage, and points sharedPreferences at
     * the caller's context store.
     */
    fun callRejectMessage(context: Context, message: String) {
        this.sharedPreferences = context.getSharedPreferences("device_data", Context.MODE_PRIVATE)
        this.sharedPreferences?.edit()?.apply {
            putString("RejectMessage", message)
            apply()
            commit()
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Delegates to AESHelper; the listed javax.crypto exceptions pass through to the caller.
     */
    fun getDecryptedData(encrptMessage: String): String {
        return AESHelper.decrypt(encrptMessage)
    }

    fun stopAdvertising() {
        Logger.log("Stop Advertising called")
        // The flag is cleared before BLEAdvertiser is asked to stop, so advertisingStarted reads
        // false even if stopping fails.
        this._advertisingStarted.value = false
        BLEAdvertiser.stopAdvertising()
    }

    /**
     * Clears every key in the store, including the reject message and the saved device; it does
     * nothing if sharedPreferences was never set.
     */
    fun clearSavedDevice() {
        this.sharedPreferences?.edit()?.apply {
            clear()
            apply()
            commit()
        }
    }
}
