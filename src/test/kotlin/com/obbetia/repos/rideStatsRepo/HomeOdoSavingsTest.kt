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

/** Home metrics (the home screen's odo and savings card) agree with the scooter's rides, which the previous-rides list groups by day. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HomeOdoSavingsTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun odoCardSumsThisMonthsRides() = runBlocking {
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
        val month = java.time.YearMonth.now()
        for ((day, metres) in listOf(1 to 12_400.0, 2 to 8_150.0)) {
            val start = month.atDay(day).atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            BackendServer.addRide("4242", start, start + 1_800_000, arrayOf(doubleArrayOf(12.97, 77.59, 0.0), doubleArrayOf(12.93, 77.62, 0.0)),
                250.0, mapOf("eco" to metres))
        }

        // the previous-rides screen's list, grouped by day: this month's two rides, on two days
        val byDay = (repo.getPreviousRidesDetails(limit = 10, nextPage = null).first { it !is Result.Loading } as Result.Success)
            .data.previousRide!!.previousRide!!
        assertEquals(2, byDay.size)
        val rides = byDay.values.flatten().map { it.distanceInMeter!! }
        val home = repo.getHomeOdoSavingsHighlightsData().first { it !is Result.Loading }
        val card = (home as Result.Success).data.data!!
        assertEquals(rides.sum(), card.odo!!.totalDistanceMonthInMeter!!, 0.01)
        assertEquals(rides.max(), card.odo!!.longestDistanceInMeter!!, 0.01)
        assertTrue(card.savings!!.isNotEmpty()) // the home card shows only with savings
    }
}
