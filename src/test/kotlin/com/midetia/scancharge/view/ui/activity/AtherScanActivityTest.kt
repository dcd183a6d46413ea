package com.midetia.scancharge.view.ui.activity

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.scancharge.R
import com.midetia.scancharge.ScanScreens
import com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackFragment
import com.midetia.scancharge.view.ui.chargingSummary.ChargingSessionFeedBackViewModel
import com.midetia.scancharge.view.ui.onCharging.stopChargingDialog.StopChargingFragmentBottomSheet
import android.view.View
import androidx.lifecycle.ViewModelProvider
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
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * AtherScanActivity as the CI tab and the PWA bridge start it: scanning a charger, charging the chosen scooter at the
 * pod's estimate, stopping to the summary's bill, the error dialog and screen, paying (a semi-private session from its
 * summary, with its invoice mailed), invoices, the web view and the emergency guidelines.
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
        token = ScanScreens.signedInAndOnline("9876543210")
        base = BackendServer.baseUrl()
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

    private fun waitFor(what: String, done: () -> Boolean) = ScanScreens.waitFor(what, done = done)

    private fun scan(intent: Intent = Intent(app, AtherScanActivity::class.java), test: (AtherScanActivity, () -> Fragment?) -> Unit) =
        ScanScreens.scan(intent, test)

    /** As [scan], with the activity's scenario, to send it to the background or recreate it. */
    private fun launched(test: (ActivityScenario<AtherScanActivity>, () -> Fragment?) -> Unit) {
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) } // as ScanScreens.scan
        ActivityScenario.launch<AtherScanActivity>(Intent(app, AtherScanActivity::class.java)).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            test(scenario) { var shown: Fragment? = null
                scenario.onActivity { shown = (it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
                shown }
        }
    }

    /** Stops the live session from its screen and waits for the summary. */
    private fun stopToSummary(screen: () -> Fragment?): ChargingSessionFeedBackFragment {
        val live = screen()!!
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)) // the stop button ignores taps in the first 1.5 s of uptime
        live.requireView().findViewById<View>(R.id.btnStopChargingOnprogress)!!.performClick()
        fun stopSheet() = live.childFragmentManager.fragments.firstOrNull { it is StopChargingFragmentBottomSheet }?.view
        waitFor("stop sheet") { stopSheet() != null }
        stopSheet()!!.findViewById<View>(R.id.btnStopCharging)!!.performClick()
        waitFor("end screen") { screen() is com.midetia.scancharge.view.ui.endCharging.EndChargingFragment }
        // Robolectric never reports the end screen's animation visible (a phone does once it shows), so Lottie would not play it
        (screen()!!.requireView().findViewById<View>(R.id.ivEndProgress) as com.airbnb.lottie.LottieAnimationView).onVisibilityAggregated(true)
        waitFor("summary") { screen() is ChargingSessionFeedBackFragment } // after the end screen's animation
        return screen() as ChargingSessionFeedBackFragment
    }

    private fun bill(summary: Fragment) = ViewModelProvider(summary)[ChargingSessionFeedBackViewModel::class.java].billDetailsObj.value

    @Test
    fun startsOnTheChosenScooterWithThePodsEstimateThenStops() {
        ScanScreens.twoScooters()
        scan { _, screen ->
            val start = ScanScreens.startScreen("loc-1002-pod2", 1, 3, screen)
            fun text(id: Int) = start.requireView().findViewById<android.widget.TextView>(id)!!.text.toString().trim()
            assertEquals("KA01AB2222", text(R.id.tvVehicleName))
            assertEquals("\u20b9180", text(R.id.tvEstimationPrice)) // 90 minutes at the pod's 2 rupees a minute
            val uuid = ScanScreens.startCharging(start, screen)
            assertTrue(http("GET", "api/v1/chargingwindow").contains("\"uuid\":\"$uuid\"")) // the app keeps the session it started
            assertEquals(View.GONE, screen()!!.requireView().findViewById<View>(R.id.tvIsNetWorkState)!!.visibility) // online: no offline banner
            val summary = stopToSummary(screen)
            assertEquals("2.00" to "2.36", bill(summary).electricChargeValue to bill(summary).totalAmount) // one minute at 2 rupees, 18% tax
            assertEquals("KA01AB2222", summary.requireView().findViewById<android.widget.TextView>(R.id.tvVehicleNameFeedback)!!.text.toString().trim()) // the scooter chosen
            assertTrue(http("GET", "api/v1/payment/session/$uuid").contains("\"uuid\":\"s_12\"")) // the second scooter charged
        }
    }

    @Test
    fun semiPrivateSessionIsPaidFromItsSummaryAndItsInvoiceMailed() {
        ScanScreens.twoScooters()
        scan { activity, screen ->
            val start = ScanScreens.startScreen("loc-2001-pod1", 0, 2, screen)
            assertEquals("\u20b934", start.requireView().findViewById<android.widget.TextView>(R.id.tvEstimationPrice)!!.text.toString().trim()) // 60 minutes of 1.65 kWh a half hour at 10 rupees a kWh
            val uuid = ScanScreens.startCharging(start, screen)
            val summary = stopToSummary(screen)
            assertEquals("0.55" to "0.65", bill(summary).electricChargeValue to bill(summary).totalAmount) // a minute's 0.055 kWh at 10 rupees, 18% tax to the paisa
            summary.requireView().findViewById<View>(R.id.btnReturnToHome)!!.performClick()
            waitFor("payment screen") { screen() is PaymentStatusFragment }
            val order = Checkout.getLastOptions()!!.optString("order_id") // the session's order, unpaid until the gateway pays it
            assertTrue(http("GET", "api/v1/payment/session/$uuid").contains("\"order_id\":\"$order\",\"is_payable\":true,\"currency\":\"INR\",\"total_amount\":\"0.65\""))
            val payment = BackendServer.markOrderPaid(order) // the gateway takes the payment
            activity.onPaymentSuccess(payment, null)
            val paid = screen()!!.requireView()
            val receipt = app.getString(com.obbetia.lev.payment.R.string.payment_id_order_, payment)
            waitFor("receipt") { paid.findViewById<android.widget.TextView>(com.obbetia.lev.payment.R.id.tvPaymentTranId)!!.text.toString() == receipt }
            paid.findViewById<View>(com.obbetia.lev.payment.R.id.tvEmailInvoice)!!.performClick()
            waitFor("mail sent") { screen()!!.childFragmentManager.fragments.any { it is DialogChargerErrorFragment && it.title == app.getString(com.obbetia.lev.payment.R.string.mail_sent) } }
            assertEquals(listOf(uuid), BackendServer.mailedInvoices("rider9876543210@example.com"))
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
    fun errorDialogRecreatedWithoutItsListenerCloses() {
        owedSession()
        launched { scenario, screen ->
            (screen() as BarcodeInterface).getBarcodeData("loc-1001-pod1")
            waitFor("error dialog") { screen()!!.childFragmentManager.fragments.any { it is DialogChargerErrorFragment } }
            scenario.recreate() // a rotation: the dialog comes back without the scanner's listener, title or message
            waitFor("dialog closed") { screen()!!.childFragmentManager.fragments.none { it is DialogChargerErrorFragment } }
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
            // the screen's report of it to the backend is sent before the test ends (it logs analytics, which needs this app)
            val status = (screen() as PaymentStatusFragment).viewModel
            waitFor("payment reported") { status.paymentTransactionUiState.value !is com.midetia.sharedmodule.data.state.Result.Loading }
            assertTrue(http("GET", "api/v2/payment/pending").contains("\"payment_order_id\":\"$order\""))
            BackendServer.markOrderPaid(order)
            assertTrue(http("GET", "api/v1/payment/pending").contains("\"is_payment_pending\":false"))
            assertTrue(http("GET", "api/v1/chargingwindow").contains("\"pg_order_id\":\"$order\",\"amount\":\"2.36\",\"currency\":\"INR\",\"status\":\"paid\""))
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
    fun webViewScreenOpensItsOwnSitesLinksAndHandsAnotherSiteToTheBrowser() = scan { activity, screen ->
        activity.navigate(com.peldedex.R.id.shared_modul_nav, android.os.Bundle().apply { putString("load_web_view_url", base + "pwa/help") })
        waitFor("web view") { screen() is com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA }
        val web = screen()!!.requireView().findViewById<android.webkit.WebView>(com.midetia.sharedmodule.R.id.webViewPwa)!!
        waitFor("page") { shadowOf(web).lastLoadedUrl == base + "pwa/help" }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, com.peldedex.followedLink(base + "pwa/faq"))
        assertEquals(base + "pwa/faq", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, com.peldedex.followedLink("https://www.example.org/offers"))
        assertEquals(base + "pwa/faq", shadowOf(web).lastLoadedUrl)
        assertEquals("https://www.example.org/offers", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun webViewScreenKeepsItsPageWhenTheAppComesBack() = launched { scenario, screen ->
        scenario.onActivity { it.navigate(com.peldedex.R.id.shared_modul_nav, android.os.Bundle().apply { putString("load_web_view_url", base + "pwa/help") }) }
        waitFor("web view") { screen() is com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA }
        val web = screen()!!.requireView().findViewById<android.webkit.WebView>(com.midetia.sharedmodule.R.id.webViewPwa)!!
        waitFor("page") { shadowOf(web).lastLoadedUrl == base + "pwa/help" }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, com.peldedex.followedLink(base + "pwa/faq")) // the rider follows a link
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED) // the app goes to the background
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED) // and comes back
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(base + "pwa/faq", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun webViewScreenClosesOnItsSubscriptionsMessage() = scan { activity, screen ->
        val scanner = screen()
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(scanner!!)
        val scannerDestination = nav.currentDestination?.id
        activity.navigate(com.peldedex.R.id.shared_modul_nav, android.os.Bundle().apply { putString("load_web_view_url", base + "pwa/help") })
        waitFor("web view") { screen() is com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA }
        val web = screen()!!.requireView().findViewById<android.webkit.WebView>(com.midetia.sharedmodule.R.id.webViewPwa)!!
        waitFor("page") { shadowOf(web).lastLoadedUrl == base + "pwa/help" }
        val page = shadowOf(web).getJavascriptInterface("Android") as com.midetia.sharedmodule.ui.pwa.WebviewFragmentPWA.FormJavascriptInterface
        // what the page's script posts, on the web view's own thread as a phone runs it
        kotlin.concurrent.thread { page.messageHandlers("""{"type":"targetscreen","data":{"screen":"subscriptions"}}""") }.join()
        waitFor("back on the scanner") { screen() === scanner && nav.currentDestination?.id == scannerDestination }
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
        ScanScreens.twoScooters()
        var uuid = ""
        scan { _, screen -> uuid = ScanScreens.startCharging(ScanScreens.startScreen("loc-1001-pod1", 0, 1, screen), screen) }
        http("POST", "api/v2/location/loc-1001/db/loc-1001-db1/pod/loc-1001-pod1/stop-charging", """{"session_uuid":"$uuid"}""") // the charger stops
        val intent = Intent(app, AtherScanActivity::class.java).putExtra("SCREEN_NAME", "charging_error_screen")
            .putExtra("ERROR_DETAILS", """{"title":"Charging stopped","message":"The charger lost power"}""") // as the CI tab sends it
        scan(intent) { _, screen ->
            waitFor("error screen") { screen() is com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenFragment }
            val button = screen()!!.requireView().findViewById<android.widget.TextView>(R.id.btnErrorCharging)!!
            assertEquals(app.getString(R.string.btn_continue), button.text.toString())
            val error = ViewModelProvider(screen()!!)[com.midetia.scancharge.view.ui.chargingErrorScreen.ChargingErrorScreenViewModel::class.java]
            waitFor("stored session read") { error.uuids?.sessionUuid == uuid && error.locationData != null }
            button.performClick()
            waitFor("summary") { screen() is ChargingSessionFeedBackFragment }
        }
    }
}
