package com.obbetia.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.login.number.NumberLoginContract
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundContract
import com.obbetia.auth.ui.multipleEmail.MultipleEmailFoundViewModel
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.models.OtpRequesterType
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** A number linked to two accounts: phone login leads to "multiple e-mails found", which sends the OTP to the e-mail. */
@RunWith(AndroidJUnit4::class)
class MultipleEmailFoundTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun sharedNumberLogsInByEmail() {
        val mobile = "9876500001"
        BackendServer.addUser("first@example.com", mobile)
        BackendServer.addUser("second@example.com", mobile)
        val login: BaseViewModel<NumberLoginContract.State, NumberLoginContract.Event, NumberLoginContract.Effect> =
            app.vm("com.obbetia.auth.ui.login.number.NumberLoginViewModel")
        val loginEffects = app.effects<NumberLoginContract.Effect>(login)
        login.setEvent(NumberLoginContract.Event.TextField.OnNumberChange(mobile))
        app.waitUntil("continue enabled") { login.viewState.value.enableContinue }
        login.setEvent(NumberLoginContract.Event.Button.ContinueClicked)
        app.waitUntil("multiple e-mails") { loginEffects.any { it is NumberLoginContract.Effect.Navigation.MultipleEmailFoundScreen } }
        assertNull(BackendServer.sentOtp(mobile))
        val linked = loginEffects.filterIsInstance<NumberLoginContract.Effect.Navigation.MultipleEmailFoundScreen>().single().number

        val screen: MultipleEmailFoundViewModel = app.vm(MultipleEmailFoundViewModel::class.java.name)
        val effects = app.effects<MultipleEmailFoundContract.Effect>(screen)
        screen.populateSharedValues(linked)
        screen.setEvent(MultipleEmailFoundContract.Event.OnEmailChange("second@"))
        app.waitUntil("invalid e-mail") { !screen.viewState.value.validEmail && screen.viewState.value.email == "second@" }
        screen.setEvent(MultipleEmailFoundContract.Event.OnEmailChange("second@example.com"))
        app.waitUntil("continue enabled") { screen.viewState.value.enableContinue }
        screen.setEvent(MultipleEmailFoundContract.Event.Button.ContinueClicked)
        app.waitUntil("otp screen") { effects.any { it is MultipleEmailFoundContract.Effect.Navigation.OTPScreen } }
        assertEquals(MultipleEmailFoundContract.Effect.Navigation.OTPScreen("second@example.com", OtpRequesterType.LOGIN_OTP_VIA_EMAIL),
            effects.filterIsInstance<MultipleEmailFoundContract.Effect.Navigation.OTPScreen>().single())
        assertNotNull(BackendServer.sentOtp("second@example.com"))
        assertEquals(linked, screen.viewState.value.linkedNumber)
    }
}
