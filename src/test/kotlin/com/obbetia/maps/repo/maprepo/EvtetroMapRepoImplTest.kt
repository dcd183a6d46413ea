package com.obbetia.maps.repo.maprepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.json
import com.obbetia.maps.EvtetroInstanceProvider
import com.obbetia.network.di.NetworkModule
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** Vendor-map (450 models) map data through the repository, the SDK's REST services and the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EvtetroMapRepoImplTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @After
    fun resetBackend() = BackendServer.reset()

    /** First answer of a call; the repository's search runs on the main thread, which the test keeps turning. */
    private fun <T> Flow<Result<T>?>.done(): Result<T>? {
        val answer = CoroutineScope(Dispatchers.IO).async { first { it !is Result.Loading } }
        while (!answer.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return runBlocking { answer.await() }
    }

    @Test
    fun searchLocateAndRouteToAPlace() {
        val base = BackendServer.start()
        val cafe = BackendServer.addPlace("Third Wave Cafe", "Indiranagar, Bengaluru", 12.9784, 77.6408)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val monitor = ConnectivityManagerNetworkMonitor(context)
        val sessions = SessionManager(context)
        val client = NetworkModule.run {
            provideOkHttpClient(provideLoggingInterceptor(), provideAuthInterceptor(sessions, base), provideNetworkInterceptor(monitor))
        }
        val retrofit = NetworkModule.provideEvtetroRetrofit(client, NetworkModule.provideConverterFactory(), base)
        val config = AtherConfigManager(context) // the country list as the app's config start-up loads it (bundled fallback)
        runBlocking { config.updateAtherConfig { copy(countryCodeList = json.decodeFromString(
            context.resources.openRawResource(com.obbetia.common.R.raw.country_code).bufferedReader().readText())) } }
        val countries = ScooterCountryProvider(config, sessions)
        val sdk = EvtetroInstanceProvider(context, countries, monitor, "rest-key", "map-key", "atlas-id", "atlas-secret")
        val repo = EvtetroMapRepoImpl(context, monitor, NetworkModule.provideEvtetroApiService(retrofit),
            NetworkModule.provideSafeApiRequest(monitor, noAnalytics), "rest-key", sdk, "VIN450X")
        val home = LatLng(12.9716, 77.5946)

        val found = repo.searchPlaces("third wave", origin = home).done()
        assertTrue("$found", found is Result.Success && found.data!!.single().run { placeId == cafe && distanceInMeters in 4_000..6_000 })

        val at = repo.getPlaceCoordinates(cafe).done()
        assertEquals(Result.Success(LatLng(12.9784, 77.6408)), at)
        val there = (at as Result.Success).data

        val directions = repo.getDirections(home, there, intermediates = listOf(LatLng(12.975, 77.62))).done()
        assertTrue("$directions", directions is Result.Success && directions.data.legs.size == 2 &&
            directions.data.routes.first() == home && directions.data.distanceInMeters in 4_000.0..7_000.0)

        val matrix = repo.getDirectionsMatrix(home, listOf(there, home)).done()
        assertTrue("$matrix", matrix is Result.Success && matrix.data.map { it.distanceInMeters < 1 } == listOf(false, true))
    }
}
