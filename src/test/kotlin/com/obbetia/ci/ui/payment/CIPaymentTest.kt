package com.obbetia.ci.ui.payment

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.peldedex.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * Wallet and payments: a wallet with no credit is exhausted, and its pay button orders the unpaid sessions (with nothing
 * owed it says so); a loaded credit shows what the unpaid sessions used of it.
 */
@RunWith(AndroidJUnit4::class)
class CIPaymentTest {
    private val h = AppHarness()
    private val token = BackendServer.signIn("9876543210")

    @After
    fun tearDown() = h.close()

    private fun post(path: String, body: String): String =
        (URL(h.base + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.write(body.toByteArray())
            inputStream.reader().readText()
        }

    @Test
    fun walletOrdersThePendingSessions() {
        h.updateSession { it.copy(userToken = token) }
        val vm = h.vm<CIPaymentViewModel>(CIPaymentViewModel::class.java.name)
        val effects = h.effects<CIPaymentContract.Effect>(vm)
        vm.setEvent(CIPaymentContract.Event.CallWalletPointDetails)
        h.waitUntil("wallet") { vm.viewState.value.walletPointsDetails != null }
        assertEquals("EXHAUSTED", vm.viewState.value.walletPointsDetails!!.pointsStatus)

        vm.setEvent(CIPaymentContract.Event.PaymentViewClicked) // nothing owed yet
        h.waitUntil("nothing owed") { effects.any { it is CIPaymentContract.Effect.ShowToast } }
        assertEquals("No pending payments", effects.filterIsInstance<CIPaymentContract.Effect.ShowToast>().single().message)

        val vehicle = Regex("\"id\":(\\d+)").find(post("api/v2/user-vehicle/create", """{"name":"Rizta","category":"2_wheeler"}"""))!!.groupValues[1]
        val started = post("api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1/vehicle_id/$vehicle/start-charging",
            """{"tariff_type":"TIME_BASED","minutes_to_charge":30}""")
        val uuid = Regex("\"session_uuid\":\"([^\"]+)\"").find(started)!!.groupValues[1]
        post("api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1/stop-charging", """{"session_uuid":"$uuid"}""")

        vm.setEvent(CIPaymentContract.Event.SeeDetailsViewClicked)
        h.waitUntil("details") { vm.viewState.value.showPaymentPendingPopup }
        assertEquals(listOf("Rizta"), vm.viewState.value.sessionDisplayDataList!!.map { it.vehicleName }) // the rider's vehicle it charged
        vm.setEvent(CIPaymentContract.Event.PaymentViewClicked)
        h.waitUntil("order") { effects.any { it is CIPaymentContract.Effect.Navigation.PaymentViewClicked } }
        val order = effects.filterIsInstance<CIPaymentContract.Effect.Navigation.PaymentViewClicked>().single().bulkOrderData
        assertEquals("1.18", order.totalAmount)

        BackendServer.loadWallet("9876543210", 10)
        vm.setEvent(CIPaymentContract.Event.CallWalletPointDetails)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200)) // refreshes wait after a pay click
        h.waitUntil("credit") { vm.viewState.value.walletPointsDetails?.pointsStatus == "IN_USE" }
        assertEquals(1.18 to 8.82, vm.viewState.value.walletPointsDetails!!.let { it.used to it.balance })
    }
}
