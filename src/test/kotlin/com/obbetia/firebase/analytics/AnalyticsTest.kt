@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the app's PostHog client is internal to the app module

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
 * Firebase Analytics and PostHog with the common parameters, PostHog uploads them to the backend stand-in (the app's
 * base URL setting), and the screen goes on.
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
        login.setEvent(NumberLoginContract.Event.Button.ContinueClicked) // logs phone_no_continue_clicked
        app.waitUntil("otp screen") { effects.any { it is NumberLoginContract.Effect.Navigation.OTPScreen } }

        fun sent() = BackendServer.analyticsEvents().firstOrNull { it["event"] == "phone_no_continue_clicked" }
        app.waitUntil("the event at the stand-in", 30_000) { postHog!!.value.flush(); sent() != null } // PostHog uploads every 30 s: now
        val properties = sent()!!["properties"] as Map<*, *>
        assertEquals("phone_num_submit" to "10.2.1(1)", properties["continue_CTA_clicked"] to properties[APP_VERSION])
    }
}
