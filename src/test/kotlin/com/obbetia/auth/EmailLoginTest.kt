package com.obbetia.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.email.EmailLoginContract
import com.obbetia.auth.ui.login.email.EmailLoginViewModel
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.common.datastore.SessionManager
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** E-mail login: an e-mail with no account is sent to sign-up; for a rider's e-mail the screen sends an OTP to the
 *  address, the OTP screen signs in with it. */
@RunWith(AndroidJUnit4::class)
class EmailLoginTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun emailThenOtpSignsIn() {
        val email = "rider@example.com"
        BackendServer.addUser(email, "9876500011") // the rider's account
        val login: EmailLoginViewModel = app.vm(EmailLoginViewModel::class.java.name)
        val effects = app.effects<EmailLoginContract.Effect>(login)
        // an e-mail with no account gets the "no account" sheet, whose button leads to sign-up; no OTP is sent
        login.setEvent(EmailLoginContract.Event.OnEmailChange("nobody@example.com"))
        app.waitUntil("continue enabled") { login.viewState.value.enableContinue }
        login.setEvent(EmailLoginContract.Event.Button.ContinueClicked)
        app.waitUntil("no account sheet") { login.viewState.value.showBottomSheet }
        assertEquals(BottomSheetType.NOT_FOUND, login.viewState.value.bottomSheetContent)
        assertNull(BackendServer.sentOtp("nobody@example.com"))
        login.setEvent(EmailLoginContract.Event.Button.CreateAnAccountClicked)
        app.waitUntil("sign-up") { EmailLoginContract.Effect.Navigation.SignupScreen("nobody@example.com") in effects }

        login.setEvent(EmailLoginContract.Event.OnEmailChange(email))
        app.waitUntil("e-mail typed") { login.viewState.value.email == email && login.viewState.value.enableContinue }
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
