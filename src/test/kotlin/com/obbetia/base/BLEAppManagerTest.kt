package com.obbetia.base

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.appbrewery.blueberry.constants.BLEConstants
import com.obbetia.appbrewery.blueberry.server.BLEServerService
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The phone's BLE server for the dashboard through BLEAppManager: the pairing token is advertised, the dashboard
 * bonds (the service's bond-state receiver remembers it and opens the GATT server), connects, and is unpaired.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BLEAppManagerTest {
    @Test
    fun advertiseBondConnectAndUnpairTheDashboard() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)

        // The foreground service that BLEAppManager starts and binds (Robolectric hands the bind this instance).
        val service = Robolectric.buildService(BLEServerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEServerService::class.java), service.onBind(null))

        BLEAppManager.setAdvertisingToken("QR-T0K3N")
        assertTrue(BLEAppManager.initiateFreshConnection(app))
        val advertised = shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData
        assertEquals("QR-T0K3N", String(advertised.serviceData[BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID]!!))

        assertEquals(BLEServerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(service, BluetoothServer.bleServerService)

        val dashboard = adapter.getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(dashboard).setName("Ather 450X")
        shadowOf(dashboard).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(dashboard).setBondState(BluetoothDevice.BOND_BONDED)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, dashboard).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, BLEAppManager.pairingState.value)
        assertEquals(dashboard.address, BLEAppManager.getLastSavedDevice(app)?.address)
        assertTrue(BluetoothServer.isServerExist())

        val server = BluetoothServer::class.java.getDeclaredField("server").apply { isAccessible = true }
            .get(BluetoothServer) as BluetoothGattServer
        shadowOf(server).notifyConnection(dashboard)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BLEAppManager.isBLEConnected.value)

        BLEAppManager.setCallRejectMessage(app, "Riding, will call back")
        assertEquals("Riding, will call back", BLEAppManager.getCallRejectMessage(app))

        assertTrue(BLEAppManager.unpairDevice(app))
        assertNull(BLEAppManager.getLastSavedDevice(app))
        assertTrue(shadowOf(server).isConnectionCancelled(dashboard))
        assertTrue(shadowOf(server).isClosed)
    }
}
