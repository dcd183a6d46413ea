package com.midetia.scancharge

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.midetia.scancharge.view.ui.activity.AtherScanActivity
import com.midetia.scancharge.view.ui.onCharging.OnChargingFragment
import com.midetia.scancharge.view.ui.scan.BarcodeInterface
import com.midetia.scancharge.view.ui.scan.vehicleConnectSocket.VehicleConnectSocketFragment
import com.midetia.scancharge.view.ui.startCharging.StartChargingFragment
import com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel
import com.midetia.scancharge.view.ui.startCharging.vehicleSelection.VehicleSelectionFragment
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.utils.ScooterVariant
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * The scan screens as a rider uses them: AtherScanActivity opened as the CI tab opens it, a charger's code scanned, the
 * socket confirmed, a scooter picked, the duration set and charging started. Sessions started so are the app's own: the
 * screens store their ids.
 */
object ScanScreens {
    private val app get() = ApplicationProvider.getApplicationContext<AtherApp>()

    /** Runs the main looper (the activity posts its screens) while the backend answers on its own threads. */
    fun waitFor(what: String, shown: () -> Any? = { null }, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out: $what ${shown() ?: ""}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A store write off the main thread, waited for while the main looper runs (a write may need it). */
    fun write(what: String, block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        waitFor(what) { job.isCompleted }
    }

    /** The stand-in backend and a rider signed in with [contactNo] (and an e-mail) on an online phone; returns the token. */
    fun signedInAndOnline(contactNo: String): String {
        com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository.dataStore = null // one per process: this test's app gets its own
        BackendServer.start()
        AppProviders.start()
        BackendServer.addUser("rider$contactNo@example.com", contactNo)
        val token = BackendServer.signIn(contactNo)
        write("session") { app.sessionManager.updateUserSession { copy(userToken = token, userId = userId(token), contactNo = contactNo) } }
        onWifi()
        return token
    }

    /** The phone online over Wi-Fi (the scan screens check for a transport), whatever the test's Application. */
    fun onWifi() {
        val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /** The signed-in rider's account id, as the backend gives it (the scan screens read it from the session). */
    fun userId(token: String): String = Regex("\"id\":(\\d+)").find((java.net.URL(BackendServer.baseUrl() + "api/v2/me").openConnection()
        as java.net.HttpURLConnection).apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText())!!.groupValues[1]

    /** The rider's two scooters, as home leaves them in the session (the scan screens list them). */
    fun twoScooters() = write("scooters") {
        app.sessionManager.updateAllScooters(listOf("11" to "KA01AB1111", "12" to "KA01AB2222").map { (id, reg) ->
            BasicScooterInfo(vin = "VIN$id", registration = reg, displayId = "s_$id", hasAppAccess = true,
                hasNavigationAccess = true, variant = ScooterVariant.BASE, hasAppExpiredBanner = false)
        })
    }

    /** Opens AtherScanActivity with [intent], runs [test] with it and its current screen, then closes it. */
    fun scan(intent: Intent = Intent(app, AtherScanActivity::class.java), test: (AtherScanActivity, () -> Fragment?) -> Unit) {
        // The phone's camera is a device Robolectric lacks: CameraX gets its default config (once per JVM), the
        // permission stays ungranted (no preview is bound) and the test hands the scanner's code to the fragment.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        ActivityScenario.launch<AtherScanActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                shadowOf(Looper.getMainLooper()).idle()
                test(activity) { host.childFragmentManager.primaryNavigationFragment }
            }
        }
    }

    /** On the scanner: scan [pod], confirm the plug, pick the scooter in [row], add [steps] of duration. */
    fun startScreen(pod: String, row: Int, steps: Int, screen: () -> Fragment?): StartChargingFragment {
        (screen() as BarcodeInterface).getBarcodeData(pod) // what the camera's analyzer hands over
        waitFor("start charging screen") { screen() is StartChargingFragment }
        val start = screen() as StartChargingFragment
        fun sheet(type: Class<*>) = start.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
        waitFor("socket sheet") { sheet(VehicleConnectSocketFragment::class.java) != null }
        sheet(VehicleConnectSocketFragment::class.java)!!.findViewById<View>(R.id.btnNext)!!.performClick()
        waitFor("scooter sheet") { sheet(VehicleSelectionFragment::class.java) != null }
        val picker = sheet(VehicleSelectionFragment::class.java)!!
        val rows = picker.findViewById<RecyclerView>(R.id.recyclerViewChargersList)!!
        waitFor("scooter rows") { rows.adapter!!.itemCount == 2 }
        rows.scrollToPosition(row)
        waitFor("row shown") { rows.layout(0, 0, 1080, 1920); rows.findViewHolderForAdapterPosition(row) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) } // the choice is stored and read back
        picker.findViewById<View>(R.id.btnProceed)!!.performClick()
        val fare = ViewModelProvider(start)[StartChargingViewModel::class.java]
        waitFor("fare estimate") { fare.fareEstimationData.stepSize != 0 }
        repeat(steps) {
            start.requireView().findViewById<View>(R.id.ivAdd)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        return start
    }

    /** Taps Start on the start screen; returns the session uuid the app keeps once the live screen shows and its store write is done. */
    fun startCharging(start: StartChargingFragment, screen: () -> Fragment?): String {
        start.requireView().findViewById<View>(R.id.btnStartCharging)!!.performClick()
        waitFor("live screen", { start.childFragmentManager.fragments.map { "$it ${(it as? com.midetia.sharedmodule.dialog.DialogChargerErrorFragment)?.message}" } }) {
            screen() is OnChargingFragment && app.sessionManager.getUserSession().chargingDetails != null
        }
        return app.sessionManager.getUserSession().chargingDetails!!.sessionUuid
    }
}
