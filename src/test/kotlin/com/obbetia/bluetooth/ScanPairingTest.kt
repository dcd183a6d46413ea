package com.obbetia.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.appbrewery.blueberry.constants.BLEConstants
import com.obbetia.appbrewery.blueberry.server.BLEServerService
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import com.obbetia.bluetooth.ui.scan.ScanContract
import com.obbetia.bluetooth.ui.scan.ScanViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.software.applications.library.ble_mobile_library.NotificationListener
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pairing: a scanned dashboard QR token first sends the user to the permission screen; with the permissions and
 * notification access granted, the scan screen advertises the token and shows the dashboard's pairing.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ScanPairingTest {
    @Test
    fun scannedTokenNeedsPermissionsThenIsAdvertised() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val service = Robolectric.buildService(BLEServerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEServerService::class.java), service.onBind(null))

        val scan = ScanViewModel(app, SessionManager(app))
        val effects = mutableListOf<ScanContract.Effect>()
        CoroutineScope(Dispatchers.Main).launch { scan.effect.collect { effects.add(it) } }

        scan.setEvent(ScanContract.Event.TokenReceived("DASH-QR-1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<ScanContract.Effect>(ScanContract.Effect.Navigation.OnPermissionScreen), effects)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        scan.setEvent(ScanContract.Event.TokenReceived("DASH-QR-1"))
        shadowOf(Looper.getMainLooper()).idle()
        val advertised = shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData
        assertEquals("DASH-QR-1", String(advertised.serviceData[BLEConstants.QUICK_PAIR_DEVICE_VIN_UUID]!!))

        BluetoothServer.emitDevicePairingState(2) // what the bond-state receiver emits once the dashboard bonds
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scan.viewState.value.isConnected)
    }
}
