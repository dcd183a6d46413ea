package com.midetia.helpers

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.firebase.realtimedb.FirebaseDBHelper
import com.obbetia.network.di.NetworkModule
import com.obbetia.network.helpers.AuthInterceptor
import com.obbetia.network.helpers.NetworkInterceptor
import com.obbetia.networkutils.ConnectivityManagerNetworkMonitor
import com.obbetia.networkutils.KmmApiHelper
import com.obbetia.networkutils.interfaces.EventInterface
import com.obbetia.repos.scooterrepo.ScooterRepoImpl
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Saved places of the selected scooter: a place saved is read back from the scooter's database, and a removed one is gone. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SavedPlaceManagerTest {
    private val noAnalytics = object : EventInterface {
        override fun logAPISuccessEvent(eventName: String, responseTime: Double?) {}
        override fun logAPIFailureEvent(eventName: String, customParam: HashMap<String, Any?>, responseTime: Double?) {}
        override fun logAPICalledEvent(eventName: String) {}
    }

    @Test
    fun savedPlaceIsReadBackAndRemoved() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The Realtime Database delivers on the main looper, as on a phone: it runs whenever the test waits.
        val looper = launch { while (true) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        AppInitializer.getInstance(context).initializeComponent(SettingsInitializer::class.java)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val session = SessionManager(context)
        session.updateUserSession { copy(selectedScooterId = "S1", selectedScooter = Scooter(displayId = "S1")) }
        session.updateScooterDbUrls(mapOf("S1" to "https://scooter-db.example"))
        val monitor = ConnectivityManagerNetworkMonitor(context)
        val base = "http://127.0.0.1:1/"
        val retrofit = NetworkModule.provideAtherRetrofit(
            NetworkModule.provideOkHttpClient(NetworkModule.provideLoggingInterceptor(), AuthInterceptor(session, base), NetworkInterceptor(monitor)),
            NetworkModule.provideConverterFactory(), base,
        )
        val repo = ScooterRepoImpl(
            KmmApiHelper(context, session, monitor, base, "10.2.1", noAnalytics), FirebaseDBHelper(monitor, session),
            NetworkModule.provideSafeApiRequest(monitor, noAnalytics), NetworkModule.providesFirebaseService(retrofit), monitor, session,
        )
        val places = SavedPlaceManager(session, repo)
        val office = LatLng(12.9352, 77.6245)

        places.updateSavedPlace(Place(id = "office", title = "Office", addressLong = "Koramangala", latLng = office))
        assertEquals(listOf("Office"), places.getSavedPlaces().map { it.title })
        assertTrue(places.isSavedPlace(office))

        places.removeSavedPlace(office)
        assertTrue(places.getSavedPlaces().isEmpty())
        assertTrue(!places.isSavedPlace(office))
        looper.cancel()
    }
}
