package com.obbetia.repos.rideStatsRepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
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

/** Ride stats of the selected scooter (connectedplatformlib): the latest ride listed is the ride whose details open. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RideStatsRepoTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun latestRideOpensItsDetails() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(context)
        session.updateUserToken(BackendServer.signIn("9876543210"))
        session.updateSelectedScooterId("s_4242")
        val repo = RideStatsRepoImpl(session, KmmApiHelper(context, session, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics))
        val scooter = repo.getScooterIdDigits()
        assertEquals(4242L, scooter)
        val start = System.currentTimeMillis() - 86_400_000L
        BackendServer.addRide("4242", start, start + 1_200_000, arrayOf(doubleArrayOf(12.97, 77.59, 0.0), doubleArrayOf(12.93, 77.62, 0.0)),
            200.0, mapOf("eco" to 8_150.0))

        val recent = repo.getRecentRideDetails(scooter).first { it !is Result.Loading }
        assertTrue("$recent", recent is Result.Success)
        val latest = (recent as Result.Success).data.rideData?.trips.orEmpty().single()

        val details = repo.getRideStatsDetails(scooter, latest.rideId!!).first { it !is Result.Loading }
        assertEquals(latest.distanceInMeter, (details as Result.Success).data.data?.distanceInMeter)
    }
}
