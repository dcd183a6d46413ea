package com.obbetia.ridestories.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.maps.android.PolyUtil
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.inAppReview.InAppReviewImpl
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.interfaces.EventInterface
import com.obbetia.repos.rideStatsRepo.RideStatsRepoImpl
import com.obbetia.ridestories.ui.allHighlights.AllHighlightsViewModel
import com.obbetia.ridestories.ui.monthlyHighlights.MonthlyHighlightViewModel
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.ui.rideDetails.RideDetailsViewModel
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Ride stories: all highlights show the lifetime longest ride; the month's highlights show the month's longest ride with its route image, and a ride's details
 * carry the ride's path for its map, from the scooter's recorded rides.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MonthlyHighlightsAndRideMapTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(50) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun monthlyHighlightsAndARidesMap() {
        val base = BackendServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app) // the manifest's FirebaseInitProvider does this in the app
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(app)
        val token = BackendServer.signIn("9876543211")
        runBlocking { session.updateUserSession { copy(userToken = token, userId = "43", selectedScooterId = "S_4502",
            selectedScooter = Scooter(vin = "MD9A1BA35P1234502", displayId = "S_4502", model = "450X")) } }
        val repo = RideStatsRepoImpl(session, KmmApiHelper(app, session, ConnectivityManagerNetworkMonitor(app), base, "10.2.1", noAnalytics))
        val configs = AtherConfigManager(app)
        val remoteConfig = RemoteConfig(app, configs) // as at the app's start: loads the app's configuration
        until("configuration") { configs.countryCodesList.isNotEmpty() }

        val monthly = MonthlyHighlightViewModel(app, session, repo, ScooterCountryProvider(configs, session), InAppReviewImpl(session))
        until("monthly highlights") { monthly.viewState.value.monthlyHighlights != null }
        val longest = monthly.viewState.value.monthlyHighlights!!.monthlyMetricsDistance!!
        assertEquals("12", longest.distanceInKm)
        assertEquals(20, monthly.viewState.value.monthlyHighlights!!.communityDistanceMetrics!!.distanceValueKm!!.toInt())
        assertTrue(monthly.viewState.value.polylineUrl!!.contains("enc:${longest.rideMetrics!!.rideCrumbs}"))

        val all = AllHighlightsViewModel(app, repo, session, remoteConfig, ScooterCountryProvider(configs, session), InAppReviewImpl(session))
        until("all highlights") { !all.viewState.value.lifetimeHighlights.isNullOrEmpty() }
        assertEquals(12_400.0, all.viewState.value.lifetimeHighlights!!.single { it.name == "Longest Ride" }.value, 0.1)

        val previous = PreviousRidesViewModel(app, session, repo)
        until("rides listed") { !previous.viewState.value.rideStatData.isNullOrEmpty() }
        val ride = previous.viewState.value.rideStatData!!.flatMap { it.second }.first()
        val details = RideDetailsViewModel(app, repo, session, remoteConfig, configs, ride.rideId!!)
        until("ride path") { details.viewState.value.polylineDetails != null }
        val path = PolyUtil.decode(details.viewState.value.polylineDetails!!.polyline)
        assertEquals(12.9716, path.first().latitude, 1e-4)
        assertEquals(77.6245, path.last().longitude, 1e-4)
    }
}
