package com.obbetia.appbrewery.blueberry.core

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obbetia.appbrewery.blueberry.constants.InternalConstants
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.appbrewery.blueberry.utilities.Logger
import java.util.UUID

/**
 * Opens the phone's GATT server (and the dashboard-side GATT client) and turns the platform
 * callbacks into the small set of events the server and client listen to.
 */
@SuppressLint("MissingPermission")
internal object GattManager {

    /** Server events; BluetoothServer.initServer sets the ones it needs. */
    class ServerEvents {
        var addService: (BluetoothGattService) -> Unit = {}
        var onConnected: (BluetoothDevice, Boolean) -> Unit = { _, _ -> }
        var deviceBond: (BluetoothDevice) -> Unit = {}
        var subscribeToService: (Int) -> Unit = {}
        var consGattServer: () -> Unit = {}
        /** The dashboard's name (first write) and 1 when the phone's location is on, else 0. */
        var locOn: (Pair<String, Int>) -> Unit = {}
        var verificationSuccess: () -> Unit = {}
        var commandRec: (ByteArray?) -> Unit = {}
    }

    private val notifyChars = listOf(
        InternalConstants.CALL_NOTIFY_CHAR,
        InternalConstants.MEDIA_NOTIFY_CHAR,
        InternalConstants.SOCIAL_MEDIA_NOTIFY_CHAR
    )

    fun createGattServer(context: Context, events: ServerEvents.() -> Unit): BluetoothGattServer? {
        val callbacks = ServerEvents().apply(events)
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager? ?: return null
        var gattServer: BluetoothGattServer? = null
        val callback = object : BluetoothGattServerCallback() {
            override fun onServiceAdded(status: Int, service: BluetoothGattService) {
                Logger.log("GattManager -> service added ${service.uuid} status $status")
                if (status == BluetoothGatt.GATT_SUCCESS) callbacks.addService(service)
            }

            override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
                val connected = newState == BluetoothProfile.STATE_CONNECTED
                if (connected && !device.isAtherDevice()) return
                callbacks.onConnected(device, connected)
                if (connected && device.bondState == BluetoothDevice.BOND_BONDED) callbacks.deviceBond(device)
            }

            override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
                callbacks.verificationSuccess()
            }

            override fun onDescriptorWriteRequest(
                device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor,
                preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray?
            ) {
                descriptor.value = value
                if (responseNeeded) sendResp(gattServer, device, requestId, offset, value)
                val index = notifyChars.indexOf(descriptor.characteristic?.uuid)
                if (index >= 0) callbacks.subscribeToService(index)
            }

            override fun onCharacteristicWriteRequest(
                device: BluetoothDevice, requestId: Int, characteristic: BluetoothGattCharacteristic,
                preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray?
            ) {
                // A one-byte write is a command; anything longer is the dashboard's name.
                if (value != null && value.size == 1) {
                    callbacks.commandRec(value)
                } else if (value != null) {
                    callbacks.locOn(Pair(String(value, Charsets.UTF_8), if (BluetoothServer.isLocOn(context)) 1 else 0))
                }
                if (responseNeeded) sendResp(gattServer, device, requestId, offset, value)
            }

            override fun onDescriptorReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor) {
                sendResp(gattServer, device, requestId, offset, descriptor.value ?: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
            }
        }
        gattServer = manager.openGattServer(context, callback)
        if (gattServer != null) {
            Handler(Looper.getMainLooper()).post { callbacks.consGattServer() }
        }
        return gattServer
    }

    /** A primary service with one notify characteristic (first) and writable ones after it. */
    fun addGattService(serviceUUID: UUID, characteristics: Array<UUID>): BluetoothGattService {
        val service = BluetoothGattService(serviceUUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        characteristics.forEachIndexed { index, uuid ->
            val characteristic = if (index == 0) {
                BluetoothGattCharacteristic(
                    uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ
                ).apply {
                    addDescriptor(
                        BluetoothGattDescriptor(
                            InternalConstants.DESCRIPTOR_UUID,
                            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
                        )
                    )
                }
            } else {
                BluetoothGattCharacteristic(
                    uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE
                )
            }
            service.addCharacteristic(characteristic)
        }
        return service
    }

    fun sendResp(server: BluetoothGattServer?, device: BluetoothDevice?, requestID: Int, offset: Int, value: ByteArray?) {
        if (device == null) return
        try {
            server?.sendResponse(device, requestID, BluetoothGatt.GATT_SUCCESS, offset, value)
        } catch (e: Exception) {
            Logger.error("sendResponse failed ${e.message}")
        }
    }

    /** Dashboard side: connects to the phone's server; callback tells connected / disconnected. */
    fun createClient(device: BluetoothDevice, context: Context, callback: (Boolean) -> Unit): BluetoothGatt? {
        return device.connectGatt(context, false, object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                callback(newState == BluetoothProfile.STATE_CONNECTED)
            }
        })
    }
}
