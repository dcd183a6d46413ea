package com.obbetia.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.auth.ui.signup.SignupContract
import com.obbetia.auth.ui.signup.SignupViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.HomeViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Sign-up: names, e-mail and number create the account, the e-mail OTP signs the new user in; home greets the rider by name. */
@RunWith(AndroidJUnit4::class)
class SignupTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun newAccountIsSignedInAfterEmailOtp() {
        val email = "new.rider@example.com"
        val signup: SignupViewModel = app.vm(SignupViewModel::class.java.name)
        val effects = app.effects<SignupContract.Effect>(signup)
        signup.setEvent(SignupContract.Event.TextField.OnFirstNameChange("Asha"))
        signup.setEvent(SignupContract.Event.TextField.OnLastNameChange("Rao"))
        signup.setEvent(SignupContract.Event.TextField.OnEmailChange(email))
        signup.setEvent(SignupContract.Event.TextField.OnNumberChange("9123456780"))
        app.waitUntil("continue enabled") { signup.viewState.value.isContinueBtnEnabled }
        signup.setEvent(SignupContract.Event.Button.OnContinueClicked)
        app.waitUntil("otp screen") { effects.any { it is SignupContract.Effect.Navigation.OTPScreen } }
        val next = effects.filterIsInstance<SignupContract.Effect.Navigation.OTPScreen>().single()

        val otp: OTPViewModel = app.vm(OTPViewModel::class.java.name)
        val otpEffects = app.effects<OTPContract.Effect>(otp)
        otp.populateSharedValues(next.requesterValue, next.requesterType)
        otp.setEvent(OTPContract.Event.OnOTPValueChange(BackendServer.sentOtp(email)))
        app.waitUntil("home") { otpEffects.any { it is OTPContract.Effect.Navigation.HomeScreen } }
        val session = SessionManager(app.activity).userSession
        assertEquals(email, session.email)
        assertEquals("Asha", session.firstName)
        assertTrue(session.isSignUpUser)
        val home: HomeViewModel = app.vm(HomeViewModel::class.java.name)
        home.setEvent(HomeContract.Event.OnScreenLoaded)
        app.waitUntil("greeting") { home.viewState.value.userName == "Asha" }
    }
}
