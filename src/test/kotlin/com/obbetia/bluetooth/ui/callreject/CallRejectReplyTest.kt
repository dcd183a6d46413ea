package com.obbetia.bluetooth.ui.callreject

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.base.BLEAppManager
import com.obbetia.appbrewery.blueberry.server.BLEServerService
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * Call-reject auto-reply: the rider saves a reply text; when a call rings and the dashboard sends the reject command,
 * the call is ended and the caller gets the saved text by SMS.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CallRejectReplyTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: ServiceController<BLEServerService>
    private lateinit var dashboard: BluetoothDevice
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app starts the BLE link with an already paired dashboard (its service opens the GATT server). */
    private fun startLink(vararg permissions: String) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.READ_PHONE_STATE, *permissions)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        dashboard = adapter.getRemoteDevice("00:11:22:33:AA:DD")
        shadowOf(dashboard).setName("Ather 450X")
        shadowOf(dashboard).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(dashboard).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(dashboard))
        service = Robolectric.buildService(BLEServerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BLEServerService::class.java), service.get().onBind(null))
        BLEAppManager.initBLE(app)
        service.create()
        idle()
    }

    private fun phone(state: String, number: String? = null) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state).putExtra("incoming_number", number))
        idle()
    }

    /** The dashboard's reject button: command 8 on the call command characteristic. */
    private fun dashboardRejects() {
        val server = BluetoothServer::class.java.getDeclaredField("server").apply { isAccessible = true }
            .get(BluetoothServer) as BluetoothGattServer
        val command = server.services.flatMap { it.characteristics }.first { it.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0 }
        shadowOf(server).notifyOnCharacteristicWriteRequest(dashboard, 2, command, false, true, 0, byteArrayOf(8))
        idle()
    }

    @After
    fun endCallAndService() {
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        service.destroy()
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams()
    }

    @Test
    fun dashboardRejectSendsTheSavedReply() {
        startLink(Manifest.permission.SEND_SMS, Manifest.permission.ANSWER_PHONE_CALLS)
        BLEAppManager.setCallRejectEnableFeature(true)

        val vm = CallRejectViewModel(app)
        val effects = mutableListOf<CallRejectContract.Effect>()
        CoroutineScope(Dispatchers.Main).launch { vm.effect.collect { effects += it } }
        vm.setEvent(CallRejectContract.Event.onSaveClicked("Riding now, will call you back"))
        idle()
        assertEquals(listOf<CallRejectContract.Effect>(CallRejectContract.Effect.Navigation.OnBackPress), effects)

        phone(TelephonyManager.EXTRA_STATE_RINGING, "9876511111")
        dashboardRejects()
        val sms = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("9876511111", sms.destinationAddress)
        assertEquals("Riding now, will call you back\n\n-Sent from My Ather", sms.text)
    }

    @Test
    fun noReplyForAnAnsweredCallOrWithoutTheFeatureAndAPromptWithoutSmsPermission() {
        startLink(Manifest.permission.ANSWER_PHONE_CALLS)
        BLEAppManager.setCallRejectEnableFeature(false)
        phone(TelephonyManager.EXTRA_STATE_RINGING, "9876522222")
        dashboardRejects()
        assertNull(shadowOf(SmsManager.getDefault()).lastSentTextMessageParams)
        // Without SMS permission the rider is asked for it.
        val prompt = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(101)
        assertEquals("Need to set up Call Controls on your Ather?", prompt.extras.getString(Notification.EXTRA_TITLE))

        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        BLEAppManager.setCallRejectEnableFeature(true)
        phone(TelephonyManager.EXTRA_STATE_IDLE)
        phone(TelephonyManager.EXTRA_STATE_RINGING, "9876533333")
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, "9876533333") // answered
        dashboardRejects()
        assertNull(shadowOf(SmsManager.getDefault()).lastSentTextMessageParams)
    }
}
