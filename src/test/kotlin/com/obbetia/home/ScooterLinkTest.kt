package com.obbetia.home

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.Effect
import com.obbetia.home.ui.scooterLink.ScooterLinkContract.Event
import com.obbetia.home.ui.scooterLink.ScooterLinkViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Scooter not linked: the rider is greeted, confirms the unverified number by OTP, and can log out to onboarding. */
@RunWith(AndroidJUnit4::class)
class ScooterLinkTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun unverifiedNumberIsConfirmedByOtpThenLogout() {
        val number = "9000000011"
        val token = BackendServer.signIn(number)
        app.updateSession { copy(userToken = token, contactNo = number, isContactVerified = false, firstName = "Meera") }
        val screen: ScooterLinkViewModel = app.vm(ScooterLinkViewModel::class.java.name)
        val effects = app.effects<Effect>(screen)
        screen.setEvent(Event.OnScreenLoaded)
        app.waitUntil("verify prompt") { screen.viewState.value.showContactVerification }
        assertTrue(screen.viewState.value.userName.startsWith("Meera"))
        assertEquals(number, screen.viewState.value.number)

        screen.setEvent(Event.VerifyNumber.OnYesCorrectClicked)
        app.waitUntil("otp screen") { effects.any { it is Effect.Navigation.OTPScreen } }
        val next = effects.filterIsInstance<Effect.Navigation.OTPScreen>().single()
        val otp: OTPViewModel = app.vm(OTPViewModel::class.java.name)
        otp.populateSharedValues(next.requesterValue, next.requesterType)
        otp.setEvent(OTPContract.Event.OnOTPValueChange(BackendServer.sentOtp(number)))
        app.waitUntil("number verified") { app.session.userSession.isContactVerified }

        screen.setEvent(Event.Logout)
        app.waitUntil("onboarding") { effects.any { it is Effect.Navigation.OnboardingScreen } }
        app.waitUntil("session cleared") { app.session.userSession.userToken.isEmpty() }
    }
}
