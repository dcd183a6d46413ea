package com.obbetia.repos.tprepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.SessionManager
import com.obbetia.connectedplatformlib.dataModels.requestModels.LocationInfo
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4APIRequest
import com.obbetia.connectedplatformlib.dataModels.requestModels.TPV4Request
import com.obbetia.connectedplatformlib.dataModels.requestModels.WayPoint
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripState
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Trip planning (TPV4): a short trip on a full battery needs no charger; on an almost empty one it is not feasible. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TripPlannerRepoTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun tripStateFollowsTheBatteryCharge() = runBlocking {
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
        val repo = TripPlannerV4RepoImpl(KmmApiHelper(context, session, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics))
        fun trip(soc: Double) = TPV4Request(
            locations = listOf(LocationInfo("Scooter's Location"), LocationInfo("Office", "Koramangala")),
            tpv4APIRequest = TPV4APIRequest(
                id = "s_4242", soc = soc, generation = "GEN3", model = "450X", countryCode = "IN",
                waypoints = listOf(WayPoint(12.9716, 77.5946, false), WayPoint(12.9352, 77.6245, false)),
            ),
        )

        val full = repo.getTripInfo(trip(90.0)).first { it !is Result.Loading }
        assertTrue("$full", full is Result.Success && full.data.first().tripState is TripState.NoGridNeeded)

        val empty = repo.getTripInfo(trip(6.0)).first { it !is Result.Loading }
        assertTrue("$empty", empty is Result.Success && empty.data.first().tripState is TripState.NotFeasible)
    }
}
