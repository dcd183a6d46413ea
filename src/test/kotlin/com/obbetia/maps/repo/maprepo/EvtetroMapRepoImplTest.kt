package com.obbetia.maps.repo.maprepo

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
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
import stubs.backend.BackendServer

/** Vendor-map (450 models) map data through the repository, the SDK's REST services and the stand-in server. */
@RunWith(AndroidJUnit4::class)
class EvtetroMapRepoImplTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    /** First answer of a call; the repository's search runs on the main thread, which the test keeps turning. */
    private fun <T> Flow<Result<T>?>.done(): Result<T>? {
        val answer = CoroutineScope(Dispatchers.IO).async { first { it !is Result.Loading } }
        while (!answer.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return runBlocking { answer.await() }
    }

    @Test
    fun searchLocateAndRouteToAPlace() {
        val cafe = BackendServer.addPlace("Third Wave Cafe", "Indiranagar, Bengaluru", 12.9784, 77.6408)
        val config: AtherConfigManager = h.injected(h.activity.remoteConfig) // the app's start loads the country list
        h.waitUntil("configuration") { config.countryCodesList.isNotEmpty() }
        val maps: MapRepositoryFactory = h.injected(h.vm("com.midetia.scooternavigation.ui.search.SearchViewModel")) // as place search has it
        val repo = maps.createMapRepository("shr", "VIN450X")
        assertTrue(repo is EvtetroMapRepoImpl)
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
