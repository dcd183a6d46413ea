package com.midetia.helpers

import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.midetia.helpers.di.HelperModuleEntryPoint
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.Scooter
import com.peldedex.AppHarness
import dagger.hilt.android.EntryPointAccessors
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Saved places of the selected scooter: a place saved is read back from the scooter's database, and a removed one is gone. */
@RunWith(AndroidJUnit4::class)
class SavedPlaceManagerTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private fun places() = EntryPointAccessors.fromApplication(h.activity, HelperModuleEntryPoint::class.java).savedPlaceManager // as the map screens have it

    @Test
    fun savedPlaceIsReadBackAndRemoved() = runBlocking {
        h.updateSession { copy(selectedScooterId = "S1", selectedScooter = Scooter(displayId = "S1"),
            scooterDbUrls = persistentMapOf("S1" to "https://scooter-db.example")) }
        val places = places()
        // The Realtime Database delivers on the main looper, as on a phone: it runs whenever the test waits.
        val looper = launch { while (true) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        val office = LatLng(12.9352, 77.6245)

        places.updateSavedPlace(Place(id = "office", title = "Office", addressLong = "Koramangala", latLng = office))
        assertEquals(listOf("Office"), places.getSavedPlaces().map { it.title })
        assertTrue(places.isSavedPlace(office))

        places.removeSavedPlace(office)
        assertTrue(places.getSavedPlaces().isEmpty())
        assertTrue(!places.isSavedPlace(office))
        looper.cancel()
    }

    /** Offline, the one read of the saved places ends with none, and the map screen asking goes on. */
    @Test
    fun savedPlacesWhileOfflineAreNone() = runBlocking {
        h.updateSession { copy(selectedScooterId = "S1", selectedScooter = Scooter(displayId = "S1"),
            scooterDbUrls = persistentMapOf("S1" to "https://scooter-db.example")) }
        val connectivity = h.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertTrue(withTimeout(5_000) { places().getSavedPlaces() }.isEmpty())
    }
}
