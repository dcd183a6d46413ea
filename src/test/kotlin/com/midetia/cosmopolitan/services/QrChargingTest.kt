package com.midetia.cosmopolitan.services

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.QRData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.interfaces.EventInterface
import com.obbetia.repos.chargingRepo.ChargingRepoImpl
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Scan-to-charge through the scan screens' KMM caller: the scanned pod starts, the started session stops and is billed. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QrChargingTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun scannedPodChargesStopsAndIsBilled() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(context)
        val api = KmmApiHelper(context, session, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics)
        val token = BackendServer.signIn("9876543210")
        session.updateUserToken(token)
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, params: Any, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, params, event, "Bearer $token").first { it !is Result.Initial } }

        val qr = call(Any(), QRData(), "loc-1001-pod1", "GET_QR_DETAILS_V2")
        assertTrue("$qr", qr is Result.Success)
        val pod = (qr as Result.Success).data!!
        assertEquals("loc-1001", pod.locationUUID)
        val charger = ChargingParameters(pod.locationUUID, pod.dbUUID, pod.podUUID, "7")

        val started = call(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_QR")
        val uuid = ((started as Result.Success).data!!.sessionUUID)!!
        val stopped = call(QRStopChargeRequest(uuid), ChargingSessionData(), charger, "STOP_CHARGE_QR")
        assertEquals("1.18", ((stopped as Result.Success).data!!.totalAmount))

        val due = ChargingRepoImpl(api).getPendingPaymentDetails().first { it !is com.obbetia.networkutils.Result.Loading }
        val public = (due as com.obbetia.networkutils.Result.Success).data.public!!
        assertTrue(public.isPaymentPending == true && public.sessionUUID == uuid && public.amount == "1.18")
        val again = call(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_QR")
        assertTrue("unpaid bill must block the next start: $again", again is Result.Failure)
    }
}
