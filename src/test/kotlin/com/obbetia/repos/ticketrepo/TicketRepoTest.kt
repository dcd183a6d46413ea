package com.obbetia.repos.ticketrepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coronalite.dataModels.requestModels.AllTicketsParameters
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.network.di.NetworkModule
import com.obbetia.network.helpers.AuthInterceptor
import com.obbetia.network.helpers.NetworkInterceptor
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.apievents.AuthEvent
import com.obbetia.networkutils.interfaces.EventInterface
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** A ticket raised through the repository (Retrofit multipart) is the one the ticket list (coronalite) shows. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TicketRepoTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun raisedTicketIsListedAsOpen() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(context)
        val monitor = ConnectivityManagerNetworkMonitor(context)
        val api = KmmApiHelper(context, session, monitor, base, "10.2.1", noAnalytics)
        BackendServer.addUser("rider@example.com", "9876543210")
        api.callKmmApi(AuthEvent.GenerateLoginOtp(LoginOTPRequest(contact_no = "9876543210", country_code = CountryCode.IN)))
            .first { it !is Result.Loading }
        val otp = VerifyOTPRequest(contact_no = "9876543210", userOtp = BackendServer.sentOtp("9876543210"), country_code = CountryCode.IN)
        val user = (api.callKmmApi(AuthEvent.VerifyLoginOtp(otp)).first { it !is Result.Loading } as Result.Success).data
        session.updateUserSession { copy(userToken = user.token, userId = user.user.id.toString()) }
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideLoggingInterceptor(), AuthInterceptor(session, base), NetworkInterceptor(monitor),
        )
        val retrofit = NetworkModule.provideAtherRetrofit(client, NetworkModule.provideConverterFactory(), base)
        val repo = TicketRepoImpl(
            context, NetworkModule.provideSafeApiRequest(monitor, noAnalytics), session,
            NetworkModule.providesTicketService(retrofit),
            api,
        )
        val userId = repo.getUserId()

        val raised = repo.reportIssue(userId, emptyList(), "Scooter will not charge", SelfServeUserDetails(issueName = "Charging"))
            .first { it !is Result.Loading }
        assertTrue("$raised", raised is Result.Success)

        val listed = repo.getAllTickets(AllTicketsParameters(userId, ticketStatus = "open"))
            .first { it !is Result.Loading }
        val tickets = (listed as Result.Success).data.data?.tickets.orEmpty()
        assertEquals(listOf("Charging"), tickets.map { it.ticketSubject })
    }
}
