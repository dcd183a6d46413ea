package com.obbetia.appbrewery.blueberry.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.DeadObjectException
import android.util.Log
import com.obbetia.appbrewery.blueberry.client.ios.AMSManager
import com.obbetia.appbrewery.blueberry.client.ios.ANCSCallManager
import com.obbetia.appbrewery.blueberry.core.BTReceiver
import com.obbetia.appbrewery.blueberry.core.devName
import com.obbetia.appbrewery.blueberry.core.isLEDevice
import com.obbetia.appbrewery.blueberry.core.removeBond
import com.obbetia.appbrewery.blueberry.data.BluetoothDeviceModel
import com.obbetia.appbrewery.blueberry.data.WriteCharPayload
import com.obbetia.appbrewery.blueberry.utilities.Logger
import com.obbetia.appbrewery.blueberry.utilities.bTCallLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTConnectionStateCC
import com.obbetia.appbrewery.blueberry.utilities.bTGATTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.bTMusicLogsToCC
import com.obbetia.appbrewery.blueberry.utilities.toHexString
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
object BluetoothClient {
    internal var bluetoothManager: BluetoothManager? = null
    internal var bluetoothGatt: BluetoothGatt? = null
    private var connectionJob: Job? = null
    private var writeJob: Job? = null

    /**
     * -1 means no device type is known. 0 selects the command path; any other value uses ANCS/AMS.
     */
    var deviceType: Int = -1
    internal var isIosWrite: Boolean = false
    internal var lastNotifiedTime: Long = 0L

    internal var isMusicOn = true
    internal var isCallOn = true
    internal var isNotificationOn = true
    /**
     * This list is read and changed from several IO coroutines without synchronization.
     */
    internal var listOfCommands = ArrayList<WriteCharPayload>()
    /**
     * clearData resets this to 2.
     */
    var smsPermission: Int = 2
    internal var discoverServiceCount: Int = 0
    internal var sharedPreferences: SharedPreferences? = null
    internal val _isDeviceConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDeviceConnected: StateFlow<Boolean> = _isDeviceConnected

    val _pairedDevicesList = MutableStateFlow<List<BluetoothDeviceModel>>(emptyList())
    val pairedDevicesList: StateFlow<List<BluetoothDeviceModel>> = _pairedDevicesList
    var deviceModel: String = ""
    var deviceOSVersion: String = ""
    var hardResetJob: Job? = null


    /**
     * Initializes the client with the provided context and callback function.
     *
     * Initializes the logger, registers the Bluetooth broadcast receiver
     * and loads the list of paired devices.
     *
     * @param context The context of the application.
     * @param eventCallBack The callback function to handle Bluetooth events.
     */
    fun initClient(context: Context, eventCallBack: (Int, Any) -> Unit) {
        Logger.initLogger(0)
        Logger.log("called BluetoothClient -> initClient")
        bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        BTReceiver.registerBroadCastReceiver(context, true, eventCallBack)
        sharedPreferences = context.getSharedPreferences("device_data", Context.MODE_PRIVATE)
        // The connection flag is false at this point, so no listed device is marked connected yet.
        _pairedDevicesList.value = getPairedDevice(context)
    }

    /**
     * Returns true if Bluetooth is enabled, false otherwise.
     */
    fun isBluetoothON(): Boolean {
        // Returns false before initClient has run, because bluetoothManager is still null.
        return bluetoothManager?.adapter?.isEnabled ?: false
    }

    fun getDeviceName(): String? {
        return bluetoothManager?.adapter?.name
    }

    /**
     * Starts a coroutine job to connect to the specified Bluetooth device.
     *
     * If a device is already connected, logs a message.
     * If the device is not bonded, logs an error message.
     *
     * @param device The Bluetooth device to connect to.
     * @param context The context of the application.
     * @param clientCallback The callback function to handle Bluetooth events.
     */
    fun connectDevice(
        device: BluetoothDevice, context: Context, clientCallback: ((Boolean, Any) -> Unit)
    ) {
        bTGATTLogsToCC("26")
        _pairedDevicesList.value = getPairedDevice(context)
        // Returns quietly, without calling clientCallback, when already connected or when the
        // device is not bonded.
        if (isDeviceConnected.value) {
            Logger.logConnectionState("Device already connected")
            return
        }

        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            Logger.error("Device not bonded")
            return
        }
        try {
            val deviceId = device.address
            val lastDevice = getLastConnectedDevice(context)
            val lastDeviceId = lastDevice?.address
            // The stored identity fields are reset only when connecting to a different address
            // than the last one. Reconnecting to the same device keeps deviceType, model and OS
            // version from before. Any failure while reading the last device skips the reset.
            if (deviceId != lastDeviceId) {
                deviceType = -1
                deviceModel = ""
                deviceOSVersion = ""
            }
        } catch (ex: Exception) {

        }
        // The address is saved before the GATT connection is tried, so it becomes the last
        // connected device even if connecting fails.
        saveLastConnectedDevice(device)
        Logger.log("Connecting to Gatt device")
        // Cancelling an older job first means only one connection attempt runs at a time.
        connectionJob?.cancel()
        connectionJob = CoroutineScope(Dispatchers.IO).launch {
            connectGattDevice(
                device = device, context, clientCallback = clientCallback
            )
        }
    }

    /**
     * Returns a URL that contains the given userID as its last path segment.
     */
    fun getQRCode(userID: String): String {
        return "https://app.voltride.example/bluetooth/scan/$userID"
    }

    /**
     * Sets the value of whether music is allowed to play.
     *
     * @param isOn The new value of whether music is allowed to play.
     */
    fun setMusicOnValue(isOn: Boolean) {
        isMusicOn = isOn
        bTLogsToCC("5")
        if (!isOn) {
            bTLogsToCC("17")
        }
    }

    /**
     * Sets the value of whether call is allowed to be answered or not.
     *
     * @param isOn The new value of whether calls are allowed to be answered.
     */
    fun setCallOnValue(isOn: Boolean) {
        isCallOn = isOn
        bTLogsToCC("4")
        if (!isOn) {
            bTLogsToCC("16")
        }
    }

    /**
     * Sets the value of whether notifications are allowed to be shown or not.
     *
     * @param isOn The new value of whether notifications are allowed to be shown.
     */
    fun setNotificationOnValue(isOn: Boolean) {
        isNotificationOn = isOn
        bTLogsToCC("6")
        if (!isOn) {
            bTLogsToCC("18")
        }
    }

    /**
     * Sends the phone's Bluetooth name to an Android-type device.
     */
    fun sendVCUpTime(vcUptime: Int) {
        Logger.log("sending vc up time")
        if (deviceType == 0) {
            // deviceType 0 sends command type 7 holding the adapter name, with "Voltride EV" used
            // when the name is null. vcUptime is not sent. Other device types send nothing.
            addCommands(7, (bluetoothManager?.adapter?.name ?: "Voltride EV").toByteArray())
        }
    }

    /**
     * Starts a coroutine job to discover the services of the connected device.
     */
    fun discoverServices(clientCallback: (Boolean) -> Unit) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Log.d("Exception", throwable.message.toString())
        }
        // Failures inside service discovery are only logged by the handler and are not passed to
        // clientCallback.
        CoroutineScope(Dispatchers.IO + handler).launch {
            discoverServicesTask(clientCallback)
        }
    }


    /**
     * Adds a command to the list of commands, and if the list does not already contain a command with the same [currentTime] as [lastNotifiedTime],
     * writes the data to the device.
     *
     * @param type The type of the command.
     * @param payload The payload of the command.
     */
    internal fun addCommands(type: Int, payload: ByteArray) {
        Logger.logCommand("addCommands with type : $type , payload : ${payload.toHexString()}")
        try {
            val cmd = WriteCharPayload(type, payload, System.currentTimeMillis())
            listOfCommands.add(cmd)
            // If any queued command carries the same timestamp as the last one written, the new
            // command is only queued and no write starts. When nothing has been written,
            // lastNotifiedTime is 0, which no real timestamp matches, so the first command always
            // starts writeData.
            if (listOfCommands.any { it.currentTime == lastNotifiedTime })
                return
            else writeData()
        } catch (ex: Exception) {
            Logger.logCommand("Add Conversation : $payload : ${ex.message}")
        }
    }

    /**
     * Accept call. If the device type is Android, accept the call with a command.
     * Otherwise, accept the call using ANCS.
     * Logs the call accept event.
     */
    fun acceptCall() {
        if (deviceType == 0)
            addCommands(4, byteArrayOf(0x06))
        else {
            ANCSCallManager.acceptCallNew()
        }
        bTCallLogsToCC("3")
    }

    /**
     * Reject call. If the device type is Android, reject the call with a command.
     * Otherwise, reject the call using ANCS.
     * Logs the call reject event.
     */
    fun rejectCall() {
        if (deviceType == 0)
            addCommands(4, byteArrayOf(0x07))
        else {
            ANCSCallManager.rejectCallNew()
        }
        bTCallLogsToCC("4")

    }

    /**
     * Reject call with a reason message. Only sent when the device type is Android.
     * Logs the call reject with reason event.
     */
    fun rejectCallWithMessage() {
        if (deviceType == 0)
            // Other device types send nothing here, but the event is still logged.
            addCommands(4, byteArrayOf(0x08))
        bTCallLogsToCC("5")
    }

    /**
     * Toggle music. If the device type is Android, toggle the music with a command.
     * Otherwise, toggle the music using AMS.
     * Logs the music toggle event.
     */
    fun toggleMusic() {
        if (deviceType == 0)
            addCommands(5, byteArrayOf(0x02))
        else {
            AMSManager.commandsGiven(2.toByte())
        }
        bTMusicLogsToCC("2")

    }

    /**
     * Skip to the previous track. If the device type is Android, send a command.
     * Otherwise, skip to the previous track using AMS.
     * Logs the previous track event.
     */
    fun previousTrack() {
        if (deviceType == 0)
            addCommands(5, byteArrayOf(0x01))
        else {
            AMSManager.commandsGiven(4.toByte())
        }
        bTMusicLogsToCC("4")

    }

    /**
     * Skip to the next track. If the device type is Android, send a command.
     * Otherwise, skip to the next track using AMS.
     * Logs the next track event.
     */
    fun nextTrack() {
        if (deviceType == 0)
            addCommands(5, byteArrayOf(0x03))
        else {
            AMSManager.commandsGiven(3.toByte())
        }
        bTMusicLogsToCC("3")

    }

    /**
     * Starts the job that writes the queued commands, unless it is already running.
     */
    internal fun writeData() {
        Logger.logNotify("called BluetoothClient -> writeData")
        // Only one write job runs at a time. Commands added while it is active stay in
        // listOfCommands for that job to drain.
        if (writeJob?.isActive == true) return
        val handler = CoroutineExceptionHandler { _, throwable ->
            Log.d("Exception", throwable.message.toString())
        }
        writeJob = CoroutineScope(Dispatchers.IO + handler).launch { writeDataTask() }
    }

    /**
     * Writes the payload to the given characteristic of the connected GATT server.
     * @param serviceUUID The UUID of the service to write data to.
     * @param charUUID The UUID of the characteristic to write data to.
     * @param payload The data to be written.
     * @param isBluetoothOnCheck Whether to log the write result and react to a failed write (below API 33).
     */
    internal fun writeDataToCharacteristic(
        serviceUUID: UUID,
        charUUID: UUID,
        payload: WriteCharPayload,
        isBluetoothOnCheck: Boolean = false
    ) {
        Logger.logNotify("writeDataToCharacteristic with UUID as $serviceUUID and payload as ${payload.data.toHexString()}")
        bluetoothGatt?.getService(serviceUUID)?.getCharacteristic(charUUID)?.let { characteristic ->
            lastNotifiedTime = payload.currentTime
            // From API 33 the payload is passed directly to writeCharacteristic. Below that, it is
            // set on the characteristic first. The isBluetoothOnCheck logging and the failure
            // callback apply only to the older path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bluetoothGatt?.writeCharacteristic(
                    characteristic,
                    payload.data,
                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                )
            } else {
                characteristic.value = payload.data
                val result = bluetoothGatt?.writeCharacteristic(characteristic)
                if (isBluetoothOnCheck) {
                    Logger.log("wrote vc up time ")
                    // A false result means the write was not started. The recovery is launched on
                    // its own coroutine so that this caller is not blocked.
                    if (result == false) {
                        Logger.log("wrote vc up time failed ")
                        CoroutineScope(Dispatchers.IO).launch {
                            bluetoothGatt?.onWriteCharacteristicFailed()
                        }
                    } else {
                        Logger.log("wrote vc up time success ")
                    }
                }

            }

        }
    }

    /**
     * Notifies the connected device, removes the bond of the last connected device
     * and closes the GATT client.
     */
    suspend fun unpairConnectedDevice(context: Context): Boolean {
        if (isDeviceConnected.value) {
            // The queue is emptied and lastNotifiedTime is reset first, so the goodbye command
            // below is the only one queued and starts writing right away.
            listOfCommands.clear()
            lastNotifiedTime = 0L

            if (deviceType == 0) {
                bTGATTLogsToCC("27")
                addCommands(4, byteArrayOf(0x09))
            } else {
                addCommands(6, "2".toByteArray())
            }
            // The 2 second wait gives the queued goodbye command time to be written before the
            // bond is removed and GATT is closed.
            delay(2000)
            deviceModel = ""
            deviceOSVersion = ""
            deviceType = -1
        }
        bTConnectionStateCC("6")
        val lastConnectedDevice = getLastConnectedDevice(context)
        lastConnectedDevice?.removeBond()
        // Clearing preferences removes the saved last device address, so getLastConnectedDevice
        // returns null afterwards.
        sharedPreferences?.edit()?.clear()?.apply()
        delay(500)
        closeGattClient()
        _pairedDevicesList.value = getPairedDevice(context)
        return true
    }

    /**
     * Unpairs the provided paired device from the device.
     *
     * @param deviceModel The device to unpair.
     */
    suspend fun unpairDevice(context: Context, deviceModel: BluetoothDeviceModel): Boolean {
        if (deviceModel.isConnected) {
            unpairConnectedDevice(context)
        }
        deviceModel.device.removeBond()
        delay(500)

        Logger.logPairing("Unpaired device : ${deviceModel.device.devName()}")
        _pairedDevicesList.value = getPairedDevice(context)
        return true
    }

    /**
     * Disconnects the currently connected Bluetooth device.
     *
     * This function closes the Bluetooth connection and resets any ongoing operations or pending commands.
     */
    suspend fun disconnectDevice(context: Context) {
        // The queue is cleared even when nothing is connected, so stale commands are never sent on
        // a later connection.
        listOfCommands.clear()
        lastNotifiedTime = 0L
        if (isDeviceConnected.value) {
            // The flag is cleared before the goodbye command is queued. Until then,
            // getPairedDevice and other callers already treat the device as disconnected.
            _isDeviceConnected.value = false

            if (deviceType == 0) {
                bTGATTLogsToCC("28")
                addCommands(4, byteArrayOf(0x10))
            } else {
                addCommands(6, "1".toByteArray())
            }
            _pairedDevicesList.value = getPairedDevice(context)
            // The wait lets the queued command reach the device before closeGattClient cancels the
            // write job and clears the queue.
            delay(2000)


        }
        closeGattClient()
    }

    /**
     * Saves the address of the given device to shared preferences as the last connected device.
     *
     * @param device The device that is being connected.
     */
    /** Forgets the saved dashboard link (the phone unpaired us). */
    suspend fun clearLastConnectedDevice() {
        sharedPreferences?.edit()?.remove("LastConnectedDeviceAddress")?.commit()
    }

    /**
     * Tells the phone's server that this dashboard accepts the pairing: a write longer than one
     * byte on the call command characteristic carries the dashboard's name, and the server answers
     * with its connection details.
     */
    fun writeAffirmativePairingCommand(context: Context, clientCallback: (Boolean, Any?) -> Unit) {
        val name = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.name
            ?: android.os.Build.MODEL
        addCommands(4, name.toByteArray(Charsets.UTF_8))
        clientCallback(true, 0)
    }

    fun saveLastConnectedDevice(device: BluetoothDevice) {
        // apply and commit both persist the same edit. commit also blocks until it is written.
        val sharedPref = sharedPreferences?.edit()
        sharedPref?.putString("LastConnectedDeviceAddress", device.address)
        sharedPref?.apply()
        sharedPref?.commit()
        bTGATTLogsToCC("24")
    }

    /**
     * Returns the last connected device.
     *
     * @param context The context of the application.
     * @return The last connected device, or null if no device has been saved or it is no longer bonded.
     */
    fun getLastConnectedDevice(context: Context): BluetoothDevice? {
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        sharedPreferences = context.getSharedPreferences("device_data", Context.MODE_PRIVATE)
        // An empty stored address is the "none saved" case. A saved address whose device is no
        // longer bonded also gives null.
        sharedPreferences?.getString("LastConnectedDeviceAddress", "")
            ?.let { deviceAddress ->
                if (deviceAddress.isNotEmpty()) {
                    val bluetoothAdapter = bluetoothManager?.adapter
                    val bluetoothDevice =
                        if (bluetoothManager != null && bluetoothAdapter != null) bluetoothAdapter.getRemoteDevice(
                            deviceAddress
                        ) else null

                    bluetoothDevice?.let { device ->
                        if (device.bondState == BluetoothDevice.BOND_BONDED) {
                            bTGATTLogsToCC("25")
                            return device
                        }
                    }
                }
            }
        return null
    }

    /**
     * Returns the list of paired devices.
     *
     * With at most two bonded devices, only the first LE device (or else the first device) is listed;
     * otherwise all bonded LE devices are listed.
     *
     * @return The list of paired devices.
     */
    fun getPairedDevice(context: Context): List<BluetoothDeviceModel> {
        val devices = ArrayList<BluetoothDeviceModel>()
        try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                    as BluetoothManager

            val pairedDevices = bluetoothManager.adapter?.bondedDevices
            Logger.log("all bonded device $pairedDevices")
            pairedDevices?.forEach { device ->
                Logger.log("device name ${device.name} && ${device.type}")
            }
            // With at most two bonded devices, one entry is listed and marked with the global
            // connection flag, not checked against an address. With three or more, only LE devices
            // are listed, and each is matched against the last connected address.
            if (pairedDevices != null && pairedDevices.size <= 2) {
                val device = if (pairedDevices.any { it.isLEDevice() })
                    pairedDevices.firstOrNull { it.isLEDevice() }
                else pairedDevices.firstOrNull()
                device?.let {
                    devices.add(BluetoothDeviceModel(it, it.devName(), isDeviceConnected.value))
                }

            } else {
                pairedDevices?.filter { it.isLEDevice() }?.forEach { device ->
                    val isConnected =
                        isDeviceConnected.value && getLastConnectedDevice(context)?.address != null && getLastConnectedDevice(
                            context
                        )?.address == device.address
                    devices.add(BluetoothDeviceModel(device, device.devName(), isConnected))
                }
            }
            // If connected but no listed entry is marked connected, the last connected device is
            // appended as connected. This can duplicate an entry already listed as disconnected.
            if (isDeviceConnected.value && devices.firstOrNull { it.isConnected } == null) {
                getLastConnectedDevice(context)?.let { device ->
                    devices.add(BluetoothDeviceModel(device, device.devName(), true))
                }
            }

        } catch (ex: Exception) {
            Logger.log("all bonded device exception ${ex.message}")
        }

        return devices

    }

    /**
     * Enables Bluetooth on the device.
     *
     * Only acts when the adapter is off; errors are ignored.
     *
     * @param context The context of the application.
     */
    fun enableBLE(context: Context) {
        try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                    as BluetoothManager
            if (bluetoothManager.adapter?.state == BluetoothAdapter.STATE_OFF) {
                bluetoothManager.adapter?.enable()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Disables Bluetooth on the device.
     *
     * Only acts when the adapter is on; errors are ignored.
     *
     * @param context The context of the application.
     */
    fun disableBLE(context: Context) {
        try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                    as BluetoothManager
            if (bluetoothManager.adapter?.state == BluetoothAdapter.STATE_ON) {
                bluetoothManager.adapter?.disable()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Toggles Bluetooth on the device.
     *
     * If the adapter is on, it is disabled; if it is off, it is enabled.
     * While the adapter is changing state, nothing is done.
     *
     * @param context The context of the application.
     */
    fun toggleBLE(context: Context) {
        try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE)
                    as BluetoothManager
            if (bluetoothManager.adapter?.state == BluetoothAdapter.STATE_ON)
                bluetoothManager.adapter?.disable()
            else if (bluetoothManager.adapter?.state == BluetoothAdapter.STATE_OFF)
                bluetoothManager.adapter?.enable()
            else
                Logger.logDetailed("In progress")
        } catch (e: Exception) {
        }
    }

    /**
     * Disconnect from BT Gatt client and close the connection
     */
    suspend fun closeGattClient() {
        try {
            // refresh is not public API, so it is looked up by reflection. If it is missing or
            // throws, the error is only logged and closing continues.
            val localMethod = bluetoothGatt?.javaClass?.getMethod("refresh")
            localMethod?.invoke(bluetoothGatt)
        } catch (ex: DeadObjectException) {
            Log.d("Exception", ex.message.toString())
        } catch (ex: Exception) {
            Log.d("Exception", ex.message.toString())
        }
        Logger.logDetailed("closeGattClient")
        try {
            bluetoothGatt?.disconnect()
        } catch (ex: DeadObjectException) {
            Log.d("Exception", ex.message.toString())
        } catch (ex: Exception) {
            Log.d("Exception", ex.message.toString())
        }
        // The short pause between disconnect and close, and the longer one after close, space out
        // the GATT calls. The Bluetooth stack handles them asynchronously.
        delay(100)
        try {
            bluetoothGatt?.close()
        } catch (ex: DeadObjectException) {
            Log.d("Exception", ex.message.toString())
        } catch (ex: Exception) {
            Log.d("Exception", ex.message.toString())
        }

        delay(700)
        try {
            bluetoothGatt?.let {
                val localMethod = it.javaClass.getMethod("refresh")
                localMethod?.invoke(it)
            }
        } catch (ex: DeadObjectException) {
            Log.d("Exception", ex.message.toString())
        } catch (ex: Exception) {
            Log.d("Exception", ex.message.toString())
        }
        // bluetoothGatt is nulled before clearData, so later writes find no GATT and do nothing.
        bluetoothGatt = null
        clearData()
    }

    /**
     * Resets the pending commands and the connection state.
     */
    internal fun clearData() {
        listOfCommands.clear()
        lastNotifiedTime = 0L
        // Identity fields are wiped here only for deviceType 0. Other types keep them until a
        // different device connects.
        if (deviceType == 0) {
            deviceType = -1
            deviceModel = ""
            deviceOSVersion = ""
        }
        smsPermission = 2
        // Also set above; both assignments leave it at 0.
        lastNotifiedTime = 0L
        _isDeviceConnected.value = false
        writeJob?.cancel()
        discoverServiceCount = 0
        IOSClient.reset()
    }

    fun hardResetBluetooth(context: Context) {
        // A new reset job starts only if none exists or the last one has finished, so repeated
        // calls do not overlap.
        if (hardResetJob == null || !hardResetJob!!.isActive) {
            hardResetJob = CoroutineScope(Dispatchers.IO).launch { hardResetBluetoothTask(context) }
        }
    }


    suspend fun setDeviceName(name: String) : Boolean {
        bTLogsToCC("7")
        if (bluetoothManager?.adapter?.isEnabled != true) return false
        // The limit is 19 bytes, not 19 characters. A longer name keeps its last 19 bytes. That
        // cut can split a multi-byte UTF-8 character, and the decoder then puts a replacement
        // character at the start of the name.
        if (name.toByteArray().size <= 19) {
            bluetoothManager?.adapter?.name = name
        } else {
            bluetoothManager?.adapter?.name =
                String(name.toByteArray().takeLast(19).toByteArray())
        }
        // The adapter is switched off, and after a fixed 5 second wait switched back on. The
        // return value is true without waiting for the adapter to reach STATE_ON, so callers
        // cannot rely on the new name being active yet.
        bluetoothManager?.adapter?.disable()
        delay(5000)
        bluetoothManager?.adapter?.enable()
        return true
    }

}
