package com.obbetia.ridestories

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.ui.rideDetails.RideDetailsViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Ride stories: a scooter's previous rides are the ones it recorded, and a ride's details are computed from it. */
@RunWith(AndroidJUnit4::class)
class RideStoriesTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    /** The previous-rides screen of the scooter selected now (each opening of the screen is its own ViewModel). */
    private fun previousRides(scooterId: String): List<String?> {
        app.updateSession { copy(selectedScooterId = scooterId) }
        val screen: PreviousRidesViewModel = app.vm("com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel", scooterId)
        app.waitUntil("rides of $scooterId") { screen.viewState.value.rideStatData != null }
        return screen.viewState.value.rideStatData!!.flatMap { it.second }.map { it.rideDistance }
    }

    @Test
    fun eachScooterShowsItsOwnRidesAndTheirDetails() {
        app.updateSession { copy(userToken = BackendServer.signIn("9876543210")) }
        val day = 86_400_000L
        val start = System.currentTimeMillis() - 3 * day
        // samples {lat, lng, km/h}: speeding up, steady, slowing down
        val path = arrayOf(doubleArrayOf(12.9716, 77.5946, 0.0), doubleArrayOf(12.9534, 77.6096, 40.0),
            doubleArrayOf(12.9440, 77.6170, 40.0), doubleArrayOf(12.9352, 77.6245, 0.0))
        val longRide = BackendServer.addRide("4501", start, start + 1_800_000, path, 300.0, mapOf("eco" to 9_300.0, "ride" to 3_100.0))
        BackendServer.addRide("4501", start + 2 * day, start + 2 * day + 1_200_000, path, 200.0, mapOf("eco" to 8_150.0))
        BackendServer.addRide("4502", start + day, start + day + 3_600_000, path, 900.0, mapOf("ride" to 20_000.0, "warp" to 5_000.0))

        assertEquals(listOf("8.2 km", "12.4 km"), previousRides("S_4501"))
        assertEquals(listOf("25.0 km"), previousRides("S_4502"))
        assertEquals(emptyList<String>(), previousRides("S_4599")) // a scooter that recorded none

        app.updateSession { copy(selectedScooterId = "S_4501") }
        val details = app.vm<RideDetailsViewModel, RideDetailsViewModel.Factory>("ride details") { it.create(longRide) } // as RideDetailsDestination does
        app.waitUntil("ride details") { details.viewState.value.rideMetricDetails != null }
        val metrics = details.viewState.value.rideMetricDetails!!
        assertEquals(listOf("12.4 km", "25 km/h", "40 km/h", "41.3 km/kWh"),
            listOf(metrics.distance, metrics.averageSpeed, metrics.topSpeed, metrics.efficiency))
        assertEquals(listOf(33, 33, 33), listOf(metrics.accelerationPct, metrics.brakingPct, metrics.coastingPct))
        assertEquals(75.0, details.viewState.value.rideComposition!!.first().rideModePercentage, 0.1) // 9.3 of 12.4 km in Eco
    }
}
