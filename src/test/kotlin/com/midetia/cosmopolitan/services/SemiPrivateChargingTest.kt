package com.midetia.cosmopolitan.services

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData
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
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Semi-private (society) charging through the scan screens' KMM caller: the pod's fare estimate, start, and a stop billed by the energy taken. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SemiPrivateChargingTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun societyChargerIsBilledByEnergy() = runBlocking {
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
        KmmApiHelper(context, session, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics)
        val token = BackendServer.signIn("9876543210")
        session.updateUserToken(token)
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, params: Any?, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, params, event, "Bearer $token").first { it !is Result.Initial } }

        val pod = (call(Any(), QRData(), "loc-2001-pod1", "GET_QR_DETAILS_V2") as Result.Success).data!!
        assertEquals(PodType.SEMI_PRIVATE, pod.podType)
        val fare = call(Any(), FareEstimationData(), pod.podUUID, "GET_FARE_ESTIMATION")
        assertEquals(30 to 17, (fare as Result.Success).data!!.let { it.stepSize to it.pricePerStep }) // 1.65 kWh a half hour at 10 rupees

        val charger = ChargingParameters(pod.locationUUID, pod.dbUUID, pod.podUUID, "7")
        val started = call(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_SEMI_PRIVATE")
        val uuid = (started as Result.Success).data!!.sessionUUID!!
        val stopped = call(QRStopChargeRequest(uuid), ChargingSessionData(), charger, "STOP_CHARGE_SEMI_PRIVATE")
        val bill = (stopped as Result.Success).data!!
        assertEquals(Triple(uuid, true, "0.55"), Triple(bill.uuid, bill.isPayable, bill.grossAmount)) // a minute's 0.055 kWh

    }
}
