package com.obbetia.ci.ui.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.scancharge.ScanScreens
import com.peldedex.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * CI tab: the neighbourhood (semi-private) charger last used shows in recents and its finished session as a due; a
 * session started from the scan screens opens the live screen.
 */
@RunWith(AndroidJUnit4::class)
class CIHomeSessionsTest {
    private val h = AppHarness()
    private val token = BackendServer.signIn("9876543210")

    @After
    fun tearDown() = h.close()

    /** A charging action on the server, as another phone of the rider's would send it; returns the reply. */
    private fun post(path: String, body: String): String =
        (URL(h.base + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.write(body.toByteArray())
            inputStream.reader().readText()
        }

    private fun home(): CIHomeViewModel = h.vm<CIHomeViewModel>(CIHomeViewModel::class.java.name).also { it.addListeners() }

    @Test
    fun semiPrivateRecentsAndDue() {
        h.updateSession { it.copy(userToken = token) }
        val where = "api/v2/location/loc-2001/db/loc-2001-db1/pod/loc-2001-pod1"
        val started = post("$where/vehicle_id/7/start-charge-semi-private", """{"tariff_type":"TIME","minutes_to_charge":30}""")
        post("$where/stop-charge-semi-private", """{"session_uuid":"${Regex("\"session_uuid\":\"([^\"]+)\"").find(started)!!.groupValues[1]}"}""")
        val vm = home()
        vm.setEvent(CIHomeContract.Event.OnScreenLoad)
        h.waitUntil("recents") { vm.viewState.value.hasListOfChargers }
        assertEquals(listOf("loc-2001"), vm.viewState.value.semiPrivateRecentList.map { it.locationUUID })
        h.waitUntil("due") { vm.viewState.value.paymentPendingList.isNotEmpty() }
        val due = vm.viewState.value.paymentPendingList.single()
        assertEquals("SEMI_PRIVATE" to "0.65", due.podType to due.amount) // a minute's 0.055 kWh at 10 rupees, 18% tax to the paisa
    }

    @Test
    fun ongoingSessionOpensTheLiveScreen() {
        h.updateSession { it.copy(userToken = token, userId = ScanScreens.userId(token)) }
        ScanScreens.twoScooters()
        ScanScreens.onWifi()
        var uuid = ""
        ScanScreens.scan { _, screen -> uuid = ScanScreens.startCharging(ScanScreens.startScreen("loc-1001-pod1", 0, 1, screen), screen) }
        val vm = home()
        val effects = h.effects<CIHomeContract.Effect>(vm)
        vm.getChargingDetails()
        h.waitUntil("live session") { vm.viewState.value.chargingSessionData != null }
        assertEquals(uuid to false, vm.viewState.value.chargingSessionData!!.let { it.uuid to it.isChargingStopped })
        vm.setEvent(CIHomeContract.Event.GoToOnGoingCharging)
        h.waitUntil("live screen") { effects.any { it is CIHomeContract.Effect.Navigation.GoToOnGoingCharging } }
        val args = effects.filterIsInstance<CIHomeContract.Effect.Navigation.GoToOnGoingCharging>().single().args
        assertEquals("global_on_charging", args.getString("SCREEN_NAME"))
        vm.stopCountDownTimer()
    }
}
