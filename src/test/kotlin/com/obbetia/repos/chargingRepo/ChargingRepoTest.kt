package com.obbetia.repos.chargingRepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The charging repository as the app shell's feedback sheet uses it: a finished session's summary, the feedback tags, feedback sent on it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChargingRepoTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }
    private lateinit var repo: ChargingRepoImpl
    private lateinit var sessionUuid: String

    private suspend fun <T> Flow<Result<T>>.settled() = withTimeout(20_000) { first { it !is Result.Loading } }
    private suspend fun <T> Flow<Result<T>>.data() = (settled() as Result.Success).data

    /** Signs in and charges once at a public charger (through the scan screens' caller), leaving the bill unpaid. */
    @Before
    fun chargeOnceUnpaid(): Unit = runBlocking {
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
        repo = ChargingRepoImpl(KmmApiHelper(context, session, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics))
        val token = BackendServer.signIn("9876543210")
        session.updateUserToken(token)
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        val charger = ChargingParameters("loc-1001", "loc-1001-db1", "loc-1001-pod1", "7")
        val started = withTimeout(20_000) {
            kmm.kmmCallBack(StartChargeRequest("TIME_BASED", 30), StartChargeResponse(), charger, "START_CHARGE_QR", "Bearer $token")
                .first { it !is com.midetia.sharedmodule.data.state.Result.Initial }
        }
        sessionUuid = started.data!!.sessionUUID!!
        withTimeout(20_000) {
            kmm.kmmCallBack(QRStopChargeRequest(sessionUuid), ChargingSessionData(), charger, "STOP_CHARGE_QR", "Bearer $token")
                .first { it !is com.midetia.sharedmodule.data.state.Result.Initial }
        }
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun sessionSummaryTakesFeedback() = runBlocking {
        val summary = repo.getSessionDetails(false, sessionUuid).data()
        assertEquals(sessionUuid to "1.18", summary.uuid to summary.totalAmount)
        val tags = repo.getChargingSessionTags().data()
        val tag = tags.fiveStars!!.keys.first()
        val sent = repo.submitChargingSessionFeedback(SessionFeedbackRequest(sessionUuid, "charging", 5, "", "grid", listOf(tag))).settled()
        assertTrue("$sent", sent is Result.Success)
        val stranger = repo.submitChargingSessionFeedback(SessionFeedbackRequest("ses-unknown", "charging", 5, "", "grid", listOf(tag))).settled()
        assertTrue("feedback on another's session must fail: $stranger", stranger !is Result.Success)
    }
}
