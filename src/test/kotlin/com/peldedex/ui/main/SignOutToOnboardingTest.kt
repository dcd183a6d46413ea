@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // navController is internal to the app module (Maven compiles tests as its friend)

package com.peldedex.ui.main

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.navigation.Screen
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.resetSessionExpired
import com.obbetia.networkutils.sessionExpired
import com.obbetia.networkutils.sessionExpiredFlow
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import com.peldedex.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The session-expired sheet's Login signs out to onboarding (session cleared, push token kept). */
@RunWith(AndroidJUnit4::class)
class SignOutToOnboardingTest {
    /** Effects resume on the test's main thread, as AndroidUiDispatcher does on the phone. */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!

    private var base = ""

    @After
    fun tearDown() { resetSessionExpired(); BackendServer.reset(); stopKoin() }

    private fun online(validated: Boolean) = ShadowNetworkCapabilities.newInstance().also {
        if (validated) {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }

    /** Starts the manifest's providers (Robolectric runs none) and MainActivity; waits for onboarding. */
    private fun start(): ActivityScenario<MainActivity> {
        base = BackendServer.start()
        AppProviders.start()
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online(true))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText(app.getString(R.string.get_started))
        return scenario
    }

    private fun waitForText(text: String, shown: Boolean = true) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun anExpiredSessionSignsOutToOnboarding() {
        val scenario = start()
        runBlocking(Dispatchers.IO) { app.sessionManager.updateUserSession { copy(userToken = "user-token", fcmToken = "fcm-token") } }
        sessionExpired() // what the API helpers do on a 401
        waitForText(app.getString(R.string.login))
        compose.onNodeWithText(app.getString(R.string.login)).performClick()
        compose.waitUntil(10_000) { app.sessionManager.userSession.userToken.isBlank() && !sessionExpiredFlow.value }
        assertEquals("fcm-token", app.sessionManager.userSession.fcmToken)
        scenario.onActivity { assertEquals(Screen.OnboardingScreen.route, it.navController.currentDestination?.route) }
        assertFalse(sessionExpiredFlow.value)
    }

}
