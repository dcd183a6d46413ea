package com.obbetia.ridestories

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel
import com.obbetia.ridestories.ui.rideDetails.RideDetailsViewModel
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Ride stories: the scooter's previous rides load from the backend, and a ride's details show its metrics. */
@RunWith(AndroidJUnit4::class)
class RideStoriesTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); if (cond()) return; Thread.sleep(50) }
        fail("timed out: $what")
    }

    @Test
    fun previousRidesThenARidesDetails() {
        val token = BackendServer.signIn("9876543210")
        h.updateSession { copy(userToken = token, userId = "42", selectedScooterId = "S-4501") }

        val previous: PreviousRidesViewModel = h.vm("com.obbetia.ridestories.ui.previousRides.PreviousRidesViewModel")
        until("rides listed") { !previous.viewState.value.rideStatData.isNullOrEmpty() }
        val rides = previous.viewState.value.rideStatData!!.flatMap { it.second }
        assertEquals(listOf(8.2, 12.4), rides.map { it.rideDistance!!.trim().substringBefore(' ').toDouble() })

        val details = h.vm<RideDetailsViewModel, RideDetailsViewModel.Factory>("ride details") { it.create(rides.last().rideId!!) }
        until("ride details") { details.viewState.value.rideMetricDetails != null }
        assertEquals("12.4 km", details.viewState.value.rideMetricDetails!!.distance)
    }
}
