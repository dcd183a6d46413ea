package com.obbetia.appbrewery.blueberry.server

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.base.BLEAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The BLE server's foreground service: its notification tells the link's state (no device, Bluetooth off, pairing,
 * paired and connecting) and opens the app on every tap, its bond-state receiver reports a failed pairing, a dropped link offers Connect, and the notification's
 * Stop action unpairs the dashboard.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BLEServerServiceTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun foregroundNotificationFollowsTheLinkAndStopUnpairs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Started as the app starts it (BLEAppManager.initBLE binds and starts it).
        val controller = Robolectric.buildService(BLEServerService::class.java)
        val service = controller.get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEServerService::class.java), service.onBind(null))
        BLEAppManager.initBLE(app)
        assertEquals(BLEServerService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        controller.create()
        val id = shadowOf(service).lastForegroundNotificationId
        assertEquals("No device paired. Pair yours now through the app", shadowOf(service).lastForegroundNotification.text)
        assertEquals("Stop", shadowOf(service).lastForegroundNotification.actions.single().title)

        fun bluetooth(on: Boolean) {
            shadowOf(adapter).setEnabled(on)
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
            idle()
        }
        bluetooth(false)
        assertEquals("Turn On Bluetooth", notifications.getNotification(id).text)
        bluetooth(true)
        assertEquals("No device paired. Pair yours now through the app", notifications.getNotification(id).text)
        // Each tap on the updated notification opens the app, not only the first.
        repeat(2) {
            notifications.getNotification(id).contentIntent.send()
            assertEquals("com.peldedex.ui.main.MainActivity", shadowOf(app).nextStartedActivity?.component?.className)
        }

        val dashboard = adapter.getRemoteDevice("00:11:22:33:AA:FF")
        shadowOf(dashboard).setName("Ather 450X")
        shadowOf(dashboard).setType(BluetoothDevice.DEVICE_TYPE_LE)
        fun bond(state: Int, previous: Int) {
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, dashboard)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous))
            idle()
        }
        bond(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE)
        assertEquals(1, BluetoothServer.pairingState.value)
        assertEquals("Ather 450X Pairing", notifications.getNotification(id).text)
        bond(BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDING)
        assertEquals(-1, BluetoothServer.pairingState.value) // the pairing failed

        bond(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE)
        shadowOf(dashboard).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(dashboard).setCreatedBond(true)
        bond(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING)
        assertEquals(2, BluetoothServer.pairingState.value)
        // Paired: the GATT server is up and waits for the dashboard.
        assertEquals("Connecting to Ather 450X", notifications.getNotification(id).text)
        assertEquals(dashboard.address, BluetoothServer.getLastConnectedDevice(app)?.address)
        // A dropped link's notification offers Connect, which asks the service to connect, not to disconnect.
        service.deviceNameNotified("Ather 450X Disconnected")
        val connect = notifications.getNotification(id).actions.single()
        assertEquals("Connect", connect.title)
        assertEquals("test.action.connect", shadowOf(connect.actionIntent).savedIntent.action)

        // The notification's Stop button.
        controller.withIntent(Intent(app, BLEServerService::class.java).setAction("test.action.stop")).startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (!BluetoothServer.isDeviceUnpairedFromClient.value && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertNull(BluetoothServer.getLastConnectedDevice(app))
        assertEquals(BluetoothDevice.BOND_NONE, dashboard.bondState) // the dashboard's bond is removed
        controller.destroy()
        BluetoothServer.emitDevicePairingState(0)
    }

    @Test
    fun stopEndsAServiceTheSystemRestarted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        // Recreated by the system after its process died: started again, but nothing binds it, and
        // the new process's BluetoothServer holds no context.
        BluetoothServer::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, null)
        val controller = Robolectric.buildService(BLEServerService::class.java).create()
        val service = controller.get()

        // The notification's Stop button.
        controller.withIntent(Intent(app, BLEServerService::class.java).setAction("test.action.stop")).startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
    }
}
