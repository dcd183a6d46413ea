@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // navController is internal to the app module (Maven compiles tests as its friend)

package com.peldedex.ui.main

import android.content.Intent
import android.net.Uri
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.navigation.Screen
import com.peldedex.AtherApp
import com.russhwolf.settings.SettingsInitializer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** Links handed to MainActivity by other apps, for a signed-in rider of a subscribed scooter with navigation. */
@RunWith(AndroidJUnit4::class)
class MainActivityIntentTest {
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()

    @After
    fun tearDown() { BackendServer.reset(); stopKoin() }

    /** Opens MainActivity with [data] and waits until its nav graph reaches [route]. */
    private fun open(data: String, route: String): MainActivity {
        BackendServer.start()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val scooter = Scooter(displayId = "S1", features = Scooter.Features(appAccess = 1, appNavigation = 1))
        val basic = BasicScooterInfo(displayId = "S1", hasAppAccess = true, hasNavigationAccess = true, variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false)
        runBlocking { app.sessionManager.updateUserSession { copy(userToken = "user-token", selectedScooterId = "S1", selectedScooter = scooter, selectedBasicScooterInfo = basic) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(data))).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.navController.currentDestination?.route != route && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        assertEquals(route, activity.navController.currentDestination?.route)
        return activity
    }

    @Test
    fun aSharedGeoLocationBecomesTheTripAndOpensTheTripPlanner() {
        open("geo:12.9716,77.5946", Screen.TripPlanner.route)
        assertEquals(12.9716, app.sessionManager.userSession.tripLocations["S1"]!!.single().latLng.latitude, 1e-6)
    }
}
