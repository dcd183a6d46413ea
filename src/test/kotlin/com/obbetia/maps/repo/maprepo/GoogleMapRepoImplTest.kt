package com.obbetia.maps.repo.maprepo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.network.api.GooglePlacesApiService
import com.obbetia.network.di.NetworkModule
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.interfaces.EventInterface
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

/** Google-model map data through the repository and the stand-in web services: find a place, locate it, route to it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class GoogleMapRepoImplTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    // The repository never calls its PlacesClient; the real one (RepoModule) needs Java 21 to start.
    private val unusedPlacesClient = java.lang.reflect.Proxy.newProxyInstance(
        PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, m, _ -> error("unused: ${m.name}") } as PlacesClient

    @After
    fun resetBackend() = BackendServer.reset()

    private suspend fun <T> Flow<Result<T>?>.done(): Result<T>? = first { it !is Result.Loading }

    @Test
    fun searchLocateAndRouteToAPlace() = runBlocking {
        val base = BackendServer.start()
        val cafe = BackendServer.addPlace("Third Wave Cafe", "Indiranagar, Bengaluru", 12.9784, 77.6408)
        BackendServer.addPlace("Third Wave Cafe Delhi", "Delhi", 28.61, 77.20)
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
        val retrofit = NetworkModule.provideRoutesRetrofit(client, NetworkModule.provideConverterFactory(), base)
        val repo = GoogleMapRepoImpl(
            retrofit.create(GooglePlacesApiService::class.java), NetworkModule.provideRoutesApiService(retrofit),
            NetworkModule.provideSafeApiRequest(monitor, noAnalytics), "key", unusedPlacesClient,
            ScooterCountryProvider(AtherConfigManager(context), sessions),
        )
        val home = LatLng(12.9716, 77.5946)

        val found = repo.searchPlaces("third wave", origin = home, locationRestrictionRadius = 50_000).done()
        assertTrue("$found", found is Result.Success && found.data!!.map { it.placeId } == listOf(cafe))

        val at = repo.getPlaceCoordinates(cafe).done()
        assertEquals(Result.Success(LatLng(12.9784, 77.6408)), at)
        val there = (at as Result.Success).data

        val directions = repo.getDirections(home, there).done()
        assertTrue("$directions", directions is Result.Success && directions.data.distanceInMeters in 4_000.0..6_000.0)

        val matrix = repo.getDirectionsMatrix(home, listOf(there, home)).done()
        assertTrue("$matrix", matrix is Result.Success && matrix.data.map { it.distanceInMeters < 1 } == listOf(false, true))

        val routes = repo.computeRoutes(home, there, intermediates = listOf(LatLng(12.975, 77.62))).done()
        assertTrue("$routes", routes is Result.Success && routes.data.routes.single().legs.size == 2)
    }
}
