package com.obbetia.bluetooth.ui.connectivity

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.appbrewery.blueberry.server.BLEServerService
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.base.BLEAppManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.software.applications.library.ble_mobile_library.NotificationListener
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Connectivity list: with every permission in place the screen starts the link to the paired dashboard, lists it,
 * shows it connected once it connects, and deleting it unpairs the dashboard.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ConnectivityListTest {
    private fun until(what: String, cond: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); if (cond()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun pairedDashboardIsListedConnectedAndDeleted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val dashboard = adapter.getRemoteDevice("00:11:22:33:AA:EE")
        shadowOf(dashboard).setName("Ather 450X")
        shadowOf(dashboard).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(dashboard).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(dashboard))
        val service = Robolectric.buildService(BLEServerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEServerService::class.java), service.get().onBind(null))

        // The app started the link with the paired dashboard earlier (its service opens the GATT server).
        BLEAppManager.initBLE(app)
        service.create()
        shadowOf(Looper.getMainLooper()).idle()

        val session = SessionManager(app)
        runBlocking { session.updateUserSession { copy(firstName = "Ravi", selectedScooter = Scooter(vin = "V1",
            features = Scooter.Features(appBluetooth = 1, atherStayConnect = 1))) } }
        BLEAppManager.setCallRejectEnableFeature(false)
        val vm = ConnectivityViewModel(app, session)
        val effects = mutableListOf<ConnectivityContract.Effect>()
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
        until("dashboard listed") { vm.viewState.value.device?.address == dashboard.address }
        assertEquals("Ravi", vm.viewState.value.userName)
        assertTrue(vm.viewState.value.hasScooterBT)
        assertFalse(vm.viewState.value.showBottomSheet)
        assertTrue(BLEAppManager.isCallRejectEnableFeature())

        val server = BluetoothServer::class.java.getDeclaredField("server").apply { isAccessible = true }
            .get(BluetoothServer) as BluetoothGattServer
        shadowOf(server).notifyConnection(dashboard)
        until("connected") { vm.viewState.value.isConnected }

        vm.setEvent(ConnectivityContract.Event.OnDeleteClicked)
        until("unpaired") { ConnectivityContract.Effect.Navigation.OnDeviceUnpaired in effects }
        assertNull(BLEAppManager.getLastSavedDevice(app))
        assertTrue(shadowOf(server).isClosed)
        service.destroy()
    }
}
