package com.obbetia.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.account.ui.notification.NotificationContract.Effect
import com.obbetia.account.ui.notification.NotificationContract.Event
import com.obbetia.account.ui.notification.NotificationViewModel
import com.obbetia.common.datastore.models.Scooter
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Notification settings: switches from the user's and scooter's databases; "all" off writes every switch back. */
@RunWith(AndroidJUnit4::class)
class NotificationSettingsTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun allOffWritesEverySwitchAndStickyFollowsCharging() {
        val vin = "VIN0007"
        val userDb = "https://user-71-rtdb.firebaseio.example"
        val scooterDb = "https://scooters-7.firebaseio.example"
        val userNotifications = FirebaseDatabase.getInstance(userDb).getReference("users/71/settings/notifications")
        userNotifications.setValue(mapOf("charging" to true, "navigation" to false))
        val scooterSettings = FirebaseDatabase.getInstance(scooterDb).getReference("scooters/$vin/notificationSettings")
        scooterSettings.setValue(mapOf("preloadedMaps" to 1L))
        val scooter = Scooter(vin = vin, features = Scooter.Features(appAccess = 1),
            bike = Scooter.Bike(vehicleState = "charging"), charging = Scooter.Charging(chargerType = "FAST"))
        app.updateSession {
            copy(userId = "71", userDbUrl = userDb, selectedScooterId = vin, selectedScooter = scooter,
                scooterDbUrls = persistentMapOf(vin to scooterDb))
        }

        val screen: NotificationViewModel = app.vm(NotificationViewModel::class.java.name)
        val effects = app.effects<Effect>(screen)
        val state = { screen.viewState.value }
        app.waitUntil("all on") { state().allNotifications }
        assertTrue(state().chargingAlerts && state().preloadMapRoutes && !state().navigationAlerts)

        screen.setEvent(Event.AllNotificationsClicked(false))
        app.waitUntil("switches off") { !state().chargingAlerts && !state().preloadMapRoutes && !state().allNotifications }
        assertTrue(effects.contains(Effect.Navigation.StopStickyNotification))
        assertEquals(false, runBlocking { userNotifications.get().await() }.child("charging").value)
        assertEquals(0L, runBlocking { scooterSettings.get().await() }.child("preloadedMaps").value)
        app.waitUntil("session") { !app.session.userSession.notifications.chargingSticky }

        screen.setEvent(Event.ChargingAlertsSticky(true))
        app.waitUntil("sticky shown") { effects.contains(Effect.Navigation.StartStickyNotification("fast")) }
    }
}
