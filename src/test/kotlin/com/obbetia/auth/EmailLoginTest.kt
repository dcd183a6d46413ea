package com.obbetia.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.login.email.EmailLoginContract
import com.obbetia.auth.ui.login.email.EmailLoginViewModel
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.common.datastore.SessionManager
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** E-mail login: the e-mail screen sends an OTP to the address, the OTP screen signs in with it. */
@RunWith(AndroidJUnit4::class)
class EmailLoginTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun emailThenOtpSignsIn() {
        val email = "rider@example.com"
        val login: EmailLoginViewModel = app.vm(EmailLoginViewModel::class.java.name)
        val effects = app.effects<EmailLoginContract.Effect>(login)
        login.setEvent(EmailLoginContract.Event.OnEmailChange(email))
        app.waitUntil("continue enabled") { login.viewState.value.enableContinue }
        login.setEvent(EmailLoginContract.Event.Button.ContinueClicked)
        app.waitUntil("otp screen") { effects.any { it is EmailLoginContract.Effect.Navigation.OTPScreen } }
        val next = effects.filterIsInstance<EmailLoginContract.Effect.Navigation.OTPScreen>().single()

        val otp: OTPViewModel = app.vm(OTPViewModel::class.java.name)
        val otpEffects = app.effects<OTPContract.Effect>(otp)
        otp.populateSharedValues(next.requesterValue, next.requesterType)
        otp.setEvent(OTPContract.Event.OnOTPValueChange(BackendServer.sentOtp(email)))
        app.waitUntil("home") { otpEffects.any { it is OTPContract.Effect.Navigation.HomeScreen } }
        assertEquals(email, SessionManager(app.activity).userSession.email)
    }
}
