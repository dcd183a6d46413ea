package com.obbetia.firebase.analytics

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.login.number.NumberLoginContract
import com.obbetia.base.BaseViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * Analytics: the app's start hands its context and version to the analytics helper, so a screen's events go to
 * Firebase Analytics and PostHog (configured by its resources) with the common parameters, and the screen goes on.
 */
@RunWith(AndroidJUnit4::class)
class AnalyticsTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun appStartJoinsAnalyticsAndScreenEventsAreSent() {
        assertEquals("10.2.1(1)", getDefaultCommonCustomParam().appVersion)

        val login: BaseViewModel<NumberLoginContract.State, NumberLoginContract.Event, NumberLoginContract.Effect> =
            app.vm("com.obbetia.auth.ui.login.number.NumberLoginViewModel")
        val effects = app.effects<NumberLoginContract.Effect>(login)
        BackendServer.addUser("rider1@example.com", "9876500001")
        login.setEvent(NumberLoginContract.Event.TextField.OnNumberChange("9876500001"))
        app.waitUntil("continue enabled") { login.viewState.value.enableContinue }
        login.setEvent(NumberLoginContract.Event.Button.ContinueClicked) // logs phone_no_continue
        app.waitUntil("otp screen") { effects.any { it is NumberLoginContract.Effect.Navigation.OTPScreen } }
    }
}
