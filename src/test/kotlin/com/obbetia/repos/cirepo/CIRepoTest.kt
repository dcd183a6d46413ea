package com.obbetia.repos.cirepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.russhwolf.settings.SettingsInitializer
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Charger issues (CI repository, as the charger details screen reports them): the issue list, a report on a charger, a report on an unknown one refused. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CIRepoTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun chargerIssueIsReported() = runBlocking {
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
        session.updateUserToken(BackendServer.signIn("9876543210"))
        val repo = CIRepoImpl(KmmApiHelper(context, session, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics))

        val issues = withTimeout(20_000) { repo.getAllChargerIssues().first { it !is Result.Loading } }
        val notWorking = (issues as Result.Success).data.entries.first { it.value == "Charger not working" }.key.toInt()
        val report = ReportIssueApiRequest("No light on the socket", "grid", listOf(notWorking), "loc-1001")
        val sent = withTimeout(20_000) { repo.reportChargerIssues(report).first { it !is Result.Loading } }
        assertTrue("$sent", sent is Result.Success)
        val unknown = withTimeout(20_000) { repo.reportChargerIssues(report.copy(loc_uuid = "loc-none")).first { it !is Result.Loading } }
        assertTrue("$unknown", unknown !is Result.Success)
    }
}
