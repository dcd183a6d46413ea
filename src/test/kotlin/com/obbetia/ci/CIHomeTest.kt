package com.obbetia.ci

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.ci.ui.home.CIHomeViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.interfaces.EventInterface
import com.obbetia.repos.chargingRepo.ChargingRepoImpl
import com.obbetia.repos.cirepo.CIRepoImpl
import com.google.firebase.FirebaseApp
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** CI tab: the charger map lists the public chargers within the radius it asks for, and an unpaid public session shows as a due. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CIHomeTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset() // one server per JVM: the SDKs keep the first base URL they were given

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun chargerMapAndDues() {
        val base = BackendServer.start()
        val token = BackendServer.signIn("9876543210")
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app) // the manifest's FirebaseInitProvider does this in the app
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(app)
        runBlocking { session.updateUserToken(token) }
        // a finished public session, left unpaid (through the scan screens' bridge)
        ModulesConfigSetup.init(GlobalScope, dataStore = null, baseUrl = base)
        val kmm = CallKmmMethod(app, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        val where = ChargingParameters("loc-1001", "loc-1001-db1", "loc-1001-pod1", "s_1")
        runBlocking {
            val started = kmm.kmmCallBack(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), where, "START_CHARGE_QR", "Bearer $token")
            waitFor("start") { !started.value.data?.sessionUUID.isNullOrEmpty() }
            val stopped = kmm.kmmCallBack(QRStopChargeRequest(started.value.data!!.sessionUUID!!), Any(), where, "STOP_CHARGE_QR", "Bearer $token")
            waitFor("stop") { stopped.value.status.name == "SUCCESS" }
        }

        val api = KmmApiHelper(app, session, ConnectivityManagerNetworkMonitor(app), base, "10.2.1", noAnalytics)
        val vm = CIHomeViewModel(app, RemoteConfig(app, AtherConfigManager(app)), CIRepoImpl(api), ChargingRepoImpl(api),
            "$base/pwa", session)
        vm.addListeners()
        vm.getGridMarkers()
        vm.setEvent(CIHomeContract.Event.OnScreenLoad)
        waitFor("chargers") { vm.viewState.value.publicChargers.isNotEmpty() }
        assertEquals(listOf("loc-1001"), vm.viewState.value.publicChargers.map { it.locationUUID }) // 4.8 km from the map's default point
        waitFor("dues") { vm.viewState.value.paymentPendingList.isNotEmpty() }
        assertEquals("PUBLIC", vm.viewState.value.paymentPendingList.single().podType)
        vm.getGridMarkers(radius = 10)
        waitFor("wider") { vm.viewState.value.publicChargers.size == 2 } // Indiranagar is 6.4 km away
    }
}
