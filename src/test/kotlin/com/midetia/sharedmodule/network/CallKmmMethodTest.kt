package com.midetia.sharedmodule.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coffee.dataModels.httpResponseModels.UserDetailsResponse
import com.midetia.margarita.dataModels.requestModels.ForgotPasswordRequest
import com.midetia.margarita.dataModels.requestModels.GenerateOTPRequest
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The sharedmodule bridge sends each event name to the SDK that serves it; offline it sends nothing. */
@RunWith(AndroidJUnit4::class)
class CallKmmMethodTest {
    private val mobile = "9876543210"
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private fun <T> settled(state: StateFlow<Result<T>>): Result<T> {
        val until = System.currentTimeMillis() + 20_000
        while (state.value is Result.Initial || state.value is Result.Loading) {
            check(System.currentTimeMillis() < until) { "no answer: ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun eventNamesReachTheirSdks() = runBlocking {
        val token = "Bearer " + BackendServer.signIn(mobile)
        val app = ApplicationProvider.getApplicationContext<Application>() // the app's API helper, made at its start, pointed the SDKs at the backend
        val bridge = CallKmmMethod(app, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())

        // offline: nothing is sent, the flow stays Initial
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = bridge.kmmCallBack(GenerateOTPRequest(mobile), Any(), Any(), "GET_OTP", token)
        Thread.sleep(300)
        assertTrue(offline.value is Result.Initial)
        assertEquals(null, BackendServer.sentOtp(mobile))

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)

        val otp = settled(bridge.kmmCallBack(GenerateOTPRequest(mobile), Any(), Any(), "GET_OTP", token)) // margarita
        assertTrue("$otp", otp is Result.Success)
        assertNotNull(BackendServer.sentOtp(mobile))

        val me = settled(bridge.kmmCallBack(Any(), UserDetailsResponse(), Any(), "GET_USER_DETAILS", token)) // coffee
        assertTrue("$me", me is Result.Success && me.data.toString().contains(mobile))

        val qr = settled(bridge.kmmCallBack(Any(), Any(), "no-such-pod", "GET_QR_DETAILS_V2", token)) // cosmopolitan
        assertTrue("$qr", qr is Result.Failure)
    }

    /** The vehicle catalogue answers per category and per maker; forgot-password only for an e-mail with an account. */
    @Test
    fun catalogueAndForgotPasswordFollowTheRequest() = runBlocking {
        val token = "Bearer " + BackendServer.signIn(mobile)
        BackendServer.addUser("rider@example.com", "9000000071")
        val app = ApplicationProvider.getApplicationContext<Application>() // the app's API helper, made at its start, pointed the SDKs at the backend
        val bridge = CallKmmMethod(app, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())

        fun names(r: Result<Any?>) = (r as Result.Success).data.toString().let { Regex("name=([^,)]+)").findAll(it).map { m -> m.groupValues[1] }.toList() }
        assertEquals(listOf("Ather", "TVS"), names(settled(bridge.kmmCallBack(Any(), Any(), "2_wheeler", "GET_VEHICLE_MAKERS", token))))
        assertEquals(listOf("Tata"), names(settled(bridge.kmmCallBack(Any(), Any(), "4_wheeler", "GET_VEHICLE_MAKERS", token))))
        assertEquals(listOf("450X", "Rizta"), names(settled(bridge.kmmCallBack("2_wheeler", Any(), 1, "GET_VEHICLE_MODELS", token))))
        assertEquals(listOf("iQube"), names(settled(bridge.kmmCallBack("2_wheeler", Any(), 2, "GET_VEHICLE_MODELS", token))))
        assertEquals(emptyList<String>(), names(settled(bridge.kmmCallBack("2_wheeler", Any(), 9, "GET_VEHICLE_MODELS", token))))

        val known = settled(bridge.kmmCallBack(ForgotPasswordRequest("rider@example.com"), Any(), Any(), "FORGOT_PASSWORD", token))
        assertTrue("$known", known is Result.Success)
        val unknown = settled(bridge.kmmCallBack(ForgotPasswordRequest("nobody@example.com"), Any(), Any(), "FORGOT_PASSWORD", token))
        assertEquals(404, (unknown as Result.Failure).exception.errorCode)
    }
}
