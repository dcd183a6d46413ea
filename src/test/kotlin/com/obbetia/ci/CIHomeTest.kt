package com.obbetia.ci

import android.app.Application
import android.os.Looper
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
import com.peldedex.AppHarness
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** CI tab: the charger map lists the public chargers within the radius it asks for, and an unpaid public session shows as a due. */
@RunWith(AndroidJUnit4::class)
class CIHomeTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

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
        val base = h.base
        val token = BackendServer.signIn("9876543210")
        val app = ApplicationProvider.getApplicationContext<Application>()
        h.updateSession { copy(userToken = token) }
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

        val vm: CIHomeViewModel = h.vm("com.obbetia.ci.ui.home.CIHomeViewModel")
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
