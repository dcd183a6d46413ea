package com.midetia.sharedmodule

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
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

/** Session polling: the charging session stored by the start screen is found again and its live details fetched. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SessionPollingTest {
    @After
    fun resetBackend() = BackendServer.reset()

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun storedSessionIsPolled() {
        val base = BackendServer.start()
        val raw = BackendServer.signIn("9876543210")
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        DataStoreRepository.dataStore = null // the store is one per process: this test's app gets its own
        val dataStore = DataStoreRepository(app).getDataStoreInstance()!!
        val host = object : com.midetia.sharedmodule.interfaces.ModuleCommunication { // the scan activity's part
            override fun onProcess(task: com.midetia.sharedmodule.utils.ModuleOperations, data: Any?) {}
        }
        ModulesConfigSetup.init(GlobalScope, moduleCommunication = host, dataStore = dataStore, baseUrl = base)
        val kmm = CallKmmMethod(app, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        val where = ChargingParameters("loc-1001", "loc-1001-db1", "loc-1001-pod1", "s_1")
        val started = runBlocking { kmm.kmmCallBack(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), where, "START_CHARGE_QR", "Bearer $raw") }
        waitFor("started") { !started.value.data?.sessionUUID.isNullOrEmpty() }
        val uuid = started.value.data!!.sessionUUID!!
        val store = CommonDataStore(dataStore)
        runBlocking { // what the scan screens store when a session starts
            store.storeStringValue(raw, PreferenceKeys.USER_CB_TOKEN)
            store.setChargingUrlParameters("loc-1001-db1", "loc-1001-pod1", "loc-1001", uuid, "${started.value.data!!.sessionID}", "PUBLIC", "1.00")
        }

        val vm = OnChargingSessionViewModel(kmm, StandardDispatcherProvider(), store, MutableLiveData(true))
        vm.getSessionToken()
        waitFor("token session") { vm.sessionToken != null }
        vm.checkIsChargingSessionOn()
        waitFor("session on") { vm.isOnChargingSessionShowing.value == true }
        waitFor("live details") { vm.getSessionState.value is Result.Success }
        assertEquals(uuid, vm.getSessionState.value.data!!.uuid)
        assertEquals(false, vm.getSessionState.value.data!!.isChargingStopped)
    }
}
