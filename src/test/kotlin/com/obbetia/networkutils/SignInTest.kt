package com.obbetia.networkutils

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coronalite.constants.CountryCode
import com.midetia.coronalite.dataModels.requestModels.LoginOTPRequest
import com.midetia.coronalite.dataModels.requestModels.VerifyOTPRequest
import com.obbetia.networkutils.apievents.AuthEvent
import com.obbetia.repos.authrepo.AuthRepo
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Phone-number sign-in through the app's API helper and the backend stand-in: only the OTP that was sent signs in. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    private val mobile = "9876543210"
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun theOtpThatWasSentIsTheOneThatSignsIn() = runBlocking {
        val api: KmmApiHelper = h.injected(h.injected<AuthRepo>(h.vm("com.obbetia.auth.ui.login.number.NumberLoginViewModel"))) // the sign-in screen's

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
