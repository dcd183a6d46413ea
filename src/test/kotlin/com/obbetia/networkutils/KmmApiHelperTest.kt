package com.obbetia.networkutils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.ChangePhoneNoRequest
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.obbetia.networkutils.apievents.AuthEvent
import com.obbetia.repos.authrepo.AuthRepo
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Token events carry the session's bearer token; a 401 marks the session expired; offline answers NoInternetException. */
@RunWith(AndroidJUnit4::class)
class KmmApiHelperTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun bearerTokenIsSentAndA401ExpiresTheSession() = runBlocking {
        val connectivity = h.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()) // offline
        val api: KmmApiHelper = h.injected(h.injected<AuthRepo>(h.vm("com.obbetia.auth.ui.login.number.NumberLoginViewModel"))) // the sign-in screen's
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
        h.updateSession { copy(userToken = login.data.token) }

        resetSessionExpired()
        val accepted = api.callKmmApi(changePhone).first { it !is Result.Loading }
        assertTrue("$accepted", accepted is Result.Success)
        assertFalse(sessionExpiredFlow.value)

        h.updateSession { copy(userToken = "expired-token") }
        val rejected = api.callKmmApi(changePhone).first { it !is Result.Loading }
        assertTrue("$rejected", rejected is Result.Error)
        assertTrue(sessionExpiredFlow.value)
    }
}
