package com.midetia.scancharge

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import com.russhwolf.settings.SettingsInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.scancharge.di.scanModule
import com.midetia.scancharge.utils.CustomViewModelFactory
import com.midetia.scancharge.view.ui.onCharging.OnChargingViewModel
import com.midetia.scancharge.view.ui.scan.ScanQRCodeViewModel
import com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.sharedmodule.OnChargingSessionViewModel
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.scanSharedModule
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Scan to charge through the scan screens' view models and the KMM bridge: QR -> start -> live session -> stop. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ScanToChargeTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.reset() // one server per JVM: the SDKs keep the first base URL they were given
    }

    /** The state's first answer; the main looper runs meanwhile (the SDK answers on it). */
    private fun <T> settled(state: StateFlow<Result<T>>): Result<T> {
        val until = System.currentTimeMillis() + 20_000
        while (state.value is Result.Initial || state.value is Result.Loading) {
            check(System.currentTimeMillis() < until) { "no answer: ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun scannedChargerStartsAndStopsASession() {
        val base = BackendServer.start()
        val token = "Bearer " + BackendServer.signIn("9876543210")
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(app).initializeComponent(SettingsInitializer::class.java)
        ScanScreens.onWifi()
        val koin = startKoin { androidContext(app); modules(scanModule, scanSharedModule) }.koin
        ModulesConfigSetup.init(GlobalScope, dataStore = null, baseUrl = base)

        val scan = koin.get<ScanQRCodeViewModel>()
        scan.getQRCodeDetails("loc-1001-pod1", token)
        val qr = settled(scan.qrScanDetailsState)
        val code = qr.data!!
        assertTrue("$qr", qr is Result.Success && code.podUUID == "loc-1001-pod1")

        val factory = CustomViewModelFactory(koin.get(), koin.get(), koin.get(), koin.get())
        val start = factory.create(StartChargingViewModel::class.java)
        start.qrData = code
        val where = ChargingParameters(code.locationUUID, code.dbUUID, code.podUUID, "s_1")
        start.startCharging(token, where, StartChargeRequest(tariffType = "TIME_BASED", minutesToCharge = 30))
        val started = settled(start.startChargeState)
        val uuid = started.data?.sessionUUID
        assertTrue("$started", started is Result.Success && !uuid.isNullOrEmpty())

        val live = factory.create(OnChargingSessionViewModel::class.java)
        live.getSessionDetails(uuid!!, token)
        val running = settled(live.getSessionState)
        assertTrue("$running", running is Result.Success)

        val onCharging = factory.create(OnChargingViewModel::class.java)
        onCharging.stopCharging(where, QRStopChargeRequest(uuid!!), token)
        val stopped = settled(onCharging.stopChargingState)
        assertTrue("$stopped", stopped is Result.Success)

        // the session now owes its fare: a second start is refused until it is paid
        start.startChargeState.value = Result.Initial(null)
        start.startCharging(token, where, StartChargeRequest(tariffType = "TIME_BASED", minutesToCharge = 30))
        assertTrue(settled(start.startChargeState) is Result.Failure)
    }
}
