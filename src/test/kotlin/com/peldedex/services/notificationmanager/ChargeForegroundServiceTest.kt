package com.peldedex.services.notificationmanager

import android.Manifest
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import com.peldedex.R
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The sticky charging notification follows the scooter's charging data: charging, charging error, then closed when charging ends. */
@RunWith(AndroidJUnit4::class)
class ChargeForegroundServiceTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStickyNotificationFollowsTheChargingState() {
        val app = ApplicationProvider.getApplicationContext<AtherApp>()
        AppProviders.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val dbUrl = "https://scooter-db.example"
        runBlocking { app.sessionManager.updateUserSession { copy(selectedScooterId = "S1", scooterDbUrls = persistentMapOf("S1" to dbUrl)) } }
        val scooter = FirebaseDatabase.getInstance(dbUrl).reference.child("scooters").child("S1")
        scooter.child("bike").setValue(mapOf("vehicleState" to "charging", "batterySOC" to "61.6"))
        scooter.child("lastSyncedTime").setValue(System.currentTimeMillis())
        scooter.child("charging").setValue(mapOf("chargerType" to "Home", "chargingStatus" to "charging"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun sticky() = run {
            repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
            notifications.getNotification(StickyNotification.STICKY_NOTIFICATION_ID)
        }

        val service = Robolectric.buildService(ChargeForegroundService::class.java).create().startCommand(0, 1)
        assertEquals(R.layout.notification_sticky_charger, sticky()?.contentView?.layoutId)

        scooter.child("charging").child("chargingStatus").setValue("not charging")
        assertEquals(R.layout.notification_sticky_charger_standard_error, sticky()?.contentView?.layoutId)

        scooter.child("bike").child("vehicleState").setValue("idle")
        assertNull(sticky())
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        service.destroy()
        assertFalse(ChargeForegroundService.isRunning)
    }
}
