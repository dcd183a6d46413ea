package com.obbetia.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.auth.ui.login.BottomSheetType
import com.obbetia.auth.ui.login.number.NumberLoginContract
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.auth.ui.otp.OTPViewModel
import com.obbetia.base.BaseViewModel
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.SessionManager
import com.obbetia.home.ui.home.HomeContract
import com.obbetia.home.ui.home.HomeViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * Phone login: a number with no account is sent to sign-up; for a rider's number the number screen sends an OTP, the OTP screen checks it and stores the signed-in session; home then
 * finds the rider's two linked scooters (the rider's record and their databases from the backend) and shows them.
 */
@RunWith(AndroidJUnit4::class)
class PhoneLoginTest {
    private val app = AppHarness()
    private val mobile = "9876543210"

    @After
    fun tearDown() = app.close()

    @Test
    fun numberThenOtpSignsInToHome() {
        val vins = listOf("ABC123456789L0001", "ABC123456789L0002")
        val scooterDb = "https://scooters-login-1.firebaseio.example"
        vins.forEach { BackendServer.linkScooter(mobile, it, scooterDb) }
        val login: BaseViewModel<NumberLoginContract.State, NumberLoginContract.Event, NumberLoginContract.Effect> =
            app.vm("com.obbetia.auth.ui.login.number.NumberLoginViewModel")
        val loginEffects = app.effects<NumberLoginContract.Effect>(login)
        // a number with no account gets the "no account" sheet, whose button leads to sign-up; no OTP is sent
        login.setEvent(NumberLoginContract.Event.TextField.OnNumberChange("9876500099"))
        app.waitUntil("continue enabled") { login.viewState.value.enableContinue }
        login.setEvent(NumberLoginContract.Event.Button.ContinueClicked)
        app.waitUntil("no account sheet") { login.viewState.value.showBottomSheet }
        assertEquals(BottomSheetType.NOT_FOUND, login.viewState.value.bottomSheetContent)
        assertNull(BackendServer.sentOtp("9876500099"))
        login.setEvent(NumberLoginContract.Event.Button.CreateAnAccountClicked)
        app.waitUntil("sign-up") { NumberLoginContract.Effect.Navigation.SignupScreen("9876500099") in loginEffects }

        login.setEvent(NumberLoginContract.Event.TextField.OnNumberChange(mobile))
        app.waitUntil("number typed") { login.viewState.value.number == mobile && login.viewState.value.enableContinue }
        login.setEvent(NumberLoginContract.Event.Button.ContinueClicked)
        app.waitUntil("otp screen") { loginEffects.any { it is NumberLoginContract.Effect.Navigation.OTPScreen } }

        val otp: OTPViewModel = app.vm(OTPViewModel::class.java.name)
        val otpEffects = app.effects<OTPContract.Effect>(otp)
        val next = loginEffects.filterIsInstance<NumberLoginContract.Effect.Navigation.OTPScreen>().single()
        otp.populateSharedValues(next.requesterValue, next.requesterType)
        val sent = BackendServer.sentOtp(mobile)
        val wrong = if (sent == "00000") "11111" else "00000"
        otp.setEvent(OTPContract.Event.OnOTPValueChange(wrong))
        app.waitUntil("wrong otp refused") { otpEffects.any { it is OTPContract.Effect.ShowToast } || otp.viewState.value.errorMessage.isNotEmpty() }
        assertTrue(otpEffects.none { it is OTPContract.Effect.Navigation.HomeScreen })

        otp.setEvent(OTPContract.Event.OnOTPValueChange(sent))
        app.waitUntil("home") { otpEffects.any { it is OTPContract.Effect.Navigation.HomeScreen || it is OTPContract.Effect.Navigation.Logout } }
        assertTrue("$otpEffects", otpEffects.any { it is OTPContract.Effect.Navigation.HomeScreen })
        val session = SessionManager(app.activity).userSession
        assertEquals(mobile, session.contactNo)
        assertTrue(session.userToken.isNotEmpty() && session.userDbUrl.isNotEmpty())

        for (vin in vins) FirebaseDatabase.getInstance(scooterDb).getReference("scooters/$vin") // what each scooter sends
            .setValue(mapOf("vin" to vin, "display_id" to vin, "display_name" to "Blue", "model" to "450X"))
        val home: HomeViewModel = app.vm(HomeViewModel::class.java.name)
        val homeEffects = app.effects<HomeContract.Effect>(home)
        home.setEvent(HomeContract.Event.OnScreenLoaded)
        app.waitUntil("home dashboard") { home.viewState.value.scooter?.displayId in vins && home.viewState.value.scooterList.size == 2 }
        assertEquals(vins.associateWith { scooterDb }, app.session.userSession.scooterDbUrls)
        assertTrue(homeEffects.none { it is HomeContract.Effect.Navigation.NavigateToScooterNotLinkOrBooked })
    }
}
