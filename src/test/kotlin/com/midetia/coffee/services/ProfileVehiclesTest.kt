package com.midetia.coffee.services

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.coffee.dataModels.appDataModels.UserVehiclesData
import com.midetia.coffee.dataModels.httpResponseModels.UserDetailsResponse
import com.midetia.coffee.dataModels.requestModels.AddCustomVehicleRequest
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.obbetia.common.datastore.SessionManager
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.interfaces.EventInterface
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Profile and vehicles (coffee) through the KMM caller: the signed-in user's profile, and the vehicle added is the one listed for charging. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileVehiclesTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    @Test
    fun addedVehicleIsListedForTheSignedInUser() = runBlocking {
        val base = BackendServer.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        KmmApiHelper(context, SessionManager(context), ConnectivityManagerNetworkMonitor(context), base, "10.2.1", noAnalytics)
        val token = "Bearer " + BackendServer.signIn("9876543210")
        val kmm = CallKmmMethod(context, MapperMargarita(), MapperCosmopolitan(), MapperCoffee())
        suspend fun <T> call(request: Any, placeholder: T, params: Any, event: String) =
            withTimeout(20_000) { kmm.kmmCallBack(request, placeholder, params, event, token).first { it !is Result.Initial } }

        val profile = (call(Any(), UserDetailsResponse(), "", "GET_USER_DETAILS") as Result.Success).data!!
        assertEquals("9876543210", profile.contactNo)

        call(AddCustomVehicleRequest(name = "Rizta", category = "2_wheeler", userID = profile.id!!), Any(), "", "CREATE_CUSTOM_VEHICLE")
        val vehicles = call(Any(), listOf<UserVehiclesData>(), profile.id.toString(), "FETCH_USER_VEHICLE_LIST")
        assertEquals(listOf("Rizta"), (vehicles as Result.Success).data!!.map { it.modelName })
    }
}
