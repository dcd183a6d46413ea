package com.obbetia.maps.repo.maprepo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.model.LatLng
import com.obbetia.maps.di.MapRepositoryFactory
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Google-model map data through the repository and the stand-in web services: find a place, locate it, route to it. */
@RunWith(AndroidJUnit4::class)
class GoogleMapRepoImplTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private suspend fun <T> Flow<Result<T>?>.done(): Result<T>? = first { it !is Result.Loading }

    @Test
    fun searchLocateAndRouteToAPlace() = runBlocking {
        val cafe = BackendServer.addPlace("Third Wave Cafe", "Indiranagar, Bengaluru", 12.9784, 77.6408)
        BackendServer.addPlace("Third Wave Cafe Delhi", "Delhi", 28.61, 77.20)
        val maps: MapRepositoryFactory = h.injected(h.vm("com.midetia.scooternavigation.ui.search.SearchViewModel")) // as place search has it
        val repo = maps.createMapRepository("rizta", "MA4RZT2AXRB012345")
        assertTrue(repo is GoogleMapRepoImpl)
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
