package com.obbetia.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract
import com.obbetia.base.BaseViewModel
import com.google.firebase.database.FirebaseDatabase
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** A signed-in rider changes the contact number: the new number gets an OTP, and once checked it is the session's and the rider's record's. */
@RunWith(AndroidJUnit4::class)
class AddOrUpdateNumberTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun newNumberIsVerifiedByOtp() {
        val session = app.session
        val token = BackendServer.signIn("9000000001")
        app.updateSession { copy(userToken = token, contactNo = "9000000001") }
        val newNumber = "9000000002"

        val screen: BaseViewModel<AddOrUpdateContract.State, AddOrUpdateContract.Event, AddOrUpdateContract.Effect> =
            app.vm("com.obbetia.auth.ui.addOrUpdate.AddOrUpdateViewModel")
        val effects = app.effects<AddOrUpdateContract.Effect>(screen)
        screen.setEvent(AddOrUpdateContract.Event.TextField.OnNumberChange(newNumber))
        app.waitUntil("continue enabled") { screen.viewState.value.enableContinue }
        screen.setEvent(AddOrUpdateContract.Event.Button.ContinueClicked)
        app.waitUntil("otp screen") { effects.any { it is AddOrUpdateContract.Effect.Navigation.OTPScreen } }
        val next = effects.filterIsInstance<AddOrUpdateContract.Effect.Navigation.OTPScreen>().single()

        val otp: OTPViewModel = app.vm(OTPViewModel::class.java.name)
        val otpEffects = app.effects<OTPContract.Effect>(otp)
        otp.populateSharedValues(next.requesterValue, next.requesterType)
        otp.setEvent(OTPContract.Event.OnOTPValueChange(BackendServer.sentOtp(newNumber)))
        app.waitUntil("home") { otpEffects.any { it is OTPContract.Effect.Navigation.HomeScreen } }
        assertEquals(newNumber, session.userSession.contactNo)
        assertEquals(true, session.userSession.isContactVerified)
        // the rider (id 101, the stand-in's first user after reset) has the new number in the record the backend keeps
        val record = FirebaseDatabase.getInstance("https://user-101-rtdb.firebaseio.example").getReference("users/101")
        assertEquals(newNumber, record.child("contact_no").get().result.value)
    }
}
