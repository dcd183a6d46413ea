package com.midetia.scancharge.view.ui.activity

import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.scancharge.R
import com.midetia.scancharge.view.ui.scan.BarcodeInterface
import com.midetia.scancharge.view.ui.startCharging.StartChargingFragment
import com.midetia.sharedmodule.data.model.ResponseModelPWAServiceHistory
import com.midetia.sharedmodule.data.model.ServiceHistoryDataPWA
import com.midetia.sharedmodule.dialog.DialogChargerErrorFragment
import com.obbetia.emergencyfeatures.ui.emergencyHelp.EmergencyFeatureDialog
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.obbetia.lev.payment.ui.paymentStatus.PaymentStatusFragment
import com.peldedex.AtherApp
import com.razorpay.Checkout
import com.russhwolf.settings.SettingsInitializer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * AtherScanActivity as the CI tab and the PWA bridge start it: scanning a charger, the error dialog and screen, paying,
 * the summary, invoices, the web view and the emergency guidelines.
 */
@RunWith(AndroidJUnit4::class)
class AtherScanActivityTest {
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()
    private lateinit var base: String
    private lateinit var token: String

    @After
    fun tearDown() { BackendServer.reset(); org.koin.core.context.stopKoin() } // one server per JVM; AtherApp started Koin

    @Before
    fun signedInAndOnline() {
        com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository.dataStore = null // one per process: this test's app gets its own
        base = BackendServer.start()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java) // the startup providers' job
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) org.robolectric.Robolectric.setupContentProvider(
            com.google.firebase.provider.FirebaseInitProvider::class.java, "com.peldedex.firebaseinitprovider")
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE) // as a phone grants the manifest's (analytics checks them)
        token = BackendServer.signIn("9876543210")
        val userId = Regex("\"id\":(\\d+)").find(http("GET", "api/v2/me"))!!.groupValues[1]
        write("session") { app.sessionManager.updateUserSession { copy(userToken = token, userId = userId, contactNo = "9876543210") } }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The phone's camera is a device Robolectric lacks: CameraX gets its default config (once per JVM), the
        // permission stays ungranted (no preview is bound) and the test hands the scanner's code to the fragment.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
    }

    private fun http(method: String, path: String, body: String? = null): String =
        (URL(base + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            if (body != null) { doOutput = true; outputStream.write(body.toByteArray()) }
            inputStream.reader().readText()
        }

    /** A finished public session left unpaid; returns its order id. */
    private fun owedSession(): String {
        val started = http("POST", "api/v2/location/loc-1002/db/loc-1002-db1/pod/loc-1002-pod1/vehicle_id/7/start-charging",
            """{"tariff_type":"TIME_BASED","minutes_to_charge":30}""")
        val uuid = Regex("\"session_uuid\":\"([^\"]+)\"").find(started)!!.groupValues[1]
        http("POST", "api/v2/location/loc-1002/db/loc-1002-db1/pod/loc-1002-pod1/stop-charging", """{"session_uuid":"$uuid"}""")
        return Regex("\"payment_order_id\":\"([^\"]+)\"").find(http("GET", "api/v2/payment/pending"))!!.groupValues[1]
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) // the activity posts its first screen
            Thread.sleep(20)
        }
    }

    /** A store write off the main thread, waited for while the main looper runs (a write may need it). */
    private fun write(what: String, block: suspend () -> Unit) {
        val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { block() }
        waitFor(what) { job.isCompleted }
    }

    private fun scan(intent: Intent = Intent(app, AtherScanActivity::class.java), test: (AtherScanActivity, () -> Fragment?) -> Unit) {
        ActivityScenario.launch<AtherScanActivity>(intent).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            shadowOf(Looper.getMainLooper()).idle()
            test(activity) { host.childFragmentManager.primaryNavigationFragment }
        }
    }

    @Test
    fun scannedCodeOpensStartCharging() = scan { _, screen ->
        (screen() as BarcodeInterface).getBarcodeData("loc-1001-pod1") // what the camera's analyzer hands over
        waitFor("start charging screen") { screen() is StartChargingFragment }
    }

    @Test
    fun owedFareShowsTheErrorDialog() {
        owedSession()
        scan { _, screen ->
            val scanner = screen()!!
            (scanner as BarcodeInterface).getBarcodeData("loc-1001-pod1")
            waitFor("error dialog") { scanner.childFragmentManager.fragments.any { it is DialogChargerErrorFragment } }
            val dialog = scanner.childFragmentManager.fragments.filterIsInstance<DialogChargerErrorFragment>().single()
            assertEquals("Cannot start charging" to "Payment pending", dialog.title to dialog.message) // the server's words
            dialog.requireView().findViewById<android.view.View>(com.midetia.sharedmodule.R.id.btnOkay)!!.performClick()
            waitFor("dialog closed") { scanner.childFragmentManager.fragments.none { it is DialogChargerErrorFragment } }
            assertTrue(screen() === scanner)
        }
    }

    @Test
    fun payingOpensCheckoutAndStaysUnpaidUntilTheGatewayPays() {
        val order = owedSession()
        val intent = Intent(app, AtherScanActivity::class.java).putExtra("paymentOrderId", order).putExtra("paymentAmount", "1.18")
        scan(intent) { activity, screen ->
            waitFor("payment screen") { screen() is PaymentStatusFragment }
            waitFor("checkout") { Checkout.getLastOptions()?.optString("order_id") == order }
            activity.onPaymentSuccess("pay_$order", null) // the app's word alone does not pay the order
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(http("GET", "api/v2/payment/pending").contains("\"payment_order_id\":\"$order\""))
            BackendServer.markOrderPaid(order)
            assertTrue(http("GET", "api/v1/payment/pending").contains("\"is_payment_pending\":false"))
        }
    }

    @Test
    fun invoiceDownloadFromTheWebView() = scan { _, _ ->
        val invoice = ResponseModelPWAServiceHistory(data = ServiceHistoryDataPWA(invoiceURLs = arrayListOf(base + "invoice/1.pdf")))
        ShareModulesService.moduleCommunication!!.onProcess(ModuleOperations.WEB_VIEW_DOWNLOAD_INVOICE, invoice)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(base + "invoice/1.pdf", shadowOf((0L..3L).mapNotNull { downloads.getRequest(it) }.single()).uri.toString())
    }

    @Test
    fun webViewScreenLoadsThePageAndItsBackMessageCloses() = scan { activity, screen ->
        val scanner = screen()
        activity.navigate(com.peldedex.R.id.shared_modul_nav, android.os.Bundle().apply { putString("load_web_view_url", base + "pwa/help") })
        waitFor("web view") { screen() is com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA }
        val web = screen()!!.requireView().findViewById<android.webkit.WebView>(com.midetia.sharedmodule.R.id.webViewPwa)!!
        waitFor("page") { shadowOf(web).lastLoadedUrl == base + "pwa/help" }
        val page = shadowOf(web).getJavascriptInterface("Android") as com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA.FormJavascriptInterface
        page.messageHandlers("""{"type":"back"}""") // what the page's script posts
        waitFor("back on the scanner") { screen() === scanner }
    }

    @Test
    fun emergencyGuidelinesCallSupport() = scan { activity, _ ->
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        com.midetia.scancharge.utils.ScanService.scanListeners!!.onClick(com.midetia.sharedmodule.utils.ModuleNavigation.EMERGENCY_SCREEN, null) // the live screen's emergency button
        waitFor("guidelines") { activity.supportFragmentManager.findFragmentByTag(EmergencyFeatureDialog.TAG)?.view != null }
        val support = activity.supportFragmentManager.findFragmentByTag(EmergencyFeatureDialog.TAG)!!.requireView()
            .findViewById<android.view.View>(com.obbetia.emergencyfeatures.R.id.callEmergencySupportButton)!!
        assertEquals(android.view.View.VISIBLE, support.visibility) // not a Nepal scooter
        support.performClick()
        assertEquals("android.intent.action.CALL", shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun summaryScreenReturnsHomeAfterAPublicSession() = scan { activity, screen ->
        val session = com.google.gson.Gson().toJson(com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData(totalAmount = "1.18"))
        val summary = com.midetia.sharedmodule.data.model.DurationModel(true, "0", "1", "", "Grid Point - MG Road", "MG Road", "My scooter", "2_wheeler", session)
        activity.navigate(R.id.chargingSessionFeedBackFragment, android.os.Bundle().apply { putString("DurationModel", com.google.gson.Gson().toJson(summary)) })
        waitFor("summary") { screen() is com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackFragment }
        screen()!!.requireView().findViewById<android.view.View>(R.id.btnReturnToHome)!!.performClick()
        assertTrue(activity.isFinishing) // back to the CI tab
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun chargingErrorScreenContinuesToTheSessionSummary() {
        val started = http("POST", "api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1/vehicle_id/7/start-charging",
            """{"tariff_type":"TIME_BASED","minutes_to_charge":30}""")
        val uuid = Regex("\"session_uuid\":\"([^\"]+)\"").find(started)!!.groupValues[1]
        http("POST", "api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1/stop-charging", """{"session_uuid":"$uuid"}""")
        val store = com.midetia.sharedmodule.di.CommonDataStore(
            com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository(app).getDataStoreInstance()!!)
        write("charging parameters") { store.setChargingUrlParameters("loc-1001-db1", "loc-1001-pod1", "loc-1001", uuid, "1", "PUBLIC", "1.00") } // stored at start
        val intent = Intent(app, AtherScanActivity::class.java).putExtra("SCREEN_NAME", "charging_error_screen")
            .putExtra("ERROR_DETAILS", """{"title":"Charging stopped","message":"The charger lost power"}""") // as the CI tab sends it
        scan(intent) { _, screen ->
            waitFor("error screen") { screen() is com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenFragment }
            val button = screen()!!.requireView().findViewById<android.widget.TextView>(R.id.btnErrorCharging)!!
            assertEquals(app.getString(R.string.btn_continue), button.text.toString())
            button.performClick()
            waitFor("summary") { screen() is com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackFragment }
        }
        write("charging parameters cleared") { store.setChargingUrlParameters("", "", "", "", "", "", "") }
    }
}
