package com.obbetia.networkutils

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.apievents.AuthEvent
import com.obbetia.networkutils.interfaces.EventInterface
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Token events carry the session's bearer token; a 401 marks the session expired; offline answers NoInternetException. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class KmmApiHelperTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun bearerTokenIsSentAndA401ExpiresTheSession() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val sessions = SessionManager(context)
        val api = KmmApiHelper(context, sessions, ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics)
        val changePhone = AuthEvent.UpdateMobileNumber(ChangePhoneNoRequest(contactNo = "9000000001"))

        assertTrue(api.callKmmApi(changePhone).first { it !is Result.Loading }.let { (it as Result.Error).exception is NoInternetException })

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        BackendServer.addUser("rider@example.com", "9876543210")
        api.callKmmApi(AuthEvent.GenerateLoginOtp(LoginOTPRequest(contact_no = "9876543210", country_code = CountryCode.IN))).first { it !is Result.Loading }
        val login = api.callKmmApi(AuthEvent.VerifyLoginOtp(VerifyOTPRequest(contact_no = "9876543210", userOtp = BackendServer.sentOtp("9876543210"), country_code = CountryCode.IN)))
            .first { it !is Result.Loading } as Result.Success
        sessions.updateUserToken(login.data.token)

        resetSessionExpired()
        val accepted = api.callKmmApi(changePhone).first { it !is Result.Loading }
        assertTrue("$accepted", accepted is Result.Success)
        assertFalse(sessionExpiredFlow.value)

        sessions.updateUserToken("expired-token")
        val rejected = api.callKmmApi(changePhone).first { it !is Result.Loading }
        assertTrue("$rejected", rejected is Result.Error)
        assertTrue(sessionExpiredFlow.value)
    }
}
