package com.obbetia.account

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.account.ui.manageAccount.ManageAccountContract.Effect
import com.obbetia.account.ui.manageAccount.ManageAccountContract.Event
import com.obbetia.account.ui.manageAccount.ManageAccountSheetType
import com.obbetia.account.ui.manageAccount.ManageAccountViewModel
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.ScooterVariant
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Deactivate/delete account: refused while a scooter charges; with no dues the delete page opens. */
@RunWith(AndroidJUnit4::class)
class ManageAccountTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun deleteWaitsForChargingThenOpensTheDeletePage() {
        val vin = "MD9MANAGE00001234"
        val dbUrl = "https://scooters-5.firebaseio.example"
        val state = FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin/bike/vehicleState")
        state.setValue("charging")
        val token = BackendServer.signIn("9000000051")
        val info = BasicScooterInfo(vin = vin, displayId = vin, hasAppAccess = true, hasNavigationAccess = true,
            variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false)
        app.updateSession { copy(userToken = token, scooters = persistentListOf(info), scooterDbUrls = persistentMapOf(vin to dbUrl)) }

        val charging: ManageAccountViewModel = app.vm(ManageAccountViewModel::class.java.name)
        app.waitUntil("charging seen") { charging.viewState.value.isCharging }
        charging.setEvent(Event.ManageAccount.OnDeleteClicked)
        app.waitUntil("charging sheet") { charging.viewState.value.showBottomSheet }
        assertEquals(ManageAccountSheetType.CHARGING_IN_PROGRESS, charging.viewState.value.sheetType)

        state.setValue("idle")
        val screen = ViewModelProvider(app.activity)["after-charging", ManageAccountViewModel::class.java]
        val effects = app.effects<Effect>(screen)
        screen.setEvent(Event.ManageAccount.OnDeleteClicked)
        app.waitUntil("delete page") { effects.any { it is Effect.Navigation.ToPWA } }
        assertEquals("https://subscriptions.company.example/delete", effects.filterIsInstance<Effect.Navigation.ToPWA>().single().url)
        assertEquals(false, screen.viewState.value.paymentPending)
    }

    private fun post(token: String, path: String, body: String): String =
        (URL(app.base + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }

    @Test
    fun unpaidChargingBlocksDeactivation() {
        val token = BackendServer.signIn("9000000052")
        val pod = "api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1"
        val started = post(token, "$pod/vehicle_id/V52/start-charging", """{"minutes_to_charge":"30"}""")
        val uuid = Regex("\"session_uuid\":\"([^\"]+)\"").find(started)!!.groupValues[1]
        post(token, "$pod/stop-charging", """{"session_uuid":"$uuid"}""")
        app.updateSession { copy(userToken = token) }

        val screen: ManageAccountViewModel = app.vm(ManageAccountViewModel::class.java.name)
        val effects = app.effects<Effect>(screen)
        screen.setEvent(Event.ManageAccount.OnDeactivateClicked)
        app.waitUntil("dues sheet") { screen.viewState.value.showBottomSheet }
        assertEquals(ManageAccountSheetType.PENDING_PAYMENT, screen.viewState.value.sheetType)
        assertTrue(screen.viewState.value.paymentPending)
        screen.setEvent(Event.ClearDuesButtonClicked)
        app.waitUntil("charge screen") { effects.contains(Effect.Navigation.ToChargeFragment) }
        assertTrue(effects.none { it is Effect.Navigation.ToPWA })
    }
}
