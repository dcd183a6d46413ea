package com.obbetia.networkutils

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.russhwolf.settings.SettingsInitializer
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.apievents.AuthEvent
import com.obbetia.networkutils.interfaces.EventInterface
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Phone-number sign-in through the app's API helper and the backend stand-in: only the OTP that was sent signs in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignInTest {
    private val mobile = "9876543210"
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun theOtpThatWasSentIsTheOneThatSignsIn() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val api = KmmApiHelper(context, SessionManager(context), ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics)

        BackendServer.addUser("rider@example.com", mobile)
        val sent = api.callKmmApi(AuthEvent.GenerateLoginOtp(LoginOTPRequest(contact_no = mobile, country_code = CountryCode.IN)))
            .first { it !is Result.Loading }
        assertTrue("$sent", sent is Result.Success)

        val wrong = api.callKmmApi(AuthEvent.VerifyLoginOtp(VerifyOTPRequest(contact_no = mobile, userOtp = "000000", country_code = CountryCode.IN)))
            .first { it !is Result.Loading }
        assertTrue("$wrong", wrong !is Result.Success)

        val otp = BackendServer.sentOtp(mobile)
        val verified = api.callKmmApi(AuthEvent.VerifyLoginOtp(VerifyOTPRequest(contact_no = mobile, userOtp = otp, country_code = CountryCode.IN)))
            .first { it !is Result.Loading }
        assertTrue("$verified", verified is Result.Success && verified.data.token.isNotEmpty())
    }
}
