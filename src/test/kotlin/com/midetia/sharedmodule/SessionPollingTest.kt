package com.midetia.sharedmodule

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.scancharge.ScanScreens
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.peldedex.AtherApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Session polling: the charging session the scan screens started is found again from what they stored, and its live details fetched. */
@RunWith(AndroidJUnit4::class)
class SessionPollingTest {
    @After
    fun tearDown() { BackendServer.reset(); org.koin.core.context.stopKoin() } // AtherApp started Koin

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
        ScanScreens.signedInAndOnline("9876543210")
        ScanScreens.twoScooters()
        var uuid = ""
        ScanScreens.scan { _, screen -> uuid = ScanScreens.startCharging(ScanScreens.startScreen("loc-1001-pod1", 0, 1, screen), screen) }

        val app = ApplicationProvider.getApplicationContext<AtherApp>()
        val kmm = CallKmmMethod(app, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        val store = CommonDataStore(DataStoreRepository(app).getDataStoreInstance()!!)
        val vm = OnChargingSessionViewModel(kmm, StandardDispatcherProvider(), store, MutableLiveData(true))
        vm.getSessionToken()
        waitFor("token session") { vm.sessionToken != null }
        vm.checkIsChargingSessionOn()
        waitFor("session on") { vm.isOnChargingSessionShowing.value == true }
        waitFor("live details") { vm.getSessionState.value is Result.Success }
        assertEquals(uuid, vm.getSessionState.value.data!!.uuid)
        assertEquals(false, vm.getSessionState.value.data!!.isChargingStopped)
        fun units() = vm.getSessionState.value.data?.powerConsumed?.toDoubleOrNull() ?: 0.0
        val first = units()
        waitFor("units grow as it charges") { Thread.sleep(500); vm.getSessionDetails(uuid, vm.uuids!!.token!!); units() > first } // 0.01 kWh takes 11 s at 3.3 kW
    }
}
