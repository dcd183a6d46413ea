package com.midetia.margarita.services

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coffee.dataModels.httpResponseModels.UserDetailsResponse
import com.midetia.margarita.dataModels.requestModels.GenerateOTPRequest
import com.midetia.margarita.dataModels.requestModels.UpdateUserContactNoRequest
import com.midetia.margarita.dataModels.responseModels.OTPResponse
import com.midetia.margarita.dataModels.responseModels.UpdateUserContactNoResponse
import com.midetia.scancharge.ScanScreens
import com.midetia.scancharge.view.ui.utils.ModulesConfigSetup
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Mobile number change (margarita) through the KMM caller: OTP to the new number, a wrong OTP refused, the sent one moves the account. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MobileChangeTest {
    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun sentOtpMovesTheAccountToTheNewNumber() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        ScanScreens.onWifi()
        ModulesConfigSetup.init(GlobalScope, dataStore = null, baseUrl = base) // as the scan module is set up
        val token = "Bearer " + BackendServer.signIn("9876543210")
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, event: String, auth: String = token) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, Any(), event, auth).first { it !is Result.Initial } }

        val newNumber = "9123456780"
        val sent = (call(GenerateOTPRequest(newNumber), OTPResponse(), "GET_OTP") as Result.Success).data!!
        val otp = BackendServer.sentOtp(newNumber).toInt()
        val wrong = call(UpdateUserContactNoRequest(sent.userID, newNumber, (otp + 1) % 100000), UpdateUserContactNoResponse(), "UPDATE_USER_CONTACT_NO")
        assertTrue("$wrong", wrong is Result.Failure)
        val moved = call(UpdateUserContactNoRequest(sent.userID, newNumber, otp), UpdateUserContactNoResponse(), "UPDATE_USER_CONTACT_NO")
        val newToken = (moved as Result.Success).data!!.token!!

        val me = call(Any(), UserDetailsResponse(), "GET_USER_DETAILS", "Bearer $newToken")
        assertEquals(newNumber, (me as Result.Success).data!!.contactNo)
    }
}
