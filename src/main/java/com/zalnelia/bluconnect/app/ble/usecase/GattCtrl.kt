/*
 * Runs one BLE link to a helmet through a BleManager and reports its progress as a state flow.
 * connect stores the requested device and queues a connect request. The connection observer turns
 * library callbacks into Connecting, Connected, Failed, Disconnecting and Disconnected states. The
 * GATT callback asks for a larger MTU and, once the MTU changes, builds the connected device and
 * publishes Ready. read, write and both subscribeForUpdates overloads queue operations on the
 * current link; writes and notifications are also logged and broadcast as ACTION_GATT intents.
 */
package com.zalnelia.bluconnect.app.ble.usecase

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalnelia.bluconnect.BluArmorGattListener
import com.zalnelia.bluconnect.BuildConfig
import com.zalnelia.bluconnect.app.DeviceBuilder
import com.zalnelia.bluconnect.app.peripheral.PeripheralDevice
import com.zalnelia.bluconnect.common.getSimpleName
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.device.AdvertisingBluArmorDevice
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.ConnectedBluArmorDevice
import com.zalnelia.bluconnect.device.NoDevice
import com.zalnelia.bluconnect.ext.refresh


import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.ktx.asFlow
import no.nordicsemi.android.ble.observer.ConnectionObserver

import timber.log.Timber

/**
 * Acts both as the manager the library drives and as the communication interface handed to
 * DeviceBuilder, so a built device sends its reads and writes back through this instance.
 */
class GattCtrl @Inject constructor(
    context: Context,
    private val logDataSource: LogDataSource,
) : BleManager(context), UseCase<Unit, GattCtrl.BleGattConnectionState>, BleCommunicationInterface {

    /**
     * Holds NoDevice until onMtuChanged builds a device. It goes back to NoDevice when the GATT
     * callback sees a disconnect.
     */
    var device: BluArmorDevice = NoDevice
    /**
     * Assigned by connect and read by observer callbacks and onMtuChanged. Any of those firing
     * before the first connect throws UninitializedPropertyAccessException.
     */
    lateinit var requestedDevice: AdvertisingBluArmorDevice

    /* Public properties */
    override val resultStateFlow: MutableStateFlow<Result<BleGattConnectionState>> =
        MutableStateFlow(Result.Success(BleGattConnectionState.Disconnected))

    /* BLE CALLBACKS */
    @get:JvmName("bleConnectionObserver")
    private val connectionObserver: ConnectionObserver by lazy {
        // Every callback logs under CONNECTION. All but onDeviceReady then replace
        // resultStateFlow; Disconnected carries no device, and the other states wrap
        // requestedDevice refreshed with the callback's BluetoothDevice.
        object : ConnectionObserver {

            override fun onDeviceConnecting(device: BluetoothDevice) {
                logDataSource.log("CONNECTION", "onDeviceConnecting ${device.address}")
                Timber.d(getSimpleName())
                resultStateFlow.value =
                    Result.Success(BleGattConnectionState.Connecting(requestedDevice.refresh(device)))
            }

            override fun onDeviceConnected(device: BluetoothDevice) {
                logDataSource.log("CONNECTION", "onDeviceConnected ${device.address}")
                Timber.d(getSimpleName())
                resultStateFlow.value =
                    Result.Success(BleGattConnectionState.Connected(requestedDevice.refresh(device)))
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                logDataSource.log("CONNECTION", "onDeviceFailedToConnect ${device.address}, $reason")
                Timber.d(getSimpleName())
                resultStateFlow.value =
                    Result.Success(BleGattConnectionState.Failed(requestedDevice.refresh(device), reason))
            }

            /**
             * Publishes nothing, because Ready is only published from onMtuChanged once the device
             * has been built.
             */
            override fun onDeviceReady(device: BluetoothDevice) {
                logDataSource.log("CONNECTION", "onDeviceReady ${device.address}")
                Timber.d(getSimpleName())
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                logDataSource.log("CONNECTION", "onDeviceDisconnecting ${device.address}")
                Timber.d(getSimpleName())
                resultStateFlow.value =
                    Result.Success(BleGattConnectionState.Disconnecting(requestedDevice.refresh(device)))
            }

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                logDataSource.log("CONNECTION", "onDeviceDisconnected ${device.address}, $reason")
                Timber.d(getSimpleName())
                // Carries no device, so this callback is the one state change that does not read
                // requestedDevice.
                resultStateFlow.value = Result.Success(BleGattConnectionState.Disconnected)
            }
        }
    }

    /* INIT BLOCK */

    init {
        // Registered at construction, so callbacks from the very first connect already update
        // resultStateFlow.
        setConnectionObserver(connectionObserver)
    }

    override fun getGattCallback(): BleManagerGattCallback =
        object : BleManagerGattCallback() {
            override fun initialize() {
                super.initialize()
                Timber.d(getSimpleName())
            }

            override fun onDeviceReady() {
                super.onDeviceReady()
                Timber.d(getSimpleName())
            }

            // Logs the discovered services and characteristics, then requests a larger MTU.
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                Timber.d("SERVICES: ${gatt.services.map { service ->
                    service.characteristics.map { characteristic ->
                        "${service.uuid}: ${characteristic.uuid}"
                    }.joinToString("\n")
                }.joinToString("\n")}")

                Timber.e("MTU REQUEST : 131")
                // Queued during service discovery; the onMtuChanged that follows is what builds
                // the device and moves the state to Ready.
                requestMtu(131).enqueue()

                // Returns true for any service set, so the library never rejects the device here.
                // A device that cannot be built is reported as Failed in onMtuChanged instead.
                return true
            }

            override fun onDeviceDisconnected() {
                (device as? PeripheralDevice)?.dispose()
                device = NoDevice
            }

            override fun onServicesInvalidated() {}

            /**
             * Called when the Maximum Transfer Unit (MTU) has been changed.
             * Builds the connected device and reports it as ready.
             *
             * @param gatt the gatt device with services discovered
             * @param mtu new MTU value
             */
            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int) {
                // If build throws, device keeps its old value. If the built device is not a
                // ConnectedBluArmorDevice, device is already assigned when the cast throws. Both
                // cases publish Failed with REASON_NOT_SUPPORTED.
                try {
                    device = DeviceBuilder.Builder.build(requestedDevice, gatt, this@GattCtrl, gatt.device)
                    resultStateFlow.value = Result.Success(BleGattConnectionState.Ready(device as ConnectedBluArmorDevice))
                } catch (exception: Exception) {
                    resultStateFlow.value = Result.Success(BleGattConnectionState.Failed(requestedDevice, ConnectionObserver.REASON_NOT_SUPPORTED))
                }
                Timber.e("MTU RESPONSE : $mtu")
            }
        }

    override fun read(
        bluetoothGattCharacteristic: BluetoothGattCharacteristic?,
        profileDataCallback: ProfileDataCallback
    ) {
        // A null characteristic is logged as NULL and ignored without error, while a missing
        // connection throws. profileDataCallback receives the value when the queued read
        // completes.
        Timber.d(bluetoothGattCharacteristic?.uuid?.toString() ?: "NULL")
        if (bluetoothGattCharacteristic == null)
            return

        if (isConnected) {
            logDataSource.log("BLE_READ", bluetoothGattCharacteristic.uuid?.toString().toString())
            readCharacteristic(bluetoothGattCharacteristic)
                .with(profileDataCallback)
                .enqueue()
        } else {
            throw IllegalStateException("Device not connected")
        }
    }

    override fun write(
        data: Data,
        bluetoothGattCharacteristic: BluetoothGattCharacteristic?,
        dataSentCallback: DataSentCallback,
        writeWithoutResponse: Boolean,
        withoutResponseProgress: (ByteArray) -> Unit
    ) {

        // Debug builds log the UUID, size and hex payload; a payload of 128 bytes or more logs an
        // empty hex part.
        if (BuildConfig.DEBUG) {
            Timber.d(
                "WRITE: ${bluetoothGattCharacteristic?.uuid?.toString() ?: "NULL"}: ${data.size()}: ${
                    data.value?.let {
                        when {
                            it.size >= 128 -> ""
                            else -> data.value?.byteToHexString()
                        }
                    }
                }"
            )
        }

        // A null characteristic is ignored silently, after the debug log.
        if (bluetoothGattCharacteristic == null)
            return

        if (isConnected) {

            // The broadcast and the BLE_WRITE log come before the write is queued, so they record
            // every attempted write, not only the ones that complete.
            context.sendBroadcast(Intent("ACTION_GATT").apply {
                putExtras(Bundle().apply {
                    putLong("KEY_GATT_TIME", System.currentTimeMillis())
                    putInt("KEY_GATT_ACTION_TYPE", BluArmorGattListener.GATT_WRITE)
                    putByteArray("KEY_GATT_DATA", data.value)
                })
            })

            logDataSource.log(
                "BLE_WRITE",
                data.value?.byteToHexString().toString()
            )

            // Without response, the data is split into chunks. Chunk index i takes bytes i*length
            // up to min(size, i*length+length). For example, 300 bytes with length 128 give
            // 0..127, 128..255 and 256..299; index 3 yields an empty slice, which ends the split.
            if (writeWithoutResponse) {
                writeCharacteristic(
                    bluetoothGattCharacteristic,
                    data,
                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
                    .with(dataSentCallback)
                    .split({ source, offset, length ->
                        source.sliceArray(offset * length until min(
                            source.size,
                            (offset * length) + length
                        )).also { chunk ->
                            withoutResponseProgress(chunk)
                            // The empty chunk still reaches withoutResponseProgress before null
                            // stops the split.
                            if (chunk.isEmpty())
                                return@split null
                        }
                    }, {_, _, _ ->
                        //Hook in here to handle individual data chunks sent
                    })
                    .enqueue()
            } else {
                // No split is applied here, so the data goes to the library whole, using the
                // default write type.
                writeCharacteristic(
                    bluetoothGattCharacteristic,
                    data,
                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                    .with(dataSentCallback)
                    .enqueue()
            }
        } else {
            // The message decodes the data as a string from offset 0 and its first byte as UINT8,
            // to aid diagnosis.
            throw IllegalStateException("Device not connected | Characteristic UUID: ${bluetoothGattCharacteristic.uuid} | String Value: ${data.getStringValue(0)} | Int Value: ${data.getIntValue(Data.FORMAT_UINT8, 0)} ")
        }
    }

    override fun subscribeForUpdates(
        bluetoothGattCharacteristic: BluetoothGattCharacteristic,
        profileDataCallback: ProfileDataCallback
    ) {
        Timber.d("subscribeForUpdates: ${bluetoothGattCharacteristic.uuid}")
        // The callback is registered before notifications are enabled, so values arriving right
        // after enabling reach it.
        setNotificationCallback(bluetoothGattCharacteristic)
            .with(profileDataCallback)
        enableNotifications(bluetoothGattCharacteristic)
            .enqueue()
    }

    override fun subscribeForUpdates(bluetoothGattCharacteristic: BluetoothGattCharacteristic): Flow<Data> {
        // The logging and ACTION_GATT broadcast in onEach run only while the returned flow is
        // collected, but notifications are enabled right away either way.
        val flow = setNotificationCallback(bluetoothGattCharacteristic)
            .asFlow()
            .onEach {
                logDataSource.log(
                    "BLE_NOTIFICATION",
                    it.value?.byteToHexString().toString()
                )
                context.sendBroadcast(Intent("ACTION_GATT").apply {
                    putExtras(Bundle().apply {
                        putLong("KEY_GATT_TIME", System.currentTimeMillis())
                        putInt("KEY_GATT_ACTION_TYPE", BluArmorGattListener.GATT_NOTIFICATION)
                        putByteArray("KEY_GATT_DATA", it.value)
                    })
                })
            }
        enableNotifications(bluetoothGattCharacteristic)
            .enqueue()
        return flow
    }

    fun connect(advertisingBluArmor: AdvertisingBluArmorDevice): Flow<Result<Unit>> {
        logDataSource.log("CONNECTION", "connect ${advertisingBluArmor.macAddress}")
        Timber.d("connect: ${advertisingBluArmor.getSimpleName()} | ${advertisingBluArmor.macAddress}")
        return wrapCompletableFlow {
            // A connection to another helmet, pending or made, gives way to the one asked for.
            if (bluetoothDevice?.equals(advertisingBluArmor.device) == false) {
                // Runs only when a different device is known. With bluetoothDevice null the check
                // is null == false, which is false, so the queue is kept.
                cancelQueue()
                if (isConnected) disconnect().enqueue()
            }
            // Set before connecting so the observer callbacks for this attempt refresh the right
            // device.
            this.requestedDevice = advertisingBluArmor
            // Each attempt has a 10 s timeout and is retried up to 6 times, 100 ms apart, without
            // auto-connect. A final failure publishes Failed with the library's status.
            super.connect(advertisingBluArmor.device)
                .timeout(10000) //10 sec
                .retry(6, 100)
                .useAutoConnect(false)
                .fail { device, status ->
                    resultStateFlow.value =
                        Result.Success(BleGattConnectionState.Failed(advertisingBluArmor.refresh(device), status))
                    Timber.d(status.toString())
                }
                .done {
                    Timber.d(this@GattCtrl.getSimpleName())
                }
                .enqueue()
            // Published right after queueing, so Connecting shows at once; the observer then
            // overwrites it as the link progresses.
            resultStateFlow.value = Result.Success(BleGattConnectionState.Connecting(advertisingBluArmor))
        }
    }

    fun disconnectDevice(): Flow<Result<Unit>> {
        logDataSource.log("CONNECTION", "disconnectDevice")
        return wrapCompletableFlow {
            // The Disconnected state comes later from the observer, not from this call.
            disconnect().enqueue()
        }
    }

    /* Public classes */
    sealed class BleGattConnectionState {
        /**
         * reason is the observer's reason, the connect request's failure status, or
         * REASON_NOT_SUPPORTED when the device cannot be built.
         */
        data class Failed(val device: AdvertisingBluArmorDevice, val reason: Int) :
            BleGattConnectionState()

        /**
         * The only state that holds a built device; it is published only from onMtuChanged.
         */
        data class Ready(val device: ConnectedBluArmorDevice) : BleGattConnectionState()
        data class Connected(val device: AdvertisingBluArmorDevice) : BleGattConnectionState()
        data class Connecting(val device: AdvertisingBluArmorDevice) : BleGattConnectionState()
        data object Disconnected : BleGattConnectionState()
        data class Disconnecting(val device: AdvertisingBluArmorDevice) :
            BleGattConnectionState()
    }
}
