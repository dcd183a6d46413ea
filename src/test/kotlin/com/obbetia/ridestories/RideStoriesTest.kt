package com.obbetia.ridestories

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.interfaces.EventInterface
import com.obbetia.repos.rideStatsRepo.RideStatsRepoImpl
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.ui.rideDetails.RideDetailsViewModel
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Ride stories: the scooter's previous rides load from the backend, and a ride's details show its metrics. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RideStoriesTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); if (cond()) return; Thread.sleep(50) }
        fail("timed out: $what")
    }

    @Test
    fun previousRidesThenARidesDetails() {
        val base = BackendServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(app)
        val token = BackendServer.signIn("9876543210")
        runBlocking { session.updateUserSession { copy(userToken = token, userId = "42", selectedScooterId = "S-4501") } }
        val repo = RideStatsRepoImpl(session, KmmApiHelper(app, session, ConnectivityManagerNetworkMonitor(app), base, "10.2.1", noAnalytics))

        val previous = PreviousRidesViewModel(app, session, repo)
        until("rides listed") { !previous.viewState.value.rideStatData.isNullOrEmpty() }
        val rides = previous.viewState.value.rideStatData!!.flatMap { it.second }
        assertEquals(listOf(8.2, 12.4), rides.map { it.rideDistance!!.trim().substringBefore(' ').toDouble() })

        val configs = AtherConfigManager(app)
        val details = RideDetailsViewModel(app, repo, session, RemoteConfig(app, configs), configs, rides.last().rideId!!)
        until("ride details") { details.viewState.value.rideMetricDetails != null }
        assertEquals("12.4 km", details.viewState.value.rideMetricDetails!!.distance)
    }
}
