package com.obbetia.halo

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.location.LocationManager
import com.obbetia.halo.service.HaloService
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.BluConnectApp
import com.zalnelia.bluconnect.app.ble.BluStarBleService.SerialService
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.ext.advertisedServiceUuid
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/**
 * The helmet is a device: Robolectric's Bluetooth shadows play it. It advertises a HALO's service UUID, answers the
 * GATT connection with the serial service, and sends firmware responses as notifications. The helmet SDK is a
 * per-process singleton: it is started afresh here as in a new process.
 */
class HelmetStandIn(val app: Application, val address: String = "A4:C1:38:0F:22:9B") {
    val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    val device = adapter.getRemoteDevice(address)
    private val serial = BluetoothGattService(SerialService.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        listOf(SerialService.Characteristic.TxCharacteristic, SerialService.Characteristic.RxCharacteristic)
            .forEach { addCharacteristic(BluetoothGattCharacteristic(it.uuid, 0x1E, 0x11)) }
    }
    val gatt: BluetoothGatt get() = shadowOf(device).bluetoothGatts.single()
    lateinit var service: ServiceController<HaloService>

    init {
        BluConnectApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)!!).setLocationEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /** Runs the main looper with its clock moving, as delays in the SDK and the screens need. */
    fun idle(ms: Long) = repeat((ms / 100).toInt()) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }

    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(50) { if (done()) return; idle(200) }
        check(done()) { "timed out waiting for $what: ${HaloService.helmetFlow.value}" }
    }

    fun startService() {
        service = Robolectric.buildService(HaloService::class.java, Intent(app, HaloService::class.java).setAction(HaloService.ACTION_START))
        service.create().startCommand(0, 1)
    }

    fun stopService() {
        service.withIntent(Intent(app, HaloService::class.java).setAction(HaloService.ACTION_STOP)).startCommand(0, 2)
    }

    /** Advertises once the SDK scans, [others] after it; the SDK then opens a GATT connection to the first. */
    fun advertise(vararg others: HelmetStandIn) {
        var callbacks = emptySet<ScanCallback>()
        waitUntil("a scan") { callbacks = shadowOf(adapter.bluetoothLeScanner).scanCallbacks; callbacks.isNotEmpty() }
        val uuid = BluArmorModel.HALO.advertisedServiceUuid
        val uuidBytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        val name = "HALO_Rider".toByteArray()
        val record = byteArrayOf(17, 0x07) + uuidBytes + byteArrayOf((name.size + 1).toByte(), 0x09) + name
        (listOf(this) + others).forEach { h -> callbacks.forEach { it.onScanResult(1, ScanResult(h.device, ScanRecord.parseFromBytes(record), -50, 0)) } }
        waitUntil("a GATT connection") { shadowOf(device).bluetoothGatts.isNotEmpty() }
    }

    /** Accepts the connection and offers the serial service. */
    fun acceptConnection() {
        shadowOf(gatt).addDiscoverableService(serial)
        shadowOf(gatt).notifyConnection(address)
        waitUntil("the helmet ready") { HaloService.helmetFlow.value.device != null }
        // The app, listening, opens the session with a connection request; the helmet acknowledges it.
        waitUntil("the connection request") { lastRequest() != null }
        send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponse.FirmwareResponseType.CONNECTION_ACK_RES)
            .setConnectionAckResponse(FirmwareResponseOuterClass.ConnectionAckResponse.getDefaultInstance()).build())
        waitUntil("the app's requests after the acknowledgement") { lastRequest()?.appRequestType != AppRequest.AppRequestType.CONNECTION_ACK_REQ }
    }

    fun connect() { startService(); advertise(); acceptConnection() }

    fun send(response: FirmwareResponse) = shadowOf(gatt).gattCallback.onCharacteristicChanged(
        gatt, serial.getCharacteristic(SerialService.Characteristic.RxCharacteristic.uuid), response.toByteArray())

    /** The last request the app wrote to the helmet. */
    fun lastRequest(): AppRequest? = shadowOf(gatt).latestWrittenBytes?.let { AppRequest.parseFrom(it) }
}
