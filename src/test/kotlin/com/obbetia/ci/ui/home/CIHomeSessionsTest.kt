package com.obbetia.ci.ui.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.ChargingData
import com.peldedex.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** CI tab: the neighbourhood (semi-private) charger last used shows in recents; a running session opens the live screen. */
@RunWith(AndroidJUnit4::class)
class CIHomeSessionsTest {
    private val h = AppHarness()
    private val token = BackendServer.signIn("9876543210")

    @After
    fun tearDown() = h.close()

    /** Starts a session on the server as the scan screens would; returns its uuid. */
    private fun start(loc: String, kind: String): String =
        (URL(h.base + "api/v2/location/$loc/db/$loc-db1/pod/$loc-pod1/vehicle_id/7/$kind").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"tariff_type":"TIME_BASED","minutes_to_charge":30}""".toByteArray())
            Regex("\"session_uuid\":\"([^\"]+)\"").find(inputStream.reader().readText())!!.groupValues[1]
        }

    private fun home(): CIHomeViewModel = h.vm<CIHomeViewModel>(CIHomeViewModel::class.java.name).also { it.addListeners() }

    @Test
    fun semiPrivateRecents() {
        h.updateSession { it.copy(userToken = token) }
        start("loc-2001", "start-charge-semi-private")
        val vm = home()
        h.waitUntil("recents") { vm.viewState.value.hasListOfChargers }
        assertEquals(listOf("loc-2001"), vm.viewState.value.semiPrivateRecentList.map { it.locationUUID })
    }

    @Test
    fun ongoingSessionOpensTheLiveScreen() {
        val uuid = start("loc-1001", "start-charging")
        h.updateSession { it.copy(userToken = token, chargingDetails = ChargingData(charging = true, sessionUuid = uuid, podType = "PUBLIC")) }
        val vm = home()
        val effects = h.effects<CIHomeContract.Effect>(vm)
        vm.getChargingDetails()
        h.waitUntil("live session") { vm.viewState.value.chargingSessionData != null }
        assertEquals(false, vm.viewState.value.chargingSessionData!!.isChargingStopped)
        vm.setEvent(CIHomeContract.Event.GoToOnGoingCharging)
        h.waitUntil("live screen") { effects.any { it is CIHomeContract.Effect.Navigation.GoToOnGoingCharging } }
        val args = effects.filterIsInstance<CIHomeContract.Effect.Navigation.GoToOnGoingCharging>().single().args
        assertEquals("global_on_charging", args.getString("SCREEN_NAME"))
        vm.stopCountDownTimer()
    }
}
