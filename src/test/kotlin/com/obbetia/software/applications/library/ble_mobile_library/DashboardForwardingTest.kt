@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the GATT server's send queue is internal to the app module

package com.obbetia.software.applications.library.ble_mobile_library

import android.Manifest
import android.app.Application
import android.app.Notification
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothStatusCodes
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.appbrewery.blueberry.data.CharacteristicPayload
import com.obbetia.appbrewery.blueberry.server.BLEServerService
import com.obbetia.appbrewery.blueberry.server.BluetoothServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothGattServer

/** The GATT server's outgoing notifications, as the dashboard would receive them. */
@Implements(BluetoothGattServer::class)
class RecordingGattServer : ShadowBluetoothGattServer() {
    companion object { val sent = java.util.concurrent.CopyOnWriteArrayList<String>() }

    @Implementation
    protected fun notifyCharacteristicChanged(device: BluetoothDevice, c: BluetoothGattCharacteristic, confirm: Boolean, value: ByteArray): Int {
        sent += String(value)
        return BluetoothStatusCodes.SUCCESS
    }
}

/**
 * Forwarding to the dashboard: with the dashboard bonded and connected to the phone's GATT server, a playing track
 * (MediaManager), a WhatsApp message (NotificationListener -> WhatsappManager) and a ringing call (the service's
 * phone-state receiver -> CallManager) are notified to the dashboard.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, shadows = [RecordingGattServer::class])
class DashboardForwardingTest {
    private fun until(what: String, cond: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(50) }
        throw AssertionError("timed out: $what; sent ${RecordingGattServer.sent}")
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: BluetoothGattServer
    private lateinit var listener: NotificationListener

    private fun post(pkg: String, n: Notification) {
        val sbn = StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis())
        shadowOf(listener).addActiveNotification(sbn)
        listener.onNotificationPosted(sbn, listener.currentRanking)
    }

    private fun whatsapp(title: String, text: String, group: Boolean = false) = Notification.Builder(app, "msg")
        .setCategory(Notification.CATEGORY_MESSAGE).setContentTitle(title).setContentText(text).build()
        .apply { extras.putString(Notification.EXTRA_SELF_DISPLAY_NAME, "Me"); extras.putBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, group) }

    /** The dashboard bonds (the service opens the GATT server), the stack reports each added service, it connects and writes its name. */
    private fun connectDashboard(address: String): BluetoothDevice {
        RecordingGattServer.sent.clear()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        Robolectric.buildService(BLEServerService::class.java).create()
        val dashboard = adapter.getRemoteDevice(address)
        shadowOf(dashboard).setName("Ather 450X")
        shadowOf(dashboard).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(dashboard).setBondState(BluetoothDevice.BOND_BONDED)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, dashboard).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        shadowOf(Looper.getMainLooper()).idle()
        server = BluetoothServer::class.java.getDeclaredField("server").apply { isAccessible = true }
            .get(BluetoothServer) as BluetoothGattServer
        val stack = shadowOf(server).gattServerCallback
        val reported = mutableSetOf<java.util.UUID>()
        while (true) {
            val next = server.services.firstOrNull { it.uuid !in reported } ?: break
            reported += next.uuid
            stack.onServiceAdded(BluetoothGatt.GATT_SUCCESS, next)
        }
        shadowOf(server).notifyConnection(dashboard)
        val command = server.services.flatMap { it.characteristics }.first { it.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0 }
        shadowOf(server).notifyOnCharacteristicWriteRequest(dashboard, 1, command, false, true, 0, "Ather 450X".toByteArray())
        until("connection details sent") { RecordingGattServer.sent.any { it.contains("\"t\":0") } }
        listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        return dashboard
    }

    @After
    fun closeServer() = BluetoothServer.closeGattServer(app)

    @Test
    fun mediaMessageAndCallReachTheDashboard() {
        connectDashboard("00:11:22:33:AA:CC")

        // A track plays in a media app whose notification is posted.
        val session = MediaSession(app, "player")
        val controller = MediaController(app, session.sessionToken)
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Kesariya")
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Arijit").putLong(MediaMetadata.METADATA_KEY_DURATION, 268_000).build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        post("com.spotify.music", Notification.Builder(app, "media").setCategory(Notification.CATEGORY_TRANSPORT)
            .setContentTitle("Kesariya").build())
        until("track sent") { RecordingGattServer.sent.any { it.contains("\"t\":2") && it.contains("Kesariya") && it.contains("Arijit") } }
        // Its art URL follows 500 ms later; the message waits for the queue to drain, as a message posted at that
        // same instant races the art's job to start the send loop.
        until("art sent") { RecordingGattServer.sent.any { it.contains("\"t\":3") } && BluetoothServer.listOnNotifyData.isEmpty() }

        // A WhatsApp message.
        post("com.whatsapp", whatsapp("Asha", "Reached the cafe"))
        until("message sent") { RecordingGattServer.sent.any { it.contains("\"t\":4") && it.contains("Asha") && it.contains("Reached the cafe") } }

        // A ringing call.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra("state", TelephonyManager.EXTRA_STATE_RINGING).putExtra("incoming_number", "9876500000"))
        until("call sent") { RecordingGattServer.sent.any { it.contains("\"t\":1") && it.contains("9876500000") && it.contains("\"state\":1") } }

        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_IDLE))
        until("call ended") { RecordingGattServer.sent.any { it.contains("\"t\":1") && it.contains("\"state\":0") } }
    }

    @Test
    fun twoMessagesQueuedInOneMillisecondBothReachTheDashboard() {
        connectDashboard("00:11:22:33:AB:02")
        until("queue drained") { BluetoothServer.listOnNotifyData.isEmpty() }
        val now = System.currentTimeMillis()
        BluetoothServer.listOnNotifyData.addAll(listOf(CharacteristicPayload(4, "first of two", now), CharacteristicPayload(4, "second of two", now)))
        BluetoothServer.notifyData()
        until("both sent") { RecordingGattServer.sent.any { it.contains("first of two") } && RecordingGattServer.sent.any { it.contains("second of two") } }
    }

    @Test
    fun whatsappGroupsLongMessagesAndADisconnectedDashboard() {
        val dashboard = connectDashboard("00:11:22:33:AB:01")
        // A group's summary notification is skipped; a group message is sent as "group:sender".
        post("com.whatsapp", Notification.Builder(app, "msg").setCategory(Notification.CATEGORY_MESSAGE).setGroup("g").setGroupSummary(true)
            .setContentTitle("Family").setContentText("2 new messages").build().apply { extras.putString(Notification.EXTRA_SELF_DISPLAY_NAME, "Me") })
        post("com.whatsapp", whatsapp("Family (2 messages): Ravi", "Reached home", group = true))
        until("group message sent") { RecordingGattServer.sent.any { it.contains("\"f\":\"Family:Ravi\"") && it.contains("Reached home") } }
        assertTrue(RecordingGattServer.sent.none { it.contains("2 new messages") })

        // Title and text together are cut to 400 bytes, marked "....".
        post("com.whatsapp.w4b", whatsapp("Asha", "x".repeat(600)))
        until("long message sent") { RecordingGattServer.sent.any { it.contains("\"f\":\"Asha\"") } }
        val text = RecordingGattServer.sent.first { it.contains("\"f\":\"Asha\"") }.substringAfter("\"m\":\"").substringBefore("\"")
        assertEquals("x".repeat(396) + "....", text)

        // Nothing is forwarded once the dashboard has gone.
        shadowOf(server).notifyDisconnection(dashboard)
        post("com.whatsapp", whatsapp("Asha", "Are you there?"))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RecordingGattServer.sent.none { it.contains("Are you there?") })
    }
}
